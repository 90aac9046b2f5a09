/*
 * Runs commands in the JVM's one client and returns their outputs, each followed by a newline.
 * When the class first loads it deletes any saved config, so the first start begins from defaults.
 */
package com.example.totemhelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.minecraft.client.main.Main;

/** Runs host commands in this JVM's one client, started through the host's own start with no config file. */
final class Host {
    static {
        try {
            Files.deleteIfExists(TotemHelperConfig.path());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String run(String... commands) throws Exception {
        Main.start();
        StringBuilder out = new StringBuilder();
        for (String command : commands) out.append(Main.run(command)).append('\n');
        return out.toString();
    }
}
