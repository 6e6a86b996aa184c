/*
 * Registers a COMMON drinkable food item that runs its own milk eaten procedure when finished and
 * yields an empty BabyBottleItem stack. initElements only adds a supplier, so the item is
 * constructed when the supplier is called. func_77654_b builds the bottle and calls super. It then
 * passes the entity to BabyMilkFoodEatenProcedure through a one-key map. Finally it either returns
 * the bottle or gives it to a qualifying player and returns the stack.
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
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.BabyMilkFoodEatenProcedure;

@NappycraftModElements.ModElement.Tag
public class BabyMilkItem extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:baby_milk")
	public static final Item block = null;

	public BabyMilkItem(NappycraftModElements instance) {
		super(instance, 83);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {

		public FoodItemCustom() {
			// COMMON is the only difference in the builder chain from BabyAppleJuiceBottleItem;
			// the food values 4 and 1.3f are the same.
			super(new Item.Properties().func_200916_a(NappyBagItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON)
					.func_221540_a((new Food.Builder()).func_221456_a(4).func_221454_a(1.3f).func_221455_b().func_221453_d()));
			setRegistryName("baby_milk");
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
			super.func_77654_b(itemstack, world, entityLiving);
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entityLiving);
			// Unlike the other two drinks, this item calls BabyMilkFoodEatenProcedure rather than
			// the coco milk procedure.
			BabyMilkFoodEatenProcedure.executeProcedure($_dependencies);
			// The bottle is returned in place of the stack when func_190926_b is true. Otherwise,
			// only a PlayerEntity for whom func_184812_l_ is false receives it, first through
			// func_70441_a and then through func_71019_a if that returns false.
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
