// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block func_177230_c() {
		return block;
	}
}
