// Stand-in for Fabric API's Event: callbacks kept in the order registered, called by the host.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> callbacks = new ArrayList<>();

    /** Adds a callback. */
    public void register(T callback) {
        callbacks.add(callback);
    }

    /**
     * Fabric API's Event has no invoke method; its callers go through invoker().
     */
    public void invoke(Consumer<T> call) {
        for (T callback : new ArrayList<>(callbacks)) call.accept(callback);
    }
}
