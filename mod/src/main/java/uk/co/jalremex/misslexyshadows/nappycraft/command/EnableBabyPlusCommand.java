package uk.co.jalremex.misslexyshadows.nappycraft.command;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.EnableBabyCommandExecutedPlusProcedure;

/**
 * /enablebabyplus <name> turns the player's baby mode on or off, in the name of another.
 */
@NappycraftModElements.ModElement.Tag
public class EnableBabyPlusCommand extends CommandElement {
	public EnableBabyPlusCommand(NappycraftModElements instance) {
		super(instance, 40, "enablebabyplus", EnableBabyCommandExecutedPlusProcedure::executeProcedure);
	}
}
