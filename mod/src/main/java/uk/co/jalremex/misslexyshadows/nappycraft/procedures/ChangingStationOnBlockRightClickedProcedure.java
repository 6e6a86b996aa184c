/*
 * Handles a right-click on the changing station for one entity, using the isbaby and wetcount
 * values kept in the NappycraftModVariables capability. For a baby whose wetcount is above zero,
 * blue or pink diaper armor worn in armor slot 1 is taken off and a named, enchanted used nappy of
 * that colour is dropped at the clicked position. wetcount is then reset to 0, and a nappy held in
 * the main hand is used up to equip fresh diaper armor of the same colour. A baby whose wetcount
 * is at or below zero can only be fitted when slot 1 holds the Blocks.field_150350_a item. A baby
 * wearing anything else there, or any entity that is not a baby, gets a chat message instead if it
 * is a player.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;
import uk.co.jalremex.misslexyshadows.nappycraft.enchantment.BindingOfNappiesEnchantment;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorPinkItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.NappyItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.PinkNappyItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorPinkItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedNappyItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedNappyPinkItem;

/**
 * Holds no state; all behaviour is in the static executeProcedure, so an instance only passes the
 * element instance and 74 up to ModElement.
 */
@NappycraftModElements.ModElement.Tag
public class ChangingStationOnBlockRightClickedProcedure extends NappycraftModElements.ModElement {
	public ChangingStationOnBlockRightClickedProcedure(NappycraftModElements instance) {
		super(instance, 74);
	}

	/**
	 * Expects the keys entity, x, y, z and world; entity must be an Entity and world an IWorld, or
	 * the casts below throw.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key present with a null value returns silently;
		// the checks run in the order entity, x, y, z, world and stop at the first failure, so
		// nothing is changed.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure ChangingStationOnBlockRightClicked!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NappycraftMod.LOGGER.warn("Failed to load dependency x for procedure ChangingStationOnBlockRightClicked!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NappycraftMod.LOGGER.warn("Failed to load dependency y for procedure ChangingStationOnBlockRightClicked!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NappycraftMod.LOGGER.warn("Failed to load dependency z for procedure ChangingStationOnBlockRightClicked!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NappycraftMod.LOGGER.warn("Failed to load dependency world for procedure ChangingStationOnBlockRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Coordinates may arrive as a boxed Integer or Double; an Integer is widened, so 5 becomes
		// 5.0, and any other boxed type throws ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Both start as ItemStack.field_190927_a and are replaced only in the branch that drops a
		// used nappy of that colour.
		ItemStack customnappy = ItemStack.field_190927_a;
		ItemStack customnappypink = ItemStack.field_190927_a;
		// When the entity has no capability, a fresh PlayerVariables is read instead, so that
		// object's default isbaby and wetcount decide the branch, and the later ifPresent writes
		// do nothing.
		if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).isbaby) {
			if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new NappycraftModVariables.PlayerVariables())).wetcount > 0) {
				// Armor slot 1 is read once for each accepted item, so the clean and the used blue
				// diaper armor lead to the same removal and drop.
				if ((((entity instanceof LivingEntity)
						? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
						: ItemStack.field_190927_a)).func_77973_b() == (new ItemStack(DiaperArmorItem.legs, (int) (1))).func_77973_b()
						|| (((entity instanceof LivingEntity)
								? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
								: ItemStack.field_190927_a)).func_77973_b() == (new ItemStack(UsedDiaperArmorItem.legs, (int) (1))).func_77973_b()) {
					{
						// For a player, slot 1 of field_70460_b is overwritten directly; any other
						// living entity goes through func_184201_a on the same slot, and both get
						// a stack of the Blocks.field_150350_a item.
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Blocks.field_150350_a, (int) (1)));
							} else {
								((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(Blocks.field_150350_a, (int) (1)));
							}
							// Only a server player has func_70296_d called on its inventory after
							// the slot is written.
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					// The drop is always a UsedNappyItem, whether the worn piece was clean or
					// used, and its name is the entity's display name followed by "'s used Nappy".
					customnappy = new ItemStack(UsedNappyItem.block, (int) (1));
					customnappy.func_77966_a(BindingOfNappiesEnchantment.enchantment, (int) 10);
					customnappy.func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s used Nappy"));
					// The slot is cleared in any case, but the item entity is only spawned when
					// world is a World and func_201670_d returns false; otherwise nothing drops.
					if (world instanceof World && !world.func_201670_d()) {
						ItemEntity entityToSpawn = new ItemEntity((World) world, x, y, z, customnappy);
						entityToSpawn.func_174867_a(10);
						world.func_217376_c(entityToSpawn);
					}
				} else if ((((entity instanceof LivingEntity)
						? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
						: ItemStack.field_190927_a)).func_77973_b() == (new ItemStack(DiaperArmorPinkItem.legs, (int) (1))).func_77973_b()
						|| (((entity instanceof LivingEntity)
								? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
								: ItemStack.field_190927_a)).func_77973_b() == (new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1))).func_77973_b()) {
					{
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Blocks.field_150350_a, (int) (1)));
							} else {
								((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(Blocks.field_150350_a, (int) (1)));
							}
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					// Mirrors the blue branch with the same name text and the value 10, but builds
					// a UsedNappyPinkItem stack.
					customnappypink = new ItemStack(UsedNappyPinkItem.block, (int) (1));
					customnappypink.func_77966_a(BindingOfNappiesEnchantment.enchantment, (int) 10);
					customnappypink.func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s used Nappy"));
					if (world instanceof World && !world.func_201670_d()) {
						ItemEntity entityToSpawn = new ItemEntity((World) world, x, y, z, customnappypink);
						entityToSpawn.func_174867_a(10);
						world.func_217376_c(entityToSpawn);
					}
				}
				{
					// Runs for every baby whose wetcount is above zero, even when neither diaper
					// armor matched and nothing suitable is held. The constant is final so the
					// lambda can capture it, and syncPlayerVariables runs only when the capability
					// is present.
					final double _setval = 0;
					entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.wetcount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The main hand is checked after the old nappy is gone, so slot 1 holds the
				// Blocks.field_150350_a item here unless neither diaper armor matched.
				if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
						.func_77973_b() == (new ItemStack(PinkNappyItem.block, (int) (1))).func_77973_b()) {
					if (entity instanceof PlayerEntity) {
						// The held stack is captured so the predicate compares each inventory
						// stack with it by item, and 1 is the count passed. Non-players keep their
						// held item.
						ItemStack _stktoremove = (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a));
						((PlayerEntity) entity).field_71071_by.func_234564_a_(stack -> _stktoremove.func_77973_b() == stack.func_77973_b(), (int) 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					{
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								// Leggings that were not taken off above go back to the player, or drop
								// when the inventory is full, before the nappy goes on.
								ItemStack _worn = ((PlayerEntity) entity).field_71071_by.field_70460_b.get(1);
								// Example: a player with wetcount 3, iron leggings in slot 1 and a
								// pink nappy in hand skips the drop. wetcount becomes 0, one pink
								// nappy is removed and the leggings are offered back through
								// func_70441_a, falling back to func_71019_a on false. Only then
								// does slot 1 get the pink diaper armor.
								if (!((PlayerEntity) entity).field_71071_by.func_70441_a(_worn))
									((PlayerEntity) entity).func_71019_a(_worn, false);
								((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							} else {
								((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							}
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// The main hand is read again after the pink case may have changed slot 1 and
				// removed an item, so each colour gets its own separate check.
				if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
						.func_77973_b() == (new ItemStack(NappyItem.block, (int) (1))).func_77973_b()) {
					if (entity instanceof PlayerEntity) {
						ItemStack _stktoremove = (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a));
						((PlayerEntity) entity).field_71071_by.func_234564_a_(stack -> _stktoremove.func_77973_b() == stack.func_77973_b(), (int) 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					{
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								// As above, leggings still worn go back to the player first.
								ItemStack _worn = ((PlayerEntity) entity).field_71071_by.field_70460_b.get(1);
								if (!((PlayerEntity) entity).field_71071_by.func_70441_a(_worn))
									((PlayerEntity) entity).func_71019_a(_worn, false);
								((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(DiaperArmorItem.legs, (int) (1)));
							} else {
								((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(DiaperArmorItem.legs, (int) (1)));
							}
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
			} else if ((((entity instanceof LivingEntity)
					? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
					: ItemStack.field_190927_a)).func_77973_b() == (new ItemStack(Blocks.field_150350_a, (int) (1))).func_77973_b()) {
				// Dry babies reach this point only when slot 1 holds the Blocks.field_150350_a
				// item, so nothing is handed back before equipping. wetcount is reset only inside
				// each held-nappy branch, so holding neither nappy changes nothing and sends no
				// message.
				if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
						.func_77973_b() == (new ItemStack(PinkNappyItem.block, (int) (1))).func_77973_b()) {
					if (entity instanceof PlayerEntity) {
						ItemStack _stktoremove = (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a));
						((PlayerEntity) entity).field_71071_by.func_234564_a_(stack -> _stktoremove.func_77973_b() == stack.func_77973_b(), (int) 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					{
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							} else {
								((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							}
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					{
						// Resets wetcount even though it was already at or below zero; for
						// example, -2 becomes 0.
						final double _setval = 0;
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Mirrors the pink fitting with NappyItem and DiaperArmorItem.legs, again reading
				// the main hand afresh.
				if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a))
						.func_77973_b() == (new ItemStack(NappyItem.block, (int) (1))).func_77973_b()) {
					if (entity instanceof PlayerEntity) {
						ItemStack _stktoremove = (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a));
						((PlayerEntity) entity).field_71071_by.func_234564_a_(stack -> _stktoremove.func_77973_b() == stack.func_77973_b(), (int) 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					{
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(DiaperArmorItem.legs, (int) (1)));
							} else {
								((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(DiaperArmorItem.legs, (int) (1)));
							}
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					{
						final double _setval = 0;
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// Reached by a baby whose wetcount is at or below zero and whose slot 1 holds
				// something other than the Blocks.field_150350_a item, including either diaper
				// armor. The message is sent only to a player and only when func_201670_d on its
				// world is false.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(
									"\u00A7d" + "[NappyCraft]" + "\u00A7f" + (": You might be dry or not wearing a nappy but wearing other armor, if you want to wear a nappy return without any leggins(armor pants) on and try again.")),
							(false));
				}
			}
		} else {
			// Any entity whose isbaby is false lands here, whatever its wetcount or armor; as
			// above, only a player with func_201670_d false is messaged, and nothing else changes.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("\u00A7d" + "[NappyCraft]" + "\u00A7f" + (": You are not a baby so you can't be changed or wear a nappy right now.")),
						(false));
			}
		}
	}
}
