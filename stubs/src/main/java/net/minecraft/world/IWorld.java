// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.world;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;

public interface IWorld {
	boolean func_201670_d();

	List<? extends PlayerEntity> func_217369_A();

	boolean func_217376_c(Entity entity);

	boolean func_180501_a(BlockPos pos, BlockState state, int flags);

	BlockState func_180495_p(BlockPos pos);
}
