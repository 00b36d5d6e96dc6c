/*
 * Client-side countdown and drawer for the horror overlay. trigger arms a 140-tick countdown and
 * resets the flash state. tick counts down once per client tick and flips the text phase every 8
 * ticks. While time remains, render draws a fading dark layer, red borders and scaled, alternating
 * text. All state is static, so a new trigger restarts an effect that is already running.
 */
package org.evrivik.nightmare.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class HorrorRenderer {

    /**
     * Zero means idle; tick and render both return early then.
     */
    private static int ticksRemaining = 0;
    /**
     * Divisor for progress, set together with ticksRemaining, so it is 140 whenever render gets
     * past its early return.
     */
    private static int totalTicks = 0;

    // Stroboskop-Zustand
    private static int textFlashCount = 0;
    private static int textFlashTimer = 0;
    private static boolean showText = false;
    private static boolean firstPhase = true; // true = phase 1, false = phase 2

    private static final int TOTAL_DURATION = 140; // ~7 Sekunden
    private static final int FLASH_INTERVAL = 8;   // Tick-Abstand zwischen Blitzen
    private static final int MAX_FLASHES = 13;

    public static void trigger() {
        ticksRemaining = TOTAL_DURATION;
        totalTicks = TOTAL_DURATION;
        textFlashCount = 0;
        textFlashTimer = 0;
        showText = true;
        firstPhase = true;
    }

    public static void tick() {
        if (ticksRemaining <= 0) return;
        ticksRemaining--;

        textFlashTimer++;
        // With 8-tick spacing the 13th flip lands at tick 104 of 140; after that render's text
        // check fails and only the overlay remains.
        if (textFlashTimer >= FLASH_INTERVAL && textFlashCount < MAX_FLASHES) {
            textFlashTimer = 0;
            textFlashCount++;
            firstPhase = !firstPhase;
            showText = true;
        }
    }

    public static void render(class_332 context) {
        if (ticksRemaining <= 0) return;

        class_310 mc = class_310.method_1551();
        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();

        // Falls from 1 toward 0; e.g. 70 of 140 ticks left gives 0.5, so the dark layer's alpha is
        // 90.
        float progress = (float) ticksRemaining / totalTicks;

        // ── Dunkler Overlay ──────────────────────────────────────
        int darkAlpha = (int) (180 * progress);
        context.method_25294(0, 0, screenW, screenH, colorARGB(darkAlpha, 0, 0, 0));

        // ── Rote Rand-Vignette ───────────────────────────────────
        int borderThickness = 20;
        // Doubling keeps the border at alpha 220 through the first half and fades it only in the
        // second; at 35 ticks left, progress 0.25 gives alpha 110.
        int redAlpha = (int) (220 * Math.min(1f, progress * 2));
        int red = colorARGB(redAlpha, 180, 0, 0);

        context.method_25294(0, 0, screenW, borderThickness, red);                          // oben
        context.method_25294(0, screenH - borderThickness, screenW, screenH, red);          // unten
        context.method_25294(0, 0, borderThickness, screenH, red);                          // links
        context.method_25294(screenW - borderThickness, 0, screenW, screenH, red);          // rechts

        // The 32-pixel second band at half alpha is drawn over the first, so the outer 20 pixels
        // get both layers.
        int red2 = colorARGB(redAlpha / 2, 220, 0, 0);
        int secondBorderThickness = borderThickness + 12;
        context.method_25294(0, 0, screenW, secondBorderThickness, red2);
        context.method_25294(0, screenH - secondBorderThickness, screenW, screenH, red2);
        context.method_25294(0, 0, secondBorderThickness, screenH, red2);
        context.method_25294(screenW - secondBorderThickness, 0, screenW, screenH, red2);

        // ── Stroboskop-Text ──────────────────────────────────────
        if (showText && textFlashCount < MAX_FLASHES) {
            String text = firstPhase ? "wHaTs HaPpEnInG" : "WhAtS hApPeNiNg";

            // Farbwechsel je Blitz: gerade=rot, ungerade=weiß
            int textColor = (textFlashCount % 2 == 0) ? 0xFF4444 : 0xFFFFFF;

            int textW = mc.field_1772.method_1727(text);
            // Width is tripled to match the 3x scale applied below; e.g. 90-pixel text on a
            // 480-wide screen starts at x 105.
            int x = (screenW - textW * 3) / 2;
            int y = screenH / 2 - 10;

            // The push and pop pair keeps the translate and 3x scale confined to this text.
            context.method_51448().method_22903();
            context.method_51448().method_46416(x, y, 0);
            context.method_51448().method_22905(3f, 3f, 1f);

            // Schwarzer Schatten
            context.method_51433(mc.field_1772, text, 2, 2, 0x00000000, false);
            // Text in aktueller Farbe
            context.method_51433(mc.field_1772, text, 0, 0, textColor, false);

            context.method_51448().method_22909();
        }
    }

    public static boolean isActive() {
        return ticksRemaining > 0;
    }

    private static int colorARGB(int a, int r, int g, int b) {
        // Packs channels high byte first; e.g. 90, 0, 0, 0 gives 0x5A000000.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
