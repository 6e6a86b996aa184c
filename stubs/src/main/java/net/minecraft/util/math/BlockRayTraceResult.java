// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult {
	private final BlockPos pos;
	private final Direction face;

	public BlockRayTraceResult(BlockPos pos, Direction face) {
		this.pos = pos;
		this.face = face;
	}
}
