/*
 * Drives the mod end to end on the stub platform and prints what each client received. It starts
 * the mod, surveys and frames maps 1 to 4, joins a modded player and one without the channel, and
 * ticks 40 times, changing map 1 at tick 20. It then sends requests, saves, and rejoins a fresh
 * server built on the same saved map to show what persisted.
 */
package mc.mental.example;

import java.util.*;
import java.util.stream.IntStream;

import mc.mental.height.*;
import mc.mental.net.*;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

// Plays Fabric Loader, the server and two clients around the mod, and prints what they received.
public final class Example {

    public static void main(String[] args) throws Exception {
        // Must run first: it registers the codecs and receivers that the transfer and receive
        // calls below look up, and those lookups fail when nothing is registered.
        StandInLoader.launch();
        // A TreeMap keeps the saved keys sorted for the final printed line.
        Map<String, class_2487> saved = new TreeMap<>();
        MinecraftServer server = new MinecraftServer(saved);
        // Maps 1 to 4 surveyed, in frames 20 to 80 blocks off.
        for (int mapId = 1; mapId <= 4; mapId++) {
            MapHeightData data = MapHeightStore.getOrCreate(server, new class_9209(mapId));
            data.record(0, 0, 60 + mapId);
            // record alone leaves the data clean, so without this the save would store nothing for
            // these maps.
            data.method_80();
            class_238 box = new class_238(mapId * 20, 0, 0, mapId * 20 + 1, 1, 1);
            // Frames sit at x 20, 40, 60 and 80 while the player stands at 0 to 1; the test
            // expects only maps 1 and 2 pushed at tick 20.
            server.method_30002().entities().add(new class_1533(box, map(mapId)));
        }
        UUID id = UUID.randomUUID();
        class_3222 player = join(server, id);
        class_3222 noMod = join(server, UUID.randomUUID());
        // canSend checks this set, so this player stands for a client without the mod.
        noMod.connection().channels.clear();
        for (int tick = 1; tick <= 40; tick++) {
            server.tick();
            if (!player.connection().received.isEmpty()) {
                print("tick " + tick, player);
            }
            if (tick == 20) {
                // A second surveyed cell on map 1, which the test expects to show as v2 with
                // height sum 61 - 300 = -239 at tick 40.
                MapHeightStore.get(server, new class_9209(1)).record(135, 135, -300);
            }
        }
        print("client without the mod", noMod);
        ServerPlayNetworking.receive(player, new MapHeightRequestPayload(3));
        print("request for map 3", player);
        server.save();
        server.leave(player);
        player = join(new MinecraftServer(saved), id);
        ServerPlayNetworking.receive(player, new MapHeightRequestPayload(1));
        ServerPlayNetworking.receive(player, new MapHeightRequestPayload(4));
        print("saved " + saved.keySet() + "; fresh server, requests for maps 1 and 4", player);
    }

    public static class_1799 map(int mapId) {
        class_1799 stack = new class_1799();
        stack.method_57379(class_9334.field_49646, new class_9209(mapId));
        return stack;
    }

    // Map 1 in the main hand, map 5 (never surveyed) in the off hand, map 4 in slot 20.
    private static class_3222 join(MinecraftServer server, UUID id) {
        class_3222 player = new class_3222(server.method_30002(), id, new class_238(0, 0, 0, 1, 1, 1));
        player.connection().channels.add(MapHeightPayload.TYPE);
        player.method_31548().method_5447(0, map(1));
        player.method_31548().method_5447(40, map(5));
        player.method_31548().method_5447(20, map(4));
        server.method_3760().add(player);
        return player;
    }

    private static void print(String when, class_3222 player) {
        System.out.println(when + ": " + player.connection().received.stream().map(p -> (MapHeightPayload) p)
                .map(p -> "map " + p.mapId() + " v" + p.dataVersion() + ", " + p.surveyed().cardinality()
                        + " cells, height sum " + IntStream.range(0, 18496).map(i -> p.heights()[i]).sum())
                .toList());
        player.connection().received.clear();
    }
}
