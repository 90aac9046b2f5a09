// Stand-in for the game's class_437 (screen): its widgets, drawn in order; a click focuses the widget under it, which then gets typing and keys; Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;
import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    /** Width in GUI units. */
    public int field_22789;
    /** Height in GUI units. */
    public int field_22790;
    /** The text renderer. */
    protected final class_327 field_22793 = new class_327();
    public Event<ScreenEvents.AfterRender> afterRenderEvent = new Event<>();
    private final List<class_339> widgets = new ArrayList<>();
    private class_339 focused;

    /** A screen with this title. */
    protected class_437(class_2561 title) {
    }

    void init(int width, int height) {
        afterRenderEvent = new Event<>();
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    /** Builds the screen once its size is set. */
    protected void method_25426() {
    }

    /** Runs each client tick while the screen is open. */
    public void method_25393() {
    }

    /** Draws the screen's widgets. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) widget.render(context, field_22793);
    }

    /** Whether the screen pauses the game. */
    public boolean method_25421() {
        return true;
    }

    /** Closes the screen, as Escape does. */
    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /** Removes every widget. */
    protected void method_37067() {
        widgets.clear();
        focused = null;
    }

    /** Adds a widget and returns it. */
    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    void click(double mouseX, double mouseY) {
        focused = null;
        for (class_339 widget : widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                focused = widget;
                widget.onClick(mouseX);
                return;
            }
        }
    }

    void charTyped(char c) {
        if (focused != null) focused.charTyped(c);
    }

    void keyPressed(int keyCode) {
        // Escape always closes this stub screen; the game's screen closes only if its
        // close-on-Escape check allows it, and also moves focus with Tab.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) method_25419();
        else if (focused != null) focused.keyPressed(keyCode);
    }
}
