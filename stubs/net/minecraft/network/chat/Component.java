// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

public record Component(String text) {
	public static Component literal(String text) { return new Component(text); }
	public String toString() { return text; }
}
