/*
 * Handles a right-click on the nappy bin by looking at the clicking entity's legs armor slot for
 * one of two item pairs, the plain nappy or its used form and then the pink nappy or its used
 * form. For a match, removal is refused only when isbaby is true and wetcount is below 1.
 * Otherwise the slot is replaced with an air stack and wetcount is reset to 0 through the
 * capability and synced. The two checks run in order, and each reads the slot afresh.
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
public class NappyBinOnBlockRightClickedProcedure extends NappycraftModElements.ModElement {
	public NappyBinOnBlockRightClickedProcedure(NappycraftModElements instance) {
		super(instance, 38);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present but null "entity" returns silently. Only a missing key logs.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure NappyBinOnBlockRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The ARMOR group at index 1 selects the legs slot. Non-living entities are compared
		// through the empty stack, which matches neither item, so nothing happens for them.
		if ((((entity instanceof LivingEntity)
				? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
				: ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b())
				|| (((entity instanceof LivingEntity)
						? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
						: ItemStack.field_190927_a)
								.func_77973_b() == new ItemStack(UsedDiaperArmorItem.legs, (int) (1)).func_77973_b())) {
			// The isbaby flag of the player's variables decides, as at the changing station. Without
			// the capability a default PlayerVariables is read, so the nappy comes off.
			if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new NappycraftModVariables.PlayerVariables())).isbaby) {
				// wetcount is a double, so a value of 0.5 counts as dry and is refused, while 1.0
				// lets the nappy come off.
				if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NappycraftModVariables.PlayerVariables())).wetcount < 1) {
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(
								new StringTextComponent("§d[NappyCraft]§f: §c I am sorry baby, you are not able to remove a dry nappy!"), (false));
					}
				} else {
					// For players, index 1 of the armor inventory list is written directly. Other
					// living entities go through the equipment-slot setter. Only server players
					// mark their inventory dirty.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity)
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
						else
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1),
									new ItemStack(Blocks.field_150350_a, (int) (1)));
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					{
						// The reset reaches only entities that carry the capability. For others
						// the slot is still cleared.
						double _setval = 0;
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// A non-baby can remove the nappy whatever its wetcount, and its wetcount is reset
				// the same way.
				if (entity instanceof LivingEntity) {
					if (entity instanceof PlayerEntity)
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
					else
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1),
								new ItemStack(Blocks.field_150350_a, (int) (1)));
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
		}
		// If the first block already cleared the slot, it now holds air and this check fails, so
		// one click removes at most one nappy.
		if ((((entity instanceof LivingEntity)
				? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
				: ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b())
				|| (((entity instanceof LivingEntity)
						? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
						: ItemStack.field_190927_a)
								.func_77973_b() == new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)).func_77973_b())) {
			// The same isbaby rule as for the plain pair applies to the pink pair.
			if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new NappycraftModVariables.PlayerVariables())).isbaby) {
				// The same wetcount-below-1 refusal applies, for example a wetcount of 0 keeps the
				// pink nappy on.
				if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NappycraftModVariables.PlayerVariables())).wetcount < 1) {
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(
								new StringTextComponent("§d[NappyCraft]§f: §c I am sorry baby, you are not able to remove a dry nappy!"), (false));
					}
				} else {
					// The slot is cleared as in the first block, by player armor index 1 or the
					// equipment-slot setter.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity)
							((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
						else
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1),
									new ItemStack(Blocks.field_150350_a, (int) (1)));
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					{
						// After a removal, wetcount goes back to 0 so the next nappy starts dry.
						double _setval = 0;
						entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.wetcount = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// Non-baby removal of the pink pair skips the wetcount test.
				if (entity instanceof LivingEntity) {
					if (entity instanceof PlayerEntity)
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((int) 1, new ItemStack(Blocks.field_150350_a, (int) (1)));
					else
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1),
								new ItemStack(Blocks.field_150350_a, (int) (1)));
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
		}
	}
}
