// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	/**
	 * Needs a colon; Minecraft defaults namespace to minecraft.
	 */
	public static Identifier parse(String id) { return new Identifier(id.split(":")[0], id.split(":")[1]); }
	public String toString() { return namespace + ":" + path; }
}
