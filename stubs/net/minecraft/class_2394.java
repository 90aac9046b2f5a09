// Stand-in for the game's class_2394 (particle effect).
package net.minecraft;

public interface class_2394 {
}
