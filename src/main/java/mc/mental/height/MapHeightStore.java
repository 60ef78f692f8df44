/*
 * Looks up each map's MapHeightData in the overworld's persistent state storage. Both lookups key
 * the entry by the file name built from the map's integer id, so they reach the same saved state.
 */
package mc.mental.height;

import net.minecraft.class_26;
import net.minecraft.class_9209;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

// Accessor for the per-map height data attached to the overworld storage.
public final class MapHeightStore {

    private MapHeightStore() {
    }

    private static class_26 storage(MinecraftServer server) {
        return server.method_30002().method_17983();
    }

    // Creates empty state on first access.
    public static MapHeightData getOrCreate(MinecraftServer server, class_9209 mapId) {
        return storage(server).method_17924(
                MapHeightData.factory(), MapHeightData.fileName(mapId.comp_2315()));
    }

    @Nullable
    public static MapHeightData get(MinecraftServer server, class_9209 mapId) {
        // May return null when nothing has been stored for the map yet, so callers must check.
        return storage(server).method_20786(
                MapHeightData.factory(), MapHeightData.fileName(mapId.comp_2315()));
    }
}
