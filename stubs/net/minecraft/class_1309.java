// Stand-in for the game's class_1309 (living entity): an id, a position at the feet and a size.
package net.minecraft;

public class class_1309 {
    private static int nextId;
    private final int id = nextId++;
    private final float width, height;
    private double x, y, z;

    class_1309(float width, float height, double x, double y, double z) {
        this.width = width;
        this.height = height;
        setPos(x, y, z);
    }

    public final void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The entity id. */
    public int method_5628() {
        return id;
    }

    /** X of the feet. */
    public double method_23317() {
        return x;
    }

    /** Y of the feet. */
    public double method_23318() {
        return y;
    }

    /** Z of the feet. */
    public double method_23321() {
        return z;
    }

    /** Width. */
    public float method_17681() {
        return width;
    }

    /** Height. */
    public float method_17682() {
        return height;
    }

    /** The bounding box. */
    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** Squared distance to another entity. */
    public double method_5858(class_1309 e) {
        double dx = x - e.x, dy = y - e.y, dz = z - e.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Distance to another entity. */
    public float method_5739(class_1309 e) {
        return (float) Math.sqrt(method_5858(e));
    }

    /** The stack in the main hand. */
    public class_1799 method_6047() {
        // Always empty in this stub, whereas the game's living entities return the stack actually
        // held in the main hand.
        return class_1799.EMPTY;
    }
}
