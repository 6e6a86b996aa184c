/*
 * Drives worn nappies through the console's tick action, which calls the armour tick of each worn
 * piece, then reads back the legs slot and the player variables. setVariables jumps a nappy
 * straight to full (wetcount 3, iswet true), and further ticks show the swap to the used nappy.
 * All tests share one console, and players who join stay joined, so each case uses its own player
 * name: a second join of the same name throws.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class NappyWearingTest extends ConsoleTest {
	/** Each nappy runs its own tick: named, enchanted, wet from the first tick, and turned into its used nappy when full. */
	@ParameterizedTest
	@CsvSource({"Wplain, diaper_armor_leggings, dddd_armor_leggings, 36, diaper", "Wpink, diaper_armor_pink_leggings, dddd_armor_pink_leggings, 36, diaper_pink",
			"Wblack, diaper_armor_black_leggings, dddd_armor_black_leggings, 36, diaper_black",
			"Wpurple, diaper_armor_purple_leggings, dddd_armor_purple_leggings, 36, diaper_fullpurple"})
	void nappyIsNamedEnchantedAndTurnsIntoItsUsedNappyWhenFull(String name, String nappy, String usedNappy, int defence, String texture) {
		// A single tick is enough for the fresh nappy to name and enchant itself and to set iswet,
		// as the following asserts show.
		String shown = run("join " + name, "wear " + name + " nappycraft:" + nappy, "tick", "show " + name);
		assertTrue(shown.contains("legs: nappycraft:" + nappy + " x1, name \"" + name + "'s nappy\", enchantments [nappycraft:binding_of_nappies 10, minecraft:binding_curse 10]"), shown);
		assertTrue(shown.contains("defence " + defence + ", toughness 0.0, knockback resistance 0.2, durability 1350"), shown);
		assertTrue(shown.contains("texture: nappycraft:textures/models/armor/" + texture + "_layer_2.png (shipped)"), shown);
		assertTrue(variables(name).iswet);
		setVariables(name, 3, true, false);
		// Two ticks are run, and only the end state is checked, so the swap may happen on either
		// one. wetcount must still read 3 after the swap.
		shown = run("tick 2", "show " + name);
		assertTrue(shown.contains("legs: nappycraft:" + usedNappy + " x1, name \"" + name + "'s used nappy\""), shown);
		assertEquals(3, variables(name).wetcount);
	}

	/** While wet, wetcount rises now and then and the nappy's WetTag follows it. */
	@Test
	void wetNappyGetsWetterOverTheTicks() {
		run("join Drip", "wear Drip nappycraft:diaper_armor_leggings");
		// The loop stops at the first tick that moves wetcount off 0, so the assert can expect
		// exactly 1. The 200000 bound keeps the test from hanging if wetcount never rises.
		for (int tick = 0; tick < 200000 && variables("Drip").wetcount == 0; tick++)
			run("tick");
		assertEquals(1, variables("Drip").wetcount);
		assertTrue(run("show Drip").contains("WetTag:1.0d"));
	}

	/** After the swap, the next fresh nappy starts again from wetcount 0. */
	@Test
	void freshNappyAfterASwapStartsDry() {
		run("join Fresh", "wear Fresh nappycraft:diaper_armor_leggings", "tick");
		setVariables("Fresh", 3, true, false);
		// The tick before the wear lets the full nappy swap to its used form. Wearing a pink nappy
		// then replaces it in the legs slot, and the tick after that resets wetcount to 0 and
		// indiaper to false.
		run("tick", "wear Fresh nappycraft:diaper_armor_pink_leggings", "tick");
		assertEquals(0, variables("Fresh").wetcount);
		assertFalse(variables("Fresh").indiaper);
	}

	/** Each used nappy runs its own tick: named once, then Slowness II for as long as it is worn wet. */
	@ParameterizedTest
	@CsvSource({"Dplain, dddd_armor_leggings, dddd", "Dpink, dddd_armor_pink_leggings, dddd_pink", "Dblack, dddd_armor_black_leggings, dddd_black",
			"Dpurple, dddd_armor_purple_leggings, dddd_purple"})
	void usedNappyGivesSlownessWhileWet(String name, String usedNappy, String texture) {
		// A used nappy worn from the start sets wetcount to 3 on its first tick but gives no
		// effect yet. The Slowness II entry, lasting 10 ticks, shows only after the second tick.
		String shown = run("join " + name, "wear " + name + " nappycraft:" + usedNappy, "tick", "show " + name);
		assertTrue(shown.contains("name \"" + name + "'s used nappy\""), shown);
		assertTrue(shown.contains("defence 6, toughness 0.0, knockback resistance 0.0, durability 225"), shown);
		assertTrue(shown.contains("texture: nappycraft:textures/models/armor/" + texture + "_layer_2.png (shipped)"), shown);
		assertTrue(shown.contains("effects: none"), shown);
		assertEquals(3, variables(name).wetcount);
		assertTrue(run("tick", "show " + name).contains("effects: minecraft:slowness amplifier 1, 10 ticks"));
	}
}
