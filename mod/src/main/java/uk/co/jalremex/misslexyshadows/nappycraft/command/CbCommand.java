package uk.co.jalremex.misslexyshadows.nappycraft.command;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.CbCommandExecutedProcedure;

/**
 * /cb <player> [style] puts a fresh nappy on a baby; style 1 is the pink one.
 */
@NappycraftModElements.ModElement.Tag
public class CbCommand extends CommandElement {
	public CbCommand(NappycraftModElements instance) {
		super(instance, 54, "cb", CbCommandExecutedProcedure::executeProcedure);
	}
}
