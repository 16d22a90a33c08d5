// Stand-in for Minecraft's enchantment.
package net.minecraft.world.item.enchantment;

public class Enchantment {}
