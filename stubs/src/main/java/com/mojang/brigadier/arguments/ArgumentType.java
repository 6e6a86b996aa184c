// Stand-in (stubs/) for Mojang's Brigadier, as Minecraft 1.16.5 ships it: only what the mod calls.
package com.mojang.brigadier.arguments;

/** What an argument reads; a greedy string, the only kind here, takes the rest of the line. */
public interface ArgumentType<T> {
}
