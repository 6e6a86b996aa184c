/*
 * Toggles a baby flag on the entity when a command runs. The first command argument is read as a
 * name, and the flag is flipped in both the entity's persistent data under "isBaby" and the
 * capability's isbaby field. The change is then announced to everyone through the current server,
 * and the entity, if it is a player, gets a personal chat line that includes that name. The
 * capability value decides the direction of the toggle.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;

@NappycraftModElements.ModElement.Tag
public class EnableBabyCommandExecutedPlusProcedure extends NappycraftModElements.ModElement {
	public EnableBabyCommandExecutedPlusProcedure(NappycraftModElements instance) {
		super(instance, 41);
	}

	/**
	 * Three dependencies are required: entity, cmdparams and world. A null value returns early,
	 * and a warning is logged only when the key is missing.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure EnableBabyCommandExecutedPlus!");
			return;
		}
		if (dependencies.get("cmdparams") == null) {
			if (!dependencies.containsKey("cmdparams"))
				NappycraftMod.LOGGER.warn("Failed to load dependency cmdparams for procedure EnableBabyCommandExecutedPlus!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NappycraftMod.LOGGER.warn("Failed to load dependency world for procedure EnableBabyCommandExecutedPlus!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap cmdparams = (HashMap) dependencies.get("cmdparams");
		IWorld world = (IWorld) dependencies.get("world");
		// The empty start value is always replaced by getText, which falls back to "" itself.
		String byName = "";
		byName = new Object() {
			public String getText() {
				// A missing first argument gives an empty string.
				String param = (String) cmdparams.get("0");
				if (param != null) {
					return param;
				}
				return "";
			}
		}.getText();
		// The current state is read from the capability, falling back to default PlayerVariables
		// when it is missing. The persistent "isBaby" write below still happens without a
		// capability, so the two stores can disagree for such entities.
		if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).isbaby) {
			{
				boolean _setval = false;
				// The persistent data is written before the capability, and both get the same
				// _setval, so either source can be read later.
				entity.getPersistentData().func_74757_a("isBaby", _setval);
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.isbaby = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The broadcast runs only when world.func_201670_d() is false, and it is sent only if
			// ServerLifecycleHooks returns a server.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(
							new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: " + entity.func_145748_c_().getString() + " is no longer a baby"),
							ChatType.SYSTEM, Util.field_240973_b_);
			}
			// This checks the entity's own world rather than the world dependency. byName is
			// inserted as given, and false sends to chat instead of the action bar.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: " + byName
						+ " set you free, your no longer a baby so you can now use the /clearbaby or use a Nappy Bin to remove the nappy if you would like."),
						(false));
		} else {
			{
				// This branch mirrors the one above with the value true: the same two stores are
				// written in the same order.
				boolean _setval = true;
				entity.getPersistentData().func_74757_a("isBaby", _setval);
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.isbaby = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Same guard and null check as the other branch. Only the message text differs.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al().func_232641_a_(new StringTextComponent(
							"\u00A7d[NappyCraft]\u00A7f: " + entity.func_145748_c_().getString() + " has become a baby"), ChatType.SYSTEM,
							Util.field_240973_b_);
			}
			// The personal message is sent only to a PlayerEntity whose own world passes the
			// func_201670_d check. It uses the raw byName, which can be empty.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: " + byName + " made you a baby, you may now wear nappies."),
						(false));
		}
	}
}
