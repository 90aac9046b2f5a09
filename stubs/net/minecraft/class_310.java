// Stand-in for the game's class_310 (the client): its window, a player at 0, 0, 0 in an empty world, the open screen, ticks and frames.
package net.minecraft;

import java.io.IOException;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;
    /** The player. */
    public class_1657 field_1724 = new class_1657(0, 0, 0);
    /** The open screen, or null. */
    public class_437 field_1755;
    /** The world. */
    public World field_1687 = new World();
    /** The particle manager. */
    public ParticleManager field_1713 = new ParticleManager();
    private final Window window = new Window();
    private final class_304 inventoryKey = new class_304("key.inventory", class_3675.class_307.field_1668, GLFW.GLFW_KEY_E, "key.categories.inventory");
    private final class_332 frame = new class_332(window.method_4486(), window.method_4502());
    private long lastTickMs = System.currentTimeMillis();

    public class_310() {
        instance = this;
        field_1687.entities.add(field_1724);
    }

    /** The client. */
    public static class_310 method_1551() {
        return instance;
    }

    /** The window. */
    public Window method_22683() {
        return window;
    }

    /** Shows a screen, initialised at the window's scaled size; null closes the open one. */
    public void method_1507(class_437 screen) {
        // The screen being replaced is not notified here, whereas the game calls removed() on it
        // first.
        field_1755 = screen;
        if (screen == null) return;
        int width = window.method_4486(), height = window.method_4502();
        screen.init(width, height);
        ScreenEvents.AFTER_INIT.invoke(callback -> callback.afterInit(this, screen, width, height));
    }

    /** The open screen's tick, the inventory key, then the end of tick callbacks. */
    public void tick() {
        lastTickMs = System.currentTimeMillis();
        if (field_1755 != null) field_1755.method_25393();
        while (inventoryKey.method_1436()) {
            if (field_1755 instanceof class_490) method_1507(null);
            else if (field_1755 == null) method_1507(new class_490(field_1724));
        }
        ClientTickEvents.END_CLIENT_TICK.invoke(callback -> callback.onEndTick(this));
    }

    /** The HUD, the open screen, then that screen's after-render callbacks. */
    public void render() {
        float tickDelta = Math.min(1f, (System.currentTimeMillis() - lastTickMs) / 50f);
        frame.clear();
        HudRenderCallback.EVENT.invoke(callback -> callback.onHudRender(frame, new TickCounter(tickDelta)));
        class_437 screen = field_1755;
        if (screen == null) return;
        double[] cursor = window.cursor();
        screen.method_25394(frame, (int) cursor[0], (int) cursor[1], tickDelta);
        screen.afterRenderEvent.invoke(callback -> callback.afterRender(screen, frame, (int) cursor[0], (int) cursor[1], tickDelta));
    }

    public void key(int keyCode) {
        class_304.press(keyCode);
        if (field_1755 != null) field_1755.keyPressed(keyCode);
    }

    public void click(double x, double y) {
        window.moveCursor(x, y);
        if (field_1755 != null) field_1755.click(x, y);
    }

    public void type(String text) {
        if (field_1755 != null) for (char c : text.toCharArray()) field_1755.charTyped(c);
    }

    public void shot(String file) throws IOException {
        frame.save(file);
    }
}
