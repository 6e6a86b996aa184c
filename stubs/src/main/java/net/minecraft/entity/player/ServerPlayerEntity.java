// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import host.Console;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name) {
		super(world, name);
		this.field_71133_b = server;
	}

	/** The level the server's operator list gives this player. */
	@Override
	public int func_184840_I() {
		return field_71133_b.func_184103_al().getPermissionLevel(func_200200_C_().getString());
	}

	@Override
	public void func_146105_b(ITextComponent message, boolean actionBar) {
		Console.print("[to " + func_200200_C_().getString() + (actionBar ? ", action bar" : "") + "] " + message.getString());
	}
}
