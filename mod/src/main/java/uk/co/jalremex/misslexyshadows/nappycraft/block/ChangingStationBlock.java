/*
 * Registers the changing station block and its block item, and defines CustomBlock, which
 * NappyBinBlock reuses with a different material and procedure. The block supplier is added before
 * the item supplier. The item supplier reads the block holder field, so it must not be called
 * before block registration has filled that field. On every right-click, CustomBlock builds a
 * fresh dependency map, passes it to its procedure and returns SUCCESS.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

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
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.ChangingStationOnBlockRightClickedProcedure;

/**
 * The changing station. Right-clicking it runs ChangingStationOnBlockRightClickedProcedure with the
 * block's coordinates.
 */
@NappycraftModElements.ModElement.Tag
public class ChangingStationBlock extends NappycraftModElements.ModElement {
	/**
	 * The holder name must stay equal to "nappycraft:" plus the registry name given to CustomBlock
	 * below.
	 */
	@ObjectHolder("nappycraft:changing_station")
	public static final Block block = null;

	public ChangingStationBlock(NappycraftModElements instance) {
		// Sort id 73 places this element's suppliers after those of elements with lower ids.
		super(instance, 73);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock("changing_station", Material.field_151575_d, ChangingStationOnBlockRightClickedProcedure::executeProcedure));
		// Built lazily because block is null until the block registry event fills it. Calling this
		// supplier earlier would throw NullPointerException on getRegistryName.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(NappyBagItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	/**
	 * A block whose right-click hands the player, the block's coordinates and the world to the
	 * given procedure.
	 */
	public static class CustomBlock extends Block {
		private final Consumer<Map<String, Object>> rightClickedProcedure;

		public CustomBlock(String registryName, Material material, Consumer<Map<String, Object>> rightClickedProcedure) {
			// Every CustomBlock gets these same two values, 1 and 10, whatever material is passed
			// in.
			super(Block.Properties.func_200945_a(material).func_200948_a(1f, 10f));
			this.rightClickedProcedure = rightClickedProcedure;
			setRegistryName(registryName);
		}

		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
			// The superclass result is ignored, so the procedure runs on every call and the return
			// value is always SUCCESS.
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			// x, y and z hold the clicked block's integer coordinates, not the player's. A block
			// at (10, 64, -3) passes the Integers 10, 64 and -3.
			$_dependencies.put("x", pos.func_177958_n());
			$_dependencies.put("y", pos.func_177956_o());
			$_dependencies.put("z", pos.func_177952_p());
			$_dependencies.put("world", world);
			// The map is new for each click, so the procedure may keep or change it without
			// affecting later clicks.
			rightClickedProcedure.accept($_dependencies);
			return ActionResultType.SUCCESS;
		}
	}
}
