/*
 * While a particular handled screen type is open, this moves the real OS mouse cursor from a start
 * point on the screen to the slot holding the configured item, easing it there over cursorDelayMs.
 * tick runs first: when the screen, the player's open screen handler or the configured item
 * changes, it sets pendingInit. On the next render call, render clears that flag, picks the slot,
 * places the cursor at the start point and steps the animation on each later frame. The screen
 * origin and size are found by reflection, falling back to a 176×166 area centred in the window.
 */
package com.example.totemhelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class CursorTotemHelper {

    private class_437 lastScreen = null;
    private int lastHandlerIdentity = 0;
    /**
     * Starts empty and is not cleared by reset, so an item change is only noticed against the last
     * item actually used.
     */
    private String lastItemId = "";

    private boolean pendingInit = false;
    private int targetSlotId = -1;

    private boolean animActive = false;
    private long animStartMs = 0L;
    /**
     * sx and sy hold the start, and tx and ty the target; all four are in scaled GUI coordinates,
     * not window pixels.
     */
    private float sx, sy, tx, ty;

    public void tick(class_310 client) {
        var cfg = TotemHelperMod.CONFIG;
        if (!cfg.cursorEnabled || client == null || client.field_1724 == null) return;

        // Leaving the screen resets lastScreen, so reopening it counts as a change and starts a
        // fresh animation.
        if (!(client.field_1755 instanceof class_490)) {
            reset();
            return;
        }

        int handlerIdentity = System.identityHashCode(client.field_1724.field_7512);
        boolean screenChanged = client.field_1755 != lastScreen;
        boolean handlerChanged = handlerIdentity != lastHandlerIdentity;
        // A null cursorItem never counts as a change.
        boolean itemChanged = cfg.cursorItem != null && !cfg.cursorItem.equals(lastItemId);

        if (screenChanged || handlerChanged || itemChanged) {
            lastScreen = client.field_1755;
            lastHandlerIdentity = handlerIdentity;
            lastItemId = cfg.cursorItem == null ? "" : cfg.cursorItem;

            pendingInit = true;
            animActive = false;
            targetSlotId = -1;
        }
    }

    public void render(class_310 client, class_332 ctx, float tickDelta) {
        var cfg = TotemHelperMod.CONFIG;
        if (!cfg.cursorEnabled || client == null || client.field_1724 == null) return;

        if (!(client.field_1755 instanceof class_490)) return;

        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();

        // Origin and size are worked out again on every frame, so the target follows a window
        // resize mid-animation.
        int[] origin = getHandledScreenOrigin(client.field_1755, w, h);
        int ox = origin[0];
        int oy = origin[1];

        int[] size = getHandledScreenSize(client.field_1755);
        int bgW = size[0];
        int bgH = size[1];

        if (pendingInit) {
            pendingInit = false;

            class_1792 item = resolveItem(cfg.cursorItem);
            class_1735 picked = pickTargetSlot(client, cfg, item);
            // With no matching slot, the animation stays off until the screen, handler or item
            // changes again.
            if (picked == null) {
                animActive = false;
                targetSlotId = -1;
                return;
            }

            targetSlotId = picked.field_7874;

            float[] start = computeStart(cfg.cursorStartRegion, ox, oy, bgW, bgH);
            sx = start[0];
            sy = start[1];

            // Slot positions are relative to the screen origin, and adding 8 aims at the centre of
            // the 16-pixel slot.
            tx = ox + picked.field_7873 + 8;
            ty = oy + picked.field_7872 + 8;

            // The cursor jumps to the start point at once, and the easing runs from there.
            setRealCursorPos(client, sx, sy);
            animStartMs = System.currentTimeMillis();
            animActive = true;
        }

        if (!animActive) return;

        class_1735 slot = findSlotById(client, targetSlotId);
        // The animation stops as soon as the target slot disappears or becomes empty.
        if (slot == null || slot.method_7677().method_7960()) {
            animActive = false;
            return;
        }

        // Ziel live aktualisieren (wichtig bei Inventar-Umordnung)
        tx = ox + slot.field_7873 + 8;
        ty = oy + slot.field_7872 + 8;

        // The 1 ms floor avoids division by zero. With a 140 ms delay and 70 ms elapsed, t = 0.5
        // and the eased value is 0.875.
        float dur = Math.max(1, cfg.cursorDelayMs);
        float t = class_3532.method_15363((System.currentTimeMillis() - animStartMs) / dur, 0f, 1f);
        float eased = easeOutCubic(t);

        float x = class_3532.method_16439(eased, sx, tx);
        float y = class_3532.method_16439(eased, sy, ty);

        setRealCursorPos(client, x, y);

        if (t >= 1f) {
            // Snapping to the exact target removes any float error left in the final interpolated
            // step.
            setRealCursorPos(client, tx, ty);
            animActive = false;
        }
    }

    private void reset() {
        lastScreen = null;
        lastHandlerIdentity = 0;
        pendingInit = false;
        animActive = false;
        targetSlotId = -1;
    }

    // ===== Slot-Auswahl =====

    private class_1735 pickTargetSlot(class_310 client, TotemHelperConfig cfg, class_1792 item) {
        // A null mode counts as INVENTORY. Any unrecognised mode falls through to the BOTH branch,
        // which behaves like INV_HOTBAR.
        String mode = cfg.cursorTargetMode == null ? "INVENTORY" : cfg.cursorTargetMode.toUpperCase(Locale.ROOT);

        // nur Inventory normal (9..35)
        if (mode.equals("INVENTORY")) {
            return firstByOrder(client, item, 9, 35);
        }

        // Inventory erst (9..35), Hotbar harte Fallback (36..44)
        if (mode.equals("INV_HOTBAR")) {
            class_1735 s = firstByOrder(client, item, 9, 35);
            return s != null ? s : firstByOrder(client, item, 36, 44);
        }

        // HOTBAR strikt (36..44)
        if (mode.equals("HOTBAR")) {
            return firstByOrder(client, item, 36, 44);
        }

        // BOTH: erst 9..35 dann Hotbar
        class_1735 s = firstByOrder(client, item, 9, 35);
        return s != null ? s : firstByOrder(client, item, 36, 44);
    }

    /**
     * Among slots in the id range that hold the item, the topmost wins, and within a row the
     * leftmost; slot id order plays no part. Returns null when none match.
     */
    private class_1735 firstByOrder(class_310 client, class_1792 item, int fromId, int toId) {
        class_1735 best = null;
        for (class_1735 s : client.field_1724.field_7512.field_7761) {
            if (s == null) continue;
            if (s.field_7874 == 45) continue; // offhand ignorieren
            if (s.field_7874 < fromId || s.field_7874 > toId) continue;

            if (!s.method_7677().method_7960() && s.method_7677().method_7909() == item) {
                if (best == null) best = s;
                else {
                    // Nimm "erstes Slot" in Reihenfolge: ID egal, sondern Position (y/x) als stabiler Vergleich
                    if (s.field_7872 < best.field_7872) best = s;
                    else if (s.field_7872 == best.field_7872 && s.field_7873 < best.field_7873) best = s;
                }
            }
        }
        return best;
    }

    private static class_1735 findSlotById(class_310 client, int id) {
        for (class_1735 s : client.field_1724.field_7512.field_7761) {
            if (s != null && s.field_7874 == id) return s;
        }
        return null;
    }

    // ===== Start-Region =====

    private static float[] computeStart(String startRegion, int ox, int oy, int bgW, int bgH) {
        // The start is always at the horizontal centre of the background; with ox 100 and bgW 176,
        // x is 188.
        String v = startRegion == null ? "TOP_CENTER" : startRegion.toUpperCase(Locale.ROOT);
        float x = ox + bgW / 2f;
        float y;

        switch (v) {
            case "CENTER" -> y = oy + bgH / 2f;
            case "HOTBAR" -> y = oy + bgH - 22f;
            default -> y = oy + 10f; // TOP_CENTER
        }
        return new float[]{x, y};
    }

    // ===== Screen Bounds (robust) =====

    private static int[] getHandledScreenOrigin(class_437 screen, int w, int h) {
        // The default assumes a 176×166 background centred in the window; a scaled width of 480
        // gives ox = 152.
        int ox = (w - 176) / 2;
        int oy = (h - 166) / 2;

        // A getter pair is tried first and returned only if both values are Integers. Otherwise
        // the field pair is tried, and if neither works the centred default is kept.
        try {
            Method mx = findMethod(screen.getClass(), "getX", "getLeftPos");
            Method my = findMethod(screen.getClass(), "getY", "getTopPos");
            if (mx != null && my != null) {
                mx.setAccessible(true);
                my.setAccessible(true);
                Object vx = mx.invoke(screen);
                Object vy = my.invoke(screen);
                if (vx instanceof Integer ix && vy instanceof Integer iy) return new int[]{ix, iy};
            }
        } catch (Exception ignored) {}

        try {
            Field fx = findField(screen.getClass(), "x", "leftPos", "left", "backgroundX");
            Field fy = findField(screen.getClass(), "y", "topPos", "top", "backgroundY");
            if (fx != null && fy != null) {
                fx.setAccessible(true);
                fy.setAccessible(true);
                ox = (int) fx.get(screen);
                oy = (int) fy.get(screen);
            }
        } catch (Exception ignored) {}

        return new int[]{ox, oy};
    }

    private static int[] getHandledScreenSize(class_437 screen) {
        int bw = 176, bh = 166;
        try {
            Field fw = findField(screen.getClass(), "backgroundWidth");
            Field fh = findField(screen.getClass(), "backgroundHeight");
            if (fw != null && fh != null) {
                fw.setAccessible(true);
                fh.setAccessible(true);
                bw = (int) fw.get(screen);
                bh = (int) fh.get(screen);
            }
        } catch (Exception ignored) {}
        return new int[]{bw, bh};
    }

    /**
     * Declared fields of any access are searched, from the given class up through its
     * superclasses. The first listed name found in the most-derived class wins, and null means no
     * class has any of the names.
     */
    private static Field findField(Class<?> cls, String... names) {
        for (String name : names) {
            try {
                return cls.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {}
        }
        Class<?> sup = cls.getSuperclass();
        return sup != null ? findField(sup, names) : null;
    }

    /**
     * Searches the same way as findField, but only for no-argument methods, which the getter calls
     * rely on.
     */
    private static Method findMethod(Class<?> cls, String... names) {
        for (String name : names) {
            try {
                return cls.getDeclaredMethod(name);
            } catch (NoSuchMethodException ignored) {}
        }
        Class<?> sup = cls.getSuperclass();
        return sup != null ? findMethod(sup, names) : null;
    }

    // ===== Input =====

    private static void setRealCursorPos(class_310 client, float scaledX, float scaledY) {
        // GUI coordinates are multiplied by the GUI scale to get window pixels: at scale 2, the
        // point (188, 100) becomes (376, 200).
        double scale = client.method_22683().method_4495();
        GLFW.glfwSetCursorPos(client.method_22683().method_4490(), scaledX * scale, scaledY * scale);
    }

    /**
     * The cursor starts fast and slows near the target; t = 0.5 gives 1 - 0.5³ = 0.875.
     */
    private static float easeOutCubic(float t) {
        float u = 1f - t;
        return 1f - u * u * u;
    }

    // ===== Item resolve =====

    private static class_1792 resolveItem(String id) {
        // A null id, an id that cannot be parsed, or one missing from the registry all fall back
        // to a fixed default item.
        try {
            if (id != null) {
                class_2960 ident = class_2960.method_12829(id);
                if (ident != null && class_7923.field_41178.method_10250(ident)) {
                    return class_7923.field_41178.method_10223(ident);
                }
            }
        } catch (Exception ignored) {}
        return class_1802.field_8288;
    }
}
