// Stand-in for the game's particle manager: keeps every particle added, so the host can count them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class ParticleManager {
    public final List<Particle> added = new ArrayList<>();

    /** Adds a particle of this effect at x, y, z with this velocity. */
    public void method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        // The velocity is dropped here, whereas the game moves the particle by it.
        added.add(new Particle(effect, x, y, z));
    }

    public record Particle(class_2394 effect, double x, double y, double z) {
    }
}
