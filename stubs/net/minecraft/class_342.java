// Stand-in for the game's class_342 (text field): takes typed characters and Backspace.
package net.minecraft;

import java.util.function.Consumer;
import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;

    /** A text field at x, y of this size and message. */
    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** Sets the text. */
    public void method_1852(String text) {
        // Unlike the game's text field, longer text is kept here, while the game cuts it to the
        // max length.
        this.text = text;
        changed();
    }

    /** Sets the listener called when the text changes. */
    public void method_1863(Consumer<String> listener) {
        changedListener = listener;
    }

    /** Sets the max length. */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    private void changed() {
        if (changedListener != null) changedListener.accept(text);
    }

    @Override
    void charTyped(char c) {
        if (text.length() < maxLength) method_1852(text + c);
    }

    @Override
    void keyPressed(int keyCode) {
        // Always drops the last character; the game's field deletes at its cursor.
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE && !text.isEmpty()) method_1852(text.substring(0, text.length() - 1));
    }

    @Override
    void render(class_332 context, class_327 textRenderer) {
        int x = method_46426(), y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + method_25368() - 1, y + method_25364() - 1, 0xFF000000);
        context.method_51433(textRenderer, text, x + 4, y + (method_25364() - 8) / 2, 0xFFE0E0E0, true);
    }
}
