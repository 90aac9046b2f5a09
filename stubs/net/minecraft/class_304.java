// Stand-in for the game's class_304 (key binding): counts the presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> BINDINGS = new ArrayList<>();
    private final int keyCode;
    private int presses;

    /** A binding of this key, named by a translation key, in a category. */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        // Only the key code is kept here, whereas the game also stores the name, input type and
        // category.
        this.keyCode = keyCode;
        BINDINGS.add(this);
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public static void press(int keyCode) {
        for (class_304 binding : BINDINGS) if (binding.keyCode == keyCode) binding.presses++;
    }
}
