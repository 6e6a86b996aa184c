/*
 * Runs one pass over an entity and the leggings ItemStack that arrive in a string-keyed map. It
 * reads iswet from the shared player variables capability. If iswet is set, it applies an
 * EffectInstance; otherwise it resets wetcount to 3. It then renames and enchants the stack when a
 * level check returns 0, and finally stores iswet as true. Because iswet is read before it is
 * written, the effect branch depends on a value stored by an earlier call or elsewhere.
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
public class UsedDiaperArmorBlackLeggingsTickEventProcedure extends NappycraftModElements.ModElement {
	public UsedDiaperArmorBlackLeggingsTickEventProcedure(NappycraftModElements instance) {
		// Passes the shared elements instance and the number 106 to ModElement; the Purple variant
		// passes 108 here.
		super(instance, 106);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and returns, while a key present but mapped to null returns
		// silently; either way nothing below runs.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure UsedDiaperArmorBlackLeggingsTickEvent!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				NappycraftMod.LOGGER.warn("Failed to load dependency itemstack for procedure UsedDiaperArmorBlackLeggingsTickEvent!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// Without the capability, orElse supplies a fresh PlayerVariables whose default iswet
		// picks the branch, and the ifPresent writes below do nothing.
		if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).iswet) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, (int) 10, (int) 1, (true), (false)));
		} else {
			{
				// A lambda needs an effectively final local, hence the copy; because wetcount is
				// synced at once, this path syncs twice per call.
				double _setval = 3;
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.wetcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The guard checks field_190941_k on this stack, and the block's last call passes that
		// same enchantment with 10, so the rename and both additions hinge on its absence.
		if (EnchantmentHelper.func_77506_a(Enchantments.field_190941_k, itemstack) == 0) {
			// If the text from func_145748_c_ is X, the stack is named X's used nappy.
			itemstack.func_200302_a(new StringTextComponent(
					entity.func_145748_c_().getString() + "'s used nappy"));
			itemstack.func_77966_a(BindingOfNappiesEnchantment.enchantment, (int) 10);
			itemstack.func_77966_a(Enchantments.field_190941_k, (int) 10);
		}
		{
			// This runs on every call that passes the dependency checks, so the next call reads
			// iswet as true whenever the capability is present.
			boolean _setval = true;
			entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.iswet = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
