/*
 * Builds a client-side settings screen: a centered panel with a vertical tab strip on the left
 * and, for the selected tab, controls that read and write fields of TotemHelperMod.CONFIG
 * directly. Each build pass (method_25426) recomputes panel geometry, reseeds the drifting
 * background particles and registers widgets through addGlass, which also records each widget's
 * bounds in the styled list. Rendering draws the dimmed backdrop, particles, glow, header and
 * active-tab marker, lets the base screen draw the widgets, and then paints a translucent overlay
 * with a hover highlight over those recorded bounds, redrawing button labels on top. Switching
 * tabs, Reload and Reset all rerun the build pass, so widgets and overlay records are always
 * rebuilt together.
 */
package com.example.totemhelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class TotemHelperGui extends class_437 {
    /**
     * Screen that closeToParent reopens, reached both from the corner button and from
     * method_25419.
     */
    private final class_437 parent;

    @Environment(EnvType.CLIENT)
    private static final class Particle { float x, y, vx, vy, size, alpha; }
    /**
     * Set on every build pass and read by rendering and the tab marker, so they are only
     * meaningful after method_25426 has run.
     */
    private int panelX, panelY, panelW, panelH;
    /**
     * Time of the last build pass. The 220 ms backdrop fade is measured from it, so every tab
     * switch restarts the fade.
     */
    private long openedMs;
    /**
     * Advances by 0.045 per tick and drives the sine wobble of the header stripe.
     */
    private float anim;
    private final Random rng = new Random();
    /**
     * Holds exactly 90 particles after a build. The tick recycles entries in place instead of
     * adding or removing them.
     */
    private final List<Particle> particles = new ArrayList<>();

    /**
     * Only the Cursor tab creates this field. It is nulled at the start of each content build so
     * other tabs never keep a stale reference.
     */
    private class_342 cursorItemField;
    /**
     * One record per widget, kept in the same order and cleared together with the screen's widget
     * list so the overlay matches what is on screen.
     */
    private final List<Styled> styled = new ArrayList<>();
    @Environment(EnvType.CLIENT)
    private static final class Styled {
        final int x, y, w, h;
        final boolean primary;
        final Object widget;
        Styled(int x, int y, int w, int h, boolean primary, Object widget) {
            this.x = x; this.y = y; this.w = w; this.h = h;
            this.primary = primary; this.widget = widget;
        }
    }

    public TotemHelperGui(class_437 parent) {
        super(class_2561.method_43470("TotemHelper"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        this.openedMs = System.currentTimeMillis();
        this.anim = 0f;

        // Particles are reseeded on every pass, so a tab switch scatters them again.
        this.particles.clear();
        for (int i = 0; i < 90; i++) this.particles.add(spawnParticle());

        this.styled.clear();

        int margin = 10;
        // Panel size is the screen minus 10 px margins, clamped to 330..560 wide and 260..360
        // high. For example, a width of 400 gives 380 and a width of 900 gives 560. On a 300-wide
        // screen the panel is 330, so panelX becomes -15 and the panel overhangs both edges.
        this.panelW = Math.min(560, Math.max(330, this.field_22789 - margin * 2));
        this.panelH = Math.min(360, Math.max(260, this.field_22790 - margin * 2));
        this.panelX = (this.field_22789 - this.panelW) / 2;
        this.panelY = (this.field_22790 - this.panelH) / 2;

        // Clears the registered widgets. Together with the styled.clear above, this keeps repeated
        // passes from stacking duplicate widgets and overlay records.
        method_37067();

        // Corner close button: 16x16, placed 26 px in from the right edge and 10 px down.
        addGlass(class_4185.method_46430(class_2561.method_43470("\u00e2\u015b\u2022"), b -> {
            click();
            closeToParent();
        }).method_46434(panelX + panelW - 26, panelY + 10, 16, 16).method_46431(), true);

        // Short panels use the compact layout. A screen 300 high gives panelH max(260, 280) = 280,
        // which is below 305, so tab width, the content column and row pitch all shrink.
        boolean compact = this.panelH < 305;
        int tx = panelX + 14;
        int ty = panelY + 56;
        int tw = compact ? 100 : 118;
        int th = 18;
        int step = 22;

        // Tabs sit 22 px apart starting at panelY+56. drawActiveTabMarker assumes this origin,
        // this step and the Tab declaration order, so change them together.
        addGlass(tabBtn("General", Tab.GENERAL, tx, ty + 0 * step, tw, th), true);
        addGlass(tabBtn("Cursor", Tab.CURSOR, tx, ty + 1 * step, tw, th), true);
        addGlass(tabBtn("Aura", Tab.AURA, tx, ty + 2 * step, tw, th), true);
        addGlass(tabBtn("Presets", Tab.PRESETS, tx, ty + 3 * step, tw, th), true);
        addGlass(tabBtn("Advanced", Tab.ADVANCED, tx, ty + 4 * step, tw, th), true);

        buildTabContent(compact);
    }

    @Override
    public void method_25393() {
        // Runs even when particles are off, so the header stripe keeps moving.
        anim += 0.045f;

        if (TotemHelperMod.CONFIG.guiParticles) {
            for (Particle p : this.particles) {
                p.x += p.vx;
                p.y += p.vy;

                // Opacity falls by 0.08% per tick. A particle starting at 0.25 drops below 0.12
                // after about 920 ticks, one starting at 1.0 after about 2650.
                p.alpha *= 0.9992f;

                // Recycles a particle that has drifted more than 30 px past any edge or faded
                // under 0.12. Copying the fields into the existing object avoids changing the list
                // while it is being iterated.
                if (p.x < -30 || p.x > this.field_22789 + 30 || p.y < -30 || p.y > this.field_22790 + 30 || p.alpha < 0.12f) {
                    Particle n = spawnParticle();
                    p.x = n.x; p.y = n.y; p.vx = n.vx; p.vy = n.vy; p.size = n.size; p.alpha = n.alpha;
                }
            }
        }

        super.method_25393();
    }

    /**
     * Places the particle anywhere on screen. Math.max(1, ...) keeps the scale positive while the
     * size is still zero.
     */
    private Particle spawnParticle() {
        Particle p = new Particle();
        p.x = rng.nextFloat() * Math.max(1, this.field_22789);
        p.y = rng.nextFloat() * Math.max(1, this.field_22790);
        // Speed is 0.08 to 0.38. Each axis takes up to half of it either way, and vertical drift
        // is further scaled by 0.75. Size runs 1 to 4.4 and opacity 0.25 to 1.
        float sp = 0.08f + rng.nextFloat() * 0.30f;
        p.vx = (rng.nextFloat() - 0.5f) * sp;
        p.vy = (rng.nextFloat() - 0.5f) * sp * 0.75f;
        p.size = 1.0f + rng.nextFloat() * 3.4f;
        p.alpha = 0.25f + rng.nextFloat() * 0.75f;
        return p;
    }

    /**
     * Clicking stores the tab and reruns the whole build, so the content column is rebuilt for
     * that tab.
     */
    private class_4185 tabBtn(String name, Tab t, int x, int y, int w, int h) {
        return class_4185.method_46430(class_2561.method_43470(name), b -> {
            click();
            tab = t;
            method_25426();
        }).method_46434(x, y, w, h).method_46431();
    }

    private void buildTabContent(boolean compact) {
        TotemHelperConfig cfg = TotemHelperMod.CONFIG;

        // Content column starts 156 px (132 compact) into the panel and is panelW minus 190 (160
        // compact) wide. A 560 panel gives w = 370, which toggles then cap at 320, while sliders
        // use the full 370.
        int cx = panelX + (compact ? 132 : 156);
        int cy = panelY + 56;
        int w = panelW - (compact ? 160 : 190);

        // Row pitch. Each case places rows at cy + line*k, plus small extra offsets after buttons
        // of different height.
        int line = compact ? 22 : 26;
        this.cursorItemField = null;

        switch (tab) {
            case GENERAL -> {
                // Toggles read the live value through the getter on each click, so the label
                // follows the config even if it changed elsewhere.
                addGlass(toggle(cx, cy, w, "Enabled", () -> cfg.enabled, v -> cfg.enabled = v), false);
                addGlass(toggle(cx, cy + line, w, "GUI particles", () -> cfg.guiParticles, v -> cfg.guiParticles = v), false);
                // Cycles the theme and relabels itself. Rendering reads cfg.guiTheme every frame,
                // so the new colors show immediately.
                addGlass(class_4185.method_46430(class_2561.method_43470("Theme: " + cfg.guiTheme), b -> {
                    click();
                    cfg.guiTheme = nextTheme(cfg.guiTheme);
                    b.method_25355(class_2561.method_43470("Theme: " + cfg.guiTheme));
                }).method_46434(cx, cy + line * 2 + 4, 200, 18).method_46431(), false);

                addGlass(class_4185.method_46430(class_2561.method_43470("Save"), b -> { click(); cfg.save(); })
                        .method_46434(cx, cy + line * 3 + 8, 90, 18).method_46431(), false);
                // The lambdas in this pass captured the old cfg object, so after replacing CONFIG
                // the screen must be rebuilt or the controls would keep writing to the discarded
                // instance.
                addGlass(class_4185.method_46430(class_2561.method_43470("Reload"), b -> { click(); TotemHelperMod.CONFIG = TotemHelperConfig.load(); method_25426(); })
                        .method_46434(cx + 96, cy + line * 3 + 8, 90, 18).method_46431(), false);
                // Same rebuild requirement as Reload. Defaults are saved at once rather than
                // waiting for Save.
                addGlass(class_4185.method_46430(class_2561.method_43470("Reset"), b -> { click(); TotemHelperMod.CONFIG = new TotemHelperConfig(); TotemHelperMod.CONFIG.save(); method_25426(); })
                        .method_46434(cx + 192, cy + line * 3 + 8, 80, 18).method_46431(), false);
            }

            case CURSOR -> {
                addGlass(toggle(cx, cy, w, "Cursor enabled", () -> cfg.cursorEnabled, v -> cfg.cursorEnabled = v), false);

                addGlass(new IntSlider(cx, cy + line, w, 18, "Delay (ms)", 1, 300, cfg.cursorDelayMs, v -> cfg.cursorDelayMs = v), false);

                // Cycles INVENTORY, INV_HOTBAR, HOTBAR, ORDER and back. A null mode is read as
                // INVENTORY, so the first click yields INV_HOTBAR, and any unknown value jumps to
                // INVENTORY.
                addGlass(class_4185.method_46430(class_2561.method_43470("Target: " + cfg.cursorTargetMode), b -> {
                    click();
                    String m = cfg.cursorTargetMode == null ? "INVENTORY" : cfg.cursorTargetMode;
                    cfg.cursorTargetMode = switch (m) {
                        case "INVENTORY" -> "INV_HOTBAR";
                        case "INV_HOTBAR" -> "HOTBAR";
                        case "HOTBAR" -> "ORDER";
                        default -> "INVENTORY";
                    };
                    b.method_25355(class_2561.method_43470("Target: " + cfg.cursorTargetMode));
                }).method_46434(cx, cy + line * 2 + 4, 200, 18).method_46431(), false);

                addGlass(class_4185.method_46430(class_2561.method_43470("Start: " + cfg.cursorStartRegion), b -> {
                    click();
                    cfg.cursorStartRegion = nextStart(cfg.cursorStartRegion);
                    b.method_25355(class_2561.method_43470("Start: " + cfg.cursorStartRegion));
                }).method_46434(cx, cy + line * 3 + 6, 200, 18).method_46431(), false);

                addGlass(toggle(cx, cy + line * 4 + 10, w, "Humanize", () -> cfg.cursorHumanize, v -> cfg.cursorHumanize = v), false);

                addGlass(new IntSlider(cx, cy + line * 5 + 10, w, 18, "Jitter range", 0, 18, cfg.cursorHumanizeRange, v -> cfg.cursorHumanizeRange = v), false);

                // Text field width is capped at 260 px.
                int fieldW = Math.min(w, 260);
                int fieldX = cx;
                int fieldY = cy + line * 6 + 12;

                this.cursorItemField = new class_342(this.field_22793, fieldX, fieldY, fieldW, 18, class_2561.method_43470("item"));
                // A null item falls back to the totem id. Every keystroke is written straight to
                // cfg.cursorItem without checking it.
                // Entries are limited to 80 characters, set first so the current id is not cut to 32.
                this.cursorItemField.method_1880(80);
                this.cursorItemField.method_1852(cfg.cursorItem == null ? "minecraft:totem_of_undying" : cfg.cursorItem);
                this.cursorItemField.method_1863(s -> cfg.cursorItem = s);
                method_37063(this.cursorItemField);
                styled.add(new Styled(this.cursorItemField.method_46426(), this.cursorItemField.method_46427(), this.cursorItemField.method_25368(), this.cursorItemField.method_25364(), false, this.cursorItemField));

                // The button goes right of the field, or wraps below it when it would pass 14 px
                // inside the panel's right edge. With panelW 560, the field is 260 wide, so the
                // button would end at panelX+554, past panelX+546, and wraps.
                int btnW = 130;
                int btnX = fieldX + fieldW + 8;
                int btnY = fieldY;

                int rightEdge = panelX + panelW - 14;
                if (btnX + btnW > rightEdge) {
                    btnX = fieldX;
                    btnY = fieldY + 22;
                }

                // Reads the registry id of the main-hand item and stores it in both config and
                // field. Nothing happens when there is no player.
                addGlass(class_4185.method_46430(class_2561.method_43470("Use held item"), b -> {
                    click();
                    class_310 mc = class_310.method_1551();
                    if (mc.field_1724 != null) {
                        class_1799 st = mc.field_1724.method_6047();
                        class_2960 id = class_7923.field_41178.method_10221(st.method_7909());
                        String s = id.toString();
                        cfg.cursorItem = s;
                        this.cursorItemField.method_1852(s);
                    }
                }).method_46434(btnX, btnY, btnW, 18).method_46431(), false);
            }

            case AURA -> {
                addGlass(toggle(cx, cy, w, "Aura enabled", () -> cfg.auraEnabled, v -> cfg.auraEnabled = v), false);

                // Cycles ORBIT, TRAIL, BOTH case-insensitively. Any other value, null included,
                // becomes ORBIT.
                addGlass(class_4185.method_46430(class_2561.method_43470("Style: " + cfg.auraStyle), b -> {
                    click();
                    if ("ORBIT".equalsIgnoreCase(cfg.auraStyle)) cfg.auraStyle = "TRAIL";
                    else if ("TRAIL".equalsIgnoreCase(cfg.auraStyle)) cfg.auraStyle = "BOTH";
                    else cfg.auraStyle = "ORBIT";
                    b.method_25355(class_2561.method_43470("Style: " + cfg.auraStyle));
                }).method_46434(cx, cy + line + 4, 200, 18).method_46431(), false);

                // Each target button flips whether its key is present in auraTargets and relabels
                // from the updated list.
                addGlass(class_4185.method_46430(class_2561.method_43470("Target: Players " + (hasTarget(cfg, "players") ? "ON" : "OFF")), b -> {
                    click();
                    setTarget(cfg, "players", !hasTarget(cfg, "players"));
                    b.method_25355(class_2561.method_43470("Target: Players " + (hasTarget(cfg, "players") ? "ON" : "OFF")));
                }).method_46434(cx, cy + line * 2 + 6, 200, 18).method_46431(), false);

                addGlass(class_4185.method_46430(class_2561.method_43470("Target: Mobs " + (hasTarget(cfg, "mobs") ? "ON" : "OFF")), b -> {
                    click();
                    setTarget(cfg, "mobs", !hasTarget(cfg, "mobs"));
                    b.method_25355(class_2561.method_43470("Target: Mobs " + (hasTarget(cfg, "mobs") ? "ON" : "OFF")));
                }).method_46434(cx, cy + line * 3 + 6, 200, 18).method_46431(), false);

                addGlass(new DoubleSlider(cx, cy + line * 4 + 8, w, 18, "Range", 2.0, 30.0, cfg.auraRange, v -> cfg.auraRange = v), false);

                addGlass(toggle(cx, cy + line * 5 + 10, w, "Rainbow", () -> cfg.auraRainbow, v -> cfg.auraRainbow = v), false);

                // The slider reports a double, which is narrowed back to the float config field.
                addGlass(new FloatSlider(cx, cy + line * 6 + 10, w, 18, "Pulse speed", 0.2f, 4.0f, cfg.auraPulseSpeed, v -> cfg.auraPulseSpeed = (float) v), false);

                addGlass(new IntSlider(cx, cy + line * 7 + 10, w, 18, "Density", 8, 120, cfg.auraParticleDensity, v -> cfg.auraParticleDensity = v), false);

                addGlass(new FloatSlider(cx, cy + line * 8 + 10, w, 18, "Smoothness", 0.6f, 2.0f, cfg.auraSmoothness, v -> cfg.auraSmoothness = (float) v), false);

                addGlass(toggle(cx, cy + line * 9 + 12, w, "Sparkles", () -> cfg.auraSparkles, v -> cfg.auraSparkles = v), false);
            }

            // Placeholder: the button does nothing beyond the empty click hook.
            case PRESETS -> addGlass(class_4185.method_46430(class_2561.method_43470("Presets: WIP"), b -> {
                        click();
                    }).method_46434(cx, cy, 200, 18).method_46431(), false);

            case ADVANCED -> addGlass(toggle(cx, cy, w, "Debug log", () -> cfg.debugLog, v -> cfg.debugLog = v), false);
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        TotemHelperConfig cfg = TotemHelperMod.CONFIG;
        Theme theme = Theme.of(cfg.guiTheme);

        long now = System.currentTimeMillis();
        // Fade rises from 0 to 1 over 220 ms after a build, taking the backdrop alpha from 0 to
        // 60.
        float fade = class_3532.method_15363((now - openedMs) / 220f, 0f, 1f);
        int dimA = (int) (60f * fade);
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, dimA << 24);

        if (cfg.guiParticles) {
            for (Particle p : this.particles) {
                // Particle opacity is scaled to at most 55 of 255, keeping only the RGB of the
                // theme accent.
                int alpha = (int) (class_3532.method_15363(p.alpha, 0f, 1f) * 55f);
                int col = (alpha << 24) | (theme.accent & 0x00FFFFFF);
                ctx.method_25294((int) (p.x - p.size), (int) (p.y - p.size), (int) (p.x + p.size), (int) (p.y + p.size), col);
            }
        }

        // Glow is drawn before the panel body, so only the part outside the panel stays visible at
        // full strength.
        drawGlow(ctx, panelX, panelY, panelW, panelH, theme.glow);

        ctx.method_25294(panelX, panelY, panelX + panelW, panelY + panelH, 0x3F0F0F14);
        ctx.method_25294(panelX, panelY, panelX + panelW, panelY + 44, theme.header);

        // Stripe sits at panelY+36 and bobs up to 2 px with the sine of anim.
        int yStripe = panelY + 36 + (int) (Math.sin(anim * 0.7) * 2.0);
        int stripe = (0x18 << 24) | (theme.accent & 0x00FFFFFF);
        ctx.method_25294(panelX + 8, yStripe, panelX + panelW - 8, yStripe + 2, stripe);

        ctx.method_25294(panelX, panelY + 44, panelX + panelW, panelY + 45, 0x30FFFFFF);

        ctx.method_51433(this.field_22793, "TOTEM HELPER", panelX + 14, panelY + 16, -1, true);
        ctx.method_51433(this.field_22793, tab.name(), panelX + 210, panelY + 16, theme.textSoft, true);

        drawActiveTabMarker(ctx, theme);

        // The base screen draws the widgets first, and the overlay that follows covers them and
        // rewrites button labels.
        super.method_25394(ctx, mouseX, mouseY, delta);

        renderGlassOverWidgets(ctx, mouseX, mouseY, theme);
    }

    /**
     * Marker is 6 px wide, just left of the tabs. For AURA (ordinal 2) it lands at panelY+100,
     * matching that tab's ty + 2*22.
     */
    private void drawActiveTabMarker(class_332 ctx, Theme theme) {
        int idx = tab.ordinal();
        int tx = panelX + 12;
        int ty = panelY + 56 + idx * 22;
        int col = (0x46 << 24) | (theme.accent & 0x00FFFFFF);
        ctx.method_25294(tx, ty, tx + 6, ty + 18, col);
    }

    private void renderGlassOverWidgets(class_332 ctx, int mouseX, int mouseY, Theme theme) {
        for (Styled s : styled) {
            // Hover test includes the right and bottom edges.
            boolean hov = mouseX >= s.x && mouseX <= s.x + s.w && mouseY >= s.y && mouseY <= s.y + s.h;

            // Primary widgets (tabs and close button) use fill alpha 0x3A, rising to 0x56 on
            // hover. The others use 0x2C, rising to 0x4A.
            int baseA = s.primary ? 0x3A : 0x2C;
            int hoverA = s.primary ? 0x56 : 0x4A;
            int a = hov ? hoverA : baseA;

            int fill = (a << 24) | 0x101018;

            ctx.method_25294(s.x, s.y, s.x + s.w, s.y + s.h, fill);
            ctx.method_25294(s.x, s.y, s.x + s.w, s.y + 1, 0x35FFFFFF);

            if (hov) {
                int neon = (0x34 << 24) | (theme.accent & 0x00FFFFFF);
                ctx.method_25294(s.x, s.y + s.h - 1, s.x + s.w, s.y + s.h, neon);
            }

            // Only buttons get relabeled. Sliders and the text field keep their own text beneath
            // the translucent fill.
            if (s.widget instanceof class_4185 bw) {
                class_2561 msg = bw.method_25369();
                if (msg == null || msg.getString().isEmpty()) continue;
                int tx = s.x + (s.w - this.field_22793.method_27525(msg)) / 2;
                // Assumes 8 px text height, so an 18 px widget puts the text 5 px down.
                int ty = s.y + (s.h - 8) / 2;
                ctx.method_51439(this.field_22793, msg, tx, ty, -1, true);
            }
        }
    }

    /**
     * Draws 7 nested rectangles padded 6 to 18 px, each 18 alpha weaker. For glow alpha 0x55 (85)
     * the layers are 85, 67, 49, 31, 13, 0, 0, and they stack, so the halo is densest near the
     * panel.
     */
    private void drawGlow(class_332 ctx, int x, int y, int w, int h, int argb) {
        int a = (argb >>> 24) & 0xFF;
        for (int i = 0; i < 7; i++) {
            int na = Math.max(0, a - i * 18);
            int col = (na << 24) | (argb & 0x00FFFFFF);
            int pad = 6 + i * 2;
            ctx.method_25294(x - pad, y - pad, x + w + pad, y + h + pad, col);
        }
    }

    /**
     * Two overloads because buttons and sliders share no narrower type here. Both register the
     * widget and record its bounds.
     */
    private void addGlass(class_4185 w, boolean primary) {
        method_37063(w);
        styled.add(new Styled(w.method_46426(), w.method_46427(), w.method_25368(), w.method_25364(), primary, w));
    }

    private void addGlass(class_357 w, boolean primary) {
        method_37063(w);
        styled.add(new Styled(w.method_46426(), w.method_46427(), w.method_25368(), w.method_25364(), primary, w));
    }

    /**
     * Toggle width is capped at 320 px. The new state comes from the getter, not from the label.
     */
    private class_4185 toggle(int x, int y, int w, String label, BooleanSupplier getter, Consumer<Boolean> setter) {
        return class_4185.method_46430(class_2561.method_43470(label + ": " + (getter.getAsBoolean() ? "ON" : "OFF")), btn -> {
            click();
            boolean nv = !getter.getAsBoolean();
            setter.accept(nv);
            btn.method_25355(class_2561.method_43470(label + ": " + (nv ? "ON" : "OFF")));
        }).method_46434(x, y, Math.min(w, 320), 18).method_46431();
    }

    private void click() {
    }

    @Override
    public boolean method_25421() { return false; }

    /**
     * Routes to closeToParent so the parent screen is shown again.
     */
    @Override
    public void method_25419() { closeToParent(); }

    private void closeToParent() {
        class_310.method_1551().method_1507(parent);
    }

    /**
     * Cycles NEON_CYAN, GOLDEN_LUX, NEON_PURPLE. NEON_PURPLE and any other name fall to the
     * default and wrap to NEON_CYAN.
     */
    private static String nextTheme(String v) {
        return switch (v) {
            case "NEON_CYAN" -> "GOLDEN_LUX";
            case "GOLDEN_LUX" -> "NEON_PURPLE";
            default -> "NEON_CYAN";
        };
    }

    private static String nextStart(String v) {
        return switch (v) {
            case "CENTER" -> "HOTBAR";
            case "HOTBAR" -> "TOP_CENTER";
            default -> "CENTER";
        };
    }

    @Environment(EnvType.CLIENT)
    private static final class Theme {
        final int header, accent, glow, textSoft;
        private Theme(int header, int accent, int glow, int textSoft) {
            this.header = header; this.accent = accent; this.glow = glow; this.textSoft = textSoft;
        }
        static Theme of(String s) {
            return switch (s) {
                case "NEON_CYAN" -> new Theme(
                        0xAA062A33,
                        0xFF00E5FF,
                        0x5500E5FF,
                        0xFFEFFBFF
                );
                case "GOLDEN_LUX" -> new Theme(
                        0xAA2B1E06,
                        0xFFFFC04D,
                        0x55FFC04D,
                        0xFFFFF3DE
                );
                default -> new Theme(
                        0xAA2B0B4B,
                        0xFFB300FF,
                        0x55B300FF,
                        0xFFF2E8FF
                );
            };
        }
    }

    @Environment(EnvType.CLIENT)
    private enum Tab { GENERAL, CURSOR, AURA, PRESETS, ADVANCED }
    /**
     * An instance field that method_25426 never resets, so the selected tab survives rebuilds.
     */
    private Tab tab = Tab.GENERAL;

    @Environment(EnvType.CLIENT)
    private static final class IntSlider extends class_357 {
        private final String label;
        private final int min, max;
        private final IntConsumer onChange;

        IntSlider(int x, int y, int w, int h, String label, int min, int max, int initial, IntConsumer onChange) {
            super(x, y, w, h, class_2561.method_43473(), to01(min, max, initial));
            this.label = label;
            this.min = min;
            this.max = max;
            this.onChange = onChange;
            // Sets the label at construction so it shows before the first drag.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            int v = from01(min, max, this.field_22753);
            this.method_25355(class_2561.method_43470(label + ": " + v));
        }

        @Override
        protected void method_25344() {
            int v = from01(min, max, this.field_22753);
            onChange.accept(v);
        }

        /**
         * An empty range maps to 0 instead of dividing by zero. Out-of-range initial values clamp
         * to the ends.
         */
        private static double to01(int min, int max, int v) {
            if (max == min) return 0.0;
            return class_3532.method_15350((double) (v - min) / (max - min), 0.0, 1.0);
        }
        private static int from01(int min, int max, double t) {
            return (int) Math.round(min + (max - min) * class_3532.method_15350(t, 0.0, 1.0));
        }
    }

    @Environment(EnvType.CLIENT)
    private static final class FloatSlider extends class_357 {
        private final String label;
        private final float min, max;
        private final DoubleConsumer onChange;

        FloatSlider(int x, int y, int w, int h, String label, float min, float max, float initial, DoubleConsumer onChange) {
            super(x, y, w, h, class_2561.method_43473(), to01(min, max, initial));
            this.label = label;
            this.min = min;
            this.max = max;
            this.onChange = onChange;
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            float v = from01(min, max, this.field_22753);
            this.method_25355(class_2561.method_43470(label + ": " + String.format(Locale.US, "%.2f", v)));
        }

        @Override
        protected void method_25344() {
            float v = from01(min, max, this.field_22753);
            onChange.accept(v);
        }

        private static double to01(float min, float max, float v) {
            if (max == min) return 0.0;
            return class_3532.method_15350((double) (v - min) / (max - min), 0.0, 1.0);
        }
        private static float from01(float min, float max, double t) {
            return (float) (min + (max - min) * class_3532.method_15350(t, 0.0, 1.0));
        }
    }

    @Environment(EnvType.CLIENT)
    private static final class DoubleSlider extends class_357 {
        private final String label;
        private final double min, max;
        private final DoubleConsumer onChange;

        DoubleSlider(int x, int y, int w, int h, String label, double min, double max, double initial, DoubleConsumer onChange) {
            super(x, y, w, h, class_2561.method_43473(), to01(min, max, initial));
            this.label = label;
            this.min = min;
            this.max = max;
            this.onChange = onChange;
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            double v = from01(min, max, this.field_22753);
            this.method_25355(class_2561.method_43470(label + ": " + String.format(Locale.US, "%.1f", v)));
        }

        @Override
        protected void method_25344() {
            double v = from01(min, max, this.field_22753);
            onChange.accept(v);
        }

        private static double to01(double min, double max, double v) {
            if (max == min) return 0.0;
            return class_3532.method_15350((v - min) / (max - min), 0.0, 1.0);
        }
        private static double from01(double min, double max, double t) {
            return min + (max - min) * class_3532.method_15350(t, 0.0, 1.0);
        }
    }

    /**
     * Case-insensitive membership check. A null array or null entries count as absent.
     */
    private static boolean hasTarget(TotemHelperConfig cfg, String key) {
        if (cfg.auraTargets == null) return false;
        for (String s : cfg.auraTargets) {
            if (s != null && s.equalsIgnoreCase(key)) return true;
        }
        return false;
    }

    /**
     * Rebuilds the array without any case variant of the key, then appends the key if enabled, so
     * duplicates collapse. For example, enabling "players" on ["Players","mobs","players"] gives
     * ["mobs","players"].
     */
    private static void setTarget(TotemHelperConfig cfg, String key, boolean enabled) {
        List<String> list = new ArrayList<>();
        if (cfg.auraTargets != null) {
            for (String s : cfg.auraTargets) {
                if (s != null && !s.equalsIgnoreCase(key)) list.add(s);
            }
        }
        if (enabled) list.add(key);
        cfg.auraTargets = list.toArray(new String[0]);
    }
}
