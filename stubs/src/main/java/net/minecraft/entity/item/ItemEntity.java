// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
	private final ItemStack item;
	private int pickupDelay;
	private int age;

	public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
		super(world);
		func_70107_b(x, y, z);
		this.item = stack;
	}

	public ItemStack func_92059_d() {
		return item;
	}

	public void func_174867_a(int ticks) {
		this.pickupDelay = ticks;
	}

	public int getPickupDelay() {
		return pickupDelay;
	}

	/** The item lasts twice as long before it despawns. */
	public void func_174873_u() {
		this.age = -6000;
	}

	public int getAge() {
		return age;
	}
}
