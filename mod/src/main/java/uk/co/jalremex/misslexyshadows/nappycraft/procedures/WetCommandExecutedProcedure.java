/*
 * Sends a player one status message about their nappy, chosen from armor slot 1 and wetcount. A
 * slot whose item matches that of a stack built from Blocks.field_150350_a is tested first and
 * wins over any wetcount. After that, wetcount values 0, 1, 2 and 3 each get their own coloured
 * message. A missing or null entity returns at once, and a warning is logged only when the key is
 * absent.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;

@NappycraftModElements.ModElement.Tag
public class WetCommandExecutedProcedure extends NappycraftModElements.ModElement {
	public WetCommandExecutedProcedure(NappycraftModElements instance) {
		super(instance, 58);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure WetCommandExecuted!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each wetcount test below re-reads the capability, falling back to a new PlayerVariables
		// when the capability is absent.
		if (((entity instanceof LivingEntity)
				? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, (int) 1))
				: ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(Blocks.field_150350_a, (int) (1)).func_77973_b()) {
			// Every message here goes only to a PlayerEntity whose world returns false from
			// func_201670_d, and other entities get nothing.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: You are not wearing a nappy at this time."),
						(false));
			}
		} else if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new NappycraftModVariables.PlayerVariables())).wetcount == 0)) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: \u00A72You are still dry"), (false));
			}
		} else if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables()))
				.wetcount == 1)) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: \u00A7bYour nappy is wet but your still ok"),
						(false));
			}
		} else if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables()))
				.wetcount == 2)) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: \u00A76Your nappy is pretty wet but you don't need to change yet"), (false));
			}
		} else {
			// Values above 3, and any fraction such as 1.5, match none of the equality tests and
			// send no message.
			if ((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables()))
					.wetcount == 3) {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: \u00A7cYour nappy needs changing!!"),
							(false));
				}
			}
		}
	}
}
