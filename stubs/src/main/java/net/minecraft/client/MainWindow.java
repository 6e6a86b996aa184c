// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.client;

/** A window of 854 by 480 pixels at GUI scale 2. */
public class MainWindow {
	public int func_198107_o() {
		return 427;
	}

	public int func_198087_p() {
		return 240;
	}
}
