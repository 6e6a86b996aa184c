/*
 * Finds elements by scanning the loader's annotation data for ModElement.Tag and builds each one
 * reflectively, passing this object to its one-argument constructor. It then sorts them and calls
 * initElements on each, so they fill the public supplier lists. NappycraftMod later reads those
 * lists during registration and sends setup events to the list that getElements returns. The
 * constructor also registers the player-variables handler on the Forge bus.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every class tagged @ModElement.Tag in the mod file, creates it, orders the elements by
 * sort id and lets each add its blocks, items and enchantments to the lists here.
 */
public class NappycraftModElements {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<Enchantment>> enchantments = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();

	public NappycraftModElements() {
		try {
			for (ModFileScanData scanData : ModList.get().getAllScanData()) {
				for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations()) {
					// The match is by annotation class name, across the scan data of every loaded
					// mod file.
					if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
						Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
						// A tagged class needs a public constructor that takes exactly
						// NappycraftModElements, and it must extend ModElement. A missing
						// constructor becomes the IllegalStateException below, and a wrong type
						// throws ClassCastException.
						elements.add((ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to create the mod elements", e);
		}
		// Sorting before initElements makes the supplier lists fill in ascending sortid order,
		// which is also the order registerAll receives them in. Elements with equal ids keep scan
		// order, because this sort is stable.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
		MinecraftForge.EVENT_BUS.register(new NappycraftModVariables(this));
	}

	public List<ModElement> getElements() {
		return elements;
	}

	/**
	 * Base of every element. Each hook is empty here, so a subclass overrides only the ones it
	 * needs.
	 */
	public abstract static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final NappycraftModElements elements;
		protected final int sortid;

		public ModElement(NappycraftModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// The sign of the difference gives the order. For example, 14 against 73 gives -59, so
			// 14 sorts first. This holds while the difference fits in an int.
			return this.sortid - other.sortid;
		}
	}
}
