// Stand-in (stubs/) for Forge 36 (Minecraft 1.16.5): only the members the mod and the host call.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

import host.ModLoader;

public class FMLJavaModLoadingContext {
	private final IEventBus modEventBus = new IEventBus.Simple();

	/** The context of the mod being loaded. */
	public static FMLJavaModLoadingContext get() {
		return ModLoader.activeContext();
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}
}
