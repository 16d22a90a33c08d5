// Stand-in for Fabric Loader's config directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	/**
	 * Unlike Fabric, not a singleton.
	 */
	public static FabricLoader getInstance() { return new FabricLoader(); }

	public Path getConfigDir() {
		Path dir = Path.of(System.getProperty("gameDir", "run"), "config");
		dir.toFile().mkdirs();
		return dir;
	}
}
