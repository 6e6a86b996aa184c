// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.server.management;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

import host.Console;

public class PlayerList {
	private final MinecraftServer server;
	/** The operators by name, with their permission level. */
	private final Map<String, Integer> ops = new HashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public void addOp(String name, int level) {
		ops.put(name, level);
	}

	public int getPermissionLevel(String name) {
		return ops.getOrDefault(name, 0);
	}

	/** A message to every player. */
	public void func_232641_a_(ITextComponent message, ChatType type, UUID sender) {
		Console.print("[all] " + message.getString());
	}
}
