// Stand-in for the game's class_2390 (dust particle effect): a colour and a scale.
package net.minecraft;

/** Dust of colour 0xRRGGBB at this scale. */
public record class_2390(int rgb, float scale) implements class_2394 {
}
