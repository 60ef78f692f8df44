/*
 * Carries one map's relief from server to client: map id, survey data version, a 136 by 136 height
 * grid and the set of surveyed cells. The codec writes the two ints, each height as a var-int,
 * then the bit set as length-prefixed bytes, and reads them back in the same order.
 */
package mc.mental.net;

import java.util.BitSet;

import mc.mental.height.MapHeightData;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// Server to client: one map's survey.
public record MapHeightPayload(int mapId, int dataVersion, short[] heights, BitSet surveyed) implements class_8710 {

    public static final class_8710.class_9154<MapHeightPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("map_relief", "heights"));
    public static final class_9139<class_9129, MapHeightPayload> CODEC =
            class_9139.method_56438(MapHeightPayload::write, MapHeightPayload::read);

    // Copies the live arrays, so later records don't change what is sent.
    public static MapHeightPayload of(int mapId, MapHeightData data) {
        return new MapHeightPayload(mapId, data.dataVersion(), data.heights().clone(),
                (BitSet) data.surveyed().clone());
    }

    private static MapHeightPayload read(class_9129 buf) {
        int mapId = buf.method_10816();
        int dataVersion = buf.method_10816();
        // Always 18496 reads, so heights must have exactly that length when written; a height of
        // -300 is written as the int -300 and the short cast restores it.
        short[] heights = new short[18496];
        for (int i = 0; i < 18496; i++) {
            heights[i] = (short) buf.method_10816();
        }
        return new MapHeightPayload(mapId, dataVersion, heights, BitSet.valueOf(buf.method_10795()));
    }

    private void write(class_9129 buf) {
        buf.method_10804(mapId);
        buf.method_10804(dataVersion);
        for (short height : heights) {
            buf.method_10804(height);
        }
        // toByteArray stops at the last set bit, so the length varies.
        buf.method_10813(surveyed.toByteArray());
    }

    @Override
    public class_8710.class_9154<MapHeightPayload> method_56479() {
        return TYPE;
    }
}
