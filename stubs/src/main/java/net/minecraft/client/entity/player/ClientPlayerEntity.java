// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

/** The copy of a player that the player's own client holds. */
public class ClientPlayerEntity extends PlayerEntity {
	public ClientPlayerEntity(ClientWorld world, String name) {
		super(world, name);
	}
}
