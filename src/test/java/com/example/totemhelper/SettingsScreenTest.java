/*
 * Drives the settings screen by clicks and keys, then checks the config both in memory and on
 * disk. A second test calls load directly on files written by hand.
 */
package com.example.totemhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.GsonBuilder;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The panel is 560×340 at 40, 10: tabs at x 54, y 66 + 22 each; controls from 196, 66. */
class SettingsScreenTest {
    /**
     * A fresh config printed the way the saved file must look, so tests can compare whole files
     * against it.
     */
    private static final String DEFAULTS = new GsonBuilder().setPrettyPrinting().create().toJson(new TotemHelperConfig());

    @Test
    void controlsChangeTheConfigAndSaveReloadResetKeepIt() throws Exception {
        // Tabs are 22 units high starting at y 66, so x 60, y 97 hits the second tab (Cursor) and
        // y 75 later hits the first (General).
        Host.run("key O", "wait 60",
                "click 200 70", "click 200 126", // General: Enabled, Theme
                "click 60 97", "click 380 100", // Cursor tab, Delay slider
                "click 200 240", "key BACKSPACE", "type x"); // item field
        TotemHelperConfig cfg = TotemHelperMod.CONFIG;
        assertFalse(cfg.enabled);
        assertEquals("NEON_CYAN", cfg.guiTheme);
        assertEquals(150, cfg.cursorDelayMs);
        // Backspace took the final g off the default id ending in totem_of_undying, and the typed
        // x replaced it.
        assertEquals("minecraft:totem_of_undyinx", cfg.cursorItem);

        // Slot 36 is what the player holds in the main hand, so the ender pearl becomes the chosen
        // item.
        Host.run("slot 36 minecraft:ender_pearl", "click 200 260", "click 60 75", "click 200 156"); // Use held item, General, Save
        String saved = Files.readString(TotemHelperConfig.path());
        assertTrue(saved.contains("\"cursorItem\": \"minecraft:ender_pearl\""));
        assertTrue(saved.contains("\"cursorDelayMs\": 150"));

        Files.writeString(TotemHelperConfig.path(), saved.replace("NEON_CYAN", "GOLDEN_LUX"));
        Host.run("click 300 156"); // Reload
        assertEquals("GOLDEN_LUX", TotemHelperMod.CONFIG.guiTheme);
        // Reload read the file that Save wrote above, which still had enabled set to false.
        assertFalse(TotemHelperMod.CONFIG.enabled);

        Host.run("click 400 156"); // Reset
        assertTrue(TotemHelperMod.CONFIG.enabled);
        // Reset also saves, because the file now holds the defaults.
        assertEquals(DEFAULTS, Files.readString(TotemHelperConfig.path()));
    }

    @Test
    void loadRaisesOldVersionsAndFallsBackToDefaults() throws Exception {
        Host.run();
        Path file = TotemHelperConfig.path();

        Files.writeString(file, "{\"configVersion\": 1, \"guiTheme\": \"NEON_CYAN\"}");
        TotemHelperConfig old = TotemHelperConfig.load();
        assertEquals(3, old.configVersion);
        assertEquals("NEON_CYAN", old.guiTheme);
        assertTrue(Files.readString(file).contains("\"configVersion\": 3"));

        Files.writeString(file, "");
        assertEquals(DEFAULTS, new GsonBuilder().setPrettyPrinting().create().toJson(TotemHelperConfig.load()));

        String malformed = "{\"enabled\": false, \"cursorDelayMs\": \"fast\"}";
        Files.writeString(file, malformed);
        // A value of the wrong type makes load return defaults and leave the file exactly as it
        // was written.
        assertTrue(TotemHelperConfig.load().enabled);
        assertEquals(malformed, Files.readString(file));

        Files.delete(file);
        TotemHelperConfig.load();
        assertEquals(DEFAULTS, Files.readString(file));
    }
}
