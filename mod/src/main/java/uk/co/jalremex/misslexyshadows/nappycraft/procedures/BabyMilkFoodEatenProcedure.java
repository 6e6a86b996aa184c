/*
 * Handles eating a milk food item, and acts only when the capability's isbaby flag is set. For
 * such an entity, a 50% roll raises wetcount by one while it is below 3 and syncs the variables.
 * Then, whatever the roll gave, func_195063_d is called on a living entity once for each of twelve
 * Effects fields. If isbaby is not set, nothing happens.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;

@NappycraftModElements.ModElement.Tag
public class BabyMilkFoodEatenProcedure extends NappycraftModElements.ModElement {
    public BabyMilkFoodEatenProcedure(NappycraftModElements instance) {
        super(instance, 83);
    }

    public static void executeProcedure(Map<String, Object> dependencies) {
        // A warning is logged only when the key is missing. A key that is present with a null
        // value returns without logging.
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure BabyMilkFoodEaten!");
            return;
        }
        Entity entity = (Entity) dependencies.get("entity");
        // Without the capability, isbaby comes from a newly built PlayerVariables, so that default
        // decides this gate.
        if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new NappycraftModVariables.PlayerVariables())).isbaby) {
            // The odds here are 50%, against 65% in the cocoa variant, and the cap of 3 is the
            // same. For example, a wetcount of 2.0 becomes 3.0 and then stays there.
            if ((Math.random() < 0.5) && ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new NappycraftModVariables.PlayerVariables())).wetcount < 3)) {
                {
                    // wetcount is read again here and stored in a local, because the lambda below
                    // can only capture an effectively final value.
                    double _setval = ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new NappycraftModVariables.PlayerVariables())).wetcount) + 1;
                    entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.wetcount = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
            // Each of the twelve calls repeats its own instanceof check, so a non-living entity
            // skips all of them. They run whether or not the increment above took place.
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_76421_d);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_76438_s);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_76436_u);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_189112_A);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_220309_E);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_188424_y);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_82731_v);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_76440_q);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_76419_f);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_76431_k);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_76433_i);
            if (entity instanceof LivingEntity)
                ((LivingEntity) entity).func_195063_d(Effects.field_76437_t);
        }
    }
}
