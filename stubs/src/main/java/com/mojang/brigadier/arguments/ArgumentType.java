// Stand-in (stubs/) for Mojang's Brigadier, as Minecraft 1.16.5 ships it: only what the mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	/** Reads the argument from the rest of the command line. */
	T parse(String rest) throws CommandSyntaxException;
}
