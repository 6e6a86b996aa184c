/*
 * Checks that loading the mod through the test console registers what it should: each creative tab
 * lists its items with its icon and search bar, and the static holder fields of the enchantment
 * and item classes point at the registered objects. Both tests use the one shared Console, which
 * loads the mods on first use, so the results do not depend on which test runs first.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import uk.co.jalremex.misslexyshadows.nappycraft.enchantment.BindingOfNappiesEnchantment;
import uk.co.jalremex.misslexyshadows.nappycraft.item.BabyBottleItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedDiaperArmorPurpleItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorBlackItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.DiaperArmorItem;
import uk.co.jalremex.misslexyshadows.nappycraft.item.NappyItem;

class ModLoadTest extends ConsoleTest {
	/** Both tabs with their icons and search bars; items come in the order of their elements' sort ids. */
	@Test
	void tabsHoldEveryItemInSortIdOrder() {
		// This string is exactly what the console's tabs action prints: one line per tab, with the
		// ITEMS registry filtered by each item's group and kept in the registry's own iteration
		// order. Adding an item to either tab, or changing an element's sort id, changes this
		// string.
		assertEquals("tab tabnappy_bag: icon nappycraft:used_nappy, search bar yes, background item_search.png, items nappycraft:used_nappy, "
				+ "nappycraft:nappy, nappycraft:nappy_bin, nappycraft:pink_nappy, nappycraft:used_nappy_pink, nappycraft:changing_station, nappycraft:baby_milk, nappycraft:baby_bottle, "
				+ "nappycraft:baby_coco_milk, nappycraft:baby_apple_juice_bottle\n"
				+ "tab tabtoxic_admin: icon nappycraft:used_nappy_pink, search bar yes, background item_search.png, items "
				+ "nappycraft:diaper_armor_leggings, nappycraft:dddd_armor_leggings, nappycraft:diaper_armor_pink_leggings, "
				+ "nappycraft:dddd_armor_pink_leggings, nappycraft:diaper_armor_purple_leggings, nappycraft:diaper_armor_black_leggings, "
				+ "nappycraft:dddd_armor_black_leggings, nappycraft:dddd_armor_purple_leggings\n", run("tabs"));
	}

	@Test
	void holdersAreFilledWithWhatWasRegistered() {
		// console() is called only for its side effect, which loads the mods on first use and
		// fills the static holders read below. Without it, this test would pass only if another
		// test had already started the console.
		console();
		assertEquals("nappycraft:binding_of_nappies", String.valueOf(BindingOfNappiesEnchantment.enchantment.getRegistryName()));
		assertEquals("nappycraft:diaper_armor_leggings", String.valueOf(DiaperArmorItem.legs.getRegistryName()));
		assertEquals("nappycraft:diaper_armor_black_leggings", String.valueOf(DiaperArmorBlackItem.legs.getRegistryName()));
		assertEquals("nappycraft:dddd_armor_purple_leggings", String.valueOf(UsedDiaperArmorPurpleItem.legs.getRegistryName()));
		assertEquals("nappycraft:baby_bottle", String.valueOf(BabyBottleItem.block.getRegistryName()));
		assertEquals("nappycraft:nappy", String.valueOf(NappyItem.block.getRegistryName()));
		assertNotNull(NappycraftModVariables.PLAYER_VARIABLES_CAPABILITY);
		assertNull(DiaperArmorItem.helmet, "only the leggings are registered");
	}
}
