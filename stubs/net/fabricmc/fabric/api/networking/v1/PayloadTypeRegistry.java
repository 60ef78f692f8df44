// Stand-in for Fabric API's payload type registry.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

public final class PayloadTypeRegistry extends java.util.HashMap<Object, class_9139> {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry(), C2S = new PayloadTypeRegistry();
    public static PayloadTypeRegistry playS2C() { return S2C; }
    public static PayloadTypeRegistry playC2S() { return C2S; }
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) { put(id, codec); }
    // Encodes and decodes the payload as the two sides do.
    public class_8710 transfer(class_8710 payload) {
        class_9139<class_9129, class_8710> codec = get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encoder().accept(payload, buf);
        return codec.decoder().apply(buf);
    }
}
