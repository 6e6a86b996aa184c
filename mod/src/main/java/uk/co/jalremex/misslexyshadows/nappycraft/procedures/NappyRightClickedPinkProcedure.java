/*
 * Changes the legs-slot diaper of an entity whose persistent data marks it as a baby. It reads the
 * entity, coordinates and world from a dependency map, then compares the wetcount held in the
 * player-variables capability with what is worn in the legs slot. It then either tells a player no
 * change is needed or puts on a fresh pink diaper. A change also consumes one of the main-hand
 * item from a player's inventory, may drop a used nappy at the given coordinates, and sets
 * wetcount back to 0. All the work happens in the single static executeProcedure call.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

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
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorPinkItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorPinkItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedNappyItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedNappyPinkItem;

@NappycraftModElements.ModElement.Tag
public class NappyRightClickedPinkProcedure extends NappycraftModElements.ModElement {
	/**
	 * Passes the holder and the constant 47 to the base element constructor; the procedure's logic
	 * lives entirely in the static executeProcedure, which needs no instance.
	 */
	public NappyRightClickedPinkProcedure(NappycraftModElements instance) {
		super(instance, 47);
	}

	/**
	 * Each of the five keys must map to a non-null value, or the call returns with no effect. A
	 * warning is logged only when the key is absent, so a key present with a null value returns
	 * silently. The checks run in the order entity, x, y, z, world and stop at the first failure.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure NappyRightClickedPink!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NappycraftMod.LOGGER.warn("Failed to load dependency x for procedure NappyRightClickedPink!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NappycraftMod.LOGGER.warn("Failed to load dependency y for procedure NappyRightClickedPink!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NappycraftMod.LOGGER.warn("Failed to load dependency z for procedure NappyRightClickedPink!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NappycraftMod.LOGGER.warn("Failed to load dependency world for procedure NappyRightClickedPink!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Coordinates may arrive boxed as Integer or Double; an Integer 5 widens to 5.0, while any
		// other boxed type makes the double cast throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Reading a boolean from persistent data gives false when isBaby was never set, so such
		// entities are left untouched and their wetcount is kept.
		if ((entity.getPersistentData().func_74767_n("isBaby"))) {
			// The slot checked is armor index 1, the legs slot. A wetcount below 1 with a pink or
			// plain diaper on means no change is needed. The pink used nappy is not in this
			// test, so it is always changed.
			if ((((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new NappycraftModVariables.PlayerVariables())).wetcount) < 1
					&& (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
							: ItemStack.field_190927_a)).func_77973_b() == new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b())
					|| (((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount) < 1
							&& (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
									: ItemStack.field_190927_a)).func_77973_b() == new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b())))))) {
				// Only the non-client side sends the note, and false puts it in chat rather than
				// the action bar; wetcount and the legs slot stay unchanged in this branch.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(
									"\u00A7d[NappyCraft]\u00A7f: " + entity.func_145748_c_().getString() + " does not need a nappy change yet."),
							(false));
				}
			} else {
				// A pink diaper reaching this point means wetcount was 1 or more, since a lower
				// count took the branch above. The case chosen here decides the drop: both pink
				// cases drop UsedNappyPinkItem, while the fallback drops the plain UsedNappyItem.
				if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
						: ItemStack.field_190927_a).func_77973_b() == new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b()) {
					{
						// Players get the new stack written straight into armor inventory index 1;
						// other living entities go through the equipment-slot setter. An entity
						// that is not a LivingEntity skips the swap.
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) (1), new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							} else {
								((LivingEntity) (entity)).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							}
							// Marks the server player's inventory dirty after the direct write to
							// its armor list.
							if (entity instanceof ServerPlayerEntity) {
								((ServerPlayerEntity) (entity)).field_71071_by.func_70296_d();
							}
						}
					}
					if (entity instanceof PlayerEntity) {
						// Removes one item of the same type as the main-hand stack, searching the
						// inventory and crafting grid. It matches by item type, so the item can
						// come from any stack of that type, not only the held one.
						ItemStack _stktoremove = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					// Runs after the swap, so it reads the fresh pink diaper just put on; with
					// wetcount 1 or more, a player or mob drops one UsedNappyPinkItem here.
					if ((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables())).wetcount) >= 1
							&& (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
									: ItemStack.field_190927_a)).func_77973_b() == new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b())) {
						if (world instanceof World && !world.func_201670_d()) {
							// The item spawns at the dependency coordinates, which need not be the
							// entity's position, with a pickup delay of 2 ticks; setNoDespawn
							// keeps it from expiring.
							ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyPinkItem.block, (int) (1)));
							entityToSpawn.func_174867_a((int) 2);
							entityToSpawn.func_174873_u();
							world.func_217376_c(entityToSpawn);
						}
					}
					// Also evaluated after the swap, when the legs slot holds the fresh pink
					// diaper rather than UsedDiaperArmorPinkItem.
					if ((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables())).wetcount) >= 1
							&& (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
									: ItemStack.field_190927_a)).func_77973_b() == new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)).func_77973_b())) {
						if (world instanceof World && !world.func_201670_d()) {
							ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyPinkItem.block, (int) (1)));
							entityToSpawn.func_174867_a((int) 2);
							entityToSpawn.func_174873_u();
							world.func_217376_c(entityToSpawn);
						}
					}
				} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
						: ItemStack.field_190927_a).func_77973_b() == new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)).func_77973_b()) {
					{
						// The pink used nappy is also replaced with a plain pink diaper, not a
						// used one.
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) (1), new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							} else {
								((LivingEntity) (entity)).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							}
							if (entity instanceof ServerPlayerEntity) {
								((ServerPlayerEntity) (entity)).field_71071_by.func_70296_d();
							}
						}
					}
					if (entity instanceof PlayerEntity) {
						ItemStack _stktoremove = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					// Here the old diaper was the used pink one. With wetcount 0 it is still
					// swapped and the held item still consumed, but nothing drops because the
					// count test fails.
					if ((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables())).wetcount) >= 1
							&& (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
									: ItemStack.field_190927_a)).func_77973_b() == new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b())) {
						if (world instanceof World && !world.func_201670_d()) {
							ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyPinkItem.block, (int) (1)));
							entityToSpawn.func_174867_a((int) 2);
							entityToSpawn.func_174873_u();
							world.func_217376_c(entityToSpawn);
						}
					}
					if ((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables())).wetcount) >= 1
							&& (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
									: ItemStack.field_190927_a)).func_77973_b() == new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)).func_77973_b())) {
						if (world instanceof World && !world.func_201670_d()) {
							ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyPinkItem.block, (int) (1)));
							entityToSpawn.func_174867_a((int) 2);
							entityToSpawn.func_174873_u();
							world.func_217376_c(entityToSpawn);
						}
					}
				} else {
					{
						// Non-player living entities have their legs item replaced outright, with
						// no return of the old one.
						if (entity instanceof LivingEntity) {
							if (entity instanceof PlayerEntity) {
								// Leggings that are not one of this mod's nappies go back to the player, or
								// drop when the inventory is full, instead of being lost.
								ItemStack _worn = ((PlayerEntity) entity).field_71071_by.field_70460_b.get(1);
								// The namespace test leaves this mod's own items out: a plain
								// diaper or any other nappycraft item in the slot is overwritten,
								// not returned. For other leggings, a false result from adding to
								// the inventory means no room, so the stack is dropped into the
								// world instead.
								if (!"nappycraft".equals(_worn.func_77973_b().getRegistryName().func_110624_b()) && !((PlayerEntity) entity).field_71071_by.func_70441_a(_worn))
									((PlayerEntity) entity).func_71019_a(_worn, false);
								((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) (1), new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							} else {
								((LivingEntity) (entity)).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
										new ItemStack(DiaperArmorPinkItem.legs, (int) (1)));
							}
							if (entity instanceof ServerPlayerEntity) {
								((ServerPlayerEntity) (entity)).field_71071_by.func_70296_d();
							}
						}
					}
					if (entity instanceof PlayerEntity) {
						ItemStack _stktoremove = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a);
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					// Whatever was worn before, the slot now holds the fresh pink diaper, so any
					// wetcount of 1 or more drops a plain UsedNappyItem. For example, a plain
					// diaper at wetcount 2 yields one plain used nappy. A non-living entity reads
					// as an empty stack and drops nothing.
					if ((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables())).wetcount) >= 1
							&& (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
									: ItemStack.field_190927_a)).func_77973_b() == new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b())) {
						if (world instanceof World && !world.func_201670_d()) {
							ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyItem.block, (int) (1)));
							entityToSpawn.func_174867_a((int) 2);
							entityToSpawn.func_174873_u();
							world.func_217376_c(entityToSpawn);
						}
					}
					// Checked against the post-swap slot as well, which holds the pink diaper just
					// set.
					if ((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables())).wetcount) >= 1
							&& (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
									: ItemStack.field_190927_a)).func_77973_b() == new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)).func_77973_b())) {
						if (world instanceof World && !world.func_201670_d()) {
							ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyItem.block, (int) (1)));
							entityToSpawn.func_174867_a((int) 2);
							entityToSpawn.func_174873_u();
							world.func_217376_c(entityToSpawn);
						}
					}
				}
				{
					// The reset follows every change path, including the used-pink case at
					// wetcount 0. _setval is a separate local so the lambda can capture it.
					// ifPresent does nothing when the entity lacks the capability, even though the
					// tests above fell back to a new PlayerVariables.
					double _setval = 0;
					entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.wetcount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
