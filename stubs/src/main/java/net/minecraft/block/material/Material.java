// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.block.material;

public class Material {
	public static final Material field_175972_I = new Material();
	public static final Material field_151575_d = new Material();
	public static final Material field_151576_e = new Material();
}
