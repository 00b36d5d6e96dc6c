/*
 * Common entry point that registers the trigger payload for server-to-client play traffic, then
 * logs a load message; both the server send and the client receiver use this registration.
 */
package org.evrivik.nightmare;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Nightmare implements ModInitializer {

    public static final String MOD_ID = "nightmare";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Registers both the ID and the codec, so networking can encode and decode the payload
        // under that ID.
        PayloadTypeRegistry.playS2C().register(
                NightmarePayload.ID,
                NightmarePayload.CODEC
        );
        LOGGER.info("[Nightmare] Mod geladen – süße Träume? Wohl kaum.");
    }
}
