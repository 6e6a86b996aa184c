/*
 * Handles a click on a changing station by swapping the nappy in the clicking entity's leggings
 * slot, based on two values from the mod's player-variables capability: a baby flag and a wet
 * count. A wet baby wearing plain or pink nappy armor has it cleared and a named, enchanted used
 * nappy of the same colour dropped at the given x, y, z. The wet count is then zeroed, and a nappy
 * held in the main hand is put on. A dry baby with an empty leggings slot can put on a held nappy
 * directly; every other case only sends players a chat message.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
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

@NappycraftModElements.ModElement.Tag
public class ChangingStationOnBlockClickedOldProcedure extends NappycraftModElements.ModElement {
	/**
	 * Registers this element with the shared mod elements instance; the number passed up is kept
	 * as given.
	 */
	public ChangingStationOnBlockClickedOldProcedure(NappycraftModElements instance) {
		super(instance, 78);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each dependency check returns early on a null value, but warns only when the key is
		// missing altogether, so a key mapped to null makes the procedure stop silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure ChangingStationOnBlockClickedOld!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NappycraftMod.LOGGER.warn("Failed to load dependency x for procedure ChangingStationOnBlockClickedOld!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NappycraftMod.LOGGER.warn("Failed to load dependency y for procedure ChangingStationOnBlockClickedOld!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NappycraftMod.LOGGER.warn("Failed to load dependency z for procedure ChangingStationOnBlockClickedOld!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NappycraftMod.LOGGER.warn("Failed to load dependency world for procedure ChangingStationOnBlockClickedOld!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Integer coordinates are unboxed and widened to double, and anything else is cast to
		// Double, so a coordinate of another type, such as a Float, throws a ClassCastException
		// here.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Both stacks start empty and are only replaced inside the branch that builds the matching
		// used nappy.
		ItemStack customnappy = ItemStack.field_190927_a;
		ItemStack customnappypink = ItemStack.field_190927_a;
		// An entity without the capability is checked against a freshly built default
		// PlayerVariables, and so are the later reads, which each fetch the capability again.
		if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).isbaby) {
			if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new NappycraftModVariables.PlayerVariables())).wetcount > 0) {
				// armor slot index 1 is the leggings slot
				if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1)) : ItemStack.field_190927_a).func_77973_b() != new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b()
				   && ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1)) : ItemStack.field_190927_a).func_77973_b() != new ItemStack(UsedDiaperArmorItem.legs, (int) (1)).func_77973_b()) {
					// If the leggings slot holds neither plain nor pink nappy armor, for example
					// iron leggings or nothing, no used nappy is made. The wet count is still
					// zeroed below, and a held nappy can still go on.
					if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1)) : ItemStack.field_190927_a).func_77973_b() == new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b()
					 || ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1)) : ItemStack.field_190927_a).func_77973_b() == new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)).func_77973_b()) {
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity)
								((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
							else
								((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1),
										new ItemStack(Blocks.field_150350_a, (int) (1)));
							// Only server players have their inventory marked as changed after the
							// slot is written.
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
						customnappypink = new ItemStack(UsedNappyPinkItem.block, (int) (1));
						// The used nappy gets the mod's binding enchantment at level 10.
						customnappypink.func_77966_a(BindingOfNappiesEnchantment.enchantment, 10);
						// The stack is named after the entity's display name, so an entity shown
						// as Alex yields "Alex's used Nappy".
						customnappypink.func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s used Nappy"));
						// On the client world the stack is only shown through the renderer's item
						// activation display, and no entity is spawned.
						if (world instanceof World && world.func_201670_d())
							Minecraft.func_71410_x().field_71460_t.func_190565_a(customnappypink);
						// Only the server world spawns the dropped item at the clicked
						// coordinates, with a pickup delay of 10 ticks.
						if (world instanceof World && !world.func_201670_d()) {
							ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), (customnappypink));
							entityToSpawn.func_174867_a((int) 10);
							world.func_217376_c(entityToSpawn);
						}
					}
				} else {
					// Reached when the slot holds plain or used plain nappy armor; it mirrors the
					// pink branch but drops the plain used nappy.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity)
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
						else
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1),
									new ItemStack(Blocks.field_150350_a, (int) (1)));
						if (entity instanceof ServerPlayerEntity)
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
					customnappy = new ItemStack(UsedNappyItem.block, (int) (1));
					customnappy.func_77966_a(BindingOfNappiesEnchantment.enchantment, 10);
					customnappy.func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s used Nappy"));
					if (world instanceof World && world.func_201670_d())
						Minecraft.func_71410_x().field_71460_t.func_190565_a(customnappy);
					if (world instanceof World && !world.func_201670_d()) {
						ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), (customnappy));
						entityToSpawn.func_174867_a((int) 10);
						world.func_217376_c(entityToSpawn);
					}
				}
				{
					// The wet count is zeroed whichever branch ran above; ifPresent leaves
					// entities without the capability unchanged, and the sync sends the new value
					// on.
					double _setval = 0;
					entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.wetcount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The main hand is read after the old nappy is handled, so the new one goes on
				// only once the slot has been cleared or the drop spawned.
				if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(PinkNappyItem.block, (int) (1)).func_77973_b()) {
					if (entity instanceof PlayerEntity) {
						// The predicate compares items only, so this removes one pink nappy found
						// anywhere in the player's inventory or crafting grid, not necessarily the
						// held stack.
						ItemStack _stktoremove = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							// Leggings that were not taken off above go back to the player, or drop when
							// the inventory is full, before the nappy goes on.
							ItemStack _worn = ((PlayerEntity) entity).field_71071_by.field_70460_b.get(1);
							// When the inventory cannot take the returned leggings, they are
							// thrown into the world instead of being lost. If the slot was cleared
							// above, the stack read here is air.
							if (!((PlayerEntity) entity).field_71071_by.func_70441_a(_worn))
								((PlayerEntity) entity).func_71019_a(_worn, false);
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
						} else
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1),
									new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
						if (entity instanceof ServerPlayerEntity)
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
				}
				// Checked after the pink block, so if removing a single held pink nappy left the
				// hand empty, this test no longer matches.
				if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(NappyItem.block, (int) (1)).func_77973_b()) {
					if (entity instanceof PlayerEntity) {
						ItemStack _stktoremove = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					// Same swap as the pink block, but with the plain nappy armor.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							// As above, leggings still worn go back to the player first.
							ItemStack _worn = ((PlayerEntity) entity).field_71071_by.field_70460_b.get(1);
							if (!((PlayerEntity) entity).field_71071_by.func_70441_a(_worn))
								((PlayerEntity) entity).func_71019_a(_worn, false);
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(DiaperArmorItem.legs, (int) (1)));
						} else
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1),
									new ItemStack(DiaperArmorItem.legs, (int) (1)));
						if (entity instanceof ServerPlayerEntity)
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
				}
			} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1)) : ItemStack.field_190927_a)
					.func_77973_b() == new ItemStack(Blocks.field_150350_a, (int) (1)).func_77973_b()) {
				if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(PinkNappyItem.block, (int) (1)).func_77973_b()) {
					if (entity instanceof PlayerEntity) {
						ItemStack _stktoremove = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					// Equips straight into slot 1 because the slot is already known to be empty.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity)
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
						else
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1),
									new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
						if (entity instanceof ServerPlayerEntity)
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
					{
						// In the dry path the wet count is zeroed only when a nappy was actually
						// equipped.
						double _setval = 0;
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Holding neither nappy in this path leaves everything unchanged and sends no
				// message.
				if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(NappyItem.block, (int) (1)).func_77973_b()) {
					if (entity instanceof PlayerEntity) {
						ItemStack _stktoremove = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity)
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(DiaperArmorItem.legs, (int) (1)));
						else
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int)1),
									new ItemStack(DiaperArmorItem.legs, (int) (1)));
						if (entity instanceof ServerPlayerEntity)
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
					{
						double _setval = 0;
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// Covers a dry entity that is wearing something in the leggings slot. The message
				// goes to the chat, not the action bar, and only from the server side so it is not
				// shown twice.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							"\u00A7d[Toxic]\u00A7f: You might be dry or not wearing a nappy but wearing other armor, if you want to wear a nappy return without any leggins(armor pants) on and try again."),
							(false));
			}
		} else {
			// Non-babies only get this chat message from the server side; nothing in their
			// inventory changes.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("\u00A7d[Toxic]\u00A7f: You are not a baby so you can't be changed or wear a nappy right now."),
						(false));
		}
	}
}
