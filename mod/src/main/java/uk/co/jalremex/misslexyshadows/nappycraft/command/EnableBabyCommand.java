/*
 * Binds the name "enablebaby" and sort id 32 to its procedure. CommandElement handles registration
 * and splitting the words into cmdparams.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.command;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.EnableBabyCommandExecutedProcedure;

/**
 * /enablebaby turns the player's baby mode on or off.
 */
@NappycraftModElements.ModElement.Tag
public class EnableBabyCommand extends CommandElement {
	public EnableBabyCommand(NappycraftModElements instance) {
		super(instance, 32, "enablebaby", EnableBabyCommandExecutedProcedure::executeProcedure);
	}
}
