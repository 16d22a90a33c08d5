// Stand-in for Fabric API's server networking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, ServerPlayer> receiver) {
		PayloadTypeRegistry.serverboundPlay().receivers().put(type, receiver);
	}

	/**
	 * Ignores player; Fabric sends to that player's connection.
	 */
	public static void send(ServerPlayer player, CustomPacketPayload payload) { PayloadTypeRegistry.clientboundPlay().send(payload, Minecraft.getInstance()); }
}
