// Stand-in for Fabric API's server connection events.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayConnectionEvents {
	/**
	 * Fabric passes a packet listener as handler, not the player.
	 */
	interface Join { void onPlayReady(ServerPlayer handler, Object sender, MinecraftServer server); }

	Event<Join> JOIN = new Event<>();
	Event<BiConsumer<ServerPlayer, MinecraftServer>> DISCONNECT = new Event<>();
}
