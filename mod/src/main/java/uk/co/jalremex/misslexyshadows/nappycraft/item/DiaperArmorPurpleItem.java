/*
 * Registers diaper_armor_purple_leggings, a leg-slot ArmorItem in the ToxicAdminItemGroup tab. Its
 * material returns the same numbers as the black nappy's, so the two differ only in name, texture
 * and tick procedure. initElements builds the material first and then queues a supplier that
 * creates the item from it. On each worn tick the item passes its wearer and stack to
 * PurpleNappyTickEventProcedure.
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
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.PurpleNappyTickEventProcedure;

@NappycraftModElements.ModElement.Tag
public class DiaperArmorPurpleItem extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:diaper_armor_purple_helmet")
	public static final Item helmet = null;
	@ObjectHolder("nappycraft:diaper_armor_purple_chestplate")
	public static final Item body = null;
	/**
	 * Filled by Forge after registration under the name that setRegistryName gives the leggings
	 * below.
	 */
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
				// Four base values indexed by slot, each scaled by 90. For example, index 0 gives
				// 13 * 90 = 1170.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 90;
			}
		
			public int func_200902_b(EquipmentSlotType slot) {
				// Returned without scaling, so index 1 yields 36 as it stands.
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
		// The lambda delays construction until the supplier is called; each resulting item reuses
		// the one material instance.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ToxicAdminItemGroup.tab)) {			
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The LEGS slot selects layer 2 and all other slots select layer 1, giving
				// diaper_fullpurple_layer_2.png for this leg-slot item.
				return "nappycraft:textures/models/armor/diaper_fullpurple_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// Rebuilt on every tick call, so the procedure gets only the current wearer and
				// stack, keyed entity and itemstack.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				PurpleNappyTickEventProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("diaper_armor_purple_leggings"));
	}
}
