package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorPurpleItem;

@NappycraftModElements.ModElement.Tag
public class PurpleNappyTickEventProcedure extends NappycraftModElements.ModElement {
	public PurpleNappyTickEventProcedure(NappycraftModElements instance) {
		super(instance, 112);
	}

	/**
	 * The purple nappy's wetting cycle, the same as the black nappy's: when full it turns into the
	 * purple used nappy.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		DiaperArmorBlackLeggingsTickEventProcedure.wettingCycle(dependencies, UsedDiaperArmorPurpleItem.legs, "PurpleNappyTickEvent");
	}
}
