// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends java.util.ArrayDeque<Byte> {
	public void writeBoolean(boolean value) { add((byte) (value ? 1 : 0)); }
	/**
	 * Empty reads throw NoSuchElementException, not IndexOutOfBoundsException.
	 */
	public boolean readBoolean() { return remove() != 0; }
}
