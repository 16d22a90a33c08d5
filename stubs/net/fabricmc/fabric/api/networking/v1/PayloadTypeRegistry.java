// Stand-in for Fabric API's payload registry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record PayloadTypeRegistry(String side, Map<Object, StreamCodec> codecs, Map<Object, BiConsumer> receivers) {
	private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry("server", new HashMap<>(), new HashMap<>());
	private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry("client", new HashMap<>(), new HashMap<>());

	public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }
	public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }
	public void register(Object type, StreamCodec codec) { codecs.put(type, codec); }

	/**
	 * Fabric's registry only registers codecs; this stub also encodes, decodes, prints and
	 * delivers each payload.
	 */
	public void send(net.minecraft.network.protocol.common.custom.CustomPacketPayload payload, Object context) {
		StreamCodec codec = codecs.get(payload.type());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		codec.encoder().accept(buf, payload);
		Object decoded = codec.decoder().apply(buf);
		System.out.println("[to " + side + "] " + decoded);
		receivers.getOrDefault(payload.type(), (p, c) -> {}).accept(decoded, context);
	}
}
