// Stand-in (stubs/) for Forge 36 (Minecraft 1.16.5): only the members the mod and the host call.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget((ServerPlayerEntity) input.get());
	}

	public static class PacketTarget {
		private final ServerPlayerEntity player;

		PacketTarget(ServerPlayerEntity player) {
			this.player = player;
		}

		public ServerPlayerEntity getPlayer() {
			return player;
		}
	}
}
