// Stand-in for the player's screen handler: the 46 slots of the player inventory, placed on the 176×166 background.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class ScreenHandler {
    /** The slots, by id. */
    public final List<class_1735> field_7761 = new ArrayList<>();

    ScreenHandler() {
        field_7761.add(new class_1735(0, 154, 28));
        for (int i = 0; i < 4; i++) field_7761.add(new class_1735(1 + i, 98 + 18 * (i % 2), 18 + 18 * (i / 2)));
        for (int k = 0; k < 4; k++) field_7761.add(new class_1735(5 + k, 8, 8 + 18 * k));
        for (int i = 0; i < 27; i++) field_7761.add(new class_1735(9 + i, 8 + 18 * (i % 9), 84 + 18 * (i / 9)));
        for (int c = 0; c < 9; c++) field_7761.add(new class_1735(36 + c, 8 + 18 * c, 142));
        field_7761.add(new class_1735(45, 77, 62));
    }
}
