// Stand-in (stubs/) for Forge 36 (Minecraft 1.16.5): only the members the mod and the host call.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

import host.Console;

/**
 * Sends a message to a player's client: encodes it to bytes, decodes them and runs the handler
 * with Minecraft.getInstance().player set to that player's client copy.
 */
public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Object[]> messages = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The index is ignored and messages are keyed by class, so registering a class again
		// replaces it; Forge keeps each index as the message's discriminator.
		messages.put(messageType, new Object[]{encoder, decoder, messageConsumer});
	}

	@SuppressWarnings("unchecked")
	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		Object[] codec = messages.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on channel " + name);
		ClientPlayerEntity client = Console.clientOf(target.getPlayer());
		if (client == null)
			return;
		PacketBuffer out = new PacketBuffer();
		((BiConsumer<MSG, PacketBuffer>) codec[0]).accept(message, out);
		MSG received = ((Function<PacketBuffer, MSG>) codec[1]).apply(new PacketBuffer(out.toBytes()));
		Minecraft minecraft = Minecraft.func_71410_x();
		ClientPlayerEntity previous = minecraft.field_71439_g;
		minecraft.field_71439_g = client;
		try {
			NetworkEvent.Context context = new NetworkEvent.Context();
			((BiConsumer<MSG, Supplier<NetworkEvent.Context>>) codec[2]).accept(received, () -> context);
		} finally {
			minecraft.field_71439_g = previous;
		}
	}
}
