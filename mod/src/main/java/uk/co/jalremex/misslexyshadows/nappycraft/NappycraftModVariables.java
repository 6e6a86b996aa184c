/*
 * Keeps five values per player on both sides. The constructor registers the sync message on
 * PACKET_HANDLER and the capability with its NBT storage. The attach handler gives every player a
 * provider holding one PlayerVariables, and the login handler pushes the server's copy to the
 * client. PlayerVariablesStorage is the only NBT format, used both for saving with the player and
 * for the network message. Adding a field therefore means changing writeNBT, readNBT and the
 * client handler together.
 */
package uk.co.jalremex.misslexyshadows.nappycraft;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Each player's variables: a capability attached to every player, saved with the player's data
 * and sent to the player's client whenever it changes and when the player joins.
 */
public class NappycraftModVariables {
	/**
	 * The provider's field initializer binds a method reference to this value and throws
	 * NullPointerException if it is still null. Providers must therefore be created only after
	 * Forge has injected it.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	public NappycraftModVariables(NappycraftModElements elements) {
		// Message id 0 on the channel. The encoder, the buffer constructor and the handler agree
		// on format because all three go through PlayerVariablesStorage.
		NappycraftMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer,
				PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
		// PlayerVariables::new is the factory behind getDefaultInstance, so each provider starts
		// with wetcount 0 and every flag false.
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players get the capability. For any other entity, getCapability yields nothing, and
		// the orElse calls elsewhere fall back to a fresh object.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("nappycraft", "player_variables"), new PlayerVariablesProvider());
	}

	@SubscribeEvent
	public void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// The server copy is sent only when the world check returns false. If the capability is
		// absent, a fresh default object is sent, so the client receives zeros and false flags.
		if (!event.getPlayer().field_70170_p.func_201670_d())
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * The instance is created on first access and then reused for the life of this provider,
		 * so getCapability and both NBT methods share one object.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Identity comparison with the injected capability. Any other capability yields empty.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			// The storage ignores the capability and side arguments, so passing null for side does
			// not matter.
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, instance.orElse(null), null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			// Loading writes into the existing object rather than replacing it, so anyone already
			// holding the object sees the loaded values.
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, instance.orElse(null), null, nbt);
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			// The key names must match those in readNBT exactly. A renamed key makes saved players
			// load that field from a key that is no longer written.
			nbt.func_74780_a("wetcount", instance.wetcount);
			nbt.func_74757_a("iswet", instance.iswet);
			nbt.func_74757_a("isbaby", instance.isbaby);
			nbt.func_74757_a("iscare", instance.iscare);
			nbt.func_74757_a("indiaper", instance.indiaper);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast assumes a compound tag like the one writeNBT returns. Any other tag type
			// throws ClassCastException.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.wetcount = nbt.func_74769_h("wetcount");
			instance.iswet = nbt.func_74767_n("iswet");
			instance.isbaby = nbt.func_74767_n("isbaby");
			instance.iscare = nbt.func_74767_n("iscare");
			instance.indiaper = nbt.func_74767_n("indiaper");
		}
	}

	/**
	 * A plain mutable holder. Server and client each keep their own copy, so a server-side change
	 * reaches the client only when syncPlayerVariables is called afterwards.
	 */
	public static class PlayerVariables {
		public double wetcount = 0;
		public boolean iswet = false;
		public boolean isbaby = false;
		public boolean iscare = false;
		public boolean indiaper = false;

		/** Sends these values to the player's client, whose copy then holds the same. */
		public void syncPlayerVariables(Entity entity) {
			// Does nothing for any entity that is not a ServerPlayerEntity, including client-side
			// players.
			if (entity instanceof ServerPlayerEntity)
				NappycraftMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			// Decoding on the receiver. Passing null for the capability and side is harmless
			// because readNBT ignores both.
			new PlayerVariablesStorage().readNBT(null, data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			// Encodes through writeNBT, so the wire format equals the saved format. The cast holds
			// because writeNBT returns a CompoundNBT.
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		/** Runs on the receiving client: its copy of the player takes the values. */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The field writes are deferred to the main thread, since Forge runs this handler on
			// the network thread.
			context.enqueueWork(() -> {
				// Copies the values field by field into the client player's existing object. If
				// that player lacks the capability, the values go to a fresh object that is then
				// discarded.
				PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.wetcount = message.data.wetcount;
				variables.iswet = message.data.iswet;
				variables.isbaby = message.data.isbaby;
				variables.iscare = message.data.iscare;
				variables.indiaper = message.data.indiaper;
			});
			// The packet is marked handled at once, while the queued work runs later.
			context.setPacketHandled(true);
		}
	}
}
