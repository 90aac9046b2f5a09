// Stand-in for the game's class_1657 (player): 0.6 × 1.8, with the inventory's screen handler.
package net.minecraft;

public class class_1657 extends class_1309 {
    /** The player's screen handler. */
    public final ScreenHandler field_7512 = new ScreenHandler();

    public class_1657(double x, double y, double z) {
        super(0.6f, 1.8f, x, y, z);
    }

    /** The stack in the main hand: hotbar slot 36. */
    @Override
    public class_1799 method_6047() {
        // Always the first hotbar slot here, whereas the game uses the selected hotbar slot.
        return field_7512.field_7761.get(36).method_7677();
    }
}
