// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public final PlayerEntity field_70458_d;
	public int field_70461_c;
	private int timesChanged;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return field_70462_a.get(field_70461_c);
	}

	public void func_70296_d() {
		++timesChanged;
	}

	/**
	 * Adds the stack to the main inventory, onto stacks of the same item first, then into empty
	 * slots. What fits is taken from the stack; true when all of it fitted.
	 */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b())
			return false;
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
			for (int slot = 0; slot < field_70462_a.size() && !stack.func_190926_b(); slot++) {
				ItemStack held = field_70462_a.get(slot);
				if (pass == 0 && !held.func_190926_b() && ItemStack.func_227805_a_(held, stack) && held.func_190916_E() < held.func_77976_d()) {
					int moved = Math.min(stack.func_190916_E(), held.func_77976_d() - held.func_190916_E());
					held.func_190917_f(moved);
					stack.func_190918_g(moved);
				} else if (pass == 1 && held.func_190926_b()) {
					field_70462_a.set(slot, stack.func_77946_l());
					stack.func_190920_e(0);
				}
			}
		}
		func_70296_d();
		return stack.func_190926_b();
	}

	/**
	 * Removes up to maxCount items that match, from the main inventory, armour, offhand and then
	 * the crafting grid, and returns how many matched. A maxCount of 0 only counts, and a negative
	 * one removes all.
	 */
	public int func_234564_a_(Predicate<ItemStack> predicate, int maxCount, IInventory craftMatrix) {
		int matched = 0;
		List<ItemStack> stacks = new java.util.ArrayList<>();
		for (List<ItemStack> list : Arrays.asList(field_70462_a, field_70460_b, field_184439_c))
			stacks.addAll(list);
		for (int i = 0; i < craftMatrix.func_70302_i_(); i++)
			stacks.add(craftMatrix.func_70301_a(i));
		for (ItemStack stack : stacks) {
			if (stack.func_190926_b() || !predicate.test(stack))
				continue;
			int taken = maxCount < 0 ? stack.func_190916_E() : Math.min(maxCount - matched, stack.func_190916_E());
			matched += taken;
			if (maxCount != 0)
				stack.func_190918_g(taken);
			if (maxCount > 0 && matched >= maxCount)
				break;
		}
		if (maxCount != 0)
			func_70296_d();
		return matched;
	}
}
