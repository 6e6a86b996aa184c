/*
 * Performs a nappy change when called with an entity flagged isBaby in its persistent data.
 * Entity, x, y, z and world come from the dependency map, and the method returns early when any of
 * them is missing or null. A dry wearer of DiaperArmorItem or DiaperArmorPinkItem only gets a chat
 * message. Every other case puts a new DiaperArmorItem in armor slot 1, removes one item matching
 * the held stack from a player's inventory, may spawn a used nappy at x, y, z, and finally resets
 * wetcount to 0 and syncs it. wetcount is read from PLAYER_VARIABLES_CAPABILITY, falling back to a
 * new PlayerVariables when the capability is absent.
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
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedNappyItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedNappyPinkItem;

@NappycraftModElements.ModElement.Tag
public class NappyRightClickedProcedure extends NappycraftModElements.ModElement {
	public NappyRightClickedProcedure(NappycraftModElements instance) {
		super(instance, 30);
	}

	/**
	 * Each of the five keys is checked in turn: a key that is present with a null value returns
	 * silently, while an absent key also logs a warning first. No state is touched until all five
	 * checks pass.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure NappyRightClicked!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NappycraftMod.LOGGER.warn("Failed to load dependency x for procedure NappyRightClicked!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NappycraftMod.LOGGER.warn("Failed to load dependency y for procedure NappyRightClicked!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NappycraftMod.LOGGER.warn("Failed to load dependency z for procedure NappyRightClicked!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NappycraftMod.LOGGER.warn("Failed to load dependency world for procedure NappyRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Coordinates may arrive boxed as Integer or Double. An Integer is unboxed and widened,
		// and anything else is cast to Double, so a Float or Long value would throw
		// ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// world is cast to IWorld without a check, and the spawn steps below further require it to
		// be a World before they run.
		IWorld world = (IWorld) dependencies.get("world");
		// Entities without the isBaby flag set fall straight through, and nothing happens, not
		// even a message.
		if (entity.getPersistentData().func_74767_n("isBaby")) {
			// && binds tighter than ||. So this reads (dry and wearing DiaperArmorItem) or (dry
			// and wearing DiaperArmorPinkItem). A dry UsedDiaperArmorItem, or any other leg item, falls
			// to the change branch.
			if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new NappycraftModVariables.PlayerVariables())).wetcount < 1
					&& ((entity instanceof LivingEntity)
							? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
							: ItemStack.field_190927_a)
							.func_77973_b() == new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b()
					|| (entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount < 1
							&& ((entity instanceof LivingEntity)
									? ((LivingEntity) entity)
											.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
									: ItemStack.field_190927_a)
									.func_77973_b() == new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b()) {
				// Only a PlayerEntity whose world returns false from func_201670_d gets the
				// message. Any other entity gets no feedback, and in every case the slot and
				// wetcount stay unchanged.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(
									("\u00A7d[NappyCraft]\u00A7f: " + entity.func_145748_c_().getString() + ((("") + " does not need a nappy change yet.")))),
							(false));
				}
			} else {
				// Armor slot 1 is the legs slot, where the nappy is worn
				if (((entity instanceof LivingEntity)
						? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
						: ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b()) {
					// Non-player living entities get the new nappy through func_184201_a, while
					// players have it written straight into index 1 of field_70460_b. The else-if
					// tests LivingEntity yet casts to PlayerEntity, which holds because the first
					// test already took every non-player living entity. A non-living entity
					// matches neither test, and its slot is left alone.
					if ((entity instanceof LivingEntity) && !(entity instanceof PlayerEntity)) {
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1),
								new ItemStack(DiaperArmorItem.legs, (int) (1)));
					} else if (entity instanceof LivingEntity) {
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(DiaperArmorItem.legs, (int) (1)));
					}
					// Only a ServerPlayerEntity has func_70296_d called on its inventory after the
					// slot write.
					if ((entity instanceof ServerPlayerEntity)) {
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
					if ((entity instanceof PlayerEntity)) {
						// The held stack is captured before removal. The predicate matches any
						// stack whose item is the same object as the captured item, and 1 is
						// passed as the count, so the match is by item type rather than by that
						// exact stack.
						ItemStack _stktoremove = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
						((PlayerEntity) entity).field_71071_by
								.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					// This reads armor slot 1 after it was overwritten above, so for a living
					// entity it sees DiaperArmorItem. Example: wetcount 2 fails the dry test,
					// lands in this branch and spawns one UsedNappyItem, but only when world is a
					// World whose func_201670_d returns false.
					if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 1
							&& ((entity instanceof LivingEntity)
									? ((LivingEntity) entity)
											.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
									: ItemStack.field_190927_a)
									.func_77973_b() == new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b() && world instanceof World && !(world.func_201670_d())) {
						// The item spawns at the x, y, z passed in, not at the entity's own
						// position. 2 is passed to func_174867_a, and func_174873_u is called
						// before func_217376_c adds the item to the world.
						ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyItem.block, (int) (1)));

						entityToSpawn.func_174867_a((int) 2);
						entityToSpawn.func_174873_u();
						world.func_217376_c(entityToSpawn);
					}
					if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 1
							&& ((entity instanceof LivingEntity)
									? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
									: ItemStack.field_190927_a).func_77973_b() == new ItemStack(UsedDiaperArmorItem.legs, (int) (1)).func_77973_b() && world instanceof World
							&& !(world.func_201670_d())) {
						ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyItem.block, (int) (1)));

						entityToSpawn.func_174867_a((int) 2);
						entityToSpawn.func_174873_u();
						world.func_217376_c(entityToSpawn);
					}
				} else if (((entity instanceof LivingEntity)
						? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
						: ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(UsedDiaperArmorItem.legs, (int) (1)).func_77973_b()) {
					// This follows the same sequence as the branch above, and the replacement is
					// again the unused DiaperArmorItem, not another used item.
					if ((entity instanceof LivingEntity) && !(entity instanceof PlayerEntity)) {
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1),
								new ItemStack(DiaperArmorItem.legs, (int) (1)));
					} else if (entity instanceof LivingEntity) {
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(DiaperArmorItem.legs, (int) (1)));
					}
					if ((entity instanceof ServerPlayerEntity)) {
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
					if ((entity instanceof PlayerEntity)) {
						ItemStack _stktoremove = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
						((PlayerEntity) entity).field_71071_by
								.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					// As above, the slot now holds DiaperArmorItem, so one UsedNappyItem drops
					// when wetcount is 1 or more. A dry UsedDiaperArmorItem that reached this
					// branch with wetcount 0 is swapped with no drop.
					if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 1
							&& ((entity instanceof LivingEntity)
									? ((LivingEntity) entity)
											.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
									: ItemStack.field_190927_a)
									.func_77973_b() == new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b() && world instanceof World && !(world.func_201670_d())) {
						ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyItem.block, (int) (1)));

						entityToSpawn.func_174867_a((int) 2);
						entityToSpawn.func_174873_u();
						world.func_217376_c(entityToSpawn);
					}
					if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 1
							&& ((entity instanceof LivingEntity)
									? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
									: ItemStack.field_190927_a).func_77973_b() == new ItemStack(UsedDiaperArmorItem.legs, (int) (1)).func_77973_b() && world instanceof World
							&& !(world.func_201670_d())) {
						ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyItem.block, (int) (1)));

						entityToSpawn.func_174867_a((int) 2);
						entityToSpawn.func_174873_u();
						world.func_217376_c(entityToSpawn);
					}
				} else {
					// Any leg item other than DiaperArmorItem or UsedDiaperArmorItem lands here,
					// including an empty-looking slot. The drop is the pink used nappy whenever
					// wetcount is at least 1.
					if ((entity instanceof LivingEntity) && !(entity instanceof PlayerEntity)) {
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1),
								new ItemStack(DiaperArmorItem.legs, (int) (1)));
					} else if (entity instanceof LivingEntity) {
						// Leggings that are not one of this mod's nappies go back to the player, or
						// drop when the inventory is full, instead of being lost.
						ItemStack _worn = ((PlayerEntity) entity).field_71071_by.field_70460_b.get(1);
						// Only items whose registry namespace is not nappycraft are handed back.
						// func_70441_a is tried first, and func_71019_a runs only when it returns
						// false, so the stack is placed once. An item from the nappycraft
						// namespace is simply overwritten by the set below.
						if (!"nappycraft".equals(_worn.func_77973_b().getRegistryName().func_110624_b()) && !((PlayerEntity) entity).field_71071_by.func_70441_a(_worn))
							((PlayerEntity) entity).func_71019_a(_worn, false);
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(DiaperArmorItem.legs, (int) (1)));
					}
					if ((entity instanceof ServerPlayerEntity)) {
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
					}
					if ((entity instanceof PlayerEntity)) {
						ItemStack _stktoremove = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
						((PlayerEntity) entity).field_71071_by
								.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
					// Example: a player in DiaperArmorPinkItem with wetcount 3 fails the dry test,
					// matches neither earlier branch and gets DiaperArmorItem in slot 1. This
					// check then spawns one UsedNappyPinkItem at x, y, z.
					if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 1
							&& ((entity instanceof LivingEntity)
									? ((LivingEntity) entity)
											.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
									: ItemStack.field_190927_a)
									.func_77973_b() == new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b() && world instanceof World && !(world.func_201670_d())) {
						ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyPinkItem.block, (int) (1)));

						entityToSpawn.func_174867_a((int) 2);
						entityToSpawn.func_174873_u();
						world.func_217376_c(entityToSpawn);
					}
					if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 1
							&& ((entity instanceof LivingEntity)
									? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
									: ItemStack.field_190927_a).func_77973_b() == new ItemStack(UsedDiaperArmorItem.legs, (int) (1)).func_77973_b() && world instanceof World
							&& !(world.func_201670_d())) {
						ItemEntity entityToSpawn = new ItemEntity((World) world, (x), (y), (z), new ItemStack(UsedNappyPinkItem.block, (int) (1)));

						entityToSpawn.func_174867_a((int) 2);
						entityToSpawn.func_174873_u();
						world.func_217376_c(entityToSpawn);
					}
				}
				// The fresh nappy starts dry
				{
					// This runs after whichever of the three change branches ran. ifPresent leaves
					// an entity without the capability untouched, and syncPlayerVariables is
					// called only when the value was actually set.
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
