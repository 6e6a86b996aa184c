/*
 * Adds one enchantment supplier to the element lists. After registration, the holder field is
 * filled from the registry name "binding_of_nappies".
 */
package uk.co.jalremex.misslexyshadows.nappycraft.enchantment;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;

/**
 * Registers the enchantment that the procedures put on nappies at level 10, for leggings.
 */
@NappycraftModElements.ModElement.Tag
public class BindingOfNappiesEnchantment extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:binding_of_nappies")
	public static final Enchantment enchantment = null;

	public BindingOfNappiesEnchantment(NappycraftModElements instance) {
		super(instance, 16);
	}

	@Override
	public void initElements() {
		elements.enchantments.add(() -> new CustomEnchantment(EquipmentSlotType.LEGS).setRegistryName("binding_of_nappies"));
	}

	public static class CustomEnchantment extends Enchantment {
		public CustomEnchantment(EquipmentSlotType... slots) {
			// Rarity is COMMON and the category is leggings. The slots the caller passes, here
			// only LEGS, are handed to the base class unchanged.
			super(Enchantment.Rarity.COMMON, EnchantmentType.ARMOR_LEGS, slots);
		}
	}
}
