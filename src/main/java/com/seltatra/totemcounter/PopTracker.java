/*
 * Keeps a session-wide count of totem pops per player UUID in a shared static map, and turns a
 * count into a coloured suffix for a player's name. Callers add pops by writing to the map that
 * getPops returns, and reset empties it. appendPopsToName reads the map and leaves a name
 * unchanged when there is no count.
 */
package com.seltatra.totemcounter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2583;

/**
 * Tracks how many times each player has popped a totem
 * during the current session.
 */
public final class PopTracker {

    /**
     * Plain HashMap that getPops hands out by reference, so callers' merges write straight into
     * it; a missing UUID counts as zero.
     */
    private static final Map<UUID, Integer> pops = new HashMap<>();

    // Colours
    private static final int COL_1  = 0xFFAA88FF; // purple
    private static final int COL_2  = 0xFF9955FF; // purple
    private static final int COL_3  = 0xFF7722FF; // purple
    private static final int COL_4  = 0xFFFF9900; // orange
    private static final int COL_5  = 0xFFFF5533; // red
    private static final int COL_HI = 0xFFFF2222; // deep red (9+)
    private static final int COL_SEP = 0x88AAAAAA;

    private PopTracker() {}

    public static Map<UUID, Integer> getPops() {
        return pops;
    }

    /** Clears all session counts. */
    public static void reset() {
        pops.clear();
    }

    // ── Name tag integration ──
    public static class_2561 appendPopsToName(class_1657 player, class_2561 original) {
        int count = pops.getOrDefault(player.method_5667(), 0);
        // With no pops, the same original component is returned and nothing is appended.
        if (count == 0) return original;

        return original.method_27661()
            .method_10852(class_2561.method_43470("  ◆ ").method_10862(class_2583.field_24360.method_36139(COL_SEP)))
            .method_10852(class_2561.method_43470(String.valueOf(count))
                .method_10862(class_2583.field_24360.method_36139(popColour(count))));
    }

    /**
     * Examples: 2 gives COL_2, 4 gives COL_3, 6 gives COL_4, and 9 or more gives COL_HI; the
     * default branch also catches zero and negative values.
     */
    public static int popColour(int n) {
        return switch (n) {
            case 1 -> COL_1;
            case 2 -> COL_2;
            case 3, 4 -> COL_3;
            case 5, 6 -> COL_4;
            case 7, 8 -> COL_5;
            default -> COL_HI;
        };
    }
}
