/*
 * Builds the purple diaper leggings armor item and queues it for item registration. It also
 * declares four static item fields that Forge fills from the registry by name. initElements
 * creates one anonymous armor material. It then adds a supplier that, when called, builds an
 * ArmorItem from that material, the ToxicAdminItemGroup tab and a texture path chosen by slot.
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

@NappycraftModElements.ModElement.Tag
public class DiaperArmorPurpleItem extends NappycraftModElements.ModElement {
	/**
	 * Forge's ObjectHolder injects the item registered under this name after registration, so the
	 * field is null until then, or if no item has that name. Of the four names, only the leggings
	 * name matches the registry name set in initElements.
	 */
	@ObjectHolder("nappycraft:diaper_armor_purple_helmet")
	public static final Item helmet = null;
	@ObjectHolder("nappycraft:diaper_armor_purple_chestplate")
	public static final Item body = null;
	@ObjectHolder("nappycraft:diaper_armor_purple_leggings")
	public static final Item legs = null;
	@ObjectHolder("nappycraft:diaper_armor_purple_boots")
	public static final Item boots = null;
	public DiaperArmorPurpleItem(NappycraftModElements instance) {
		super(instance, 59);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Picks the entry at the index slot.func_188454_b() returns and multiplies it by
				// 90, e.g. index 2 gives 16 * 90 = 1440. Any index outside 0 to 3 throws
				// ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 90;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				return new int[]{12, 36, 30, 12}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 54;
			}

			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wool.place"));
			}

			public Ingredient func_200898_c() {
				return Ingredient.func_193369_a(new ItemStack(Items.field_151121_aF, (int) (1)));
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "diaper_armor_purple";
			}

			public float func_200901_e() {
				return 0;
			}

			public float func_230304_f_() {
				return 0.2f;
			}
		};
		// The lambda defers construction until the supplier is called, so ToxicAdminItemGroup.tab
		// must already be set by then, otherwise null is passed as the group.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ToxicAdminItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The LEGS slot gives diaper_fullpurple_layer_2.png and every other slot gives
				// diaper_fullpurple_layer_1.png.
				return "nappycraft:textures/models/armor/diaper_fullpurple_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("diaper_armor_purple_leggings"));
	}
}
