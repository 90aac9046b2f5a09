// Stand-in for the game's class_2398 (particle types): one plain particle.
package net.minecraft;

public final class class_2398 {
    /** A plain particle. */
    public static final class_2394 field_11207 = new class_2394() {
    };
}
