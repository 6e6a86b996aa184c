package uk.co.jalremex.misslexyshadows.nappycraft.command;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.ClearbabyCommandExecutedProcedure;

/**
 * /clearbaby takes the nappy off a player who is not a baby.
 */
@NappycraftModElements.ModElement.Tag
public class ClearbabyCommand extends CommandElement {
	public ClearbabyCommand(NappycraftModElements instance) {
		super(instance, 34, "clearbaby", ClearbabyCommandExecutedProcedure::executeProcedure);
	}
}
