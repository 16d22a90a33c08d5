// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Minecraft> receiver) {
		PayloadTypeRegistry.clientboundPlay().receivers().put(type, receiver);
	}

	/**
	 * Delivers in-process and at once; Fabric sends over the network.
	 */
	public static void send(CustomPacketPayload payload) { PayloadTypeRegistry.serverboundPlay().send(payload, Minecraft.getInstance().getConnection()); }
}
