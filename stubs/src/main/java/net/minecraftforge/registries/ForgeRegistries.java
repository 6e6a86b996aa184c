// Stand-in (stubs/) for Forge 36 (Minecraft 1.16.5): only the members the mod and the host call.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry.Simple<>();
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry.Simple<>();
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry.Simple<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry.Simple<>();
}
