// Stand-in for Minecraft's custom payload.
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {
	record Type<T extends CustomPacketPayload>(net.minecraft.resources.Identifier id) {}

	Type<? extends CustomPacketPayload> type();
}
