// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
	private final List<ServerPlayer> players = new ArrayList<>();

	public MinecraftServer getPlayerList() { return this; }
	public List<ServerPlayer> getPlayers() { return players; }
	/**
	 * Runs inline; Minecraft queues off-thread tasks.
	 */
	public void execute(Runnable task) { task.run(); }
}
