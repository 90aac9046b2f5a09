// Stand-in for the game's class_7923 (the registries): only the item registry, with a few vanilla items.
package net.minecraft;

/**
 * The game's registry holds every item, not these four.
 */
public final class class_7923 {
    /** The item registry. */
    public static final ItemRegistry field_41178 = new ItemRegistry("air", "totem_of_undying", "golden_apple", "ender_pearl");
}
