// Stand-in for Fabric API's ServerPlayNetworking: the client is in this process.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.PLAY_S2C.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        // The payload reaches the client handler within this call, not over a connection.
        ClientPlayNetworking.receive(codec.decode(buf));
    }
}
