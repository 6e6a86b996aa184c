// Stand-in host (stubs/): a Minecraft 1.16.5 server with one world, whose console reads one action a line.
package host;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The console of the stand-in server. It plays the host's part only: players join, hold, wear,
 * use, click and type commands, the world ticks, and the state can be shown. What happens then is
 * the mods' doing. Lines reaching a player or everyone are printed as "[to NAME] text" and
 * "[all] text".
 */
public class Console {
	private static PrintStream out = System.out;
	private static Console instance;
	private static final Map<ServerPlayerEntity, ClientPlayerEntity> CLIENTS = new HashMap<>();
	private final MinecraftServer server = new MinecraftServer();
	private final ServerWorld world = server.func_241755_D_();
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
	private final Map<String, ServerPlayerEntity> players = new LinkedHashMap<>();
	/** What each player who quit left behind: inventory lists, persistent data, capabilities. */
	private final Map<String, Object[]> saved = new HashMap<>();
	private static int printed;

	private Console() {
		ServerLifecycleHooks.setCurrentServer(server);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	/** The one server of this process, started with every mod on the class path on first use. */
	public static synchronized Console get() throws Exception {
		if (instance == null) {
			ModLoader.loadMods();
			instance = new Console();
		}
		return instance;
	}

	public static void main(String[] args) throws Exception {
		Console console = get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty() && !line.trim().startsWith("#"))
				print("> " + line.trim());
			console.line(line);
		}
	}

	public static void print(String line) {
		out.println(line);
		printed++;
	}

	public static ClientPlayerEntity clientOf(ServerPlayerEntity player) {
		return CLIENTS.get(player);
	}

	/** Runs the lines and returns what they printed. */
	public synchronized String run(String... lines) {
		PrintStream previous = out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			out = new PrintStream(buffer, true, "UTF-8");
			for (String line : lines)
				line(line);
			return buffer.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		} finally {
			out = previous;
		}
	}

	/** Runs one action; a # starts a comment and a blank line is skipped. */
	public void line(String line) {
		String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
		try {
			if (words[0].isEmpty())
				return;
			if (words[0].startsWith("/"))
				command(null, line.trim().substring(1));
			else if (words.length > 1 && words[1].startsWith("/"))
				command(player(words[0]), line.trim().substring(line.indexOf('/') + 1));
			else
				action(words);
		} catch (RuntimeException e) {
			print("error: " + e + (e.getCause() != null ? " caused by " + e.getCause() : ""));
		}
	}

	private void action(String[] words) {
		switch (words[0]) {
			case "join" :
				join(words[1]);
				break;
			case "quit" :
				quit(player(words[1]));
				break;
			case "op" :
				server.func_184103_al().addOp(words[1], 4);
				print("Made " + words[1] + " a server operator");
				break;
			case "give" :
				ItemStack given = new ItemStack(item(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
				print("Gave " + describe(given) + " to " + words[1]);
				player(words[1]).field_71071_by.func_70441_a(given);
				break;
			case "hold" :
				player(words[1]).func_184611_a(Hand.MAIN_HAND, new ItemStack(item(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
				break;
			case "wear" :
				player(words[1]).func_184201_a(EquipmentSlotType.LEGS, new ItemStack(item(words[2]), 1));
				break;
			case "use" :
				use(player(words[1]));
				break;
			case "place" :
				Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[1]));
				if (block == null)
					throw new IllegalArgumentException("Unknown block " + words[1]);
				world.func_180501_a(pos(words, 2), block.func_176223_P(), 3);
				break;
			case "click" :
				BlockPos pos = pos(words, 2);
				BlockState state = world.func_180495_p(pos);
				print(words[1] + " clicks " + state.func_177230_c().getRegistryName() + " at " + pos + ": "
						+ state.func_177230_c().func_225533_a_(state, world, pos, player(words[1]), Hand.MAIN_HAND, new BlockRayTraceResult(pos, Direction.UP)));
				break;
			case "tick" :
				tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
				break;
			case "show" :
				show(player(words[1]));
				break;
			case "hud" :
				hud(player(words[1]));
				break;
			case "drops" :
				drops();
				break;
			case "tabs" :
				tabs();
				break;
			default :
				throw new IllegalArgumentException("Unknown action " + words[0]);
		}
	}

	/** The server's copy of a player who is here. */
	public ServerPlayerEntity player(String name) {
		ServerPlayerEntity player = players.get(name);
		if (player == null)
			throw new IllegalArgumentException(name + " is not here");
		return player;
	}

	private static Item item(String name) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null)
			throw new IllegalArgumentException("Unknown item " + name);
		return item;
	}

	private static BlockPos pos(String[] words, int from) {
		return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/** The player and a client copy of them join; what they left when they quit comes back. */
	private void join(String name) {
		if (players.containsKey(name))
			throw new IllegalArgumentException(name + " is already here");
		ServerPlayerEntity player = new ServerPlayerEntity(server, world, name);
		player.func_70107_b(0, 64, 0);
		Object[] data = saved.remove(name);
		if (data != null) {
			for (int list = 0; list < 3; list++)
				restore(inventoryLists(player).get(list), (List<?>) data[list]);
			CompoundNBT persistent = (CompoundNBT) data[3];
			player.getPersistentData().func_197643_a(persistent);
			@SuppressWarnings("unchecked")
			Map<ResourceLocation, INBT> capabilities = (Map<ResourceLocation, INBT>) data[4];
			deserialize(player, capabilities);
		}
		world.func_217376_c(player);
		players.put(name, player);
		ClientWorld clientWorld = new ClientWorld();
		ClientPlayerEntity client = new ClientPlayerEntity(clientWorld, name);
		clientWorld.func_217376_c(client);
		CLIENTS.put(player, client);
		server.func_184103_al().func_232641_a_(new StringTextComponent(name + " joined the game"), ChatType.SYSTEM, Util.field_240973_b_);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	@SuppressWarnings("unchecked")
	private static void deserialize(Entity entity, Map<ResourceLocation, INBT> capabilities) {
		for (Map.Entry<ResourceLocation, ICapabilityProvider> provider : entity.getCapabilityProviders().entrySet()) {
			if (provider.getValue() instanceof INBTSerializable && capabilities.containsKey(provider.getKey()))
				((INBTSerializable<INBT>) provider.getValue()).deserializeNBT(capabilities.get(provider.getKey()));
		}
	}

	private void quit(ServerPlayerEntity player) {
		String name = player.func_200200_C_().getString();
		List<List<ItemStack>> lists = new ArrayList<>();
		for (List<ItemStack> list : inventoryLists(player))
			lists.add(list.stream().map(ItemStack::func_77946_l).collect(Collectors.toList()));
		saved.put(name, new Object[]{lists.get(0), lists.get(1), lists.get(2), player.getPersistentData().func_74737_b(), serialize(player)});
		world.getEntities().remove(player);
		players.remove(name);
		CLIENTS.remove(player);
		server.func_184103_al().func_232641_a_(new StringTextComponent(name + " left the game"), ChatType.SYSTEM, Util.field_240973_b_);
	}

	private static List<List<ItemStack>> inventoryLists(PlayerEntity player) {
		List<List<ItemStack>> lists = new ArrayList<>();
		lists.add(player.field_71071_by.field_70462_a);
		lists.add(player.field_71071_by.field_70460_b);
		lists.add(player.field_71071_by.field_184439_c);
		return lists;
	}

	private static void restore(List<ItemStack> into, List<?> from) {
		for (int i = 0; i < into.size(); i++)
			into.set(i, ((ItemStack) from.get(i)).func_77946_l());
	}

	private static Map<ResourceLocation, INBT> serialize(Entity entity) {
		Map<ResourceLocation, INBT> capabilities = new LinkedHashMap<>();
		entity.getCapabilityProviders().forEach((key, provider) -> {
			if (provider instanceof INBTSerializable)
				capabilities.put(key, ((INBTSerializable<?>) provider).serializeNBT());
		});
		return capabilities;
	}

	private void command(ServerPlayerEntity player, String input) {
		try {
			dispatcher.execute(input, new CommandSource(world, player));
		} catch (CommandSyntaxException e) {
			if (player != null)
				player.func_146105_b(new StringTextComponent(e.getMessage()), false);
			else
				print(e.getMessage());
		}
	}

	/** A right-click in the air; food and drink are then used to the end at once. */
	private void use(ServerPlayerEntity player) {
		ItemStack held = player.func_184614_ca();
		ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
		if (result.func_188398_b() != held)
			player.func_184611_a(Hand.MAIN_HAND, result.func_188398_b());
		print(player.func_200200_C_().getString() + " uses " + held.func_77973_b() + ": " + result.func_188397_a());
		Hand hand = player.func_184600_cs();
		if (hand != null) {
			ItemStack using = player.func_184586_b(hand);
			print("use action " + using.func_77973_b().func_77661_b(using) + ", duration " + using.func_77973_b().func_77626_a(using) + " ticks");
			// Unlike Minecraft, which finishes using an item only after its use duration in ticks
			// has passed, this console finishes the use at once after the right-click. It then
			// clears the active hand, so a drink takes effect within the same use action.
			ItemStack left = using.func_77973_b().func_77654_b(using, world, player);
			if (left != using)
				player.func_184611_a(hand, left);
			player.func_184602_cy();
		}
	}

	/** Each tick every player's effects count down and each armour piece they wear ticks. */
	private void tick(int ticks) {
		// Unlike a Minecraft server tick, each tick here updates only each player's potion effects
		// and calls onArmorTick for each non-empty armour slot. Nothing else about the player or
		// any other entity is updated.
		for (int i = 0; i < ticks; i++) {
			for (ServerPlayerEntity player : new ArrayList<>(players.values())) {
				player.func_70679_bo();
				for (int slot = 0; slot < player.field_71071_by.field_70460_b.size(); slot++) {
					ItemStack armour = player.field_71071_by.field_70460_b.get(slot);
					if (!armour.func_190926_b())
						armour.func_77973_b().onArmorTick(armour, world, player);
				}
			}
		}
	}

	private void show(ServerPlayerEntity player) {
		ItemStack legs = player.func_184582_a(EquipmentSlotType.LEGS);
		print("legs: " + describe(legs));
		if (legs.func_77973_b() instanceof ArmorItem) {
			ArmorItem armour = (ArmorItem) legs.func_77973_b();
			IArmorMaterial material = armour.func_200880_d();
			EquipmentSlotType slot = armour.func_185083_B_();
			print("  armour: slot " + slot + ", defence " + material.func_200902_b(slot) + ", toughness " + material.func_200901_e() + ", knockback resistance "
					+ material.func_230304_f_() + ", durability " + material.func_200896_a(slot) + ", enchantability " + material.func_200900_a());
		}
		String texture = legs.func_77973_b().getArmorTexture(legs, player, EquipmentSlotType.LEGS, null);
		if (texture != null) {
			ResourceLocation location = new ResourceLocation(texture);
			boolean shipped = Thread.currentThread().getContextClassLoader()
					.getResource("assets/" + location.func_110624_b() + "/" + location.func_110623_a()) != null;
			print("  texture: " + texture + (shipped ? " (shipped)" : " (missing)"));
		}
		ItemStack hand = player.func_184614_ca();
		print("hand: " + describe(hand));
		List<ITextComponent> tooltip = new ArrayList<>();
		hand.func_77973_b().func_77624_a(hand, world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
		if (!tooltip.isEmpty())
			print("  tooltip: " + tooltip.stream().map(ITextComponent::getString).collect(Collectors.joining(" | ")));
		List<String> inventory = new ArrayList<>();
		for (int slot = 0; slot < player.field_71071_by.field_70462_a.size(); slot++) {
			if (!player.field_71071_by.field_70462_a.get(slot).func_190926_b())
				inventory.add("slot " + slot + ": " + describe(player.field_71071_by.field_70462_a.get(slot)));
		}
		print("inventory: " + (inventory.isEmpty() ? "empty" : String.join(", ", inventory)));
		List<String> effects = new ArrayList<>();
		for (EffectInstance effect : player.func_70651_bq())
			effects.add(effect.func_188419_a().getRegistryName() + " amplifier " + effect.func_76458_c() + ", " + effect.func_76459_b() + " ticks");
		print("effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
		print("persistent data: " + player.getPersistentData());
		print("capabilities on the server: " + serialize(player));
		print("capabilities on the client: " + serialize(clientOf(player)));
	}

	private static String describe(ItemStack stack) {
		if (stack.func_190926_b())
			return "empty";
		StringBuilder text = new StringBuilder(stack.func_77973_b() + " x" + stack.func_190916_E());
		if (stack.func_82837_s())
			text.append(", name \"").append(stack.func_200301_q().getString()).append('"');
		if (!stack.func_77986_q().isEmpty())
			text.append(", enchantments ").append(stack.func_77986_q().stream()
					.map(entry -> entry.func_74779_i("id") + " " + entry.func_74765_d("lvl")).collect(Collectors.joining(", ", "[", "]")));
		if (stack.func_77978_p() != null)
			text.append(", tag ").append(stack.func_77978_p());
		return text.toString();
	}

	/** Draws the in-game overlay on the player's client, as its own player sees it. */
	private void hud(ServerPlayerEntity player) {
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.field_71439_g = clientOf(player);
		// The printed counter is compared afterwards, so a render handler that prints nothing
		// gives "nothing drawn". The client player is set only for this one event and is cleared
		// in the finally block, even if a handler throws.
		int before = printed;
		try {
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), minecraft.func_228018_at_(), RenderGameOverlayEvent.ElementType.ALL));
		} finally {
			minecraft.field_71439_g = null;
		}
		if (printed == before)
			print("nothing drawn");
	}

	private void drops() {
		int count = 0;
		for (Entity entity : world.getEntities()) {
			if (entity instanceof ItemEntity) {
				ItemEntity drop = (ItemEntity) entity;
				print("drop " + describe(drop.func_92059_d()) + " at " + drop.func_226277_ct_() + " " + drop.func_226278_cu_() + " " + drop.func_226281_cx_()
						+ ", pickup delay " + drop.getPickupDelay() + ", age " + drop.getAge());
				count++;
			}
		}
		if (count == 0)
			print("no drops");
	}

	private void tabs() {
		for (ItemGroup tab : ItemGroup.field_78032_a) {
			String items = ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.func_77640_w() == tab).map(String::valueOf)
					.collect(Collectors.joining(", "));
			print("tab " + tab.func_200300_c() + ": icon " + tab.func_78016_d().func_77973_b() + ", search bar " + (tab.hasSearchBar() ? "yes" : "no")
					+ ", background " + tab.func_78015_f() + ", items " + items);
		}
	}
}
