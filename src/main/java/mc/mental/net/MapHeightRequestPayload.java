/*
 * Carries a client's request for one map's survey, its id written as a single var-int. TYPE's
 * identifier differs from the height payload's, which is how the codec and handler are found.
 */
package mc.mental.net;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// Client to server: asks for one map's survey.
public record MapHeightRequestPayload(int mapId) implements class_8710 {

    public static final class_8710.class_9154<MapHeightRequestPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("map_relief", "request"));
    public static final class_9139<class_9129, MapHeightRequestPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> buf.method_10804(payload.mapId), buf -> new MapHeightRequestPayload(buf.method_10816()));

    @Override
    public class_8710.class_9154<MapHeightRequestPayload> method_56479() {
        return TYPE;
    }
}
