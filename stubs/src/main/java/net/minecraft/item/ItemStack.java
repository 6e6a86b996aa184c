// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * A stack of one item. As in vanilla, the custom name and the enchantments live in the tag, and a
 * stack of air, of no item or of no items is empty, with air as its item.
 */
public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null, 0);
	private final Item item;
	private int count;
	private CompoundNBT tag;

	public ItemStack(IItemProvider item, int count) {
		this.item = item == null ? null : item.func_199767_j();
		this.count = count;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
	}

	public Item func_77973_b() {
		return func_190926_b() ? Items.field_190931_a : item;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190917_f(int increment) {
		func_190920_e(count + increment);
	}

	public void func_190918_g(int decrement) {
		func_190917_f(-decrement);
	}

	public int func_77976_d() {
		return func_77973_b().func_77639_j();
	}

	public CompoundNBT func_77978_p() {
		return tag;
	}

	public CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new CompoundNBT();
		return tag;
	}

	public ItemStack func_200302_a(ITextComponent name) {
		CompoundNBT display = func_196082_o().func_74775_l("display");
		display.func_74778_a("Name", name.getString());
		tag.func_218657_a("display", display);
		return this;
	}

	public boolean func_82837_s() {
		return tag != null && tag.func_74775_l("display").func_74764_b("Name");
	}

	public ITextComponent func_200301_q() {
		return new StringTextComponent(func_82837_s() ? tag.func_74775_l("display").func_74779_i("Name") : String.valueOf(func_77973_b().getRegistryName()));
	}

	public void func_77966_a(Enchantment enchantment, int level) {
		ListNBT enchantments = func_196082_o().func_150295_c("Enchantments", 10);
		CompoundNBT entry = new CompoundNBT();
		entry.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
		entry.func_74777_a("lvl", (short) level);
		enchantments.add(entry);
		tag.func_218657_a("Enchantments", enchantments);
	}

	public ListNBT func_77986_q() {
		return tag == null ? new ListNBT() : tag.func_150295_c("Enchantments", 10);
	}

	public ItemStack func_77946_l() {
		if (func_190926_b())
			return field_190927_a;
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.func_74737_b();
		return copy;
	}

	/** Same item and same tag, so the two may share a slot. */
	public static boolean func_227805_a_(ItemStack a, ItemStack b) {
		return a.func_77973_b() == b.func_77973_b() && String.valueOf(a.tag).equals(String.valueOf(b.tag));
	}

	@Override
	public String toString() {
		return func_190916_E() + " " + func_77973_b();
	}
}
