// Stand-in for Fabric API's ScreenEvents: after a screen's init, and after each render of one screen.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    /** Fired after the client has initialised a screen that it shows. */
    public static final Event<AfterInit> AFTER_INIT = new Event<>();

    /** The screen's own event, fired after it has rendered. */
    public static Event<AfterRender> afterRender(class_437 screen) {
        return screen.afterRenderEvent;
    }

    @FunctionalInterface
    public interface AfterInit {
        /** The screen has been initialised at this scaled size. */
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface AfterRender {
        /** The screen has rendered. */
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
