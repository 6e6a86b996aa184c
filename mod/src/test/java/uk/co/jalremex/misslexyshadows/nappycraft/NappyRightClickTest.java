package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class NappyRightClickTest extends ConsoleTest {
	/** A player who is not a baby can right-click a nappy without anything changing. */
	@ParameterizedTest
	@CsvSource({"Adult, nappy", "AdultPink, pink_nappy"})
	void nappyChangesNothingForAPlayerWhoIsNotABaby(String name, String nappy) {
		setVariablesAfterJoin(name);
		String shown = run("wear " + name + " nappycraft:diaper_armor_leggings", "hold " + name + " nappycraft:" + nappy, "use " + name, "show " + name);
		assertTrue(shown.contains("uses nappycraft:" + nappy + ": PASS"), shown);
		assertTrue(shown.contains("legs: nappycraft:diaper_armor_leggings x1\n"), shown);
		assertTrue(shown.contains("hand: nappycraft:" + nappy + " x1"), shown);
		assertTrue(run("drops").contains("no drops"));
	}

	private static void setVariablesAfterJoin(String name) {
		run("join " + name);
		setVariables(name, 3, true, false);
	}
}
