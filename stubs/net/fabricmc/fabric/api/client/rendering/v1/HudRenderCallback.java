// Stand-in for Fabric API's HudRenderCallback: called every frame to draw on the HUD.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.TickCounter;
import net.minecraft.class_332;

@FunctionalInterface
public interface HudRenderCallback {
    /** Fired every frame. */
    Event<HudRenderCallback> EVENT = new Event<>();

    /** Draws on the HUD. */
    void onHudRender(class_332 drawContext, TickCounter tickCounter);
}
