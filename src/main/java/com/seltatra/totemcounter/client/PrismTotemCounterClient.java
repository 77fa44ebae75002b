/*
 * On client start, registers the HUD badge and a reset key bound to R by default. Two hooks then
 * empty PopTracker's shared counts: one runs at the end of each client tick when the key was
 * pressed, and the other runs on disconnect from a server.
 */
package com.seltatra.totemcounter.client;

import com.seltatra.totemcounter.PopTracker;
import com.seltatra.totemcounter.hud.TotemHudRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class PrismTotemCounterClient implements ClientModInitializer {

    /**
     * Set in onInitializeClient before the tick handler is registered, because the tick lambda
     * reads it on every tick.
     */
    private static class_304 resetKey;

    @Override
    public void onInitializeClient() {
        // Register HUD renderer
        TotemHudRenderer.register();

        // Register reset keybind — press to reset pop counters for all players
        resetKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.prismtotemcounter.reset",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_R,
            "category.prismtotemcounter"
        ));

        // On keypress, reset all pop counts for all players
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (resetKey.method_1436()) {
                PopTracker.reset();
                // With no local player, the confirmation message is skipped but the counts have
                // already been cleared.
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(
                        class_2561.method_43470("§5[Prism] §fPop counters reset."), true
                    );
                }
            }
        });

        // Clear pops on server disconnect
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Clearing here stops counts gathered on one server from showing on players' names on
            // the next.
            PopTracker.reset();
        });
    }
}
