package com.seltatra.totemcounter.hud;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1661;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Renders the client's own totem count above the hotbar, centered on screen.
 * Turns red when the count is 3 or below, and shakes when it drops while that low.
 *
 * Only the local player's totems are shown here —
 * other players' totem counts are NOT communicated anywhere.
 */
public final class TotemHudRenderer {

    // Shake animation state
    private static long shakeStartMs  = 0;
    private static final long SHAKE_MS = 420;
    /**
     * Starts high so that a first reading of 3 or fewer also counts as a drop and shakes once.
     */
    private static int lastCount = 99;

    // HUD geometry constants
    private static final int PAD_X   = 5;
    private static final int PAD_Y   = 2;
    private static final int DIAMOND_GAP = 3;

    // Colours
    private static final int C_BG          = 0xBB0A0014;
    private static final int C_BORDER      = 0xAA8833FF;
    private static final int C_DIAMOND     = 0xFFAA66FF;
    private static final int C_TEXT        = 0xFFE0CCFF;
    private static final int C_BG_L        = 0xBB1A0000;
    private static final int C_BORDER_L    = 0xCCFF4422;
    private static final int C_DIAMOND_L   = 0xFFFF6644;
    private static final int C_TEXT_L      = 0xFFFF9977;

    // Cached count — scanned at most every SCAN_MS ms
    private static int  cachedCount  = 0;
    private static long lastScanMs   = 0;
    /**
     * The inventory is scanned at most ten times a second. Between scans the badge shows the last
     * count.
     */
    private static final long SCAN_MS = 100;

    // Cached label — only rebuilt when count changes
    private static String  cachedLabel  = "◆ 0";
    /**
     * -1 never matches a count, so the first render always builds the label.
     */
    private static int     cachedLabelFor = -1;

    public static void register() {
        HudRenderCallback.EVENT.register(TotemHudRenderer::render);
    }

    private static void render(class_332 ctx, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        // Nothing is drawn while field_1755 is set.
        if (mc.field_1755 != null) return;

        long now = System.currentTimeMillis();

        // ── Rescan totems at most once per SCAN_MS ──
        if (now - lastScanMs >= SCAN_MS) {
            cachedCount = countTotems(mc);
            lastScanMs  = now;
        }

        // Rebuild label string only when count changes
        if (cachedCount != cachedLabelFor) {
            cachedLabel    = "◆ " + cachedCount;
            cachedLabelFor = cachedCount;
        }

        boolean low = cachedCount <= 3;

        // Shake trigger — fire on any drop to ≤3
        if (low && cachedCount < lastCount) shakeStartMs = now;
        lastCount = cachedCount;

        drawBadge(ctx, mc.field_1772, mc.method_22683().method_4486(), mc.method_22683().method_4502(), now);
    }

    private static void drawBadge(class_332 ctx, class_327 tr,
                                   int sw, int sh, long now) {
        boolean low = cachedCount <= 3;

        int numW  = tr.method_1727(cachedLabel);
        int badgeW = PAD_X * 2 + numW;
        int badgeH = PAD_Y * 2 + tr.field_2000;

        // Vertical position, measured up from the bottom of the screen
        int hotbarY = sh - 49;
        // With field_2000 = 9, badgeH = 13 and by = sh - 51, centring the badge on a 9-pixel band
        // that starts at sh - 49.
        int by = hotbarY + (9 - badgeH) / 2;

        // Shake horizontally when recently dropped to ≤3
        int shakeOff = 0;
        long since = now - shakeStartMs;
        if (since < SHAKE_MS) {
            // At 0.09 rad per ms, one swing takes about 70 ms, so 420 ms gives about six swings.
            // The cast truncates, keeping the offset within −2..2 pixels.
            shakeOff = (int)(Math.sin(since * 0.09) * 2.2);
        }

        int bx = (sw - badgeW) / 2 + shakeOff;

        // The border rectangle is one pixel larger on each side. The background drawn over it
        // leaves a one-pixel frame.
        ctx.method_25294(bx - 1, by - 1, bx + badgeW + 1, by + badgeH + 1, low ? C_BORDER_L : C_BORDER);
        ctx.method_25294(bx, by, bx + badgeW, by + badgeH, low ? C_BG_L : C_BG);

        int ty = by + (badgeH - tr.field_2000) / 2;
        // The diamond and the number are drawn separately so they can take different colours.
        // cachedLabel is used only to size the badge, and its text equals these two pieces joined.
        String diamond = "◆ ";
        int dw = tr.method_1727(diamond);
        ctx.method_25303(tr, diamond, bx + PAD_X, ty, low ? C_DIAMOND_L : C_DIAMOND);
        ctx.method_25303(tr, String.valueOf(cachedCount), bx + PAD_X + dw, ty, low ? C_TEXT_L : C_TEXT);
    }

    private static int countTotems(class_310 mc) {
        class_1661 inv = mc.field_1724.method_31548();
        int n = 0;
        // Adds whole stack sizes across both lists, so a stack of several totems counts as
        // several.
        for (int i = 0; i < inv.field_7547.size(); i++)
            if (inv.field_7547.get(i).method_31574(class_1802.field_8288)) n += inv.field_7547.get(i).method_7947();
        for (int i = 0; i < inv.field_7544.size(); i++)
            if (inv.field_7544.get(i).method_31574(class_1802.field_8288)) n += inv.field_7544.get(i).method_7947();
        return n;
    }
}
