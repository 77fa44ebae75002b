// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {
    private class_638 field_3699;

    class_634(class_638 world) {
        field_3699 = world;
    }

    /**
     * Does nothing, unlike Minecraft, which applies the status to the entity.
     */
    public void method_11148(class_2663 packet) {
    }
}
