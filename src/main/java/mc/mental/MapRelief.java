/*
 * Fabric main entrypoint: payload types must be registered before the server handlers that receive
 * them.
 */
package mc.mental;

import mc.mental.net.ModNetworking;

import net.fabricmc.api.ModInitializer;

public final class MapRelief implements ModInitializer {

    @Override
    public void onInitialize() {
        ModNetworking.registerPayloads();
        ModNetworking.registerServerHandlers();
    }
}
