/*
 * Reports whether the entity's wetcount, read from PLAYER_VARIABLES_CAPABILITY or from a new
 * PlayerVariables when the capability is absent, is exactly 0. A missing or null entity returns
 * false, and a warning is logged only when the key itself is absent.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;

@NappycraftModElements.ModElement.Tag
public class ShowOneProcedure extends NappycraftModElements.ModElement {
	public ShowOneProcedure(NappycraftModElements instance) {
		super(instance, 64);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure ShowOne!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The test is == on a double, so a value such as 0.5 gives false.
		return ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables()))
				.wetcount == 0);
	}
}
