/*
 * Injected at the start of wakeUp on the player class. It checks the world flags, a night window
 * and a 25% roll. If all pass, it sends the trigger payload to that player and then picks a
 * zombie, skeleton or creeper to spawn, or a chat message instead. Mobs are placed 3 to 8 blocks
 * away at a heightmap-adjusted position and aimed at the waking player. One static Random serves
 * every roll.
 */
package org.evrivik.nightmare.mixin;

import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.evrivik.nightmare.Nightmare;
import org.evrivik.nightmare.NightmarePayload;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class SleepMixin {

    private static final Random RANDOM = new Random();

    @Inject(method = "wakeUp(ZZ)V", at = @At("HEAD"))
    private void onWakeUp(boolean skipSleepTimer, boolean updateSleepingPlayers, CallbackInfo ci) {
        class_3222 player = (class_3222)(Object) this;
        class_1937 world = player.method_37908();

        if (world.method_8608()) return;

        if (!world.method_8597().comp_648()) return;

        // Nachtprüfung: 12541–23459 = vollständige Nacht.
        long time = world.method_8532() % 24000L;
        boolean isNight = time >= 12541 && time <= 23459;
        if (!isNight) return;

        // ── 25% CHANCE ───────────────────────────────────────
        if (RANDOM.nextFloat() > 0.25f) return;

        // ── HORROR-EFFEKT ────────────────────────────────────
        ServerPlayNetworking.send(player, new NightmarePayload());

        // ── ZUFÄLLIGES MOB SPAWNEN ───────────────────────────
        float roll = RANDOM.nextFloat();
        String mobType;
        if (roll < 0.50f) {
            mobType = "zombie";     // 50%
        } else if (roll < 0.80f) {
            mobType = "skeleton";   // 30%
        } else if (roll < 0.90f) {
            mobType = "creeper";    // 10%
        } else {
            mobType = "secret";     // 10%
        }

        // ── MOB IN DER NÄHE DES SPIELERS SPAWNEN ─────────────
        spawnMobNearPlayer(player, (class_3218) world, mobType);
    }

    private void spawnMobNearPlayer(class_3222 player, class_3218 world, String mobType) {
        // Zufälliger Offset 3–8 Blöcke vom Spieler entfernt
        double angle = RANDOM.nextDouble() * 2 * Math.PI;
        double distance = 3 + RANDOM.nextDouble() * 5;
        double spawnX = player.method_23317() + Math.cos(angle) * distance;
        double spawnZ = player.method_23321() + Math.sin(angle) * distance;

        // The int casts truncate toward zero, so a negative coordinate like -3.7 becomes -3 rather
        // than -4.
        class_2338 spawnPos = world.method_8598(
                class_2902.class_2903.field_13203,
                new class_2338((int) spawnX, (int) player.method_23318(), (int) spawnZ)
        );

        // mobType is always one of the four cases, so no branch is skipped.
        switch (mobType) {
            case "zombie" -> placeMob(new class_1642(class_1299.field_6051, world), world, spawnPos, player);
            case "skeleton" -> placeMob(new class_1613(class_1299.field_6137, world), world, spawnPos, player);
            case "creeper" -> placeMob(new class_1548(class_1299.field_6046, world), world, spawnPos, player);
            // Spawns nothing; only the chat message and log line result.
            case "secret" -> {
                // Flavor-Text statt echtem Spawn
                player.method_7353(class_2561.method_43470("§4§l[Nightmare] §r§cEtwas... Unbekanntes erwacht in der Nacht."), false);
                Nightmare.LOGGER.info("[Nightmare] Secret event for {}", player.method_5477().getString());
            }
        }
    }

    private void placeMob(class_1588 mob, class_3218 world, class_2338 pos, class_3222 player) {
        // Adds 0.5 to X and Z to centre the mob in its block, with a random angle from 0 to 360.
        mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, RANDOM.nextFloat() * 360f, 0f);
        mob.method_5943(world, world.method_8404(pos), class_3730.field_16467, null);
        world.method_8649(mob);
        // The waking player is the one passed here, so each spawned mob is aimed at that player.
        mob.method_5980(player);
        Nightmare.LOGGER.info("[Nightmare] {} spawned & targeting {}",
                mob.method_5864().method_5897().getString(), player.method_5477().getString());
    }
}
