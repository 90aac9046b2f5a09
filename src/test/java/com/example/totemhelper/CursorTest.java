/*
 * Tests where the cursor ends up when the inventory screen opens. Each test first empties slots 20
 * and 38 and resets the config. It then places items by host command, reopens the inventory and
 * searches the host's output for the cursor position.
 */
package com.example.totemhelper;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The 176×166 background is centred in 640×360 at 232, 97; a slot's centre is 8 past its corner. */
class CursorTest {
    /**
     * On the background, slot 38 sits at 44, 142 and slot 20 at 44, 102. That gives 232 + 44 + 8 =
     * 284, with 97 + 142 + 8 = 247 for slot 38 and 97 + 102 + 8 = 207 for slot 20.
     */
    private static final String SLOT_38 = "cursor 284.0 247.0", SLOT_20 = "cursor 284.0 207.0";

    @BeforeEach
    void defaultsAndEmptySlots() throws Exception {
        Host.run("slot 20 empty", "slot 38 empty");
        TotemHelperMod.CONFIG = new TotemHelperConfig();
    }

    /** Opens a new inventory, lets the move finish, and closes it again. */
    private static String reopen() throws Exception {
        return Host.run("key E", "wait 400", "key E", "wait 60");
    }

    @Test
    void cursorEndsOnTheTotemSlot() throws Exception {
        Host.run("slot 38 minecraft:totem_of_undying");
        assertTrue(reopen().contains("screen class_490 " + SLOT_38));
    }

    @Test
    void targetModeChoosesInventoryOrHotbar() throws Exception {
        Host.run("slot 38 minecraft:totem_of_undying", "slot 20 minecraft:totem_of_undying");
        TotemHelperMod.CONFIG.cursorTargetMode = "HOTBAR";
        assertTrue(reopen().contains(SLOT_38));
        TotemHelperMod.CONFIG.cursorTargetMode = "INVENTORY";
        assertTrue(reopen().contains(SLOT_20));
        TotemHelperMod.CONFIG.cursorTargetMode = "INV_HOTBAR";
        Host.run("slot 20 empty");
        assertTrue(reopen().contains(SLOT_38));
    }

    @Test
    void chosenItemOrTotemElseNoMove() throws Exception {
        Host.run("slot 38 minecraft:totem_of_undying", "slot 20 minecraft:golden_apple");
        TotemHelperMod.CONFIG.cursorTargetMode = "ORDER";
        TotemHelperMod.CONFIG.cursorItem = "minecraft:golden_apple";
        assertTrue(reopen().contains(SLOT_20));
        TotemHelperMod.CONFIG.cursorItem = "Not An Id";
        assertTrue(reopen().contains(SLOT_38));
        TotemHelperMod.CONFIG.cursorItem = "minecraft:ender_pearl";
        // With no screen open, the click only moves the cursor. So 10, 10 in the output means the
        // reopen moved nothing, even though slot 38 still holds a totem.
        Host.run("click 10 10");
        assertTrue(reopen().contains("screen class_490 cursor 10.0 10.0"));
    }
}
