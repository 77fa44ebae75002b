package com.seltatra.totemcounter.mixin;

import com.seltatra.totemcounter.PopTracker;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2663;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts the server packet that fires when a totem pop happens.
 * Entity status 35 = totem of undying activated.
 * We increment the pop counter for that player (only visible to us client-side).
 */
@Mixin(class_634.class)
public class MixinClientPacketListener {

    @Shadow private class_638 field_3699;

    /**
     * Runs after the normal handling of the packet.
     */
    @Inject(method = "onEntityStatus", at = @At("TAIL"))
    public void onEntityStatus(class_2663 packet, CallbackInfo ci) {
        // Totem of undying activation = entity status 35
        if (packet.method_11470() != 35) return;
        // Without field_3699 the entity cannot be looked up.
        if (field_3699 == null) return;

        class_1297 entity = packet.method_11469(field_3699);
        // The lookup may give null or a non-player entity; only players are counted.
        if (!(entity instanceof class_1657 player)) return;

        // Don't count our own pops (we have the indicator for that)
        class_310 mc = class_310.method_1551();
        // The local player is never recorded, so its own name never gains a suffix.
        if (mc.field_1724 != null && entity.method_5667().equals(mc.field_1724.method_5667())) return;

        // Increment pop count — PopTracker handles the map
        UUID uuid = player.method_5667();
        // A first pop stores 1; later pops add 1.
        PopTracker.getPops().merge(uuid, 1, Integer::sum);
    }
}
