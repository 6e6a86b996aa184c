/*
 * Connects the mod to the loader's mod event bus. The constructor builds NappycraftModElements,
 * which collects every element's suppliers, and then subscribes this instance. After that, the
 * three registry events and the two setup events reach the handlers here. The registry handlers
 * call each supplier only when registration happens. The setup handlers pass each event on to
 * every element in sorted order. PACKET_HANDLER is the network channel that the player-variables
 * sync message is sent on.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The class the loader constructs. It gathers the mod elements and hands their blocks, items and
 * enchantments to the registry events, and runs their setup.
 */
@Mod("nappycraft")
public class NappycraftMod {
	public static final Logger LOGGER = LogManager.getLogger(NappycraftMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A peer is accepted on either side only when the version it reports equals "1". Changing the
	 * constant makes peers still on "1" fail this check.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("nappycraft", "nappycraft"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public NappycraftModElements elements;

	public NappycraftMod() {
		elements = new NappycraftModElements();
		// The instance is registered, not the class, so the non-static handlers receive events.
		// elements is assigned first, so those handlers never see it null.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// Elements run in the sortid order set by NappycraftModElements, lowest id first.
		elements.getElements().forEach(element -> element.init(event));
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// Each supplier is called here, so every block object is created at this moment. The
		// element classes' ObjectHolder fields are filled from the registry, not from these lists.
		event.getRegistry().registerAll(elements.blocks.stream().map(Supplier::get).toArray(Block[]::new));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Block item suppliers read their element's block holder field, so they depend on the
		// block registry event having run first.
		event.getRegistry().registerAll(elements.items.stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
		event.getRegistry().registerAll(elements.enchantments.stream().map(Supplier::get).toArray(Enchantment[]::new));
	}
}
