package uk.co.jalremex.misslexyshadows.nappycraft;

import host.Console;

/** Loads the mod through the stand-in host once, and drives it the way its console does. */
public abstract class ConsoleTest {
	protected static Console console() {
		try {
			return Console.get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	protected static String run(String... lines) {
		return console().run(lines);
	}

	/** The server's copy of the player's variables. */
	protected static NappycraftModVariables.PlayerVariables variables(String name) {
		return console().player(name).getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Sets the player's variables on the server the way the procedures do, and syncs them. */
	protected static void setVariables(String name, double wetcount, boolean iswet, boolean isbaby) {
		NappycraftModVariables.PlayerVariables variables = variables(name);
		variables.wetcount = wetcount;
		variables.iswet = iswet;
		variables.isbaby = isbaby;
		variables.syncPlayerVariables(console().player(name));
	}

	/** Runs the lines and returns the drops they added to the world. */
	protected static String newDrops(String... lines) {
		String before = run("drops").replace("no drops\n", "");
		run(lines);
		return run("drops").replace("no drops\n", "").substring(before.length());
	}
}
