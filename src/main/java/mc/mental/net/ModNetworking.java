package mc.mental.net;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mc.mental.height.MapHeightData;
import mc.mental.height.MapHeightStore;
import mc.mental.util.VisibleMaps;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_9209;
import net.minecraft.server.MinecraftServer;

public final class ModNetworking {

    // What each player's client already has, so updates are only re-sent
    // when the map data actually changed server-side.
    private static final Map<UUID, Map<Integer, Integer>> SENT_VERSIONS = new HashMap<>();

    private ModNetworking() {
    }

    // Registers the height payload (server to client) and the request
    // payload (client to server).
    public static void registerPayloads() {
        PayloadTypeRegistry.playS2C().register(MapHeightPayload.TYPE, MapHeightPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(MapHeightRequestPayload.TYPE, MapHeightRequestPayload.CODEC);
    }

    public static void registerServerHandlers() {
        ServerPlayNetworking.registerGlobalReceiver(MapHeightRequestPayload.TYPE,
                (payload, context) -> handleRequest(context.player(), payload.mapId()));

        // Once per second, push changed data for maps players hold or see
        // in nearby item frames.
        ServerTickEvents.END_SERVER_TICK.register(ModNetworking::tick);

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                SENT_VERSIONS.remove(handler.field_14140.method_5667()));
    }

    private static void tick(MinecraftServer server) {
        // Runs on every 20th tick only.
        if (server.method_3780() % 20 != 0) {
            return;
        }
        // A map both held and framed is checked twice; the second call returns early because its
        // version is already recorded.
        for (class_3222 player : server.method_3760().method_14571()) {
            for (class_9209 mapId : VisibleMaps.held(player)) {
                sendIfStale(player, mapId.comp_2315());
            }
            for (class_9209 mapId : VisibleMaps.framed(player)) {
                sendIfStale(player, mapId.comp_2315());
            }
        }
    }

    // Requests are only answered for maps the player carries or can see
    // in a nearby frame.
    private static void handleRequest(class_3222 player, int mapId) {
        if (VisibleMaps.canSee(player, mapId)) {
            sendIfStale(player, mapId);
        }
    }

    private static void sendIfStale(class_3222 player, int mapId) {
        // Clients that can't receive the payload get nothing and no version is recorded for them.
        if (!ServerPlayNetworking.canSend(player, MapHeightPayload.TYPE)) {
            return;
        }
        MinecraftServer server = player.method_37908().method_8503();
        MapHeightData data = MapHeightStore.get(server, new class_9209(mapId));
        // Uses get rather than getOrCreate, so viewing or requesting a map never creates saved
        // state.
        if (data == null) {
            return;
        }
        Map<Integer, Integer> sent = SENT_VERSIONS.computeIfAbsent(
                player.method_5667(), uuid -> new HashMap<>());
        Integer known = sent.get(mapId);
        // A null entry means never sent, so data still at version 0 goes out once.
        if (known != null && known == data.dataVersion()) {
            return;
        }
        ServerPlayNetworking.send(player, MapHeightPayload.of(mapId, data));
        // Recorded after sending; the map is not resent until its version moves.
        sent.put(mapId, data.dataVersion());
    }
}
