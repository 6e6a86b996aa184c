package uk.co.jalremex.misslexyshadows.nappycraft.command;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import uk.co.jalremex.misslexyshadows.nappycraft.NappycraftModElements;

/**
 * A command element: it registers /name, with or without a greedy string argument after it, and
 * runs its procedure with the command's entity (none from the server console), its world and the
 * words after the name under the keys "0", "1", and so on.
 */
public abstract class CommandElement extends NappycraftModElements.ModElement {
	private final String name;
	private final Consumer<Map<String, Object>> procedure;

	protected CommandElement(NappycraftModElements instance, int sortid, String name, Consumer<Map<String, Object>> procedure) {
		super(instance, sortid);
		this.name = name;
		this.procedure = procedure;
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.func_197057_a(name)
				.then(Commands.func_197056_a("arguments", StringArgumentType.greedyString()).executes(this::execute)).executes(this::execute));
	}

	private int execute(CommandContext<CommandSource> ctx) {
		HashMap<String, String> cmdparams = new HashMap<>();
		String[] words = ctx.getInput().trim().split("\\s+");
		for (int index = 1; index < words.length; index++)
			cmdparams.put(Integer.toString(index - 1), words[index]);
		Map<String, Object> $_dependencies = new HashMap<>();
		$_dependencies.put("entity", ctx.getSource().func_197022_f());
		$_dependencies.put("world", ctx.getSource().func_197023_e());
		$_dependencies.put("cmdparams", cmdparams);
		procedure.accept($_dependencies);
		return 0;
	}
}
