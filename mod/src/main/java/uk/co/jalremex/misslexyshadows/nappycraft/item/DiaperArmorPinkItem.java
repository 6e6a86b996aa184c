/*
 * Builds the pink diaper leggings armor item on the same pattern as the plain set, with four
 * Forge-filled static item fields. An anonymous material fixes the per-slot numbers and picks
 * diaper_pink textures. While the item is worn, each armor tick passes the player and the stack to
 * DiaperArmorLeggingsTickEventPinkProcedure through a map. Construction waits until the registered
 * supplier is called, which requires ToxicAdminItemGroup.tab to be set first.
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
import uk.co.jalremex.misslexyshadows.nappycraft.procedures.DiaperArmorLeggingsTickEventPinkProcedure;

@NappycraftModElements.ModElement.Tag
public class DiaperArmorPinkItem extends NappycraftModElements.ModElement {
	/**
	 * Forge injects each named registry entry here after registration, and the field stays null
	 * before that. Only the leggings name is given to an item in this class.
	 */
	@ObjectHolder("nappycraft:diaper_armor_pink_helmet")
	public static final Item helmet = null;
	@ObjectHolder("nappycraft:diaper_armor_pink_chestplate")
	public static final Item body = null;
	@ObjectHolder("nappycraft:diaper_armor_pink_leggings")
	public static final Item legs = null;
	@ObjectHolder("nappycraft:diaper_armor_pink_boots")
	public static final Item boots = null;
	public DiaperArmorPinkItem(NappycraftModElements instance) {
		super(instance, 43);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Result is the table entry times 90, e.g. index 0 gives 13 * 90 = 1170. Any index
				// outside 0 to 3 throws.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 90;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Unscaled table lookup, e.g. index 2 gives 30. It shares the same index range as
				// the method above.
				return new int[]{12, 36, 30, 12}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 54;
			}

			public SoundEvent func_200899_b() {
				// The sound is looked up by registry key on every call rather than cached.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wool.place"));
			}

			public Ingredient func_200898_c() {
				return Ingredient.func_193369_a(new ItemStack(Items.field_151121_aF, (int) (1)));
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "diaper_armor_pink";
			}

			public float func_200901_e() {
				return 0;
			}

			public float func_230304_f_() {
				return 0.2f;
			}
		};
		// Registry name "diaper_armor_pink_leggings" is the one that fills the legs field above
		// once Forge injects holders.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ToxicAdminItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The LEGS slot gives diaper_pink_layer_2.png and any other slot gives
				// diaper_pink_layer_1.png.
				return "nappycraft:textures/models/armor/diaper_pink_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// A new map is built per tick, holding the player under "entity" and the worn
				// stack under "itemstack".
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				DiaperArmorLeggingsTickEventPinkProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("diaper_armor_pink_leggings"));
	}
}
