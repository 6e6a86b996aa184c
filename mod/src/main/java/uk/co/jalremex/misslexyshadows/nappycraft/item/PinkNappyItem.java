/*
 * Registers the pink nappy as another NappyItem.ItemCustom under "pink_nappy". It differs from the
 * plain nappy only in the procedure it runs.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.NappyRightClickedPinkProcedure;

/**
 * A fresh pink nappy. Right-clicking it in the air runs NappyRightClickedPinkProcedure.
 */
@NappycraftModElements.ModElement.Tag
public class PinkNappyItem extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:pink_nappy")
	public static final Item block = null;

	public PinkNappyItem(NappycraftModElements instance) {
		// Sort id 45 comes after the plain nappy's 29, so this item's supplier is added later.
		super(instance, 45);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new NappyItem.ItemCustom("pink_nappy", NappyRightClickedPinkProcedure::executeProcedure));
	}
}
