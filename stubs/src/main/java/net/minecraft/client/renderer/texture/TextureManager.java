// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private ResourceLocation bound;

	public void func_110577_a(ResourceLocation resource) {
		this.bound = resource;
	}

	public ResourceLocation getBoundTexture() {
		return bound;
	}
}
