/*
 * Checks what the overlay draws for one player's client. Each expected line is what a draw call
 * prints. One icon drops per wetcount step, from three icons at 0 to "nothing drawn" at 3.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class WetnessOverlayTest extends ConsoleTest {
	/** As wetcount goes 0 to 3 on the server, the client's overlay draws three, two, one and no icons. */
	@Test
	void hudShowsFewerIconsAsTheNappyGetsWetter() {
		// A second player joins so that the last assert can show that Hud's wetcount does not
		// change what Other's overlay draws.
		run("join Hud", "join Other");
		String one = "draw nappycraft:textures/show_one.png at 309,221 size 16x16\n";
		String two = "draw nappycraft:textures/show_two.png at 327,221 size 16x16\n";
		String three = "draw nappycraft:textures/show_three.png at 345,221 size 16x16\n";
		assertEquals(one + two + three, run("hud Hud"));
		setVariables("Hud", 1, true, true);
		assertEquals(two + three, run("hud Hud"));
		setVariables("Hud", 2, true, true);
		assertEquals(three, run("hud Hud"));
		setVariables("Hud", 3, true, true);
		assertEquals("nothing drawn\n", run("hud Hud"));
		assertEquals(one + two + three, run("hud Other"), "each client draws its own player");
	}
}
