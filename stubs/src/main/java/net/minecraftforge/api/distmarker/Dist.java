// Stand-in (stubs/) for Forge 36 (Minecraft 1.16.5): only the members the mod and the host call.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
