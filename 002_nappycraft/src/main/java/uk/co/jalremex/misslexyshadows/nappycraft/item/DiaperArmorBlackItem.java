/*
 * Defines an armor material whose values are all written out in place, and registers one leggings
 * item with it in the ToxicAdminItemGroup tab. initElements creates the material once and adds a
 * supplier to elements.items. The ArmorItem is therefore built only when that supplier is called,
 * and every item it builds shares the same material object. Forge fills the four static fields by
 * ObjectHolder injection from registry names. Only the leggings name matches the name set here
 * with setRegistryName.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.itemgroup.ToxicAdminItemGroup;

/**
 * Registers only the leggings, and unlike the used nappy sets it has no tick procedure.
 */
@NappycraftModElements.ModElement.Tag
public class DiaperArmorBlackItem extends NappycraftModElements.ModElement {
	/**
	 * Forge sets these final fields after registration, even though they start as null, so read
	 * them only once registry events are done.
	 */
	@ObjectHolder("nappycraft:diaper_armor_black_helmet")
	public static final Item helmet = null;
	@ObjectHolder("nappycraft:diaper_armor_black_chestplate")
	public static final Item body = null;
	@ObjectHolder("nappycraft:diaper_armor_black_leggings")
	public static final Item legs = null;
	@ObjectHolder("nappycraft:diaper_armor_black_boots")
	public static final Item boots = null;

	public DiaperArmorBlackItem(NappycraftModElements instance) {
		// The number is passed unchanged to the base element, and each element in this document
		// passes a different one.
		super(instance, 60);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			@Override
			public int func_200896_a(EquipmentSlotType slot) {
				// Each result is six times UsedDiaperArmorItem's because the multiplier is 90, not 15.
				// For example, 16 * 90 = 1440. The index must stay within 0 to 3.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 90;
			}

			@Override
			public int func_200902_b(EquipmentSlotType slot) {
				// Six times the used nappy values of 2, 6, 5 and 2, with the same 0 to 3 index rule.
				return new int[]{12, 36, 30, 12}[slot.func_188454_b()];
			}

			@Override
			public int func_200900_a() {
				// Six times the used nappy value: 9 * 6 = 54.
				return 54;
			}

			@Override
			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wool.place"));
			}

			@Override
			public Ingredient func_200898_c() {
				return Ingredient.func_193369_a(new ItemStack(Items.field_151121_aF, (int) (1)));
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public String func_200897_d() {
				return "diaper_armor_black";
			}

			@Override
			public float func_200901_e() {
				return 0f;
			}

			@Override
			public float func_230304_f_() {
				// The used nappy materials return 0 here, so this 0.2f sets this material apart
				// from them.
				return 0.2f;
			}
		};

		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ToxicAdminItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Chooses the texture by slot: LEGS gives diaper_black_layer_2.png and any other
				// slot gives diaper_black_layer_1.png. The item is built for LEGS, so layer_1 is
				// reached only if a different slot is passed in.
				return "nappycraft:textures/models/armor/diaper_black_layer_" + ((slot == EquipmentSlotType.LEGS) ? "2" : "1") + ".png";
			}
		}.setRegistryName("diaper_armor_black_leggings"));
	}
}
