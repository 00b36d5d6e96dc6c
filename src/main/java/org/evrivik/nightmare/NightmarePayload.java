/*
 * Fieldless record used only as a signal; its ID puts the horror_trigger path under the mod
 * namespace, and method_56479 returns that ID to the networking layer.
 */
package org.evrivik.nightmare;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record NightmarePayload() implements class_8710 {

    public static final class_8710.class_9154<NightmarePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(Nightmare.MOD_ID, "horror_trigger"));

    /**
     * Built from one shared instance, because the record holds no data to encode.
     */
    public static final class_9139<class_9129, NightmarePayload> CODEC =
            class_9139.method_56431(new NightmarePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
