// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.*;

public class class_304 {
    public static final List<class_304> bindings = new ArrayList<>();
    final int code;
    int presses;

    /**
     * Keeps only the key code and ignores the translation key, type and category.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
