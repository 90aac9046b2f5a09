// Stand-in for the game's class_1799 (item stack): one item, air when empty.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR);
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /** Whether the stack is empty. */
    public boolean method_7960() {
        // The game also treats a stack of zero or fewer items as empty.
        return item == class_1802.AIR;
    }

    /** The item. */
    public class_1792 method_7909() {
        return item;
    }
}
