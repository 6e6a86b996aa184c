// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity implements ICapabilityProvider {
	public World field_70170_p;
	private double posX;
	private double posY;
	private double posZ;
	/** Forge: the capabilities attached to this entity, by key. */
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
	private final CompoundNBT persistentData = new CompoundNBT();

	protected Entity(World world) {
		this.field_70170_p = world;
	}

	public void func_70107_b(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	public ITextComponent func_200200_C_() {
		return new StringTextComponent(getClass().getSimpleName());
	}

	public ITextComponent func_145748_c_() {
		return func_200200_C_();
	}

	public int func_184840_I() {
		return 0;
	}

	public boolean func_211513_k(int level) {
		return func_184840_I() >= level;
	}

	/** Forge: the data that mods keep on an entity. */
	public CompoundNBT getPersistentData() {
		return persistentData;
	}

	public Map<ResourceLocation, ICapabilityProvider> getCapabilityProviders() {
		return capabilities;
	}

	/** Forge: the first attached provider that has the capability. */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
