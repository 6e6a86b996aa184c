/*
 * Toggles an entity's baby flag. It reads isbaby from the player-variables capability and writes
 * the opposite value to the entity's persistent data under "isBaby" and to the capability, which
 * is then synced. It then announces the change to the server's player list and tells the entity
 * itself in chat. The dependencies map must hold non-null "entity" and "world" entries.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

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
public class EnableBabyCommandExecutedProcedure extends NappycraftModElements.ModElement {
	public EnableBabyCommandExecutedProcedure(NappycraftModElements instance) {
		super(instance, 33);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null returns silently. Only a key that is absent
		// logs the warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure EnableBabyCommandExecuted!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NappycraftMod.LOGGER.warn("Failed to load dependency world for procedure EnableBabyCommandExecuted!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Without the capability, a fresh PlayerVariables is read, so the branch follows that
		// object's default isbaby value.
		if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).isbaby) {
			{
				boolean _setval = false;
				// The flag is stored in two places. If the capability is absent, only the
				// persistent-data write happens and nothing is synced.
				entity.getPersistentData().func_74757_a("isBaby", _setval);
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.isbaby = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The broadcast runs only when the world is not client-side. If no server is running,
			// it is also skipped.
			if (!world.func_201670_d()) {
				{
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al().func_232641_a_(
								new StringTextComponent(entity.func_145748_c_().getString() + " is no longer a baby"), ChatType.SYSTEM,
								Util.field_240973_b_);
				}
			}
			// The personal message checks the entity's own world rather than the world dependency,
			// and only players receive it.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("§d[NappyCraft]§f: Your no longer a baby, you can now use the /clearbaby to remove the nappy if you would like."),
						(false));
			}
		} else {
			{
				// This branch mirrors the one above with true and the "has become a baby" wording.
				boolean _setval = true;
				entity.getPersistentData().func_74757_a("isBaby", _setval);
				entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.isbaby = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (!world.func_201670_d()) {
				{
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al().func_232641_a_(
								new StringTextComponent(entity.func_145748_c_().getString() + " has become a baby"), ChatType.SYSTEM,
								Util.field_240973_b_);
				}
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("§d[NappyCraft]§f: Your are a baby, you may now wear nappies."), (false));
			}
		}
	}
}
