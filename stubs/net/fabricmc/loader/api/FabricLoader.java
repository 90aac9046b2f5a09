// Stand-in for Fabric Loader's FabricLoader: the loader's folders.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** The loader. */
    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder: config under the working directory. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
