// Stand-in for the game's render tick counter: how far the frame is into the current tick.
package net.minecraft;

public record TickCounter(float tickDelta) {
}
