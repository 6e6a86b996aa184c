/*
 * Drives the mod's chat commands through the console harness: /enablebaby and /enablebabyplus
 * toggle baby mode, /wet reports wetness, /clearbaby removes the nappy and /cb dresses a baby.
 * Assertions compare the exact text each player or everyone receives, the legs shown by show, and
 * the player's variables and persistent data.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class CommandsTest extends ConsoleTest {
	private static final String TAG = "\u00A7d[NappyCraft]\u00A7f: ";

	@Test
	void enableBabyTurnsBabyModeOnAndOff() {
		run("join Toggle");
		// A second /enablebaby on the same player reverses the first, and both the capability
		// isbaby and the persistent isBaby flag follow each toggle.
		assertEquals("[all] Toggle has become a baby\n[to Toggle] " + TAG + "Your are a baby, you may now wear nappies.\n", run("Toggle /enablebaby"));
		assertTrue(variables("Toggle").isbaby);
		assertTrue(console().player("Toggle").getPersistentData().func_74767_n("isBaby"), "the flag the other procedures read");
		assertEquals("[all] Toggle is no longer a baby\n[to Toggle] " + TAG
				+ "Your no longer a baby, you can now use the /clearbaby to remove the nappy if you would like.\n", run("Toggle /enablebaby"));
		assertFalse(variables("Toggle").isbaby);
		assertFalse(console().player("Toggle").getPersistentData().func_74767_n("isBaby"));
	}

	@Test
	void enableBabyPlusNamesWhoDidIt() {
		run("join Plus");
		// Unlike /enablebaby, the broadcast here also carries TAG, and the private message names
		// the argument given, here Mum.
		assertEquals("[all] " + TAG + "Plus has become a baby\n[to Plus] " + TAG + "Mum made you a baby, you may now wear nappies.\n", run("Plus /enablebabyplus Mum"));
		assertTrue(console().player("Plus").getPersistentData().func_74767_n("isBaby"));
		// Only the tail is checked, so the broadcast line for turning the mode off is not
		// asserted.
		assertTrue(run("Plus /enablebabyplus Mum").endsWith("[to Plus] " + TAG
				+ "Mum set you free, your no longer a baby so you can now use the /clearbaby or use a Nappy Bin to remove the nappy if you would like.\n"));
		assertFalse(console().player("Plus").getPersistentData().func_74767_n("isBaby"));
	}

	@ParameterizedTest
	@CsvSource({"0, \u00A72You are still dry", "1, \u00A7bYour nappy is wet but your still ok", "2, \u00A76Your nappy is pretty wet but you don't need to change yet",
			"3, \u00A7cYour nappy needs changing!!"})
	void wetTellsHowWetTheNappyIs(int wetcount, String answer) {
		String name = "Wet" + wetcount;
		// Splitting on "operator\n" drops the join and op output, leaving only the /wet reply to a
		// player with no nappy.
		assertEquals("[to " + name + "] " + TAG + "You are not wearing a nappy at this time.\n", run("join " + name, "op " + name, name + " /wet").split("operator\n")[1]);
		run("wear " + name + " nappycraft:diaper_armor_leggings");
		// Each wetcount from 0 to 3 selects one of the four replies in the rows above.
		setVariables(name, wetcount, false, false);
		assertEquals("[to " + name + "] " + TAG + answer + "\n", run(name + " /wet"));
	}

	@Test
	void clearbabyRefusesABaby() {
		run("join Refused", "wear Refused nappycraft:diaper_armor_leggings", "Refused /enablebaby");
		assertEquals("[to Refused] " + TAG + "\u00A7CPermission denied - Baby mode is enabled!\n", run("Refused /clearbaby"));
		assertTrue(run("show Refused").contains("legs: nappycraft:diaper_armor_leggings x1"));
	}

	@ParameterizedTest
	@CsvSource({"Clear1, diaper_armor_leggings, 1, 'You are now returning to the adult world, your baby mode and nappy has been removed.'",
			"Clear2, diaper_armor_leggings, 2, Even though your not meant to be a baby you still wet yourself pretty well",
			"Clear3, diaper_armor_pink_leggings, 0, 'You are now returning to the adult world, your baby mode and nappy has been removed.'",
			"Clear4, diaper_armor_pink_leggings, 3, Even though your not meant to be a baby you still wet yourself pretty well",
			"Clear5, dddd_armor_leggings, 0, Even though your not meant to be a baby you still wet yourself pretty well",
			"Clear6, dddd_armor_pink_leggings, 0, Even though your not meant to be a baby you still wet yourself pretty well"})
	void clearbabyTakesTheNappyOff(String name, String nappy, int wetcount, String message) {
		run("join " + name, "wear " + name + " nappycraft:" + nappy);
		// Diaper_armor leggings at wetcount 0 or 1 get the plain message and at 2 or 3 the wet
		// one, while dddd_armor leggings get the wet one even at 0; every row ends with empty legs
		// and wetcount 0.
		setVariables(name, wetcount, true, false);
		assertEquals("[to " + name + "] " + TAG + message + "\n", run(name + " /clearbaby"));
		assertTrue(run("show " + name).contains("legs: empty"));
		assertEquals(0, variables(name).wetcount);
	}

	@Test
	void cbPutsANappyOnABaby() {
		run("join Carer", "op Carer", "join Baby", "Baby /enablebaby");
		// The reply goes to the baby, not to the operator; argument 1 gives pink leggings and no
		// argument gives plain ones.
		assertEquals("[to Baby] " + TAG + "Your nappy has been changed, enjoy.\n", run("Carer /cb Baby 1"));
		assertTrue(run("show Baby").contains("legs: nappycraft:diaper_armor_pink_leggings x1"));
		run("Carer /cb Baby");
		assertTrue(run("show Baby").contains("legs: nappycraft:diaper_armor_leggings x1"));
	}

	@Test
	void cbNeedsPermissionOrCare() {
		run("join NotCarer", "join Baby2", "Baby2 /enablebaby");
		assertEquals("[to NotCarer] " + TAG + "You don't have permission to run this command\n", run("NotCarer /cb Baby2"));
		assertTrue(run("show Baby2").contains("legs: empty"));
		// Setting iscare directly lets a non-operator run /cb, so either operator status or iscare
		// is enough.
		variables("NotCarer").iscare = true;
		assertEquals("[to Baby2] " + TAG + "Your nappy has been changed, enjoy.\n", run("NotCarer /cb Baby2"));
	}

	@Test
	void cbChangesNothingWithoutAMatchingBaby() {
		run("join Carer3", "op Carer3", "join Grown");
		// Output is empty both for a target who never enabled baby mode and for a name that never
		// joined.
		assertEquals("", run("Carer3 /cb Grown", "Carer3 /cb Nobody 1"));
		assertTrue(run("show Grown").contains("legs: empty"));
	}

	@Test
	void commandsFromTheServerConsoleChangeNothing() {
		// Commands without a player prefix run from the server console and print nothing.
		assertEquals("", run("/wet", "/clearbaby", "/cb Anyone 1", "/enablebaby", "/enablebabyplus Mum"));
	}
}
