/*
 * Registers a plain item named used_nappy_pink, also with properties given NappyBagItemGroup.tab,
 * and exposes the registered instance through one holder field.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.itemgroup.NappyBagItemGroup;

/**
 * The used pink nappy a change leaves behind; the icon of the toxic admin tab.
 */
@NappycraftModElements.ModElement.Tag
public class UsedNappyPinkItem extends NappycraftModElements.ModElement {
	/**
	 * Forge fills this from nappycraft:used_nappy_pink after registration; until then it is null,
	 * and it only resolves while the registry name below stays the same.
	 */
	@ObjectHolder("nappycraft:used_nappy_pink")
	public static final Item block = null;

	public UsedNappyPinkItem(NappycraftModElements instance) {
		super(instance, 46);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(NappyBagItemGroup.tab)).setRegistryName("used_nappy_pink"));
	}
}
