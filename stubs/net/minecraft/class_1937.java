// Stand-in for Minecraft's World: its entities by network id.
package net.minecraft;

import java.util.*;

public class class_1937 {
    final Map<Integer, class_1297> entities = new HashMap<>();

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }
}
