/*
 * Registers dddd_armor_purple_leggings, a leg-slot ArmorItem in the ToxicAdminItemGroup tab. Its
 * material returns the same numbers as the plain used nappy's, and only the name, texture and tick
 * procedure differ. initElements creates the material before queuing a supplier that builds the
 * item from it. While the item is worn, each tick passes its wearer and stack to
 * UsedDiaperArmorPurpleLeggingsTickEventProcedure.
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
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.UsedDiaperArmorPurpleLeggingsTickEventProcedure;

@NappycraftModElements.ModElement.Tag
public class UsedDiaperArmorPurpleItem extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:dddd_armor_purple_helmet")
	public static final Item helmet = null;
	@ObjectHolder("nappycraft:dddd_armor_purple_chestplate")
	public static final Item body = null;
	/**
	 * Forge sets this final field once an item registered as dddd_armor_purple_leggings exists,
	 * which is the name used below.
	 */
	@ObjectHolder("nappycraft:dddd_armor_purple_leggings")
	public static final Item legs = null;
	@ObjectHolder("nappycraft:dddd_armor_purple_boots")
	public static final Item boots = null;
	public UsedDiaperArmorPurpleItem(NappycraftModElements instance) {
		super(instance, 107);
	}

	@Override
	public void initElements() {
		
		
		IArmorMaterial armormaterial = new IArmorMaterial() {
			
			public int func_200896_a(EquipmentSlotType slot) {
				// Each slot index maps to a base value times 15. For example, index 1 gives 15 *
				// 15 = 225. An index past 3 would throw.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 15;
			}
		
			public int func_200902_b(EquipmentSlotType slot) {
				// These values are returned without scaling, so index 2 gives 5.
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
				return "dddd_armor_purple";
			}
		
			public float func_200901_e() {
				return 0;
			}
		
			public float func_230304_f_() {
				return 0;
			}
		};
		// The item is created only when this supplier is invoked, and every such item shares the
		// single material above.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ToxicAdminItemGroup.tab)) {			
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The LEGS slot chooses layer 2 and all other slots choose layer 1, giving
				// dddd_purple_layer_2.png for this leg item.
				return "nappycraft:textures/models/armor/dddd_purple_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// Wearer and stack are passed by string key to the purple used nappy's own procedure.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				// Everything onArmorTick does beyond building the map happens inside this one
				// call, once per tick.
				UsedDiaperArmorPurpleLeggingsTickEventProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("dddd_armor_purple_leggings"));
	}
}
