// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1297 {
    final int id;
    final String name;
    private final UUID uuid;

    public class_1297(int id, String name) {
        this.id = id;
        this.name = name;
        // The UUID is derived from the name, unlike Minecraft's random or server-sent ones.
        uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public UUID method_5667() {
        return uuid;
    }
}
