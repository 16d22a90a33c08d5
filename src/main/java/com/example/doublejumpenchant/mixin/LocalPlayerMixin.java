/*
 * Detects a fresh jump-key press while the local player is airborne and sends one double-jump
 * request per stay in the air. Before each movement step it tracks ground contact and the previous
 * key state in per-player fields. Leaving the ground arms the jump, and a new press spends it.
 * Nothing runs while the server-enabled flag is off.
 */
package com.example.doublejumpenchant.mixin;

import com.example.doublejumpenchant.DoublejumpEnchantClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(LocalPlayer.class)
public class LocalPlayerMixin {
    private boolean dj_wasOnGround = true;
    private boolean dj_canDoubleJump = false;
    private boolean dj_jumpKeyWasDown = false;

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void onAiStep(CallbackInfo ci) {
        if (!DoublejumpEnchantClient.serverEnabled) return;

        LocalPlayer self = (LocalPlayer)(Object)this;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        boolean onGround = self.onGround();
        boolean jumpDown = mc.options.keyJump.isDown();

        if (onGround) {
            dj_wasOnGround = true;
            dj_canDoubleJump = false;
        } else if (dj_wasOnGround) {
            dj_wasOnGround = false;
            dj_canDoubleJump = true;
        } else if (dj_canDoubleJump && jumpDown && !dj_jumpKeyWasDown) {
            dj_canDoubleJump = false;
            DoublejumpEnchantClient.sendDoubleJump();
        }

        // Saved after the branches so that holding jump through takeoff does not count as a new
        // press.
        dj_jumpKeyWasDown = jumpDown;
    }
}
