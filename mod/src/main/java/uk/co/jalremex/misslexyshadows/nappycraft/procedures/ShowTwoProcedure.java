/*
 * Reports whether the entity's wetcount is below 2, using a new PlayerVariables when
 * PLAYER_VARIABLES_CAPABILITY is absent. A missing or null entity returns false, and a warning is
 * logged only when the key itself is absent.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;

@NappycraftModElements.ModElement.Tag
public class ShowTwoProcedure extends NappycraftModElements.ModElement {
	public ShowTwoProcedure(NappycraftModElements instance) {
		super(instance, 65);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure ShowTwo!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Example: wetcount 1.5 gives true, and 2 gives false.
		return ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables()))
				.wetcount < 2);
	}
}
