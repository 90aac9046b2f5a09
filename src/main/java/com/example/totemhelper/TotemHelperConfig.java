/*
 * Holds every mod setting as a public field with a default value, stored as pretty-printed JSON in
 * the Fabric config directory. load creates and writes the file with defaults when it is missing;
 * otherwise it parses the file, and if configVersion is below 3 it raises it and saves again. Any
 * read or parse failure gives defaults for the session and leaves the file untouched. save drops
 * I/O errors silently, so a failed write shows no sign.
 */
package com.example.totemhelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class TotemHelperConfig {

    /**
     * Gson leaves out static fields by default, so only the public instance settings are written.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "totemhelper.json";

    // ===== Meta =====
    public int configVersion = 3;
    public boolean enabled = true;

    // ===== GUI =====
    public String guiTheme = "NEON_PURPLE";
    public boolean guiParticles = true;

    // ===== Cursor Totem Sorter =====
    public boolean cursorEnabled = true;
    public int cursorDelayMs = 140;
    public boolean cursorHumanize = true;
    public int cursorHumanizeRange = 6;

    public String cursorItem = "minecraft:totem_of_undying";

    // Startpunkt
    public String cursorStartRegion = "TOP_CENTER"; // TOP_CENTER, CENTER, HOTBAR

    // Zielbereich (Reihenfolge, nicht gemischt)
    public String cursorTargetMode = "HOTBAR"; // INVENTORY | INV_HOTBAR(dann hotbar) | HOTBAR | BOTH(nur fallback)

    // Echte Maus statt Icon
    public boolean cursorRealMouse = true;
    public boolean cursorOverlay = false;

    // ===== Aura Particles =====
    public boolean auraEnabled = false;

    // compat: alter Feldname bleibt, damit ALTE configs nicht crashen
    public String auraMode = "ORBIT_CLEAN";

    /**
     * AuraManager treats an empty or unrecognised list as players.
     */
    public String[] auraTargets = new String[]{"players"}; // players, mobs
    /**
     * AuraManager raises values below 1 to 1.
     */
    public double auraRange = 10.0;
    public boolean auraRainbow = true;
    /**
     * AuraManager masks off the alpha byte and uses only the RGB part.
     */
    public int auraColor = 0xFFB300FF; // fallback
    public float auraPulseSpeed = 1.2f;
    /**
     * AuraManager clamps this to 8..120.
     */
    public int auraParticleDensity = 44;

    public String auraStyle = "ORBIT"; // ORBIT, TRAIL, BOTH
    public float auraSmoothness = 1.0f; // 0.6..2.0
    public boolean auraSparkles = true;

    // ===== Ambience =====
    public boolean ambienceEnabled = true;

    // Sky override
    public boolean ambienceSkyOverride = true;
    public int ambienceSkyColor = 0xFF6A1BFF;
    public float ambienceSkyStrength = 0.55f; // 0..1
    public float ambienceSkyHeight = 0.48f;   // 0..1

    // manuelles Wetter
    public String ambienceWeather = "CLEAR";
    public int ambienceWeatherDensity = 180;

    // optionaler Sichtfilter
    public boolean ambienceTint = false;
    public int ambienceTintColor = 0x22000000;

    // ===== Debug =====
    public boolean debugLog = false;

    // ================= IO =================

    public static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public void save() {
        try {
            // Any IOException from either step is ignored, and the settings are simply not saved.
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(this), StandardCharsets.UTF_8);
        } catch (IOException ignored) {}
    }

    public static TotemHelperConfig load() {
        Path p = path();
        if (!Files.exists(p)) {
            TotemHelperConfig cfg = new TotemHelperConfig();
            // Writing the defaults at once leaves a file on disk for the user to edit.
            cfg.save();
            return cfg;
        }
        try {
            String json = Files.readString(p, StandardCharsets.UTF_8);
            // Keys missing from the JSON keep their field defaults, because Gson builds the object
            // with the no-argument constructor; empty input returns null and is replaced by
            // defaults.
            TotemHelperConfig cfg = GSON.fromJson(json, TotemHelperConfig.class);
            if (cfg == null) cfg = new TotemHelperConfig();

            // Migration
            if (cfg.configVersion < 3) {
                // Migration only raises the version number; older files already pick up newer
                // fields through their defaults.
                cfg.configVersion = 3;
                cfg.save();
            }
            return cfg;
        } catch (Exception e) {
            // Defaults for this session only: the unreadable file is left as it is.
            System.err.println("[TotemHelper] Could not read " + p + ", using defaults: " + e);
            return new TotemHelperConfig();
        }
    }
}
