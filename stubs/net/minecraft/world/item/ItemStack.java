// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack();
	public final Map<ResourceKey<?>, Integer> enchantments = new HashMap<>();

	/**
	 * Only EMPTY counts; Minecraft also checks item and count.
	 */
	public boolean isEmpty() { return this == EMPTY; }
}
