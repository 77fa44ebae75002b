/*
 * Tests the mod end to end. Each play call starts a new JVM running net.fabricmc.loader.Launch,
 * sends it "join Me" followed by the given script, and returns everything the game printed. The
 * tests compare that output with the expected fills, texts, name parts or action-bar messages.
 * Only popColourTiers calls the mod directly, inside the test JVM.
 */
package com.seltatra.totemcounter;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

/** One JVM a test: Mixin boots once per JVM. */
class TotemCounterTest {

    private static final String PURPLE = """
        fill 145 188 175 203 #AA8833FF
        fill 146 189 174 202 #BB0A0014
        text "◆ " 151 191 #FFAA66FF
        text "4" 163 191 #FFE0CCFF
        """;

    /**
     * Closing the child's input makes the game's read loop hit end of input, so the game exits and
     * readAllBytes returns its whole standard output.
     */
    private static String play(String commands) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launch").start();
        game.getOutputStream().write(("join Me\n" + commands).getBytes(UTF_8));
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes(), UTF_8);
    }

    @Test
    void badgeAddsUpTotemsAndHidesBehindScreens() throws Exception {
        // Two totems in slot 0 plus two in slot 40, the off-hand, make four, and the dirt adds
        // nothing. The frame after the screen opens prints nothing, so the output is exactly one
        // PURPLE badge.
        assertEquals(PURPLE, play("slot 0 totem_of_undying 2\nslot 9 dirt 5\nslot 40 totem_of_undying 2\n"
            + "frame\nscreen open\nframe\n"));
    }

    @Test
    void badgeTurnsRedAtThreeAndShakesAfterADrop() throws Exception {
        String out = play("slot 0 totem_of_undying 4\nframe\nslot 0 totem_of_undying 3\nwait 150\nframe\n"
            + "wait 20\nframe\n".repeat(4) + "wait 500\nframe\n");
        String red = """
            fill 145 188 175 203 #CCFF4422
            fill 146 189 174 202 #BB1A0000
            text "◆ " 151 191 #FFFF6644
            text "3" 163 191 #FFFF9977
            """;
        assertTrue(out.startsWith(PURPLE + red) && out.endsWith(red), out);
        // The inner fill sits at y 189, so only an outer fill moved off x 145 by the shake can
        // match this pattern.
        assertTrue(out.matches("(?s).*fill 14[3467] 188.*"), out);
    }

    @Test
    void countsOtherPlayersTotemPopsOnly() throws Exception {
        String out = play("spawn player Steve\nspawn mob Zombie\nstatus Steve 35\nstatus Steve 35\n"
            + "status Steve 2\nstatus Zombie 35\nstatus Nobody 35\nstatus Me 35\nname Steve\nname Me\n");
        // Only Steve's two status 35 events count; status 2, the mob, an unknown name and the
        // local player Me all leave no count.
        assertEquals(List.of("Steve  ◆ 2", "Me"), out.lines().filter(l -> !l.startsWith("part")).toList());
    }

    @Test
    void nameShowsCountInTierColour() throws Exception {
        assertEquals("Alex  ◆ 5\npart \"Alex\" plain\npart \"  ◆ \" #AAAAAA\npart \"5\" #FF9900\n",
            play("spawn player Alex\n" + "status Alex 35\n".repeat(5) + "name Alex\n"));
    }

    @Test
    void resetKeyClearsEveryCount() throws Exception {
        assertEquals("[action bar] §5[Prism] §fPop counters reset.\nSteve\npart \"Steve\" plain\nAlex\npart \"Alex\" plain\n",
            play("spawn player Steve\nspawn player Alex\nstatus Steve 35\nstatus Alex 35\nkey r\nname Steve\nname Alex\n"));
    }

    @Test
    void leavingClearsCounts() throws Exception {
        // After rejoining, Steve is spawned again with the same name-derived UUID and must still
        // show no count.
        assertEquals("Steve\npart \"Steve\" plain\n",
            play("spawn player Steve\nstatus Steve 35\nleave\njoin Me\nspawn player Steve\nname Steve\n"));
    }

    @Test
    void popColourTiers() {
        // These are the expected colours for counts -1 to 10 in order: below 1 and from 9 up give
        // red, while 5 and 6 give orange.
        assertArrayEquals(new int[] {0xFFFF2222, 0xFFFF2222, 0xFFAA88FF, 0xFF9955FF, 0xFF7722FF, 0xFF7722FF,
            0xFFFF9900, 0xFFFF9900, 0xFFFF5533, 0xFFFF5533, 0xFFFF2222, 0xFFFF2222},
            IntStream.rangeClosed(-1, 10).map(PopTracker::popColour).toArray());
    }
}
