/*
 * Runs one tick of a worn nappy, reading and writing the wearer's PlayerVariables capability
 * (indiaper, iswet, wetcount) and syncing each change. executeProcedure only chooses the black
 * used nappy as the swap target, while wettingCycle holds the shared cycle. Each tick runs in a
 * fixed order: the reset after a swap, the wet effect, first-tick naming, random wetting, then
 * either the swap at wetcount 3 or setting iswet. variables re-reads the capability on every call,
 * so each check sees writes made earlier in the same tick.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;
import uk.co.jalremex.misslexyshadows.nappycraft.enchantment.BindingOfNappiesEnchantment;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorBlackItem;

@NappycraftModElements.ModElement.Tag
public class DiaperArmorBlackLeggingsTickEventProcedure extends NappycraftModElements.ModElement {
	public DiaperArmorBlackLeggingsTickEventProcedure(NappycraftModElements instance) {
		super(instance, 111);
	}

	/**
	 * The black nappy's wetting cycle, as DiaperArmorLeggingsTickEventProcedure runs it for the
	 * plain nappy: when full it turns into the black used nappy.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The procedure name only feeds the dependency warnings.
		wettingCycle(dependencies, UsedDiaperArmorBlackItem.legs, "DiaperArmorBlackLeggingsTickEvent");
	}

	/**
	 * One tick of a worn nappy. The first tick names and enchants the stack and makes the wearer
	 * wet; while wet, wetcount rises by one about every 2500 ticks, and at 3 the legs slot gets a
	 * new usedNappy. The tick after that swap clears indiaper and puts wetcount back to 0.
	 */
	static void wettingCycle(Map<String, Object> dependencies, Item usedNappy, String procedure) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure " + procedure + "!");
			return;
		}
		// Both lookups return before any cast, so a missing entity or itemstack leaves the
		// capability untouched.
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				NappycraftMod.LOGGER.warn("Failed to load dependency itemstack for procedure " + procedure + "!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// Runs before the wetting steps, so the tick after a swap starts again from wetcount 0
		// with indiaper cleared.
		if (variables(entity).indiaper) {
			entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.wetcount = 0;
				capability.indiaper = false;
				capability.syncPlayerVariables(entity);
			});
		}
		// Reapplied every tick while wet, so the 60-tick effect does not lapse between ticks; the
		// two false flags make it non-ambient and hide its particles.
		if (variables(entity).iswet && entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_204839_B, 60, 1, false, false));
		// Only a stack with level 0 of this enchantment is renamed, so once it carries the
		// enchantment the name is not set again.
		if (EnchantmentHelper.func_77506_a(Enchantments.field_190941_k, itemstack) == 0) {
			itemstack.func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s nappy"));
			itemstack.func_77966_a(BindingOfNappiesEnchantment.enchantment, 10);
			itemstack.func_77966_a(Enchantments.field_190941_k, 10);
		}
		// Two independent 0.02 draws give 0.02 × 0.02 = 0.0004 per tick, about one increment per
		// 2500 ticks.
		if (variables(entity).iswet && Math.random() < 0.02 && Math.random() < 0.02) {
			entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.wetcount = capability.wetcount + 1;
				capability.syncPlayerVariables(entity);
			});
			// variables is read after the increment, so WetTag stores the new count, for example 2
			// after going up from 1.
			itemstack.func_196082_o().func_74780_a("WetTag", variables(entity).wetcount);
		}
		// wetcount is pinned to 3 and iswet cleared, so this branch cannot fire again until iswet
		// is set once more.
		if (variables(entity).iswet && variables(entity).wetcount >= 3) {
			entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.indiaper = true;
				capability.iswet = false;
				capability.wetcount = 3;
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(usedNappy, 1));
			else if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1), new ItemStack(usedNappy, 1));
			if (entity instanceof ServerPlayerEntity)
				((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			itemstack.func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s used nappy"));
		} else {
			// Also reached on ticks where iswet is already true and wetcount is below 3; on a tick
			// that starts with iswet false, it is only set here, so wetting begins the following
			// tick.
			entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.iswet = true;
				capability.syncPlayerVariables(entity);
			});
		}
	}

	/**
	 * Without the capability a fresh default is returned on each call, while the ifPresent writes
	 * above are skipped.
	 */
	private static NappycraftModVariables.PlayerVariables variables(Entity entity) {
		return entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables());
	}
}
