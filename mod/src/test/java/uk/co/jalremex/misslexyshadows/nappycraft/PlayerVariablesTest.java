/*
 * Checks the console's quit and join path. Quit saves copies of the inventory lists, the
 * persistent data and the serialized capabilities. Join restores them into a new player, and the
 * client copy must print the same values.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlayerVariablesTest extends ConsoleTest {
	/** The values come back after quit and join, and the client's copy holds the same. */
	@Test
	void variablesSurviveQuitAndJoinAndReachTheClient() {
		run("join Keep", "wear Keep nappycraft:dddd_armor_leggings", "tick 2");
		// setVariables has no parameter for iscare, so it is set directly here, before the call
		// that syncs the variables.
		variables("Keep").iscare = true;
		setVariables("Keep", 2, false, true);
		String values = "{wetcount:2.0d,iswet:0b,isbaby:1b,iscare:1b,indiaper:0b}";
		String shown = run("quit Keep", "join Keep", "show Keep");
		assertTrue(shown.contains("legs: nappycraft:dddd_armor_leggings x1, name \"Keep's used nappy\""), shown);
		assertTrue(shown.contains("capabilities on the server: {nappycraft:player_variables=" + values + "}"), shown);
		assertTrue(shown.contains("capabilities on the client: {nappycraft:player_variables=" + values + "}"), shown);
		// One more tick with the used nappy worn sets wetcount to 3 and iswet on the server. The
		// client string must change to match.
		assertTrue(run("tick", "show Keep").contains("capabilities on the client: {nappycraft:player_variables={wetcount:3.0d,iswet:1b,"), "the client follows each change");
	}
}
