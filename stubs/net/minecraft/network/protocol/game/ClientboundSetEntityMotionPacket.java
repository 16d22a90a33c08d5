// Stand-in for Minecraft's motion packet.
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

public record ClientboundSetEntityMotionPacket(Vec3 motion) {
	/**
	 * Drops the entity id Minecraft's packet carries.
	 */
	public ClientboundSetEntityMotionPacket(net.minecraft.server.level.ServerPlayer player) { this(player.motion); }

	public String toString() {
		return String.format(java.util.Locale.ROOT, "motion %.2f %.2f %.2f", motion.x(), motion.y(), motion.z()).replace("-0.00", "0.00");
	}
}
