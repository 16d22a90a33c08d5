// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

public record IntegerArgumentType(int min, int max) {
	public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
	public static int getInteger(com.mojang.brigadier.CommandDispatcher.Context<?> context, String name) { return context.arguments().get(name); }

	public int parse(String word) {
		// Throws IllegalArgumentException; Brigadier throws CommandSyntaxException.
		if (!word.matches("-?\\d{1,9}") || Integer.parseInt(word) < min || Integer.parseInt(word) > max) {
			throw new IllegalArgumentException("Expected an integer from " + min + " to " + max + ", found " + word);
		}
		return Integer.parseInt(word);
	}
}
