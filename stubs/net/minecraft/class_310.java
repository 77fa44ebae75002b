// Stand-in for Minecraft's MinecraftClient, with a loop of commands from standard input.
package net.minecraft;

import java.io.*;
import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 instance = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private class_638 world;
    private class_634 handler;
    private int nextId;

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Runs one command a line, each followed by one client tick. */
    public static void main(String[] args) throws IOException, InterruptedException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            instance.run(line.trim().split("\\s+"));
            // A tick follows every line, unknown commands included, whereas Minecraft ticks on a
            // 20-per-second timer.
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(instance));
        }
    }

    private void run(String[] command) throws InterruptedException {
        switch (command[0]) {
            case "join" -> {
                world = new class_638();
                handler = new class_634(world);
                field_1724 = new class_746(nextId++, command[1]);
                world.entities.put(field_1724.id, field_1724);
            }
            case "spawn" -> {
                class_1297 entity = command[1].equals("player")
                    ? new class_1657(nextId++, command[2]) : new class_1297(nextId++, command[2]);
                world.entities.put(entity.id, entity);
            }
            case "status" -> handler.method_11148(new class_2663(find(command[1]).id, Byte.parseByte(command[2])));
            case "name" -> {
                class_5250 name = (class_5250) ((class_1657) find(command[1])).method_5476();
                System.out.print(name + "\n" + name.parts());
            }
            case "slot" -> {
                // Slot 40 goes to index 0 of the off-hand list; any other number indexes the
                // 36-slot main list directly.
                int slot = Integer.parseInt(command[1]);
                class_1792 item = command[2].equals("totem_of_undying") ? class_1802.field_8288 : new class_1792();
                class_1661 inventory = field_1724.method_31548();
                (slot == 40 ? inventory.field_7544 : inventory.field_7547).set(slot % 40, new class_1799(item, Integer.parseInt(command[3])));
            }
            case "key" -> {
                int code = Character.toUpperCase(command[1].charAt(0));
                for (class_304 binding : class_304.bindings) if (binding.code == code) binding.presses++;
            }
            // The HUD is drawn only on a frame command, with a fresh context each time.
            case "frame" -> HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(new class_332(), new class_9779() {}));
            case "screen" -> field_1755 = command[1].equals("open") ? new class_437() : null;
            // Sleeps in real time, with no ticks in between.
            case "wait" -> Thread.sleep(Long.parseLong(command[1]));
            case "leave" -> {
                ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(handler, this));
                field_1724 = null;
                world = null;
                handler = null;
            }
            default -> System.out.println("unknown command: " + command[0]);
        }
    }

    // An unknown name gives an id that the world does not hold
    private class_1297 find(String name) {
        for (class_1297 entity : world.entities.values()) if (entity.name.equals(name)) return entity;
        return new class_1297(-1, name);
    }
}
