// Stand-in for Minecraft's command node builders.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public class Commands {
	/**
	 * Minecraft returns a LiteralArgumentBuilder here, not a node.
	 */
	public static CommandDispatcher<CommandSourceStack> literal(String name) { return new CommandDispatcher<>(name, null); }
	public static CommandDispatcher<CommandSourceStack> argument(String name, IntegerArgumentType type) { return new CommandDispatcher<>(name, type); }
}
