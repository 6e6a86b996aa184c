/*
 * Handles a command that takes a non-baby entity out of nappy gear. It checks whether the
 * persistent "isBaby" flag is set, then tests the legs armour slot against four nappy items in
 * turn. On a match it sends a chat message that depends on the item and the wetcount, empties that
 * slot and resets wetcount to 0. When the flag is set it only sends a refusal.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorPinkItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorPinkItem;

@NappycraftModElements.ModElement.Tag
public class ClearbabyCommandExecutedProcedure extends NappycraftModElements.ModElement {
	public ClearbabyCommandExecutedProcedure(NappycraftModElements instance) {
		super(instance, 35);
	}

	/**
	 * Runs once per command use. It takes the target from the "entity" key of the dependency map,
	 * and every later step uses that entity.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key is logged as a warning. A key that is present but holds null returns
		// silently, and nothing is changed either way.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure ClearbabyCommandExecuted!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			// A missing flag reads as false, so entities that never had baby mode set go into the
			// clearing branch.
			if (!entity.getPersistentData().func_74767_n("isBaby")) {
				// Slot index 1 of the armour group is the legs slot. A non-living entity is
				// treated as having an empty stack there, so it matches none of the nappy items.
				// The four checks are separate ifs, not else-ifs. After one of them empties the
				// slot, the later checks compare against air.
				if (new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b() == (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a))
						.func_77973_b()) {
					// Wetcount 2 or more gets the wet message, and anything lower gets the
					// return-to-adult message. For example, wetcount 1 gives the adult message and
					// wetcount 3 gives the wet one. If the entity has no variables capability, a
					// fresh default object supplies the value instead.
					if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 2) {
						// Messages go only to players and only on the server side. This keeps the
						// client copy of the world from showing them a second time.
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(
									new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: " + "Even though your not meant to be a baby you still wet yourself pretty well"), (false));
						}
					} else {
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent(
									"\u00A7d[NappyCraft]\u00A7f: " + "You are now returning to the adult world, your baby mode and nappy has been removed."), (false));
						}
					}
					// The slot is cleared even when no message was sent, for example for a
					// non-player living entity.
					if (entity instanceof LivingEntity) {
						// Players have index 1 of their armour list overwritten directly. Other
						// living entities go through the equipment-slot setter for the same legs
						// slot.
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1), new ItemStack(Blocks.field_150350_a, (int) (1)));
						}
						// The inventory is only marked as changed for server players. This lets
						// the emptied slot be picked up for saving and syncing.
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					{
						// The reset and the sync happen only inside ifPresent. An entity without
						// the capability keeps no wetcount and gets no sync call.
						double _setval = 0;
						// syncPlayerVariables is called right after the write, so whatever it
						// publishes includes the zeroed count.
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Plain and pink used nappies always get the wet message, whatever wetcount is.
				if (new ItemStack(UsedDiaperArmorItem.legs, (int) (1)).func_77973_b() == (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a))
						.func_77973_b()) {
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(
								new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: " + "Even though your not meant to be a baby you still wet yourself pretty well"), (false));
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1), new ItemStack(Blocks.field_150350_a, (int) (1)));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					{
						double _setval = 0;
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// This is the same flow as the plain clean nappy, with the same threshold of 2 and
				// the same slot handling, applied to the pink clean nappy.
				if (new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b() == (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a))
						.func_77973_b()) {
					if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 2) {
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(
									new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: " + "Even though your not meant to be a baby you still wet yourself pretty well"), (false));
						}
					} else {
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent(
									"\u00A7d[NappyCraft]\u00A7f: " + "You are now returning to the adult world, your baby mode and nappy has been removed."), (false));
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1), new ItemStack(Blocks.field_150350_a, (int) (1)));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					{
						double _setval = 0;
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// The pink used nappy mirrors the plain used branch. It sends the message, clears
				// the slot and zeroes wetcount.
				if (new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)).func_77973_b() == (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a))
						.func_77973_b()) {
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(
								new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: " + "Even though your not meant to be a baby you still wet yourself pretty well"), (false));
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1), new ItemStack(Blocks.field_150350_a, (int) (1)));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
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
				// With baby mode on, the slot and wetcount are left untouched. A player on the
				// server side is only told that permission is denied.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: " + "\u00A7CPermission denied - Baby mode is enabled!"), (false));
				}
			}
		}
	}
}
