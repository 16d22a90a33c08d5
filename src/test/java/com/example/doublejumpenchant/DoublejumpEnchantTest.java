/*
 * Plays the mod end to end through the stub launcher: each test writes a starting config, scripts
 * game actions and commands on standard input, and compares all printed output with an exact
 * transcript.
 */
package com.example.doublejumpenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.function.UnaryOperator;
import net.fabricmc.loader.impl.Launcher;
import org.junit.jupiter.api.Test;

class DoublejumpEnchantTest {
	static final Path CONFIG = Path.of("target/run/config/doublejump_enchant.json");
	static final String ON = "[to client] DoublejumpSyncPayload[enabled=true]\n", SENT = "[to server] DoubleJumpPayload[]\n", MOD = "[DoubleJumpEnchant] ";
	static final String JUMPED = SENT + "[to client] motion 0.00 0.70 0.50\n[sound] minecraft:entity.player.attack.sweep\n";
	static final String BOOTS = "boots doublejump_enchant:double_jump\n", FLIGHT = "jump\njump\nwait 1\n";

	// edit plays a hand edit of the config file once the game has started.
	String run(String config, UnaryOperator<String> edit, String input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setProperty("gameDir", "target/run");
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, config);
		// Its read first runs when the game loop asks for input after its built-in join; returning
		// -1 ends this stream, so SequenceInputStream moves on to the scripted lines.
		InputStream editor = new InputStream() {
			public int read() throws IOException {
				Files.writeString(CONFIG, edit.apply(Files.readString(CONFIG)));
				return -1;
			}
		};
		System.setIn(new SequenceInputStream(editor, new ByteArrayInputStream(input.getBytes())));
		System.setOut(new PrintStream(out));
		Launcher.main(null);
		System.setOut(stdout);
		return out.toString();
	}

	@Test
	void operatorsRuleTheDoubleJumpByCommandAndConfig() throws Exception {
		// Each later string becomes a console command line; the slash-prefixed status runs as a
		// non-console source and comes back as unknown.
		String input = "doublejumpenchant reload\n/doublejumpenchant status\n" + FLIGHT + String.join("\ndoublejumpenchant ", "doublejumpenchant enable\n" + BOOTS + "jump\njump\njump\nhud",
				"disable", "cooldown 5", "cooldown 0", "reload", "hunger x", "cooldown", "hunger 2", "status\n");
		String off = ON.replace("true", "false") + MOD, unknown = "Unknown or incomplete command: doublejumpenchant ";
		// From an empty config, the one double jump takes food from 20 to 14; cooldown 0 and
		// hunger x break the argument ranges, and bare cooldown has no executor.
		assertEquals(ON + off + "Config reloaded.\n" + unknown + "status\n" + ON + MOD + "Enabled.\n" + JUMPED + "food 14\n" + off + "Disabled.\n" + MOD + "Cooldown set to 5s.\n"
				+ "Expected an integer from 1 to 300, found 0\n" + off + "Config reloaded.\nExpected an integer from 0 to 10, found x\n" + unknown + "cooldown\n" + MOD + "Hunger cost set to 2 bar(s).\n"
				+ MOD + "Status\n  Enabled:     no\n  Cooldown:    5s\n  Hunger cost: 2 bar(s)\n",
				run("", text -> text.replace("true", "false"), input));
		assertEquals("{\n  \"enabled\": false,\n  \"cooldownSeconds\": 5,\n  \"hungerBars\": 2\n}", Files.readString(CONFIG));
	}

	@Test
	void refusalsTakeNothingAndRejoiningDropsTheCooldown() throws Exception {
		String noBoots = SENT + "[actionbar] Your boots need the Double Jump enchantment!\n";
		// Five bars cost 10 food per jump, so two jumps leave 0; the cooldown message reads 1s one
		// second into a 2s cooldown, and after rejoining the refusal is about hunger, not
		// cooldown.
		assertEquals(ON + noBoots + noBoots + JUMPED + SENT + "[actionbar] Cooldown: 1s\n" + JUMPED + ON + SENT + "[actionbar] Not enough hunger to double jump! (Need 5 bar(s))\nfood 0\n" + ON + MOD + "Config reloaded.\n",
				run("{\"hungerBars\":5,\"cooldownSeconds\":2}", text -> "{", FLIGHT + "boots\n" + FLIGHT + BOOTS + FLIGHT + FLIGHT + FLIGHT + "leave\njoin\n" + FLIGHT + "hud\ndoublejumpenchant reload\n"));
	}
}
