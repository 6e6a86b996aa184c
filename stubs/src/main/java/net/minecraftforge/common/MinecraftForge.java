// Stand-in (stubs/) for Forge 36 (Minecraft 1.16.5): only the members the mod and the host call.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	public static final IEventBus EVENT_BUS = new IEventBus.Simple();
}
