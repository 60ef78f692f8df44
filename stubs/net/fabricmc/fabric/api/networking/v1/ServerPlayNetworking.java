// Stand-in for Fabric API's server play networking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

public interface ServerPlayNetworking {
    java.util.Map<Object, PlayPayloadHandler> RECEIVERS = new java.util.HashMap<>();
    /**
     * Stores any handler, unlike Fabric API, which throws when the payload type isn't registered
     * yet.
     */
    static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { RECEIVERS.put(id, handler); }
    static boolean canSend(class_3222 player, class_8710.class_9154<?> id) { return player.connection().channels.contains(id); }
    static void send(class_3222 player, class_8710 payload) { player.connection().received.add(PayloadTypeRegistry.playS2C().transfer(payload)); }
    // A payload from the player's client.
    static void receive(class_3222 player, class_8710 payload) {
        class_8710 read = PayloadTypeRegistry.playC2S().transfer(payload);
        RECEIVERS.get(read.method_56479()).receive(read, new Context(player));
    }
    interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    record Context(class_3222 player) {}
}
