/*
 * Client entry point that wires HorrorRenderer into three hooks: the payload receiver arms the
 * effect, the end-of-tick event advances it and the HUD callback draws it each frame.
 */
package org.evrivik.nightmare.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.evrivik.nightmare.NightmarePayload;

@Environment(EnvType.CLIENT)
public class NightmareClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Empfange das Payload und starte Stroboskop-Horror
        ClientPlayNetworking.registerGlobalReceiver(
                NightmarePayload.ID,
                (payload, context) -> {
                    // trigger is passed to the client executor rather than called directly, so the
                    // static state is changed on the client thread.
                    context.client().execute(HorrorRenderer::trigger);
                }
        );

        // Tick-Handler
        ClientTickEvents.END_CLIENT_TICK.register(client -> HorrorRenderer.tick());

        // HUD-Renderer
        HudRenderCallback.EVENT.register((drawContext, tickDeltaManager) -> {
            HorrorRenderer.render(drawContext);
        });
    }
}
