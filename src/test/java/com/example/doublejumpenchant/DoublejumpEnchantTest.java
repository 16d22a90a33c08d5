package com.example.doublejumpenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import net.fabricmc.loader.impl.Launcher;
import org.junit.jupiter.api.Test;

class DoublejumpEnchantTest {
	@Test
	void theReadmeSessionDoubleJumps() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setProperty("gameDir", "target/run");
		System.setIn(new ByteArrayInputStream("boots doublejump_enchant:double_jump\njump\njump\nhud".getBytes()));
		System.setOut(new PrintStream(out));
		Launcher.main(null);
		System.setOut(stdout);
		assertEquals("[to client] DoublejumpSyncPayload[enabled=true]\n[to server] DoubleJumpPayload[]\n[to client] motion 0.00 0.70 0.50\n"
				+ "[sound] minecraft:entity.player.attack.sweep\nfood 14\n", out.toString());
	}
}
