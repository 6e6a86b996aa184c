/*
 * Adds one plain item supplier, registered as "baby_bottle" in the nappy bag tab, with no
 * behaviour of its own.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.itemgroup.NappyBagItemGroup;

/**
 * The empty bottle that is handed back after a drink.
 */
@NappycraftModElements.ModElement.Tag
public class BabyBottleItem extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:baby_bottle")
	public static final Item block = null;

	public BabyBottleItem(NappycraftModElements instance) {
		super(instance, 84);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(NappyBagItemGroup.tab)).setRegistryName("baby_bottle"));
	}
}
