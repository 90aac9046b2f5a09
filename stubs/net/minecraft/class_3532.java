// Stand-in for the game's class_3532 (math helpers).
package net.minecraft;

public final class class_3532 {
    /** Clamps a float. */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Clamps an int. */
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** Clamps a double. */
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Cosine of a float. */
    public static float method_15362(float value) {
        // Exact here; the game's cosine reads a lookup table.
        return (float) Math.cos(value);
    }

    /** Sine of a float. */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    /** Linear interpolation from start to end. */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** Hue, saturation and value (0..1) to 0xRRGGBB. */
    public static int method_15369(float hue, float saturation, float value) {
        // Hue is wrapped into 0..1 here; the game's method does not, and throws for a negative
        // hue.
        float h = (hue - (float) Math.floor(hue)) * 6f;
        int sector = (int) h % 6;
        float f = h - (int) h;
        float p = value * (1f - saturation);
        float q = value * (1f - f * saturation);
        float t = value * (1f - (1f - f) * saturation);
        float[] rgb = switch (sector) {
            case 0 -> new float[]{value, t, p};
            case 1 -> new float[]{q, value, p};
            case 2 -> new float[]{p, value, t};
            case 3 -> new float[]{p, q, value};
            case 4 -> new float[]{t, p, value};
            default -> new float[]{value, p, q};
        };
        return (int) (rgb[0] * 255) << 16 | (int) (rgb[1] * 255) << 8 | (int) (rgb[2] * 255);
    }
}
