/*
 * Registers a single armor item for the leg slot, diaper_armor_black_leggings, in the
 * ToxicAdminItemGroup tab. initElements first builds an anonymous IArmorMaterial, then queues a
 * supplier that creates the ArmorItem from that material. While worn, the item hands its wearer
 * and stack to DiaperArmorBlackLeggingsTickEventProcedure on each tick. It picks its texture file
 * from the slot being drawn.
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
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.DiaperArmorBlackLeggingsTickEventProcedure;

@NappycraftModElements.ModElement.Tag
public class DiaperArmorBlackItem extends NappycraftModElements.ModElement {
	@ObjectHolder("nappycraft:diaper_armor_black_helmet")
	public static final Item helmet = null;
	@ObjectHolder("nappycraft:diaper_armor_black_chestplate")
	public static final Item body = null;
	/**
	 * Forge fills this final field through the holder annotation once an item named
	 * nappycraft:diaper_armor_black_leggings is registered, which is the name given to the item
	 * built below.
	 */
	@ObjectHolder("nappycraft:diaper_armor_black_leggings")
	public static final Item legs = null;
	@ObjectHolder("nappycraft:diaper_armor_black_boots")
	public static final Item boots = null;
	public DiaperArmorBlackItem(NappycraftModElements instance) {
		super(instance, 60);
	}

	@Override
	public void initElements() {
		
		
		IArmorMaterial armormaterial = new IArmorMaterial() {
			
			public int func_200896_a(EquipmentSlotType slot) {
				// The slot's index picks one of four base values, which is then multiplied by 90.
				// For example, index 2 gives 16 * 90 = 1440. Any index outside 0 to 3 would throw.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 90;
			}
		
			public int func_200902_b(EquipmentSlotType slot) {
				// Per-slot values, used as is. Each is six times the matching entry in the used nappy
				// materials (2, 6, 5, 2).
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
				return "diaper_armor_black";
			}
		
			public float func_200901_e() {
				return 0;
			}
		
			public float func_230304_f_() {
				return 0.2f;
			}
		};
		// Added as a supplier, so the ArmorItem is only built when the supplier is called; every
		// item it builds shares the single material object captured above.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ToxicAdminItemGroup.tab)) {			
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Only the LEGS slot maps to layer 2 and every other slot maps to layer 1, so worn
				// in its own slot this item resolves to diaper_black_layer_2.png.
				return "nappycraft:textures/models/armor/diaper_black_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// A new map is built on every call, so each procedure run sees only this tick's
				// wearer and stack, under the keys entity and itemstack.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				DiaperArmorBlackLeggingsTickEventProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("diaper_armor_black_leggings"));
	}
}
