// Stand-in for the game's class_339 (clickable widget): a position, a size and a message; drawn as a box with the message centred.
package net.minecraft;

public abstract class class_339 {
    private final int x, y, width, height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** X. */
    public int method_46426() {
        return x;
    }

    /** Y. */
    public int method_46427() {
        return y;
    }

    /** Width. */
    public int method_25368() {
        return width;
    }

    /** Height. */
    public int method_25364() {
        return height;
    }

    /** Sets the message. */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** The message. */
    public class_2561 method_25369() {
        return message;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        // Unlike the game's widget, this hit test ignores whether the widget is active or visible.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    void onClick(double mouseX) {
    }

    void charTyped(char c) {
    }

    void keyPressed(int keyCode) {
    }

    void render(class_332 context, class_327 textRenderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF1E1E1E);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF6F6F6F);
        int textX = x + (width - textRenderer.method_27525(message)) / 2;
        context.method_51439(textRenderer, message, textX, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }
}
