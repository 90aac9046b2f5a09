// Stand-in for the game's class_1802 (the vanilla items).
package net.minecraft;

public final class class_1802 {
    public static final class_1792 AIR = get("air");
    /** The totem of undying. */
    public static final class_1792 field_8288 = get("totem_of_undying");

    private static class_1792 get(String path) {
        return class_7923.field_41178.method_10223(class_2960.method_12829(path));
    }
}
