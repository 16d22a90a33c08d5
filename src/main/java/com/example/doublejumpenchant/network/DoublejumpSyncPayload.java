/*
 * Message under the id doublejump_enchant:sync that carries a single enabled flag.
 */
package com.example.doublejumpenchant.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DoublejumpSyncPayload(boolean enabled) implements CustomPacketPayload {
    public static final Type<DoublejumpSyncPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("doublejump_enchant", "sync")
    );

    /**
     * The flag is written and read as one boolean. If a field is added, the writer and reader must
     * keep the same order or the bytes will be misread.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DoublejumpSyncPayload> CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeBoolean(payload.enabled()),
                    buf -> new DoublejumpSyncPayload(buf.readBoolean())
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
