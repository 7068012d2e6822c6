// Stand-in for Fabric Loader's ClientModInitializer: what the loader calls for each client entrypoint in fabric.mod.json.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
