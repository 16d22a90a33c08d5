// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer getServer, boolean console) {
	public CommandSourceStack permissions() { return this; }
	/**
	 * Ignores the permission asked: console sources pass every check.
	 */
	public boolean hasPermission(Object permission) { return console; }
	public void sendSuccess(Supplier<Component> message, boolean broadcast) { System.out.println(message.get()); }
}
