// Stand-in for the game's class_1308 (mob): 0.6 × 1.95.
package net.minecraft;

public class class_1308 extends class_1309 {
    public class_1308(double x, double y, double z) {
        super(0.6f, 1.95f, x, y, z);
    }
}
