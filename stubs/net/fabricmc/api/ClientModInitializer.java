// Stand-in for Fabric Loader's ClientModInitializer: the interface of a client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    /** Called once when the client loads the mod. */
    void onInitializeClient();
}
