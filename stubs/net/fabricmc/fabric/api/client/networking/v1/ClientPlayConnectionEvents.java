// Stand-in for Fabric API's client connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;

public interface ClientPlayConnectionEvents {
	net.fabricmc.fabric.api.event.Event<BiConsumer<Object, net.minecraft.client.Minecraft>> DISCONNECT = new net.fabricmc.fabric.api.event.Event<>();
}
