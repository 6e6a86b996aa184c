// Stand-in (stubs/) for Forge 36 (Minecraft 1.16.5): only the members the mod and the host call.
package net.minecraftforge.event;

import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
	private final T object;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	public AttachCapabilitiesEvent(Class<T> type, T object, Map<ResourceLocation, ICapabilityProvider> capabilities) {
		super(type);
		this.object = object;
		// Providers go into the caller's map here; Forge's event keeps its own, read through
		// getCapabilities.
		this.capabilities = capabilities;
	}

	public T getObject() {
		return object;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		if (capabilities.putIfAbsent(key, provider) != null)
			throw new IllegalStateException("Duplicate Capability Key: " + key + " " + provider);
	}
}
