// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
	private Hand activeHand;

	protected LivingEntity(World world) {
		super(world);
	}

	public abstract ItemStack func_184582_a(EquipmentSlotType slot);

	public abstract void func_184201_a(EquipmentSlotType slot, ItemStack stack);

	public ItemStack func_184586_b(Hand hand) {
		return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
	}

	public ItemStack func_184614_ca() {
		return func_184582_a(EquipmentSlotType.MAINHAND);
	}

	public void func_184598_c(Hand hand) {
		this.activeHand = hand;
	}

	public Hand func_184600_cs() {
		return activeHand;
	}

	public void func_184602_cy() {
		this.activeHand = null;
	}

	/** Eats the food: one of the stack is used up, except by a creative player. */
	public ItemStack func_213357_a(World world, ItemStack food) {
		if (!(this instanceof PlayerEntity) || !((PlayerEntity) this).func_184812_l_())
			food.func_190918_g(1);
		return food;
	}

	public Collection<EffectInstance> func_70651_bq() {
		return activePotionsMap.values();
	}

	/** A new effect replaces one of the same kind if it is stronger, or as strong and longer. */
	public boolean func_195064_c(EffectInstance effect) {
		EffectInstance old = activePotionsMap.get(effect.func_188419_a());
		if (old == null || effect.func_76458_c() > old.func_76458_c()
				|| effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() > old.func_76459_b())
			activePotionsMap.put(effect.func_188419_a(), effect);
		return true;
	}

	public boolean func_195063_d(Effect effect) {
		return activePotionsMap.remove(effect) != null;
	}

	/** One tick of every effect; those that run out are removed. */
	public void func_70679_bo() {
		for (Iterator<EffectInstance> it = new ArrayList<>(activePotionsMap.values()).iterator(); it.hasNext();) {
			EffectInstance effect = it.next();
			if (!effect.func_76455_a())
				activePotionsMap.remove(effect.func_188419_a());
		}
	}
}
