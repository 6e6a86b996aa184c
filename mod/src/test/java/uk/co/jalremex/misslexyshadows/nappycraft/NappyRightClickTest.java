package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class NappyRightClickTest extends ConsoleTest {
	/** A player who is not a baby can right-click a nappy without anything changing. */
	@ParameterizedTest
	@CsvSource({"Adult, nappy", "AdultPink, pink_nappy"})
	void nappyChangesNothingForAPlayerWhoIsNotABaby(String name, String nappy) {
		run("join " + name);
		setVariables(name, 3, true, false);
		run("wear " + name + " nappycraft:diaper_armor_leggings", "hold " + name + " nappycraft:" + nappy);
		assertEquals("", newDrops("use " + name));
		String shown = run("show " + name);
		assertTrue(shown.contains("legs: nappycraft:diaper_armor_leggings x1\n"), shown);
		assertTrue(shown.contains("hand: nappycraft:" + nappy + " x1"), shown);
	}

	/** A baby in a dry nappy doesn't need a change yet, whichever nappy they hold. */
	@ParameterizedTest
	@CsvSource({"DryBaby, nappy, diaper_armor_leggings", "DryPinkBaby, pink_nappy, diaper_armor_pink_leggings"})
	void dryBabyNeedsNoChange(String name, String nappy, String worn) {
		run("join " + name, name + " /enablebaby", "wear " + name + " nappycraft:" + worn, "hold " + name + " nappycraft:" + nappy);
		assertTrue(run("use " + name).contains("[to " + name + "] \u00A7d[NappyCraft]\u00A7f: " + name + " does not need a nappy change yet."));
		assertTrue(run("show " + name).contains("hand: nappycraft:" + nappy + " x1"));
	}

	/** A wet baby gets a fresh nappy of the held kind, a used one drops and the held one is used up. */
	@ParameterizedTest
	@CsvSource({"WetBaby, nappy, diaper_armor_leggings, used_nappy", "WetPinkBaby, pink_nappy, diaper_armor_pink_leggings, used_nappy_pink"})
	void wetBabyIsChanged(String name, String nappy, String worn, String used) {
		run("join " + name, name + " /enablebaby", "wear " + name + " nappycraft:" + worn, "hold " + name + " nappycraft:" + nappy);
		setVariables(name, 2, true, true);
		assertEquals("drop nappycraft:" + used + " x1 at 0.0 64.0 0.0, pickup delay 2, age -6000\n", newDrops("use " + name));
		String shown = run("show " + name);
		assertTrue(shown.contains("legs: nappycraft:" + worn + " x1\n"), shown);
		assertTrue(shown.contains("hand: empty"), shown);
		assertEquals(0, variables(name).wetcount);
	}

	/** Leggings that are not a nappy come back to the baby's inventory when a nappy goes on over them. */
	@ParameterizedTest
	@CsvSource({"Clothed, nappy, diaper_armor_leggings", "ClothedPink, pink_nappy, diaper_armor_pink_leggings"})
	void otherLeggingsGoBackToTheBaby(String name, String nappy, String fresh) {
		run("join " + name, name + " /enablebaby", "wear " + name + " minecraft:paper", "hold " + name + " nappycraft:" + nappy + " 2", "use " + name);
		String shown = run("show " + name);
		assertTrue(shown.contains("legs: nappycraft:" + fresh + " x1\n"), shown);
		assertTrue(shown.contains("inventory: slot 0: nappycraft:" + nappy + " x1, slot 1: minecraft:paper x1\n"), shown);
	}
}
