// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

import host.Console;

public abstract class AbstractGui {
	/** Draws a part of the bound texture; the host lists the texture and where it goes. */
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth,
			int textureHeight) {
		Console.print("draw " + Minecraft.func_71410_x().func_110434_K().getBoundTexture() + " at " + x + "," + y + " size " + width + "x" + height);
	}
}
