// Stand-in for the game's class_2561 (text): a plain string.
package net.minecraft;

public final class class_2561 {
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    /** Literal text. */
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    /** Empty text. */
    public static class_2561 method_43473() {
        return new class_2561("");
    }

    /** The text as a plain string. */
    public String getString() {
        return string;
    }
}
