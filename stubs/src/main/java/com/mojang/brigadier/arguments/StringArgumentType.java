// Stand-in (stubs/) for Mojang's Brigadier, as Minecraft 1.16.5 ships it: only what the mod calls.
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
	private StringArgumentType() {
	}

	/** A greedy string takes all the rest of the line. */
	public static StringArgumentType greedyString() {
		return new StringArgumentType();
	}
}
