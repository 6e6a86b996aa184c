/*
 * Creates the "tabnappy_bag" creative tab in initElements and stores it in the static tab field,
 * which is null until then. Its icon is one UsedNappyItem.block and it shows a search bar. Both
 * overrides exist only on the client.
 */
package uk.co.jalremex.misslexyshadows.nappycraft.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;
import uk.co.jalremex.misslexyshadows.nappycraft.item.UsedNappyItem;

@NappycraftModElements.ModElement.Tag
public class NappyBagItemGroup extends NappycraftModElements.ModElement {
	public static ItemGroup tab;
	public NappyBagItemGroup(NappycraftModElements instance) {
		super(instance, 28);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabnappy_bag") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(UsedNappyItem.block, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
