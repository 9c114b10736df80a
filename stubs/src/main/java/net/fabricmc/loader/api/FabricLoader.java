// Stand-in for Fabric Loader's API: the game directory is the property fabric.gameDir, else ".".
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	/**
	 * A new instance each call, unlike Fabric's single shared loader.
	 */
	public static FabricLoader getInstance() { return new FabricLoader(); }
	public Path getGameDir() { return Path.of(System.getProperty("fabric.gameDir", ".")); }
}
