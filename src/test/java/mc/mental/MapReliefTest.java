/*
 * Checks the mod on the stub platform: one test runs Example and compares its full output, and the
 * others pin MapHeightData's record and version rules, MapHeightStore's dirty-only saving and its
 * loading of short data, and VisibleMaps listing a map held in both hands once.
 */
package mc.mental;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import mc.mental.example.Example;
import mc.mental.height.*;
import mc.mental.util.VisibleMaps;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class MapReliefTest {

    final Map<String, class_2487> saved = new HashMap<>();
    final MinecraftServer server = new MinecraftServer(saved);

    // Push, request, rejoin, saving, codecs and frames, as the example plays them.
    @Test
    void exampleRunsTheJobsFromTheModsStart() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // main never reads args, so passing null is fine.
        Example.main(null);
        System.setOut(out);
        assertEquals("""
                tick 20: [map 1 v1, 1 cells, height sum 61, map 2 v1, 1 cells, height sum 62]
                tick 40: [map 1 v2, 2 cells, height sum -239]
                client without the mod: []
                request for map 3: []
                saved [map_relief_1, map_relief_2, map_relief_3, map_relief_4]; fresh server, requests for \
                maps 1 and 4: [map 1 v2, 2 cells, height sum -239, map 4 v1, 1 cells, height sum 64]
                """, printed.toString());
    }

    @Test
    void recordsByTheRules() {
        MapHeightData data = new MapHeightData();
        assertTrue(data.record(3, 2, 0) && !data.record(3, 2, 0) && data.record(3, 2, 70000));
        // 70000 doesn't fit a short and is stored as 70000 - 65536 = 4464.
        assertEquals(4464, data.heights()[3 + 2 * 136]);
        // Arguments are x then z, so (2, 3) is a different cell from the recorded (3, 2).
        assertFalse(data.isSurveyed(2, 3) || data.isComplete());
        for (int i = 0; i < 18496; i++) {
            data.record(i % 136, i / 136, 1);
        }
        assertTrue(data.isComplete());
        data.clear();
        // Each changing record and the clear add one: 2, plus 18496 (cell (3, 2) changes from 4464
        // to 1), plus 1 = 18499.
        assertEquals(18499, data.dataVersion());
        assertTrue(data.surveyed().isEmpty() && data.heights()[1] == 0);
    }

    @Test
    void savesWhenDirtyAndLoadsAShortHeightsArray() {
        assertNull(MapHeightStore.get(server, new class_9209(1)));
        MapHeightStore.getOrCreate(server, new class_9209(1)).record(0, 0, 300);
        server.save();
        // record does not mark the data dirty, so nothing is saved until clear does.
        assertTrue(saved.isEmpty());
        MapHeightStore.get(server, new class_9209(1)).clear();
        server.save();
        // Big-endian 1, 44 gives 256 + 44 = 300 and the stray third byte does not stop the load;
        // byte 3 sets bits 0 and 1, hence two cells, and version 2 comes from the record and the
        // clear.
        saved.get("map_relief_1").method_10570("heights", new byte[] {1, 44, 1});
        saved.get("map_relief_1").method_10570("surveyed", new byte[] {3});
        MapHeightData loaded = MapHeightStore.get(new MinecraftServer(saved), new class_9209(1));
        assertEquals(List.of(300, 2, 1), List.of((int) loaded.heights()[0], loaded.dataVersion(), loaded.surveyed().cardinality()));
    }

    @Test
    void listsAMapInBothHandsOnce() {
        // Nulls are fine because the stub constructor only stores them.
        class_3222 player = new class_3222(null, null, null);
        player.method_31548().method_5447(0, Example.map(1));
        player.method_31548().method_5447(40, Example.map(1));
        assertEquals(List.of(new class_9209(1)), VisibleMaps.held(player));
    }
}
