/*
 * Registers the nappy bin as a second ChangingStationBlock.CustomBlock, with its own material and
 * procedure, plus a block item in the nappy bag tab.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.itemgroup.NappyBagItemGroup;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.NappyBinOnBlockRightClickedProcedure;

/**
 * The nappy bin. Right-clicking it runs NappyBinOnBlockRightClickedProcedure.
 */
@NappycraftModElements.ModElement.Tag
public class NappyBinBlock extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:nappy_bin")
	public static final Block block = null;

	public NappyBinBlock(NappycraftModElements instance) {
		// Sort id 37 runs this element's initElements before the changing station's 73.
		super(instance, 37);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new ChangingStationBlock.CustomBlock("nappy_bin", Material.field_151576_e, NappyBinOnBlockRightClickedProcedure::executeProcedure));
		// Reads this class's own holder, so the block named "nappy_bin" must be registered before
		// this supplier is called.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(NappyBagItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
}
