// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemGroup {
	/** Every tab made so far, in order. */
	public static final List<ItemGroup> field_78032_a = new ArrayList<>();
	private final String tabLabel;
	private String backgroundTexture = "items.png";

	public ItemGroup(String label) {
		this.tabLabel = label;
		field_78032_a.add(this);
	}

	public String func_200300_c() {
		return tabLabel;
	}

	public abstract ItemStack func_78016_d();

	public ItemGroup func_78025_a(String texture) {
		this.backgroundTexture = texture;
		return this;
	}

	public String func_78015_f() {
		return backgroundTexture;
	}

	/** Forge: whether the tab shows a search bar. */
	public boolean hasSearchBar() {
		return false;
	}
}
