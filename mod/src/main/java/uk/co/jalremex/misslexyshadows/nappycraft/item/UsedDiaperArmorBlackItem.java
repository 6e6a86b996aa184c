/*
 * Defines the black used nappy armor material and registers one leggings item in the
 * ToxicAdminItemGroup tab. On every armor tick the item runs
 * UsedDiaperArmorBlackLeggingsTickEventProcedure. initElements builds the material once and
 * captures it in the supplier it adds to elements.items, so each item built from that supplier
 * shares it. The ObjectHolder fields use the dddd_armor_black names, and only the leggings name
 * matches what setRegistryName sets.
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
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.UsedDiaperArmorBlackLeggingsTickEventProcedure;

@NappycraftModElements.ModElement.Tag
public class UsedDiaperArmorBlackItem extends NappycraftModElements.ModElement {
	/**
	 * Forge injects these final fields after registration, and they read as null before that.
	 */
	@ObjectHolder("nappycraft:dddd_armor_black_helmet")
	public static final Item helmet = null;
	@ObjectHolder("nappycraft:dddd_armor_black_chestplate")
	public static final Item body = null;
	@ObjectHolder("nappycraft:dddd_armor_black_leggings")
	public static final Item legs = null;
	@ObjectHolder("nappycraft:dddd_armor_black_boots")
	public static final Item boots = null;
	public UsedDiaperArmorBlackItem(NappycraftModElements instance) {
		// Each element in this document passes a different number here; the base element receives
		// it unchanged.
		super(instance, 105);
	}

	@Override
	public void initElements() {
		
		
		IArmorMaterial armormaterial = new IArmorMaterial() {
			
			public int func_200896_a(EquipmentSlotType slot) {
				// The slot index picks one of four entries, so an index outside 0 to 3 throws
				// ArrayIndexOutOfBoundsException. For index 2 the result is 16 * 15 = 240.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 15;
			}
		
			public int func_200902_b(EquipmentSlotType slot) {
				// This uses the same four-entry index rule. DiaperArmorBlackItem uses six times
				// these values.
				return new int[]{2, 6, 5, 2}[slot.func_188454_b()];
			}
		
			public int func_200900_a() {
				return 9;
			}
		
			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}
		
			public Ingredient func_200898_c() {
				return Ingredient.func_193369_a(new ItemStack(Items.field_151121_aF, (int) (1)));
			}
		
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "dddd_armor_black";
			}
		
			public float func_200901_e() {
				return 0;
			}
		
			public float func_230304_f_() {
				return 0;
			}
		};
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ToxicAdminItemGroup.tab)) {			
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// A LEGS slot yields dddd_black_layer_2.png and any other slot yields layer_1,
				// even though the item is only built for LEGS.
				return "nappycraft:textures/models/armor/dddd_black_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// A new map is built on each tick, and it passes both the wearer and the worn
				// stack under the keys "entity" and "itemstack".
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				UsedDiaperArmorBlackLeggingsTickEventProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("dddd_armor_black_leggings"));
	}
}
