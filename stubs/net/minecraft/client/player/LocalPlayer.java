// Stand-in for Minecraft's client player on flat ground.
package net.minecraft.client.player;

public class LocalPlayer {
	private double height, motionY;

	public boolean onGround() { return height <= 0; }
	public void setDeltaMovement(net.minecraft.world.phys.Vec3 motion) { motionY = motion.y(); }

	public void aiStep() {
		if (onGround() && net.minecraft.client.Minecraft.getInstance().options.keyJump.isDown()) motionY = 0.42;
		height = Math.max(0, height + motionY);
		// No 0.98 vertical drag, unlike Minecraft.
		motionY = onGround() ? 0 : motionY - 0.08;
	}
}
