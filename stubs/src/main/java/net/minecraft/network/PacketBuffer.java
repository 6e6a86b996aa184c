// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundNBT;

/** The bytes of one packet: written by a message's encoder, then read by its decoder. */
public class PacketBuffer {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private final DataInputStream input;

	public PacketBuffer() {
		this.input = null;
	}

	public PacketBuffer(byte[] bytes) {
		this.input = new DataInputStream(new ByteArrayInputStream(bytes));
	}

	public byte[] toBytes() {
		return written.toByteArray();
	}

	public PacketBuffer func_150786_a(CompoundNBT tag) {
		try {
			DataOutputStream out = new DataOutputStream(written);
			out.writeBoolean(tag != null);
			if (tag != null)
				tag.write(out);
			out.flush();
			return this;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public CompoundNBT func_150793_b() {
		try {
			return input.readBoolean() ? CompoundNBT.read(input) : null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
