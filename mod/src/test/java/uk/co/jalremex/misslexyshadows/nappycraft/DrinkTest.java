package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

class DrinkTest extends ConsoleTest {
	/** The last drink of a stack leaves the bottle in the hand; from a larger stack it goes to the inventory. */
	@ParameterizedTest
	@CsvSource({"Milk, baby_milk", "Coco, baby_coco_milk", "Juice, baby_apple_juice_bottle"})
	void drinkHandsBackABottle(String name, String drink) {
		String shown = run("join " + name, "hold " + name + " nappycraft:" + drink, "use " + name, "show " + name);
		assertTrue(shown.contains("use action DRINK"), shown);
		assertTrue(shown.contains("hand: nappycraft:baby_bottle x1\ninventory: slot 0: nappycraft:baby_bottle x1\n"), shown);
		shown = run("hold " + name + " nappycraft:" + drink + " 2", "use " + name, "show " + name);
		assertTrue(shown.contains("hand: nappycraft:" + drink + " x1"), shown);
		assertTrue(shown.contains("inventory: slot 0: nappycraft:" + drink + " x1, slot 1: nappycraft:baby_bottle x1\n"), shown);
	}

	/** A drink can make a baby wetter, but never past 3. */
	@ParameterizedTest
	@CsvSource({"MilkBaby, baby_milk", "CocoBaby, baby_coco_milk"})
	void drinksNeverMakeABabyWetterThanThree(String name, String drink) {
		run("join " + name);
		setVariables(name, 2, false, true);
		for (int sip = 0; sip < 40; sip++)
			run("hold " + name + " nappycraft:" + drink, "use " + name);
		assertEquals(3, variables(name).wetcount);
	}

	/** Baby milk takes the bad effects off a baby only. */
	@ParameterizedTest
	@CsvSource({"Soothed, true, effects: none", "NotSoothed, false, effects: minecraft:poison"})
	void babyMilkTakesTheBadEffectsOffABaby(String name, boolean baby, String effects) {
		run("join " + name);
		setVariables(name, 3, false, baby);
		console().player(name).func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 0, false, false));
		String shown = run("hold " + name + " nappycraft:baby_milk", "use " + name, "show " + name);
		assertTrue(shown.contains(effects), shown);
	}
}
