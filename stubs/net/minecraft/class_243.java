// Stand-in for the game's class_243 (3D vector).
package net.minecraft;

public class class_243 {
    /** X. */
    public final double field_1352;
    /** Y. */
    public final double field_1351;
    /** Z. */
    public final double field_1350;

    /** The vector x, y, z. */
    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    /** This vector minus v. */
    public class_243 method_1020(class_243 v) {
        return new class_243(field_1352 - v.field_1352, field_1351 - v.field_1351, field_1350 - v.field_1350);
    }

    /** The length. */
    public double method_1033() {
        return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
    }

    /** The point delta of the way from this vector to v. */
    public class_243 method_35590(class_243 v, double delta) {
        return new class_243(field_1352 + (v.field_1352 - field_1352) * delta,
                field_1351 + (v.field_1351 - field_1351) * delta,
                field_1350 + (v.field_1350 - field_1350) * delta);
    }
}
