// Stand-in for the game's class_357 (slider): a value 0..1 set by where the click lands.
package net.minecraft;

public abstract class class_357 extends class_339 {
    /** The value, 0..1. */
    protected double field_22753;

    /** A slider at x, y of this size, message and value. */
    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    /** Updates the message from the value. */
    protected abstract void method_25346();

    /** Applies the value. */
    protected abstract void method_25344();

    /**
     * Only a click sets the value here; the game's slider also follows a drag and the arrow keys.
     */
    @Override
    void onClick(double mouseX) {
        double value = class_3532.method_15350((mouseX - (method_46426() + 4)) / (method_25368() - 8), 0, 1);
        if (value != field_22753) {
            field_22753 = value;
            method_25344();
        }
        method_25346();
    }

    @Override
    void render(class_332 context, class_327 textRenderer) {
        super.render(context, textRenderer);
        int handleX = method_46426() + (int) (field_22753 * (method_25368() - 8));
        context.method_25294(handleX, method_46427(), handleX + 8, method_46427() + method_25364(), 0x80FFFFFF);
    }
}
