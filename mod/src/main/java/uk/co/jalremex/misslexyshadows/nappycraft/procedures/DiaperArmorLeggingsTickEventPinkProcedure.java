/*
 * Runs one step of a wetness cycle each time executeProcedure gets an entity and its worn leggings
 * stack. All cycle state lives in the PLAYER_VARIABLES_CAPABILITY fields iswet, wetcount and
 * indiaper. A call first clears a pending indiaper flag, then applies an effect while wet, and
 * stamps the stack with a name and enchantments. It then sometimes raises wetcount and copies it
 * into the stack's "WetTag". Once wetcount reaches 3, the legs armor slot is swapped for
 * UsedDiaperArmorPinkItem.legs and indiaper is raised, so the next call starts the count again.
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
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorPinkItem;

@NappycraftModElements.ModElement.Tag
public class DiaperArmorLeggingsTickEventPinkProcedure extends NappycraftModElements.ModElement {
	public DiaperArmorLeggingsTickEventPinkProcedure(NappycraftModElements instance) {
		super(instance, 44);
	}

	/**
	 * Both keys are required. A key mapped to null returns quietly, and a key that is absent also
	 * logs a warning first.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER
						.warn("Failed to load dependency entity for procedure DiaperArmorLeggingsTickEventPink!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				NappycraftMod.LOGGER
						.warn("Failed to load dependency itemstack for procedure DiaperArmorLeggingsTickEventPink!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// indiaper is only set when a cycle finishes, so this block runs on the call after a swap
		// and restarts the count. Every read falls back to a fresh PlayerVariables when the entity
		// has no capability, and in that case every ifPresent write below does nothing.
		if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).indiaper) {
			{
				// Each field write syncs on its own, so a single call can sync several times.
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
		// The effect lasts 60 ticks at amplifier 1, with both boolean flags false, and it is
		// applied again on every call while iswet holds.
		if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).iswet) && (entity instanceof LivingEntity)) {
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_204839_B, 60, 1, (false), (false)));
		}
		// A level of zero marks a stack that has not been stamped yet. Once both enchantments are
		// added at level 10 this test fails, so later calls leave the stack's name and
		// enchantments alone until the used rename below.
		if ((EnchantmentHelper.func_77506_a(Enchantments.field_190941_k, (itemstack)) == 0)) {
			(itemstack).func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s nappy"));
			(itemstack).func_77966_a(BindingOfNappiesEnchantment.enchantment, (int) 10);
			(itemstack).func_77966_a(Enchantments.field_190941_k, (int) 10);
		}
		// Two independent 2% draws must both pass. A wet call therefore raises wetcount with
		// chance 0.02 × 0.02 = 0.0004, about once in 2500 calls.
		if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).iswet) && ((Math.random()) < 0.02)
				&& ((Math.random()) < 0.02)) {
			{
				// The new count is built from a read taken before the write. "WetTag" then takes a
				// second read, which sees the raised count when the capability exists.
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
		// The increment above runs before this test, so the call whose draw takes wetcount from 2
		// to 3 also finishes the cycle here. This order means the iswet check sees the value from
		// before any write in this call.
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
				// Pins wetcount at 3 for the rest of this call. The indiaper block sets it back to
				// 0 on the next call.
				double _setval = 3;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.wetcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// For players, index 1 of their armor list is replaced directly. Other living entities
			// get the ARMOR group slot with index 1. In both cases one
			// UsedDiaperArmorPinkItem.legs goes there.
			if (entity instanceof LivingEntity) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)));
				else
					((LivingEntity) entity).func_184201_a(
							EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
							new ItemStack(UsedDiaperArmorPinkItem.legs, (int) (1)));
				// Only server-side players have func_70296_d called on their inventory after the
				// slot is replaced.
				if (entity instanceof ServerPlayerEntity)
					((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
			}
			(itemstack).func_200302_a(new StringTextComponent(entity.func_145748_c_().getString() + "'s used nappy"));
		} else {
			{
				// This runs whenever the cycle did not finish, including a call where iswet was
				// false. For example, a fresh entity with iswet false comes here first, and the
				// random steps only start on the following calls.
				boolean _setval = true;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.iswet = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
