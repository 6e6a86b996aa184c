/*
 * Defines the pink used nappy armor material and registers one leggings item in the
 * ToxicAdminItemGroup tab, and the item runs UsedDiaperArmorLeggingsTickEventPinkProcedure on
 * every armor tick. initElements creates the material first because the supplier it then adds to
 * elements.items captures it. Each ArmorItem built later by that supplier therefore shares this
 * one material. The ObjectHolder fields use dddd_armor_pink names, and only the leggings name is
 * set here with setRegistryName.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.itemgroup.ToxicAdminItemGroup;
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.UsedDiaperArmorLeggingsTickEventPinkProcedure;

@NappycraftModElements.ModElement.Tag
public class UsedDiaperArmorPinkItem extends NappycraftModElements.ModElement {
	/**
	 * These stay null until Forge injects the registered items after registration.
	 */
	@ObjectHolder("nappycraft:dddd_armor_pink_helmet")
	public static final Item helmet = null;
	@ObjectHolder("nappycraft:dddd_armor_pink_chestplate")
	public static final Item body = null;
	@ObjectHolder("nappycraft:dddd_armor_pink_leggings")
	public static final Item legs = null;
	@ObjectHolder("nappycraft:dddd_armor_pink_boots")
	public static final Item boots = null;

	public UsedDiaperArmorPinkItem(NappycraftModElements instance) {
		// The number goes straight to the base element, and no other element in this document
		// passes 49.
		super(instance, 49);
	}

	@Override
	public void initElements() {
		// The material values match UsedDiaperArmorItem exactly. Only the name, textures and tick
		// procedure differ.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			@Override
			public int func_200896_a(EquipmentSlotType slot) {
				// The four-entry array allows only indexes 0 to 3; for index 0 the result is 13 *
				// 15 = 195.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 15;
			}

			@Override
			public int func_200902_b(EquipmentSlotType slot) {
				// Unlike func_200896_a, these values are returned as they are, with no multiplier.
				return new int[]{2, 6, 5, 2}[slot.func_188454_b()];
			}

			@Override
			public int func_200900_a() {
				return 9;
			}

			@Override
			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			@Override
			public Ingredient func_200898_c() {
				return Ingredient.func_193369_a(new ItemStack(Items.field_151121_aF, (int) (1)));
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public String func_200897_d() {
				// The name matches the registry and texture prefix dddd_armor_pink but differs
				// from the black set's dddd_armor_black.
				return "dddd_armor_pink";
			}

			@Override
			public float func_200901_e() {
				return 0f;
			}

			@Override
			public float func_230304_f_() {
				return 0f;
			}
		};

		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ToxicAdminItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The slot decides the layer: LEGS gives dddd_pink_layer_2.png and any other slot
				// gives dddd_pink_layer_1.png.
				return "nappycraft:textures/models/armor/dddd_pink_layer_" + ((slot == EquipmentSlotType.LEGS) ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// Each tick gets a new map with "entity" and "itemstack", so no state carries over
				// from one tick to the next through this map.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				// This is the only per-tick behaviour here, so anything the worn leggings do over
				// time comes from this procedure and not from this class.
				UsedDiaperArmorLeggingsTickEventPinkProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("dddd_armor_pink_leggings"));
	}
}
