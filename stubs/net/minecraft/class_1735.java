// Stand-in for the game's class_1735 (slot): an id, a place on the background and a stack.
package net.minecraft;

public class class_1735 {
    /** The slot id. */
    public final int field_7874;
    /** X on the background. */
    public final int field_7873;
    /** Y on the background. */
    public final int field_7872;
    private class_1799 stack = class_1799.EMPTY;

    class_1735(int id, int x, int y) {
        field_7874 = id;
        field_7873 = x;
        field_7872 = y;
    }

    /** The stack in the slot. */
    public class_1799 method_7677() {
        return stack;
    }

    public void setStack(class_1799 stack) {
        this.stack = stack;
    }
}
