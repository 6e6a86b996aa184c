// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.nbt;

public interface INBT {
	INBT func_74737_b();
}
