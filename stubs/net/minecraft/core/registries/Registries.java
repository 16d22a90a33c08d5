// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
	/**
	 * Parent null; Minecraft uses the root registry.
	 */
	public static final ResourceKey<Enchantment> ENCHANTMENT = new ResourceKey<>(null, Identifier.parse("minecraft:enchantment"));
}
