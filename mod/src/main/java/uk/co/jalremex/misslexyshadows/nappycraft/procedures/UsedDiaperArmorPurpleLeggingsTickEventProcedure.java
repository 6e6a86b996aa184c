/*
 * Applies the same per-call logic as the Black leggings procedure to the entity and ItemStack
 * found in the dependency map. When the capability's stored iswet is already true, it applies a
 * short EffectInstance; otherwise it writes wetcount 3. A stack that passes the level check is
 * renamed after the entity and given two enchantments at level 10. Each call ends by writing iswet
 * true, which decides the branch taken on the next call.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;
import uk.co.jalremex.misslexyshadows.nappycraft.enchantment.BindingOfNappiesEnchantment;

@NappycraftModElements.ModElement.Tag
public class UsedDiaperArmorPurpleLeggingsTickEventProcedure extends NappycraftModElements.ModElement {
	public UsedDiaperArmorPurpleLeggingsTickEventProcedure(NappycraftModElements instance) {
		// The number 108 is the only value here that differs from the Black variant, which passes
		// 106.
		super(instance, 108);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Both keys must hold non-null values; a warning is logged only when the key itself is
		// missing.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure UsedDiaperArmorPurpleLeggingsTickEvent!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				NappycraftMod.LOGGER.warn("Failed to load dependency itemstack for procedure UsedDiaperArmorPurpleLeggingsTickEvent!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// The capability is read first; if it is absent, the orElse default decides this branch
		// and every later write is skipped.
		if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).iswet) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, (int) 10, (int) 1, (true), (false)));
		} else {
			{
				// A copy is used so the lambda can capture it; the value 3 is written and synced
				// immediately.
				double _setval = 3;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.wetcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The test keys on field_190941_k, which this block then passes with level 10, so a stack
		// that already has it keeps its name and enchantments.
		if (EnchantmentHelper.func_77506_a(Enchantments.field_190941_k, itemstack) == 0) {
			// The prefix is the string from func_145748_c_, followed by the fixed suffix.
			itemstack.func_200302_a(new StringTextComponent(
					entity.func_145748_c_().getString() + "'s used nappy"));
			itemstack.func_77966_a(BindingOfNappiesEnchantment.enchantment, (int) 10);
			itemstack.func_77966_a(Enchantments.field_190941_k, (int) 10);
		}
		{
			// This write comes after the branch test, so it affects only later calls;
			// syncPlayerVariables runs after the change.
			boolean _setval = true;
			entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.iswet = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
