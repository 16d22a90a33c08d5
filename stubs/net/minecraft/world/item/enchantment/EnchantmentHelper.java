// Stand-in for Minecraft's enchantment helper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	/**
	 * Looks up by key equality, not a registry Holder.
	 */
	public static int getItemEnchantmentLevel(Object enchantment, ItemStack stack) { return stack.enchantments.getOrDefault(enchantment, 0); }
}
