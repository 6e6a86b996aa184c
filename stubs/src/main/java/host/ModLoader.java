// Stand-in host (stubs/): loads the mods on the class path as Forge 36 does, with no knowledge of any one mod.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BiFunction;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static final List<ModFileScanData> SCAN_DATA = new ArrayList<>();
	private static final Map<String, FMLJavaModLoadingContext> MODS = new LinkedHashMap<>();
	private static String activeNamespace = "minecraft";
	private static FMLJavaModLoadingContext activeContext;

	public static String activeNamespace() {
		return activeNamespace;
	}

	public static FMLJavaModLoadingContext activeContext() {
		return activeContext;
	}

	public static List<ModFileScanData> scanData() {
		return Collections.unmodifiableList(SCAN_DATA);
	}

	/**
	 * Finds each mod file by its META-INF/mods.toml, scans its classes, constructs its @Mod class,
	 * then posts the registry events (blocks, items, enchantments, each followed by the object
	 * holders) and the setup events to each mod's bus.
	 */
	static void loadMods() throws Exception {
		// Only these few vanilla entries are in the registries before mods load, unlike the game,
		// whose registries hold every vanilla entry.
		ForgeRegistries.BLOCKS.register(Blocks.field_150350_a);
		ForgeRegistries.ITEMS.registerAll(Items.field_190931_a, Items.field_151121_aF);
		ForgeRegistries.ENCHANTMENTS.register(Enchantments.field_190941_k);
		ForgeRegistries.SOUND_EVENTS.registerAll(SoundEvents.field_187537_bA, SoundEvents.field_187664_bz);
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
		while (tomls.hasMoreElements()) {
			URL toml = tomls.nextElement();
			// Only the first modId in the toml is read, so a file that declares several mods loads
			// just the first; Forge reads every [[mods]] entry.
			Matcher modId = MOD_ID.matcher(read(toml));
			if (!modId.find())
				throw new IllegalStateException("No modId in " + toml);
			ModFileScanData data = scan(toml);
			SCAN_DATA.add(data);
			String modClass = null;
			for (ModFileScanData.AnnotationData annotation : data.getAnnotations()) {
				if (annotation.getAnnotationType().equals(Type.getType(Mod.class)) && modId.group(1).equals(annotation.getAnnotationData().get("value")))
					modClass = annotation.getClassType().getClassName();
			}
			if (modClass == null)
				throw new IllegalStateException("No @Mod class for mod id " + modId.group(1) + " in " + toml);
			activeNamespace = modId.group(1);
			activeContext = new FMLJavaModLoadingContext();
			MODS.put(activeNamespace, activeContext);
			// Mods are constructed one after another in class-path order, whereas Forge orders
			// them by their declared dependencies.
			Class.forName(modClass, true, loader).getConstructor().newInstance();
		}
		// Registry events are posted only for blocks, items and enchantments; Forge posts one for
		// each registry, sound events included.
		register(Block.class, ForgeRegistries.BLOCKS);
		register(Item.class, ForgeRegistries.ITEMS);
		register(Enchantment.class, ForgeRegistries.ENCHANTMENTS);
		postToMods(new FMLCommonSetupEvent());
		// The client setup event goes to mods on every run here, whereas Forge posts it only on
		// the client.
		postToMods(new FMLClientSetupEvent());
		activeNamespace = "minecraft";
		activeContext = null;
	}

	private static <T extends ForgeRegistryEntry<T>> void register(Class<T> type, IForgeRegistry<T> registry) {
		postToMods(new RegistryEvent.Register<>(type, registry));
		injectFields(ObjectHolder.class, (fieldType, name) -> type.isAssignableFrom(fieldType) ? registry.getValue(new ResourceLocation((String) name)) : null);
	}

	private static void postToMods(Event event) {
		for (Map.Entry<String, FMLJavaModLoadingContext> mod : MODS.entrySet()) {
			activeNamespace = mod.getKey();
			activeContext = mod.getValue();
			mod.getValue().getModEventBus().post(event);
		}
	}

	/**
	 * Fills each static field that carries the annotation with what valueFor gives for the field's
	 * type and the annotation's value; a null leaves the field as it is.
	 */
	public static void injectFields(Class<? extends Annotation> annotation, BiFunction<Class<?>, Object, Object> valueFor) {
		for (ModFileScanData data : SCAN_DATA) {
			for (ModFileScanData.AnnotationData found : data.getAnnotations()) {
				// Class-level annotations are skipped, so a class-wide @ObjectHolder fills nothing
				// here, unlike Forge, which applies it to the class's public static final fields.
				if (!found.getAnnotationType().equals(Type.getType(annotation)) || found.getMemberName().equals(found.getClassType().getClassName()))
					continue;
				try {
					Field field = Class.forName(found.getClassType().getClassName(), true, Thread.currentThread().getContextClassLoader())
							.getDeclaredField(found.getMemberName());
					Object value = valueFor.apply(field.getType(), found.getAnnotationData().get("value"));
					if (value != null)
						setStatic(field, value);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Can't fill " + found.getClassType().getClassName() + "." + found.getMemberName(), e);
				}
			}
		}
	}

	/** Sets a static field, final or not, as Forge does for its holders. */
	private static void setStatic(Field field, Object value) throws ReflectiveOperationException {
		Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
		Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Method base = unsafeClass.getMethod("staticFieldBase", Field.class);
		Method offset = unsafeClass.getMethod("staticFieldOffset", Field.class);
		unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base.invoke(unsafe, field),
				offset.invoke(unsafe, field), value);
	}

	private static String read(URL url) throws IOException {
		try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return scanner.hasNext() ? scanner.next() : "";
		}
	}

	/** Reads the class and field annotations of every class in the mod file that holds the toml. */
	private static ModFileScanData scan(URL toml) throws Exception {
		ModFileScanData data = new ModFileScanData();
		if ("jar".equals(toml.getProtocol())) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				for (JarEntry entry : Collections.list(jar.entries())) {
					if (entry.getName().endsWith(".class")) {
						try (InputStream in = jar.getInputStream(entry)) {
							scanClass(readAll(in), data);
						}
					}
				}
			}
		} else {
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
					scanClass(Files.readAllBytes(file), data);
			}
		}
		return data;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static void scanClass(byte[] bytes, ModFileScanData data) {
		new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
			private Type clazz;

			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
				clazz = Type.getObjectType(name);
			}

			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				return collect(descriptor, clazz.getClassName());
			}

			@Override
			public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
				return new FieldVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
						return collect(annotationDescriptor, name);
					}
				};
			}

			private AnnotationVisitor collect(String descriptor, String member) {
				Map<String, Object> values = new LinkedHashMap<>();
				data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), clazz, member, values));
				return new AnnotationVisitor(Opcodes.ASM9) {
					@Override
					public void visit(String name, Object value) {
						values.put(name, value);
					}
				};
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}
}
