/*
 * Registers a drinkable RARE food item. When it is finished, it runs the coco milk eaten procedure
 * and yields an empty BabyBottleItem stack. initElements adds a supplier to elements.items, so
 * FoodItemCustom is constructed only when that supplier is called. func_77654_b does the work at
 * the end of drinking: it builds the bottle stack, lets the base class act, runs the procedure,
 * and then decides whether the bottle replaces the drink or is handed over as well.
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
public class BabyAppleJuiceBottleItem extends NappycraftModElements.ModElement {
	/**
	 * Forge fills this field from the registry name that FoodItemCustom sets, and it stays null
	 * until then.
	 */
	@ObjectHolder("nappycraft:baby_apple_juice_bottle")
	public static final Item block = null;

	public BabyAppleJuiceBottleItem(NappycraftModElements instance) {
		super(instance, 91);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {

		public FoodItemCustom() {
			// The food values 4 and 1.3f match BabyMilkItem; only the rarity differs.
			super(new Item.Properties().func_200916_a(NappyBagItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.RARE)
					.func_221540_a((new Food.Builder()).func_221456_a(4).func_221454_a(1.3f).func_221455_b().func_221453_d()));
			setRegistryName("baby_apple_juice_bottle");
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
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("Drink up"));
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entityLiving) {
			ItemStack retval = new ItemStack(BabyBottleItem.block, (int) 1);
			// super runs before the check below, so the check sees the stack as the base class
			// left it.
			super.func_77654_b(itemstack, world, entityLiving);
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entityLiving);
			// This item shares its procedure with BabyCocoMilkItem, so a change to that procedure
			// changes both drinks.
			BabyCocoMilkFoodEatenProcedure.executeProcedure($_dependencies);
			// When func_190926_b is true, the bottle replaces the stack. Otherwise, a player for
			// whom func_184812_l_ is false gets the bottle through func_70441_a, with func_71019_a
			// as the fallback when that returns false. Any other living entity gets no bottle.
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
