// Stand-in (stubs/) for Mojang's Brigadier, as Minecraft 1.16.5 ships it: only what the mod calls.
package com.mojang.brigadier.context;

public class CommandContext<S> {
	private final S source;
	private final String input;

	public CommandContext(S source, String input) {
		this.source = source;
		this.input = input;
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}
}
