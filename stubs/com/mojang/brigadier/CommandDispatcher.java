// Stand-in for Brigadier's dispatcher and its nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
	private final List<CommandDispatcher<S>> children = new ArrayList<>();
	private final String name;
	private final IntegerArgumentType type;
	private Predicate<S> requirement = source -> true;
	private ToIntFunction<Context<S>> command;

	public record Context<S>(S getSource, Map<String, Integer> arguments) {}

	public CommandDispatcher() { this("", null); }
	public CommandDispatcher(String name, IntegerArgumentType type) { this.name = name; this.type = type; }

	public CommandDispatcher<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
	public CommandDispatcher<S> then(CommandDispatcher<S> child) { children.add(child); return this; }
	public CommandDispatcher<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }
	public void register(CommandDispatcher<S> child) { then(child); }

	public int execute(String line, S source) {
		Context<S> context = new Context<>(source, new HashMap<>());
		CommandDispatcher<S> node = this;
		for (String word : line.split(" ")) {
			node = node == null ? null : node.children.stream().filter(child -> child.requirement.test(source) && child.matches(word, context)).findAny().orElse(null);
		}
		// Unknown, incomplete or permission-blocked lines all throw IllegalArgumentException with
		// one message; Brigadier's execute throws CommandSyntaxException instead.
		if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + line);
		return node.command.applyAsInt(context);
	}

	private boolean matches(String word, Context<S> context) {
		if (type != null) context.arguments.put(name, type.parse(word));
		return type != null || name.equals(word);
	}
}
