/*
 * Checks the first start. E opens the inventory, the config file holds the defaults, and O opens
 * TotemHelperGui, whose close button returns to the inventory.
 */
package com.example.totemhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.GsonBuilder;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startWritesDefaultsAndOOpensTheScreenThatClosesToThePreviousOne() throws Exception {
        assertTrue(Host.run("key E", "wait 100").contains("screen class_490 "));
        String defaults = new GsonBuilder().setPrettyPrinting().create().toJson(new TotemHelperConfig());
        assertEquals(defaults, Files.readString(TotemHelperConfig.path()));

        // The panel spans x 40 to 600 and y 10 to 350, so the close click at 582, 28 lands 18
        // units in from its top-right corner.
        assertTrue(Host.run("key O", "wait 100").contains("screen TotemHelperGui "));
        // The close button sits at the top right of the 560×340 panel centred in 640×360.
        assertTrue(Host.run("click 582 28", "wait 60").contains("screen class_490 "));
    }
}
