// Stand-in for Minecraft's EntityStatusS2CPacket.
package net.minecraft;

public class class_2663 {
    private final int id;
    private final byte status;

    /**
     * Built from a raw id, where Minecraft's packet takes an entity.
     */
    class_2663(int id, byte status) {
        this.id = id;
        this.status = status;
    }

    public byte method_11470() {
        return status;
    }

    public class_1297 method_11469(class_1937 world) {
        return world.method_8469(id);
    }
}
