// Stand-in for the game's class_1792 (item).
package net.minecraft;

public class class_1792 {
}
