// Stand-in (stubs/) for Mojang's Brigadier, as Minecraft 1.16.5 ships it: only what the mod calls.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;

	public CommandContext(S source, String input, Map<String, Object> arguments) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}
}
