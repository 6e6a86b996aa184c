// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

import host.Console;

public class GameRenderer {
	/** The totem-style pop-up of an item on the screen. */
	public void func_190565_a(ItemStack stack) {
		Console.print("[screen] item activation: " + stack);
	}
}
