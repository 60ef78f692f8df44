// Stand-in for Fabric API's play connection events.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ServerPlayConnectionEvents {
    Event<Disconnect> DISCONNECT = new Event<>();
    interface Disconnect { void onPlayDisconnect(net.minecraft.class_3244 handler, net.minecraft.server.MinecraftServer server); }
}
