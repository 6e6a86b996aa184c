/*
 * Runs a command that puts a diaper legs item on a named player. The caller is allowed when its
 * iscare flag is set or func_211513_k(2) returns true. Parameter "0" gives the target's display
 * name, and parameter "1" is parsed as an integer type, where 1 picks the pink item and any other
 * value picks the plain one. Every player in the world whose name matches exactly and whose
 * persistent "isBaby" boolean is true gets the item and a chat message. A caller without
 * permission gets a refusal message instead.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftMod;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModVariables;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorPinkItem;

@NappycraftModElements.ModElement.Tag
public class CbCommandExecutedProcedure extends NappycraftModElements.ModElement {
    public CbCommandExecutedProcedure(NappycraftModElements instance) {
        super(instance, 55);
    }

    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                NappycraftMod.LOGGER.warn("Failed to load dependency entity for procedure CbCommandExecuted!");
            return;
        }
        // Dependencies are checked in this order: entity, cmdparams, world. The first one that is
        // null stops the procedure, and a warning is logged only if its key is missing altogether.
        if (dependencies.get("cmdparams") == null) {
            if (!dependencies.containsKey("cmdparams"))
                NappycraftMod.LOGGER.warn("Failed to load dependency cmdparams for procedure CbCommandExecuted!");
            return;
        }
        if (dependencies.get("world") == null) {
            if (!dependencies.containsKey("world"))
                NappycraftMod.LOGGER.warn("Failed to load dependency world for procedure CbCommandExecuted!");
            return;
        }
        Entity entity = (Entity) dependencies.get("entity");
        HashMap cmdparams = (HashMap) dependencies.get("cmdparams");
        IWorld world = (IWorld) dependencies.get("world");
        String calledid = "";
        String babyid = "";
        double babytype = 0;
        // Permission passes on either check. If the caller has no capability, iscare falls back to
        // a default PlayerVariables.
        if (((entity.getCapability(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NappycraftModVariables.PlayerVariables())).iscare)
                || (entity.func_211513_k(2))) {
            calledid = entity.func_145748_c_().getString();
            // A missing parameter "0" gives "" instead of null, so the equals call further down
            // never receives a null argument.
            babyid = new Object() {
                public String getText() {
                    String param = (String) cmdparams.get("0");
                    if (param != null) {
                        return param;
                    }
                    return "";
                }
            }.getText();
            // Any parse failure gives 0. For example, " 1 " trims to 1 and picks pink, while "2",
            // "abc" or a missing parameter all fall to the plain item.
            babytype = new Object() {
                int convert(String s) {
                    try {
                        return Integer.parseInt(s.trim());
                    } catch (Exception e) {
                    }
                    return 0;
                }
            }.convert(new Object() {
                public String getText() {
                    String param = (String) cmdparams.get("1");
                    if (param != null) {
                        return param;
                    }
                    return "";
                }
            }.getText());
            {
                // func_217369_A() gives the world's players. Looping over them as Entity is why
                // the instanceof checks below are needed.
                List<? extends PlayerEntity> _players = world.func_217369_A();
                for (Entity entityiterator : _players) {
                    // The name match uses String.equals, so it is exact and case-sensitive. Every
                    // player who matches and also has the "isBaby" flag in persistent data is
                    // changed, not just the first one.
                    if ((((babyid)).equals((entityiterator.func_145748_c_().getString())) && (entityiterator.getPersistentData().func_74767_n("isBaby")))) {
                        // Only a value of exactly 1 selects DiaperArmorPinkItem. Every other
                        // value, including the parse fallback 0, goes to the else branch.
                        if ((babytype) == 1) {
                            if (entityiterator instanceof LivingEntity) {
                                // For players, index 1 of field_70460_b is overwritten directly,
                                // which replaces whatever was there. Other living entities use
                                // func_184201_a with armor-group index 1, so both paths aim at the
                                // same index.
                                if (entityiterator instanceof PlayerEntity) {
                                    ((PlayerEntity) entityiterator).field_71071_by.field_70460_b.set(1,
                                            new ItemStack(DiaperArmorPinkItem.legs, 1));
                                } else {
                                    ((LivingEntity) entityiterator).func_184201_a(
                                            EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
                                            new ItemStack(DiaperArmorPinkItem.legs, 1));
                                }
                                // func_70296_d is called on the inventory only for server players,
                                // after the item is set.
                                if (entityiterator instanceof ServerPlayerEntity) {
                                    ((ServerPlayerEntity) entityiterator).field_71071_by.func_70296_d();
                                }
                            }
                        } else {
                            // This mirrors the pink branch exactly, except that it uses
                            // DiaperArmorItem.legs.
                            if (entityiterator instanceof LivingEntity) {
                                if (entityiterator instanceof PlayerEntity) {
                                    ((PlayerEntity) entityiterator).field_71071_by.field_70460_b.set(1,
                                            new ItemStack(DiaperArmorItem.legs, 1));
                                } else {
                                    ((LivingEntity) entityiterator).func_184201_a(
                                            EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
                                            new ItemStack(DiaperArmorItem.legs, 1));
                                }
                                if (entityiterator instanceof ServerPlayerEntity) {
                                    ((ServerPlayerEntity) entityiterator).field_71071_by.func_70296_d();
                                }
                            }
                        }
                        // The target is sent a message only when func_201670_d() on its
                        // field_70170_p returns false. The false argument is passed on to
                        // func_146105_b.
                        if ((entityiterator instanceof PlayerEntity && !entityiterator.field_70170_p.func_201670_d())) {
                            ((PlayerEntity) entityiterator).func_146105_b(
                                    new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: Your nappy has been changed, enjoy."), (false));
                        }
                    }
                }
            }
        } else {
            // A refused caller gets the message under the same func_201670_d() check, and no
            // player is searched or changed.
            if ((entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())) {
                ((PlayerEntity) entity)
                        .func_146105_b(new StringTextComponent("\u00A7d[NappyCraft]\u00A7f: You don't have permission to run this command"), (false));
            }
        }
    }
}
