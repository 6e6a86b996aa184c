/*
 * Registers the nappy item and defines ItemCustom, which PinkNappyItem reuses with another
 * procedure. ItemCustom first lets the base item handle the use. It then builds a map of the
 * player, the player's position and the world, and passes it to its procedure. Finally it returns
 * the base result unchanged, so nothing the procedure does changes the result the game receives.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.itemgroup.NappyBagItemGroup;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.NappyRightClickedProcedure;

/**
 * A fresh nappy. Right-clicking it in the air runs NappyRightClickedProcedure.
 */
@NappycraftModElements.ModElement.Tag
public class NappyItem extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:nappy")
	public static final Item block = null;

	public NappyItem(NappycraftModElements instance) {
		// Sort id 29, so this supplier is added before the pink nappy's, which has id 45.
		super(instance, 29);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom("nappy", NappyRightClickedProcedure::executeProcedure));
	}

	/**
	 * A nappy item whose right-click in the air hands the player, its position and the world to
	 * the given procedure.
	 */
	public static class ItemCustom extends Item {
		private final Consumer<Map<String, Object>> rightClickedProcedure;

		public ItemCustom(String registryName, Consumer<Map<String, Object>> rightClickedProcedure) {
			// Every ItemCustom goes in the nappy bag tab, whatever the caller passes.
			super(new Item.Properties().func_200916_a(NappyBagItemGroup.tab));
			this.rightClickedProcedure = rightClickedProcedure;
			setRegistryName(registryName);
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// The base result is taken first and later returned as is, so the procedure runs after
			// the default handling.
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			// Unlike the block's Integers, these are the player's boxed double coordinates. A
			// player at 10.5, 64.0, -3.2 passes those exact values.
			$_dependencies.put("x", entity.func_226277_ct_());
			$_dependencies.put("y", entity.func_226278_cu_());
			$_dependencies.put("z", entity.func_226281_cx_());
			$_dependencies.put("world", world);
			rightClickedProcedure.accept($_dependencies);
			return ar;
		}
	}
}
