/*
 * Empty request message under the id doublejump_enchant:double_jump. Its unit codec writes no
 * bytes and decodes every message to the one instance built here, so the packet's arrival is the
 * whole signal.
 */
package com.example.doublejumpenchant.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DoubleJumpPayload() implements CustomPacketPayload {
    public static final Type<DoubleJumpPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("doublejump_enchant", "double_jump")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, DoubleJumpPayload> CODEC =
            StreamCodec.unit(new DoubleJumpPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
