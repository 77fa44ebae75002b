package com.seltatra.totemcounter.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.seltatra.totemcounter.PopTracker;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Appends the totem pop count to players' display names.
 *
 * We hook {@code getDisplayName()} at RETURN using mixinextras'
 * {@code @ModifyReturnValue} so we don't need to know MC's specific
 * method signatures for the render pipeline.
 *
 * The result looks like:  PlayerName  ◆ 3
 * where the number is the number of times that player has popped
 * a totem since we last reset (or joined).
 *
 * Players without recorded pops are left unchanged; the local player's
 * own pops are never recorded, so its name stays as it is.
 */
@Mixin(class_1657.class)
public class MixinPlayer {

    /**
     * Every caller of getDisplayName gets the suffixed name, not only the code that draws name
     * tags.
     */
    @ModifyReturnValue(method = "getDisplayName", at = @At("RETURN"))
    public class_2561 appendPopCount(class_2561 original) {
        // The cast through Object is needed because the mixin class is not a class_1657 when
        // compiled; at run time this is the target player.
        class_1657 self = (class_1657)(Object)this;
        return PopTracker.appendPopsToName(self, original);
    }
}
