/*
 * Applies a command's effect to an entity whose persistent "isBaby" flag is not set. If the armor
 * slot at index 1 holds one of four diaper items, it may send a message, replaces that slot's
 * stack and sets the wetcount player variable to zero. The procedure is static and takes its
 * entity from a dependency map, while the ModElement subclass only wraps it. The four item checks
 * are separate ifs run in order against the same slot, so each later check reads the slot as the
 * earlier blocks left it. The state it touches is the entity's persistent data, its equipment and
 * its PLAYER_VARIABLES_CAPABILITY instance.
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
		// Passes the element holder and the number 35 to the ModElement constructor; nothing else
		// is set up here.
		super(instance, 35);
	}

	/**
	 * Expects the target under the key "entity" in the map; no other key is read.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// A present key mapped to null returns silently, while a missing key logs a warning
			// first; either way nothing is changed.
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure ClearbabyCommandExecuted!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The whole body runs only when the persistent boolean under "isBaby" reads false, so
		// entities with that flag set are left as they are.
		if (!entity.getPersistentData().func_74767_n("isBaby")) {
			// Compares items, not stacks, so the stack's count and other data do not matter; a
			// non-living entity is compared against ItemStack.field_190927_a instead of a real
			// slot.
			if (new ItemStack(DiaperArmorItem.legs, (int) (1)).func_77973_b() == ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a)
					.func_77973_b()) {
				if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 2) {
					// The message goes only to players, and only when func_201670_d on the
					// entity's field_70170_p returns false.
					if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.func_201670_d()))
						((PlayerEntity) entity).func_146105_b(new StringTextComponent(
								("\u00A7d[NappyCraft]\u00A7f: Even tho your not meant to be a baby you still wet yourself pretty well")), false);
				}
				if (entity instanceof LivingEntity) {
					// Players have the stack at index 1 of their armor list replaced directly, and
					// other living entities go through func_184201_a with the same slot. Both get
					// a new one-item stack of Blocks.field_150350_a.
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((1), new ItemStack(Blocks.field_150350_a, (int) (1)));
					} else {
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
								new ItemStack(Blocks.field_150350_a, (int) (1)));
					}
					// Only ServerPlayerEntity instances also get func_70296_d called on their
					// inventory after the replacement.
					if (entity instanceof ServerPlayerEntity)
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
				}
				{
					// Held in a local so the lambda below captures an effectively final value.
					double _setval = 0;
					// Uses ifPresent, so an entity without the capability skips the reset, unlike
					// the read above, which falls back to a default. Example: a wetcount of 3
					// first prints the message, then becomes 0, and syncPlayerVariables is called
					// with the entity.
					entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.wetcount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Same steps for the used diaper item. If the block above already replaced the slot,
			// this check compares against that new stack.
			if (new ItemStack(UsedDiaperArmorItem.legs, (int) (1)).func_77973_b() == ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a)
					.func_77973_b()) {
				if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 2) {
					if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.func_201670_d()))
						((PlayerEntity) entity).func_146105_b(new StringTextComponent(
								("\u00A7d[NappyCraft]\u00A7f: Even tho your not meant to be a baby you still wet yourself pretty well")), false);
				}
				if (entity instanceof LivingEntity) {
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((1), new ItemStack(Blocks.field_150350_a, (int) (1)));
					} else {
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
								new ItemStack(Blocks.field_150350_a, (int) (1)));
					}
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
			// Same steps for the pink diaper item, again reading the slot as the two earlier
			// blocks left it.
			if (new ItemStack(DiaperArmorPinkItem.legs, (int) (1)).func_77973_b() == ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a)
					.func_77973_b()) {
				if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 2) {
					if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.func_201670_d()))
						((PlayerEntity) entity).func_146105_b(new StringTextComponent(
								("\u00A7d[NappyCraft]\u00A7f: Even tho your not meant to be a baby you still wet yourself pretty well")), false);
				}
				if (entity instanceof LivingEntity) {
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((1), new ItemStack(Blocks.field_150350_a, (int) (1)));
					} else {
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
								new ItemStack(Blocks.field_150350_a, (int) (1)));
					}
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
			// Last of the four checks, for the used pink item; a matching entity ends with the
			// slot replaced and, if it has the capability, a wetcount of 0.
			if (new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)).func_77973_b() == ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1)) : ItemStack.field_190927_a)
					.func_77973_b()) {
				if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NappycraftModVariables.PlayerVariables())).wetcount >= 2) {
					if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.func_201670_d()))
						((PlayerEntity) entity).func_146105_b(new StringTextComponent(
								("\u00A7d[NappyCraft]\u00A7f: Even tho your not meant to be a baby you still wet yourself pretty well")), false);
				}
				if (entity instanceof LivingEntity) {
					if (entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71071_by.field_70460_b.set((1), new ItemStack(Blocks.field_150350_a, (int) (1)));
					} else {
						((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
								new ItemStack(Blocks.field_150350_a, (int) (1)));
					}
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
		}
	}
}
