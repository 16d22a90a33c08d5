/*
 * Keeps a client-side copy of whether the server has double jumping switched on, and sends jump
 * requests to the server. Each sync packet from the server overwrites the flag. Disconnecting
 * resets it to false, so the next server counts as off until it sends its own value.
 * sendDoubleJump sends only while a player and a connection exist.
 */
package com.example.doublejumpenchant;

import com.example.doublejumpenchant.network.DoubleJumpPayload;
import com.example.doublejumpenchant.network.DoublejumpSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

@Environment(EnvType.CLIENT)
public class DoublejumpEnchantClient implements ClientModInitializer {

    /**
     * Volatile so that a write from the network receiver or the disconnect handler is seen by any
     * thread that reads it.
     */
    public static volatile boolean serverEnabled = false;

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                DoublejumpSyncPayload.TYPE,
                (payload, context) -> serverEnabled = payload.enabled()
        );

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> serverEnabled = false);
    }

    public static void sendDoubleJump() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.getConnection() != null) {
            ClientPlayNetworking.send(new DoubleJumpPayload());
        }
    }
}
