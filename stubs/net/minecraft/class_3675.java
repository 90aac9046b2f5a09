// Stand-in for the game's class_3675 (input utilities): only its kinds of key.
package net.minecraft;

/**
 * The game's enum also has scancode and mouse kinds.
 */
public final class class_3675 {
    /** The kind of input a key binding listens to. */
    public enum class_307 {
        /** A keyboard key. */
        field_1668
    }
}
