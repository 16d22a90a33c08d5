/*
 * Server side of the double jump. It loads the config, registers both payload types, answers jump
 * requests, keeps clients' enabled flag in sync and adds an operator-only command tree. A jump
 * request is moved onto the server thread. It is then checked for enabled, cooldown, the boots
 * enchantment and food, in that order. Only if all pass is the player launched, charged food, put
 * on cooldown and played a sound. Cooldowns live in a map keyed by player UUID, which is cleared
 * per player on disconnect.
 */
package com.example.doublejumpenchant;

import com.example.doublejumpenchant.network.DoubleJumpPayload;
import com.example.doublejumpenchant.network.DoublejumpSyncPayload;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

public class DoublejumpEnchantMod implements ModInitializer {

	public static final String MOD_ID = "doublejump_enchant";
	/**
	 * Static and replaced as a whole by reload. Handlers read it when they run, so a reload takes
	 * effect at once.
	 */
	public static DoublejumpEnchantConfig config;

	public static final ResourceKey<Enchantment> DOUBLE_JUMP_KEY =
			ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath(MOD_ID, "double_jump"));

	/**
	 * Maps a player's UUID to the wall-clock time in ms when their cooldown ends. A missing entry
	 * means the player is ready.
	 */
	private static final Map<UUID, Long> cooldowns = new HashMap<>();

	@Override
	public void onInitialize() {
		config = DoublejumpEnchantConfig.load();

		// The payload types are registered before the receiver and the sends below use them.
		PayloadTypeRegistry.serverboundPlay().register(DoubleJumpPayload.TYPE, DoubleJumpPayload.CODEC);
		PayloadTypeRegistry.clientboundPlay().register(DoublejumpSyncPayload.TYPE, DoublejumpSyncPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(
				DoubleJumpPayload.TYPE,
				(payload, context) -> context.server().execute(() -> handleDoubleJump(context.player()))
		);

		// Gives each joining client the current flag, because the client resets its copy to false
		// on disconnect.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				ServerPlayNetworking.send(handler.player, new DoublejumpSyncPayload(config.enabled))
		);

		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
				cooldowns.remove(handler.player.getUUID())
		);

		registerCommands();
	}

	/**
	 * Sends the enabled flag to every online player. It is the only setting clients receive, so
	 * cooldown and hunger changes don't broadcast.
	 */
	private static void broadcastSync(MinecraftServer server) {
		DoublejumpSyncPayload payload = new DoublejumpSyncPayload(config.enabled);
		server.getPlayerList().getPlayers()
				.forEach(p -> ServerPlayNetworking.send(p, payload));
	}

	private void registerCommands() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registries, environment) ->
			dispatcher.register(
				Commands.literal("doublejumpenchant")
					.requires(src -> src.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))

					.then(Commands.literal("enable")
						.executes(ctx -> {
							config.enabled = true;
							config.save();
							broadcastSync(ctx.getSource().getServer());
							ctx.getSource().sendSuccess(
								() -> Component.literal("[DoubleJumpEnchant] Enabled."), true);
							return 1;
						}))

					.then(Commands.literal("disable")
						.executes(ctx -> {
							config.enabled = false;
							config.save();
							broadcastSync(ctx.getSource().getServer());
							ctx.getSource().sendSuccess(
								() -> Component.literal("[DoubleJumpEnchant] Disabled."), true);
							return 1;
						}))

					.then(Commands.literal("cooldown")
						.then(Commands.argument("seconds", IntegerArgumentType.integer(1, 300))
							.executes(ctx -> {
								int secs = IntegerArgumentType.getInteger(ctx, "seconds");
								config.cooldownSeconds = secs;
								config.save();
								ctx.getSource().sendSuccess(
									() -> Component.literal("[DoubleJumpEnchant] Cooldown set to " + secs + "s."), true);
								return 1;
							})))

					.then(Commands.literal("hunger")
						.then(Commands.argument("bars", IntegerArgumentType.integer(0, 10))
							.executes(ctx -> {
								int bars = IntegerArgumentType.getInteger(ctx, "bars");
								config.hungerBars = bars;
								config.save();
								ctx.getSource().sendSuccess(
									() -> Component.literal("[DoubleJumpEnchant] Hunger cost set to " + bars + " bar(s)."), true);
								return 1;
							})))

					.then(Commands.literal("status")
						.executes(ctx -> {
							ctx.getSource().sendSuccess(
								() -> Component.literal(
									"[DoubleJumpEnchant] Status\n" +
									"  Enabled:     " + (config.enabled ? "yes" : "no") + "\n" +
									"  Cooldown:    " + config.cooldownSeconds + "s\n" +
									"  Hunger cost: " + config.hungerBars + " bar(s)"),
								false);
							return 1;
						}))

					.then(Commands.literal("reload")
						.executes(ctx -> {
							// If the file can't be read, load returns defaults and rewrites the
							// file, so a reload can reset the settings.
							config = DoublejumpEnchantConfig.load();
							broadcastSync(ctx.getSource().getServer());
							ctx.getSource().sendSuccess(
								() -> Component.literal("[DoubleJumpEnchant] Config reloaded."), true);
							return 1;
						}))
			)
		);
	}

	public static void handleDoubleJump(ServerPlayer player) {
		// Returns without any message to the player.
		if (!config.enabled) return;

		long now = System.currentTimeMillis();
		UUID uuid = player.getUUID();
		// Defaulting to 0 lets a player with no entry pass, since now is always later.
		long cooldownEnd = cooldowns.getOrDefault(uuid, 0L);

		if (now < cooldownEnd) {
			// round the remaining time up to whole seconds
			long secsLeft = (cooldownEnd - now + 999) / 1000;
			// For example, 1,500 ms left gives (1500 + 999) / 1000 = 2, shown as "2s". The true
			// flag puts the message on the action bar.
			player.sendSystemMessage(Component.literal("Cooldown: " + secsLeft + "s"), true);
			return;
		}

		// Checked after the cooldown, so a player on cooldown sees the cooldown message even
		// without the enchantment.
		if (!hasDoubleJumpEnchant(player)) {
			player.sendSystemMessage(Component.literal("Your boots need the Double Jump enchantment!"), true);
			return;
		}

		// one hunger bar is two food points
		int foodCost = config.hungerBars * 2;
		// With 3 bars the cost is 6 points, so a player at 5 is refused. With 0 bars the check
		// always passes and nothing is taken.
		int foodLevel = player.getFoodData().getFoodLevel();
		if (foodLevel < foodCost) {
			player.sendSystemMessage(
				Component.literal("Not enough hunger to double jump! (Need " + config.hungerBars + " bar(s))"),
				true
			);
			return;
		}

		// Yaw 0 gives dx 0 and dz 0.5, a push toward +Z. Yaw 90 gives dx -0.5 and dz 0. The upward
		// part is fixed at 0.7.
		float yawRad = player.getYRot() * Mth.DEG_TO_RAD;
		double dx = -Mth.sin(yawRad) * 0.5;
		double dz =  Mth.cos(yawRad) * 0.5;
		Vec3 velocity = new Vec3(dx, 0.7, dz);
		// This replaces the player's current velocity rather than adding to it.
		player.setDeltaMovement(velocity);
		// The client moves its own player, so the new velocity is sent to it explicitly. Without
		// this the launch would not reach the jumping player.
		player.connection.send(new ClientboundSetEntityMotionPacket(player));

		player.getFoodData().setFoodLevel(foodLevel - foodCost);

		// With a 10 s cooldown the end is now + 10000. The 1000L keeps the multiplication in long.
		cooldowns.put(uuid, now + config.cooldownSeconds * 1000L);

		// A null player argument sends the sound to everyone nearby, the jumper included.
		player.level().playSound(null,
			player.getX(), player.getY(), player.getZ(),
			SoundEvents.PLAYER_ATTACK_SWEEP,
			SoundSource.PLAYERS, 0.6f, 1.3f);
	}

	private static boolean hasDoubleJumpEnchant(ServerPlayer player) {
		ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
		if (boots.isEmpty()) return false;
		// The enchantment comes from the registry at runtime. If the registry lacks it, the lookup
		// is empty and the check fails.
		var enchHolder = player.level().registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT)
				.get(DOUBLE_JUMP_KEY);
		if (enchHolder.isEmpty()) return false;
		// Any level from 1 up counts.
		return EnchantmentHelper.getItemEnchantmentLevel(enchHolder.get(), boots) >= 1;
	}
}
