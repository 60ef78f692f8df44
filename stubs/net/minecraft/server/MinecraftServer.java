// Stand-in for the game's server.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 players = new class_3324();
    private int ticks;
    public MinecraftServer(java.util.Map<String, class_2487> saved) { overworld = new class_3218(this, new class_26(saved, new java.util.HashMap<>()), new java.util.ArrayList<>()); }
    public class_3218 method_30002() { return overworld; }
    public int method_3780() { return ticks; }
    public class_3324 method_3760() { return players; }
    /**
     * Only bumps the counter and runs tick-end listeners; the game also ticks worlds and
     * connections.
     */
    public void tick() { ticks++; ServerTickEvents.END_SERVER_TICK.forEach(l -> l.onEndTick(this)); }
    public void leave(class_3222 player) { players.remove(player); ServerPlayConnectionEvents.DISCONNECT.forEach(l -> l.onPlayDisconnect(player.connection(), this)); }
    public void save() { overworld.method_17983().method_125(); }
}
