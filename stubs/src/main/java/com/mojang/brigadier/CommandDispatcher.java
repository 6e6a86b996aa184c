// Stand-in (stubs/) for Mojang's Brigadier, as Minecraft 1.16.5 ships it: only what the mod calls.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		literals.put(command.getLiteral(), command);
	}

	/** Runs a command line without its slash: the literal, then what its first argument reads. */
	public int execute(String input, S source) throws CommandSyntaxException {
		String[] parts = input.trim().split("\\s+", 2);
		LiteralArgumentBuilder<S> literal = literals.get(parts[0]);
		if (literal == null)
			throw new CommandSyntaxException("Unknown command: " + parts[0]);
		ArgumentBuilder<S, ?> node = literal;
		if (parts.length > 1 && !parts[1].isEmpty()) {
			if (literal.getArguments().isEmpty())
				throw new CommandSyntaxException("Incorrect argument for command: " + parts[1]);
			node = literal.getArguments().get(0);
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, input));
	}
}
