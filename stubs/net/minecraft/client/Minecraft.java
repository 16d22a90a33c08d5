// Stand-in for Minecraft's client; main() plays the game.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/**
	 * Both are this instance, so options.keyJump.isDown() reads jumpDown; Minecraft has an Options
	 * object and a KeyMapping there.
	 */
	public final Minecraft options = this, keyJump = this;
	public boolean jumpDown;
	public LocalPlayer player;
	public ServerPlayer connection;

	public static Minecraft getInstance() { return INSTANCE; }
	public ServerPlayer getConnection() { return connection; }
	public boolean isDown() { return jumpDown; }

	public static void main(String[] args) throws Exception {
		Minecraft client = INSTANCE;
		MinecraftServer server = new MinecraftServer();
		ServerPlayer serverPlayer = new ServerPlayer(server);
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = "join"; line != null; line = in.readLine()) {
			String[] words = line.split(" ");
			switch (words[0]) {
				case "jump", "wait" -> {
					// Time advances only on script lines: jump runs two 50 ms ticks with the key
					// down in the first, and wait N runs N times 20.
					for (int tick = 0; tick < (line.equals("jump") ? 2 : Double.parseDouble(words[1]) * 20); tick++) {
						client.jumpDown = line.equals("jump") && tick == 0;
						if (client.player != null) client.player.aiStep();
						Thread.sleep(50);
					}
				}
				case "turn" -> serverPlayer.yRot = Float.parseFloat(words[1]);
				case "boots" -> {
					serverPlayer.feet = new ItemStack();
					if (words.length > 1) serverPlayer.feet.enchantments.put(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(words[1])), 1);
				}
				case "hud" -> System.out.println("food " + serverPlayer.foodLevel);
				case "join" -> {
					server.getPlayers().add(client.connection = serverPlayer);
					client.player = new LocalPlayer();
					ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(serverPlayer, null, server));
				}
				case "leave" -> {
					ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.accept(null, client));
					ServerPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.accept(serverPlayer, server));
					server.getPlayers().clear();
					client.player = null;
					client.connection = null;
				}
				default -> {
					try {
						dispatcher.execute(line.replaceFirst("^/", ""), new CommandSourceStack(server, !line.startsWith("/")));
					} catch (IllegalArgumentException e) {
						System.out.println(e.getMessage());
					}
				}
			}
		}
	}
}
