/*
 * Handles eating a cocoa milk food item, using two separate random rolls. On the first roll, with
 * 65% odds and only while the capability's wetcount is below 3, wetcount goes up by one and the
 * player variables are synced. On the second roll, with 15% odds and only if isbaby is set, a
 * living entity gets an EffectInstance through func_195064_c with duration 60 and amplifier 1.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;

@NappycraftModElements.ModElement.Tag
public class BabyCocoMilkFoodEatenProcedure extends NappycraftModElements.ModElement {
    public BabyCocoMilkFoodEatenProcedure(NappycraftModElements instance) {
        super(instance, 87);
    }

    public static void executeProcedure(Map<String, Object> dependencies) {
        // A warning is logged only when the "entity" key is absent. A key that is present but
        // mapped to null returns without logging.
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure BabyCocoMilkFoodEaten!");
            return;
        }
        Entity entity = (Entity) dependencies.get("entity");
        // Entities without the capability read a fresh PlayerVariables through orElse, so the
        // checks see its default values. Math.random() returns a value in [0,1), so values below
        // 0.65 give 65% odds.
        if (((Math.random() < 0.65) && (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new NappycraftModVariables.PlayerVariables())).wetcount) < 3))) {
            {
                // The new value is computed before the lambda, because the lambda needs an
                // effectively final value. ifPresent writes only when the capability exists. For
                // example, wetcount 2 becomes 3, and after that the < 3 check blocks any further
                // increments.
                double _setval = ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new NappycraftModVariables.PlayerVariables())).wetcount) + 1;
                entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.wetcount = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
        if ((((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new NappycraftModVariables.PlayerVariables())).isbaby) && (Math.random() < 0.15))) {
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76424_c, (int) 60, (int) 1, (false), (false)));
        }
    }
}
