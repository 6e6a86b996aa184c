/*
 * Wires /wet to WetCommandExecutedProcedure with sort id 57. Any words typed after the name still
 * reach the procedure under cmdparams.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.command;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.WetCommandExecutedProcedure;

/**
 * /wet tells the player how wet their nappy is.
 */
@NappycraftModElements.ModElement.Tag
public class WetCommand extends CommandElement {
	public WetCommand(NappycraftModElements instance) {
		super(instance, 57, "wet", WetCommandExecutedProcedure::executeProcedure);
	}
}
