/*
 * Registers a drinkable RARE food item that carries two tooltip lines and a fixed value of 20 from
 * func_77626_a. At the end of drinking it runs the coco milk eaten procedure and yields an empty
 * BabyBottleItem stack. The item is built lazily by the supplier that initElements adds to
 * elements.items. func_77654_b controls the sequence: it builds the bottle, calls super, runs the
 * procedure with the entity, and then either returns the bottle or gives it to the player and
 * returns the original stack.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.itemgroup.NappyBagItemGroup;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.BabyCocoMilkFoodEatenProcedure;

@NappycraftModElements.ModElement.Tag
public class BabyCocoMilkItem extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:baby_coco_milk")
	public static final Item block = null;

	public BabyCocoMilkItem(NappycraftModElements instance) {
		super(instance, 85);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {

		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(NappyBagItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.RARE)
					.func_221540_a((new Food.Builder()).func_221456_a(2).func_221454_a(1.5f).func_221455_b().func_221453_d()));
			setRegistryName("baby_coco_milk");
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			// The result is 20 for every stack. The other two drinks do not override this method,
			// so they keep the base value.
			return 20;
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.DRINK;
		}

		@Override
		public SoundEvent func_225519_S__() {
			return SoundEvents.field_187664_bz;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			// super runs first, so the two lines below always come after the base tooltip, in the
			// order "Speed up" then "Drink up".
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("Speed up"));
			list.add(new StringTextComponent("Drink up"));
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entityLiving) {
			ItemStack retval = new ItemStack(BabyBottleItem.block, (int) 1);
			super.func_77654_b(itemstack, world, entityLiving);
			// The map holds only the "entity" key. The procedure runs for any living entity,
			// player or not.
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entityLiving);
			BabyCocoMilkFoodEatenProcedure.executeProcedure($_dependencies);
			// An empty stack after super means the drink is used up, so the bottle takes its
			// place. Otherwise, a player for whom func_184812_l_ is false gets the bottle through
			// func_70441_a, or through func_71019_a when that returns false.
			if (itemstack.func_190926_b()) {
				return retval;
			} else {
				if (entityLiving instanceof PlayerEntity) {
					PlayerEntity entity = (PlayerEntity) entityLiving;
					if (!entity.func_184812_l_()) {
						if (!entity.field_71071_by.func_70441_a(retval)) {
							entity.func_71019_a(retval, false);
						}
					}
				}
				return itemstack;
			}
		}
	}
}
