// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer {
	public final ServerPlayer connection = this, player = this;
	public final UUID uuid = UUID.randomUUID();
	public final MinecraftServer server;
	public ItemStack feet = ItemStack.EMPTY;
	public float yRot;
	public int foodLevel = 20;
	public Vec3 motion;

	public ServerPlayer(MinecraftServer server) { this.server = server; }

	public MinecraftServer server() { return server; }
	public ServerPlayer player() { return this; }
	public UUID getUUID() { return uuid; }
	public float getYRot() { return yRot; }
	/**
	 * Ignores the slot and always returns the boots stack.
	 */
	public ItemStack getItemBySlot(Object slot) { return feet; }
	public ServerPlayer getFoodData() { return this; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public void setDeltaMovement(Vec3 motion) { this.motion = motion; }
	/**
	 * Position is fixed at the origin.
	 */
	public double getX() { return 0; }
	public double getY() { return 0; }
	public double getZ() { return 0; }
	public ServerPlayer level() { return this; }
	public ServerPlayer registryAccess() { return this; }
	public ServerPlayer lookupOrThrow(Object registry) { return this; }

	public <T> Optional<ResourceKey<T>> get(ResourceKey<T> key) {
		Identifier id = key.location();
		// An enchantment exists only if its data JSON is on the classpath; Minecraft looks it up
		// in the loaded registry.
		return Optional.ofNullable(getClass().getResource("/data/" + id.namespace() + "/" + key.registry().path() + "/" + id.path() + ".json")).map(found -> key);
	}

	public void playSound(Object except, double x, double y, double z, Identifier sound, Object source, float volume, float pitch) { System.out.println("[sound] " + sound); }
	public void sendSystemMessage(Component message, boolean overlay) { System.out.println((overlay ? "[actionbar] " : "[chat] ") + message); }

	public void send(ClientboundSetEntityMotionPacket packet) {
		System.out.println("[to client] " + packet);
		Minecraft.getInstance().player.setDeltaMovement(packet.motion());
	}
}
