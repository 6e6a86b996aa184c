package uk.co.jalremex.misslexyshadows.nappycraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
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
		super(instance, 37);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(NappyBagItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1f, 10f));
			setRegistryName("nappy_bin");
		}

		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			NappyBinOnBlockRightClickedProcedure.executeProcedure($_dependencies);
			return ActionResultType.SUCCESS;
		}
	}
}
