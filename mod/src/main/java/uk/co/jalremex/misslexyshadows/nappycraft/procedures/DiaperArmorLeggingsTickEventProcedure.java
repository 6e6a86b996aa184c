/*
 * Moves a per-entity wetness counter forward on each call. It uses the leggings stack from the
 * dependency map and the capability fields iswet, wetcount and indiaper. Wet calls apply an effect
 * and roll a small chance to raise wetcount, and the count is also stored as a double under
 * "WetTag" on the stack. At a count of 3, the legs slot is swapped for UsedDiaperArmorItem.legs
 * and the stack is renamed as used. The indiaper flag then tells the following call to zero the
 * count.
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
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;
import uk.co.jalremex.misslexyshadows.nappycraft.enchantment.BindingOfNappiesEnchantment;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorItem;

/**
 * Runs the plain leggings' wetness logic once per call. It mirrors
 * DiaperArmorLeggingsTickEventPinkProcedure apart from the element number and the UsedDiaperArmorItem
 * legs, so keep both in step.
 */
@NappycraftModElements.ModElement.Tag
public class DiaperArmorLeggingsTickEventProcedure extends NappycraftModElements.ModElement {
	public DiaperArmorLeggingsTickEventProcedure(NappycraftModElements instance) {
		super(instance, 12);
	}

	/**
	 * If "entity" or "itemstack" is null, the call stops with no change. A warning is logged only
	 * when the key is missing from the map altogether.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure DiaperArmorLeggingsTickEvent!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				NappycraftMod.LOGGER.warn("Failed to load dependency itemstack for procedure DiaperArmorLeggingsTickEvent!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// This block restarts the cycle: after a swap set indiaper, the next call zeroes wetcount
		// and clears the flag. An entity without the capability reads default PlayerVariables
		// here, and none of the writes reach it.
		if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).indiaper) {
			{
				// Every write goes through ifPresent and calls syncPlayerVariables right away.
				double _setval = 0;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.wetcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.indiaper = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// While iswet is true, the effect is given again on every call: 60 ticks, amplifier 1,
		// both flags false. Non-living entities are skipped.
		if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).iswet) && (entity instanceof LivingEntity)) {
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_204839_B, 60, 1, (false), (false)));
		}
		// The zero-level test makes this happen once per stack. After the first pass, the
		// enchantment is present at level 10, so the stack's name and enchantments are not
		// reapplied until the used rename later on.
		if ((EnchantmentHelper.func_77506_a(Enchantments.field_190941_k, (itemstack)) == 0)) {
			(itemstack).func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s nappy"));
			(itemstack).func_77966_a(BindingOfNappiesEnchantment.enchantment, (int) 10);
			(itemstack).func_77966_a(Enchantments.field_190941_k, (int) 10);
		}
		// Both Math.random draws must be under 0.02, so the joint chance per wet call is 0.0004.
		// On average that is one increment every 2500 calls, or about 7500 wet calls to reach 3.
		if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).iswet) && ((Math.random()) < 0.02)
				&& ((Math.random()) < 0.02)) {
			{
				// The increment reads the count before writing. The "WetTag" value comes from a
				// fresh read after the write.
				double _setval = (entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NappycraftModVariables.PlayerVariables())).wetcount + 1;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.wetcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			(itemstack).func_196082_o().func_74780_a(("WetTag"),
					(entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new NappycraftModVariables.PlayerVariables())).wetcount);
		}
		// The threshold is checked after the increment in the same call. For example, if a roll
		// lifts wetcount from 2 to 3, this branch runs in that same call, without waiting for
		// another one.
		if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).iswet)
				&& (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new NappycraftModVariables.PlayerVariables())).wetcount) >= 3)) {
			{
				boolean _setval = true;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.indiaper = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.iswet = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The count is held at 3 until the next call's indiaper block resets it to 0.
				double _setval = 3;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.wetcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Players have armor list index 1 set directly, while other living entities use the
			// ARMOR group slot with index 1. The new stack is a single UsedDiaperArmorItem.legs.
			if (entity instanceof LivingEntity) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(UsedDiaperArmorItem.legs, (int) (1)));
				else
					((LivingEntity) entity).func_184201_a(
							EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
							new ItemStack(UsedDiaperArmorItem.legs, (int) (1)));
				// After the swap, func_70296_d is called only on the inventory of a server-side
				// player.
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
			(itemstack).func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s used nappy"));
		} else {
			{
				// Any call that does not finish the cycle sets iswet. This includes the first call
				// of a cycle, when iswet starts false, so the wet effect and rolls only begin from
				// the following call.
				boolean _setval = true;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.iswet = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
