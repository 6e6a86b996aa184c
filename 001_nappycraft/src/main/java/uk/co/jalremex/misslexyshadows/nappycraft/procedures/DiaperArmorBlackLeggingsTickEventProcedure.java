package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;

@NappycraftModElements.ModElement.Tag
public class DiaperArmorBlackLeggingsTickEventProcedure extends NappycraftModElements.ModElement {
	public DiaperArmorBlackLeggingsTickEventProcedure(NappycraftModElements instance) {
		super(instance, 111);
	}

	/**
	 * Nothing happens here; the map and its entries are never read, even when empty or null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
	}
}
