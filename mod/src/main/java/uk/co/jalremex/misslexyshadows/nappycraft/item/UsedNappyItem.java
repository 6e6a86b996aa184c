/*
 * Registers a plain item named used_nappy, with properties given NappyBagItemGroup.tab, and
 * exposes the registered instance through one holder field.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.itemgroup.NappyBagItemGroup;

/**
 * The used nappy a change leaves behind; the icon of the nappy bag tab.
 */
@NappycraftModElements.ModElement.Tag
public class UsedNappyItem extends NappycraftModElements.ModElement {
	/**
	 * Null until Forge fills it from nappycraft:used_nappy, so that name must keep matching the
	 * setRegistryName value below.
	 */
	@ObjectHolder("nappycraft:used_nappy")
	public static final Item block = null;

	public UsedNappyItem(NappycraftModElements instance) {
		super(instance, 26);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(NappyBagItemGroup.tab)).setRegistryName("used_nappy"));
	}
}
