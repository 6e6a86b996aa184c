// Stand-in (stubs/) for Minecraft 1.16.5: only the members the mod and the host call, under their SRG names.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A tag of named values: bytes (booleans), shorts, doubles, strings, compounds and lists of
 * compounds. Written and read in a binary form of its own for the network.
 */
public class CompoundNBT implements INBT {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public boolean func_74764_b(String key) {
		return values.containsKey(key);
	}

	public void func_74757_a(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	/**
	 * Only a stored byte can read as true here, while vanilla reads any number stored under the
	 * key.
	 */
	public boolean func_74767_n(String key) {
		Object value = values.get(key);
		return value instanceof Byte && (Byte) value != 0;
	}

	public void func_74777_a(String key, short value) {
		values.put(key, value);
	}

	public short func_74765_d(String key) {
		Object value = values.get(key);
		return value instanceof Short ? (Short) value : 0;
	}

	public void func_74780_a(String key, double value) {
		values.put(key, value);
	}

	public double func_74769_h(String key) {
		Object value = values.get(key);
		return value instanceof Double ? (Double) value : 0;
	}

	public void func_74778_a(String key, String value) {
		values.put(key, value);
	}

	public String func_74779_i(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : "";
	}

	public INBT func_218657_a(String key, INBT value) {
		Object previous = values.put(key, value);
		return previous instanceof INBT ? (INBT) previous : null;
	}

	public CompoundNBT func_74775_l(String key) {
		Object value = values.get(key);
		return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
	}

	/**
	 * The type argument is ignored, so any stored list comes back, while vanilla gives an empty
	 * list when the list's element type differs.
	 */
	public ListNBT func_150295_c(String key, int type) {
		Object value = values.get(key);
		return value instanceof ListNBT ? (ListNBT) value : new ListNBT();
	}

	/** Copies every value of the other tag into this one. */
	public CompoundNBT func_197643_a(CompoundNBT other) {
		// A nested compound under a key that both tags share is replaced whole, while vanilla
		// merges the two compounds key by key.
		other.func_74737_b().values.forEach(values::put);
		return this;
	}

	@Override
	public CompoundNBT func_74737_b() {
		CompoundNBT copy = new CompoundNBT();
		values.forEach((key, value) -> copy.values.put(key, value instanceof INBT ? ((INBT) value).func_74737_b() : value));
		return copy;
	}

	public void write(DataOutput out) throws IOException {
		out.writeInt(values.size());
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			out.writeUTF(entry.getKey());
			writeValue(out, entry.getValue());
		}
	}

	private static void writeValue(DataOutput out, Object value) throws IOException {
		if (value instanceof Byte) {
			out.writeByte(1);
			out.writeByte((Byte) value);
		} else if (value instanceof Short) {
			out.writeByte(2);
			out.writeShort((Short) value);
		} else if (value instanceof Double) {
			out.writeByte(6);
			out.writeDouble((Double) value);
		} else if (value instanceof String) {
			out.writeByte(8);
			out.writeUTF((String) value);
		} else if (value instanceof ListNBT) {
			out.writeByte(9);
			out.writeInt(((ListNBT) value).size());
			for (CompoundNBT element : (ListNBT) value)
				element.write(out);
		} else {
			out.writeByte(10);
			((CompoundNBT) value).write(out);
		}
	}

	public static CompoundNBT read(DataInput in) throws IOException {
		CompoundNBT tag = new CompoundNBT();
		for (int i = in.readInt(); i > 0; i--) {
			String key = in.readUTF();
			byte type = in.readByte();
			if (type == 1)
				tag.values.put(key, in.readByte());
			else if (type == 2)
				tag.values.put(key, in.readShort());
			else if (type == 6)
				tag.values.put(key, in.readDouble());
			else if (type == 8)
				tag.values.put(key, in.readUTF());
			else if (type == 9) {
				ListNBT list = new ListNBT();
				for (int n = in.readInt(); n > 0; n--)
					list.add(read(in));
				tag.values.put(key, list);
			} else
				tag.values.put(key, read(in));
		}
		return tag;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		values.forEach((key, value) -> {
			if (text.length() > 1)
				text.append(',');
			text.append(key).append(':');
			if (value instanceof Byte)
				text.append(value).append('b');
			else if (value instanceof Short)
				text.append(value).append('s');
			else if (value instanceof Double)
				text.append(value).append('d');
			else if (value instanceof String)
				text.append('"').append(value).append('"');
			else
				text.append(value);
		});
		return text.append('}').toString();
	}
}
