// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents { public static final Identifier PLAYER_ATTACK_SWEEP = Identifier.parse("minecraft:entity.player.attack.sweep"); }
