/*
 * Runs the mod through the launcher with a time of day, a number of wake-ups and flags, then
 * checks the lines it collects: payloads received, messages told, mobs spawned and datagen packs.
 * The overlay test calls the entrypoints and sends a payload directly, then reads frames until one
 * draws nothing.
 */
package org.evrivik.nightmare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import launch.Launcher;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.evrivik.nightmare.client.NightmareClient;
import org.junit.jupiter.api.Test;

class NightmareTest {
    /**
     * Collects every line the launcher prints, in order. The args are the time of day, the wake-up
     * count and then any flags.
     */
    static List<String> run(String... args) throws Exception {
        List<String> lines = new ArrayList<>();
        Launcher.run(lines::add, args);
        return lines;
    }

    static boolean sent(String time, String flag) throws Exception {
        // True if any of the 60 wake-ups at that time gave the client a horror_trigger payload.
        // The id is matched in its record form.
        return run(time, "60", flag).contains("client received class_2960[namespace=nightmare, path=horror_trigger]");
    }

    @Test
    void wakingAtNightSpawnsAHunterOrTellsTheSecret() throws Exception {
        int payloads = 0, events = 0;
        for (String line : run("18000", "400")) {
            if (line.startsWith("client received")) payloads++;
            if (line.equals("player told: §4§l[Nightmare] §r§cEtwas... Unbekanntes erwacht in der Nacht.")) events++;
            if (line.startsWith("spawned")) {
                events++;
                // A match leaves an empty first part and the distance, so a length of 2 also
                // checks y 64.0, the spawn reason and a Player target. The distance must lie
                // within 3.21 of 5.5, about 2.29 to 8.71 blocks.
                String[] mob = line.split("spawned (Zombie|Skeleton|Creeper) at [\\d.]+ 64.0 [\\d.]+, | blocks away, reason field_16467, target Player");
                assertTrue(mob.length == 2 && Math.abs(Double.parseDouble(mob[1]) - 5.5) < 3.21, line);
            }
        }
        assertTrue(payloads > 50);
        // Only the totals over all 400 wake-ups must match: one payload for each message or spawn.
        assertEquals(payloads, events);
    }

    @Test
    void onlyAtNightOnTheServerWhereBedsWork() throws Exception {
        // The edges 12540 and 23460, a dimension without beds and a client world must each stay
        // silent.
        assertTrue(!sent("12540", "") && !sent("23460", "") && !sent("18000", "nobeds") && !sent("18000", "client"));
        // 37000 is 13000 ticks into the second day, so it counts as night again.
        assertTrue(sent("12541", "") && sent("23459", "") && sent("37000", ""));
    }

    static List<String> frames() {
        List<String> frames = new ArrayList<>();
        for (String frame = Launcher.frame(); !frame.isEmpty(); frame = Launcher.frame()) frames.add(frame);
        return frames;
    }

    @Test
    void overlayStrobesFadesAndRestarts() {
        new Nightmare().onInitialize();
        new NightmareClient().onInitializeClient();
        class_3222 player = new class_3222(new class_3218(new class_2874(true), 18000));
        ServerPlayNetworking.send(player, new NightmarePayload());
        List<String> frames = frames();
        // With the window at 427 by 240, the effect lasts 140 drawing frames. Text is drawn
        // through frame 103 and is gone from 104 on.
        assertEquals(140, frames.size());
        assertTrue(frames.get(0).startsWith("fill(0,0,427,240,b4000000) fill(0,0,427,20,dcb40000)"));
        assertTrue(frames.get(0).endsWith("6edc0000) push translate(78.0,110.0,0.0) scale(3.0,3.0,1.0) "
                + "text(wHaTs HaPpEnInG,2,2,00000000,false) text(wHaTs HaPpEnInG,0,0,00ff4444,false) pop"));
        assertTrue(frames.get(8).endsWith("text(WhAtS hApPeNiNg,0,0,00ffffff,false) pop"));
        assertTrue(frames.get(103).endsWith("pop") && !frames.get(104).endsWith("pop"));
        // A second send at frame 70 restarts the effect, so a full 140 frames follow rather than
        // the 70 left.
        ServerPlayNetworking.send(player, new NightmarePayload());
        for (int i = 0; i < 70; i++) Launcher.frame();
        ServerPlayNetworking.send(player, new NightmarePayload());
        assertEquals(140, frames().size());
    }

    @Test
    void datagenCreatesOnePack() throws Exception {
        assertEquals(List.of("datagen: 1 pack(s), no files written"), run("datagen"));
    }
}
