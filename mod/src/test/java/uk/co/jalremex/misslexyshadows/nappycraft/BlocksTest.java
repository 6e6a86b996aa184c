/*
 * Exercises the changing station at 5 64 5 and the nappy bin at 6 64 6 through console commands,
 * checking chat output, drops, worn and held items and wetcount after each click. Both blocks are
 * placed once before any test, and each test and each parameter row joins a player under its own
 * name.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class BlocksTest extends ConsoleTest {
	private static final String TAG = "\u00A7d[NappyCraft]\u00A7f: ";

	@BeforeAll
	static void placeBlocks() {
		// Runs once for the class; every click below targets one of these two coordinates.
		run("place nappycraft:changing_station 5 64 5", "place nappycraft:nappy_bin 6 64 6");
	}

	@Test
	void stationRefusesAPlayerWhoIsNotABaby() {
		run("join Grownup", "wear Grownup nappycraft:diaper_armor_leggings");
		setVariables("Grownup", 3, true, false);
		// The refusal message comes before the click result line, and the worn leggings stay on
		// afterwards.
		assertEquals("[to Grownup] " + TAG + "You are not a baby so you can't be changed or wear a nappy right now.\n"
				+ "Grownup clicks nappycraft:changing_station at 5 64 5: SUCCESS\n", run("click Grownup 5 64 5"));
		assertTrue(run("show Grownup").contains("legs: nappycraft:diaper_armor_leggings x1\n"));
	}

	@Test
	void stationTellsADryBabyToComeBackWithoutLeggings() {
		run("join DryOne", "DryOne /enablebaby", "wear DryOne nappycraft:diaper_armor_leggings");
		assertTrue(run("click DryOne 5 64 5").startsWith("[to DryOne] " + TAG + "You might be dry or not wearing a nappy but wearing other armor"));
	}

	/** The worn nappy or used nappy comes off and drops at the station as a used nappy of its colour; the held nappy goes on. */
	@ParameterizedTest
	@CsvSource({"Change1, diaper_armor_leggings, nappy, used_nappy, diaper_armor_leggings",
			"Change2, dddd_armor_leggings, pink_nappy, used_nappy, diaper_armor_pink_leggings",
			"Change3, diaper_armor_pink_leggings, nappy, used_nappy_pink, diaper_armor_leggings",
			"Change4, dddd_armor_pink_leggings, pink_nappy, used_nappy_pink, diaper_armor_pink_leggings"})
	void stationChangesAWetBaby(String name, String worn, String held, String used, String fresh) {
		// Two nappies are held so exactly one remains in hand after the change.
		run("join " + name, name + " /enablebaby", "wear " + name + " nappycraft:" + worn, "hold " + name + " nappycraft:" + held + " 2");
		setVariables(name, 3, true, true);
		String drop = newDrops("click " + name + " 5 64 5");
		// The dropped item follows the worn colour and the fresh leggings follow the held nappy:
		// worn dddd_armor_leggings with held pink_nappy drops used_nappy and puts on
		// diaper_armor_pink_leggings.
		assertTrue(drop.startsWith("drop nappycraft:" + used + " x1, name \"" + name + "'s used Nappy\", enchantments [nappycraft:binding_of_nappies 10]"), drop);
		// The drop lands at the station's block coordinates as doubles, with pickup delay 10 and
		// age 0.
		assertTrue(drop.endsWith(" at 5.0 64.0 5.0, pickup delay 10, age 0\n"), drop);
		String shown = run("show " + name);
		assertTrue(shown.contains("legs: nappycraft:" + fresh + " x1\n"), shown);
		assertTrue(shown.contains("hand: nappycraft:" + held + " x1\n"), shown);
		assertEquals(0, variables(name).wetcount);
	}

	/** Leggings that are not a nappy come back to a wet baby's inventory when the held nappy goes on. */
	@Test
	void stationGivesOtherLeggingsBackToAWetBaby() {
		// The legs hold minecraft:paper, an item that is not a nappy; after the click it sits in
		// inventory slot 1 behind the leftover nappy in slot 0.
		run("join Dressed", "Dressed /enablebaby", "wear Dressed minecraft:paper", "hold Dressed nappycraft:nappy 2");
		setVariables("Dressed", 2, true, true);
		run("click Dressed 5 64 5");
		String shown = run("show Dressed");
		assertTrue(shown.contains("legs: nappycraft:diaper_armor_leggings x1\n"), shown);
		assertTrue(shown.contains("inventory: slot 0: nappycraft:nappy x1, slot 1: minecraft:paper x1\n"), shown);
	}

	@Test
	void stationPutsTheHeldNappyOnEmptyLegs() {
		run("join Bare", "Bare /enablebaby", "hold Bare nappycraft:pink_nappy");
		// An empty newDrops result shows nothing is dropped from bare legs, and the single held
		// nappy leaves the hand empty.
		assertEquals("", newDrops("click Bare 5 64 5"));
		String shown = run("show Bare");
		assertTrue(shown.contains("legs: nappycraft:diaper_armor_pink_leggings x1\n"), shown);
		assertTrue(shown.contains("hand: empty"), shown);
	}

	/** Anyone who is not a baby can bin a nappy, wet or dry. */
	@ParameterizedTest
	@CsvSource({"Bin1, diaper_armor_leggings", "Bin2, diaper_armor_pink_leggings", "Bin3, dddd_armor_leggings", "Bin4, dddd_armor_pink_leggings"})
	void binTakesTheNappyOffAPlayerWhoIsNotABaby(String name, String worn) {
		run("join " + name, "wear " + name + " nappycraft:" + worn);
		// With wetcount 2 and the last flag false, the bin empties the legs and resets wetcount to
		// 0.
		setVariables(name, 2, true, false);
		assertEquals(name + " clicks nappycraft:nappy_bin at 6 64 6: SUCCESS\n", run("click " + name + " 6 64 6"));
		assertTrue(run("show " + name).contains("legs: empty"));
		assertEquals(0, variables(name).wetcount);
	}

	/** A baby can bin only a wet nappy. */
	@ParameterizedTest
	@CsvSource({"BinDry, diaper_armor_leggings, 0, diaper_armor_leggings x1", "BinDryPink, diaper_armor_pink_leggings, 0, diaper_armor_pink_leggings x1",
			"BinWet, diaper_armor_leggings, 1, empty", "BinWetPink, dddd_armor_pink_leggings, 3, empty"})
	void binKeepsABabysDryNappyOn(String name, String worn, int wetcount, String legs) {
		run("join " + name, name + " /enablebaby", "wear " + name + " nappycraft:" + worn);
		setVariables(name, wetcount, true, true);
		String clicked = run("click " + name + " 6 64 6");
		// The refusal appears exactly when wetcount is 0: BinDry and BinDryPink keep their
		// leggings, while wetcount 1 or 3 lets the bin take them off.
		assertEquals(wetcount == 0, clicked.contains("[to " + name + "] " + TAG + "\u00A7c I am sorry baby, you are not able to remove a dry nappy!"), clicked);
		assertTrue(run("show " + name).contains("legs: " + (legs.equals("empty") ? "empty" : "nappycraft:" + legs)));
	}
}
