// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.server;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList(this);
	private final ServerWorld overworld = new ServerWorld(this);

	public PlayerList func_184103_al() {
		return playerList;
	}

	public ServerWorld func_241755_D_() {
		return overworld;
	}
}
