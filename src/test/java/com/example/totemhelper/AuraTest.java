/*
 * Checks which entities get aura particles by spawning, moving and waiting through host commands.
 * Before each test the world holds only the player, the config is fresh with the aura on and
 * sparkles off, and the particle list is empty, so every count comes from that test alone.
 */
package com.example.totemhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.ParticleManager;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AuraTest {
    @BeforeEach
    void emptyWorld() throws Exception {
        class_310 client = Main.start();
        // The client lasts for the whole JVM, so entities spawned by earlier tests must be
        // removed; only the player is kept.
        client.field_1687.entities.removeIf(e -> e != client.field_1724);
        TotemHelperMod.CONFIG = new TotemHelperConfig();
        TotemHelperMod.CONFIG.auraEnabled = true;
        TotemHelperMod.CONFIG.auraSparkles = false;
        Host.run("wait 200"); // past the next rescan, which drops the removed entities
        // The list is cleared after the wait, so particles made during that wait are not counted.
        client.field_1713.added.clear();
    }

    /** Particles added within 2 blocks across of x, z. */
    private static long near(double x, double z) {
        List<ParticleManager.Particle> added = class_310.method_1551().field_1713.added;
        // Y is ignored and the test is a square with |dx| < 2 and |dz| < 2, so near(3, 0) covers x
        // from 1 to 5 and leaves out the player at 0.
        return added.stream().filter(p -> Math.abs(p.x() - x) < 2 && Math.abs(p.z() - z) < 2).count();
    }

    @Test
    void orbitAroundAPlayerInRangeOnly() throws Exception {
        Host.run("spawn player 3 0 0", "spawn player 20 0 0", "wait 500");
        assertTrue(near(3, 0) >= 8);
        // Every particle lies near x 3, so neither the entity at x 20 nor the player at 0 got any.
        assertEquals(near(3, 0), class_310.method_1551().field_1713.added.size());
    }

    @Test
    void targetsChooseMobsOrPlayers() throws Exception {
        TotemHelperMod.CONFIG.auraTargets = new String[]{"players"};
        Host.run("spawn player 3 0 0", "spawn mob -3 0 0", "wait 300");
        assertTrue(near(3, 0) > 0);
        assertEquals(0, near(-3, 0));

        TotemHelperMod.CONFIG.auraTargets = new String[]{"mobs"};
        Host.run("wait 200"); // past the next rescan
        // Cleared after the rescan wait, so only particles made under the mobs setting are
        // counted.
        class_310.method_1551().field_1713.added.clear();
        Host.run("wait 300");
        assertTrue(near(-3, 0) > 0);
        assertEquals(0, near(3, 0));
    }

    @Test
    void trailNeedsMovement() throws Exception {
        TotemHelperMod.CONFIG.auraStyle = "TRAIL";
        String id = Host.run("spawn player 0 0 5").trim();
        assertTrue(Host.run("wait 300").contains("particles 0"));
        Host.run("move " + id + " 0 0 6");
        Host.run("wait 200");
        assertEquals(11, near(0, 5.5)); // one line of dust between the two positions
    }
}
