/*
 * Each tick, while the aura is enabled and the client's player, world and particle manager are
 * present, this rescans nearby living entities at most every 140 ms and draws coloured dust around
 * each one as a ring (orbit), a trail behind its movement, or both. rescanTargets fills the shared
 * targets list, spawnAura reads it every tick, and cleanupTrailCache uses it to prune lastPos,
 * which only the trail style writes. All settings are read fresh from TotemHelperMod.CONFIG on
 * each tick, so config edits take effect without a restart.
 */
package com.example.totemhelper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public final class AuraManager {

    /**
     * Rebuilt only on a rescan and kept between rescans, so particles keep drawing on the ticks in
     * between.
     */
    private final List<class_1309> targets = new ArrayList<>();
    private final Random rng = new Random();

    /**
     * Starting at 0 makes the first enabled tick rescan at once, since now minus 0 is far above
     * 140.
     */
    private long lastScanMs = 0L;

    // prev position per entity id (for TRAIL)
    private final Map<Integer, class_243> lastPos = new HashMap<>();

    public void tick(class_310 client) {
        var cfg = TotemHelperMod.CONFIG;

        // Clearing both caches here means a later re-enable starts fresh, with no trail drawn from
        // a stale position.
        if (!cfg.auraEnabled || client == null || client.field_1724 == null || client.field_1687 == null || client.field_1713 == null) {
            targets.clear();
            lastPos.clear();
            return;
        }

        long now = System.currentTimeMillis();

        // Strictly greater: after a scan at 1000 ms, the next one runs only once now reaches 1141
        // ms.
        if (now - lastScanMs > 140L) {
            lastScanMs = now;
            rescanTargets(client, cfg);
        }

        spawnAura(client, cfg, now);
        cleanupTrailCache();
    }

    private void rescanTargets(class_310 client, TotemHelperConfig cfg) {
        targets.clear();

        boolean wantPlayers = hasTarget(cfg, "players");
        boolean wantMobs = hasTarget(cfg, "mobs");
        // A null, empty or unrecognised target list falls back to players only.
        if (!wantPlayers && !wantMobs) wantPlayers = true;

        double range = Math.max(1.0, cfg.auraRange);
        class_238 box = client.field_1724.method_5829().method_1014(range);

        List<class_1309> list = client.field_1687.method_8390(
                class_1309.class,
                box,
                e -> e != null && e != client.field_1724
        );

        for (class_1309 e : list) {
            if (e == client.field_1724) continue;
            if (client.field_1724.method_5858(e) > range * range) continue;

            if (e instanceof class_1657 && wantPlayers) targets.add(e);
            else if (e instanceof class_1308 && wantMobs) targets.add(e);
        }
    }

    private void spawnAura(class_310 client, TotemHelperConfig cfg, long now) {
        if (targets.isEmpty()) return;

        // A null style draws the orbit; a style matching none of ORBIT, TRAIL or BOTH sets both
        // flags false and draws nothing.
        String style = cfg.auraStyle == null ? "ORBIT" : cfg.auraStyle.toUpperCase(Locale.ROOT);

        boolean doOrbit = style.equals("ORBIT") || style.equals("BOTH");
        boolean doTrail = style.equals("TRAIL") || style.equals("BOTH");

        double range = Math.max(1.0, cfg.auraRange);

        // In rainbow mode the hue runs through one full cycle every 2400 ms (now % 2400 = 600
        // gives hue 0.25). The mask drops the alpha byte, so the default 0xFFB300FF becomes
        // 0xB300FF.
        int rgb = cfg.auraRainbow
                ? (class_3532.method_15369((now % 2400L) / 2400.0f, 0.95f, 1.0f) & 0xFFFFFF)
                : (cfg.auraColor & 0xFFFFFF);

        // pulse swings between 0 and 1 at auraPulseSpeed * 2 radians per second, so pulseAdd
        // ranges from 0.10 to 0.32 and widens the orbit radius.
        float pulse = (float) ((Math.sin((now / 1000.0) * (cfg.auraPulseSpeed * 2.0)) + 1.0) * 0.5);
        float pulseAdd = 0.10f + pulse * 0.22f;

        float smooth = class_3532.method_15363(cfg.auraSmoothness, 0.6f, 2.0f);
        int baseDensity = class_3532.method_15340(cfg.auraParticleDensity, 8, 120);

        for (class_1309 e : targets) {
            float dist = client.field_1724.method_5739(e);
            // The level of detail is the share of range still left: with range 10, distance 4
            // gives 0.6 and distance 9 gives 0.1, which is raised to the 0.25 floor.
            float lod = (float) class_3532.method_15350(1.0 - (dist / range), 0.25, 1.0);

            double ex = e.method_23317();
            double ey = e.method_23318();
            double ez = e.method_23321();

            float ew = e.method_17681();
            float eh = e.method_17682();

            // ===========================
            // ORBIT
            // ===========================
            if (doOrbit) {
                // With density 44, lod 0.6 and smoothness 1, this is 4.4 * 0.6 = 2.64, rounding to
                // 3 and then raised to 4. The ceiling of 18 caps the case of density 120 and
                // smoothness 2, which would give 24.
                int orbitPoints = class_3532.method_15340((int) Math.round((baseDensity / 10.0) * lod * smooth), 4, 18);
                float t = (float)(now / 1000.0);
                float spin = t * 1.35f;

                float radius = 0.70f + ew * 0.80f + pulseAdd;
                float yMid = eh * 0.55f;

                float bigScale = (1.40f + lod * 0.80f) * smooth;
                float smallScale = (0.55f + lod * 0.35f) * smooth;

                class_2394 glowBig = createDustFromRgb(rgb, bigScale);
                class_2394 glowSmall = createDustFromRgb(rgb, smallScale);

                for (int i = 0; i < orbitPoints; i++) {
                    // The points are spaced evenly around the ring, and the whole ring turns at
                    // 1.35 radians per second.
                    float ang = spin + (float)(i * (2.0 * Math.PI / orbitPoints));
                    double px = ex + class_3532.method_15362(ang) * radius;
                    double pz = ez + class_3532.method_15374(ang) * radius;

                    // Each point bobs up and down by up to 0.12, with its phase shifted by its
                    // index so the ring ripples.
                    double py = ey + yMid + Math.sin(t * 2.1 + i) * 0.12;

                    // Two dusts of different sizes are drawn at the same point, a large halo over
                    // a small core.
                    client.field_1713.method_3056(glowBig, px, py, pz, 0, 0, 0);
                    client.field_1713.method_3056(glowSmall, px, py, pz, 0, 0, 0);

                    // On average about one point in 14 emits a sparkle each tick, drifting slowly
                    // upward.
                    if (cfg.auraSparkles && rng.nextInt(14) == 0) {
                        client.field_1713.method_3056(
                                class_2398.field_11207,
                                px, py + 0.05, pz,
                                (rng.nextDouble() - 0.5) * 0.01,
                                0.01 + rng.nextDouble() * 0.01,
                                (rng.nextDouble() - 0.5) * 0.01
                        );
                    }
                }
            }

            // ===========================
            // TRAIL
            // ===========================
            if (doTrail) {
                // The trail is anchored at 55% of the entity's height and keyed by entity id in
                // lastPos.
                class_243 cur = new class_243(ex, ey + eh * 0.55, ez);
                class_243 prev = lastPos.get(e.method_5628());

                float trailScaleBase = (1.0f + lod * 0.60f) * smooth;

                if (prev != null) {
                    class_243 delta = cur.method_1020(prev);
                    double len = delta.method_1033();

                    // nur bei echter Bewegung zeichnen
                    if (len > 0.02) {
                        // A move of 0.35 gives ceil(3.5) = 4 steps, and the loop draws 5 points at
                        // f = 0, 0.25, 0.5, 0.75 and 1. The cap of 10 means a long jump draws at
                        // most 11 points spread thinly.
                        int steps = class_3532.method_15340((int)Math.ceil(len / 0.10), 1, 10);

                        for (int s = 0; s <= steps; s++) {
                            double f = (double) s / steps; // 0..1
                            class_243 p = prev.method_35590(cur, f);

                            // leichtes Tapering: hinten kleiner
                            float sc = trailScaleBase * (float)(1.0 - (f * 0.55));

                            // The 0.35 floor keeps the tapered end of the trail visible when
                            // smoothness is low.
                            class_2394 fx = createDustFromRgb(rgb, Math.max(0.35f, sc));
                            client.field_1713.method_3056(fx, p.field_1352, p.field_1351, p.field_1350, 0, 0, 0);
                        }
                    }
                }

                // The position is stored even on first sight and for tiny moves, so a trail only
                // starts from the next tick's movement.
                lastPos.put(e.method_5628(), cur);
            }
        }
    }

    private void cleanupTrailCache() {
        if (lastPos.isEmpty()) return;

        Set<Integer> alive = new HashSet<>();
        for (class_1309 e : targets) alive.add(e.method_5628());
        // Entities that left the target list lose their stored position, so if they return no line
        // is drawn from where they were last seen.
        lastPos.keySet().removeIf(id -> !alive.contains(id));
    }

    /**
     * Tries the colour-and-scale constructors of the dust effect in turn. If neither exists, it
     * returns the fixed particle type also used for sparkles, which ignores both colour and scale.
     */
    private static class_2394 createDustFromRgb(int rgb, float scale) {
        // Try (int, float)
        try {
            Constructor<class_2390> ctor = class_2390.class.getConstructor(int.class, float.class);
            return ctor.newInstance(rgb, scale);
        } catch (ReflectiveOperationException ignored) {}

        // Try (Vector3f, float)
        try {
            Constructor<class_2390> ctor = class_2390.class.getConstructor(Vector3f.class, float.class);
            return ctor.newInstance(rgbToVector(rgb), scale);
        } catch (ReflectiveOperationException ignored) {}

        return class_2398.field_11207;
    }

    private static Vector3f rgbToVector(int rgb) {
        // For 0xB300FF this gives r = 179/255 ≈ 0.70, g = 0 and b = 1.0.
        float r = ((rgb >> 16) & 0xFF) / 255.0f;
        float g = ((rgb >> 8) & 0xFF) / 255.0f;
        float b = (rgb & 0xFF) / 255.0f;
        return new Vector3f(r, g, b);
    }

    private static boolean hasTarget(TotemHelperConfig cfg, String key) {
        if (cfg.auraTargets == null) return false;
        // Matching ignores case, and null entries are skipped.
        for (String s : cfg.auraTargets) if (s != null && s.equalsIgnoreCase(key)) return true;
        return false;
    }
}
