/*
 * Creates the "tabtoxic_admin" creative tab in initElements and publishes it through the static
 * tab field. The diaper armor items read that field when their suppliers run, so it must be set
 * before then.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedNappyPinkItem;

@NappycraftModElements.ModElement.Tag
public class ToxicAdminItemGroup extends NappycraftModElements.ModElement {
	public static ItemGroup tab;
	public ToxicAdminItemGroup(NappycraftModElements instance) {
		super(instance, 61);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabtoxic_admin") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// The icon stack holds one UsedNappyPinkItem.block, and it is built only on the
				// client.
				return new ItemStack(UsedNappyPinkItem.block, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
