// Stand-in for Minecraft's Style.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null);
    private final Integer color;

    private class_2583(Integer color) {
        this.color = color;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb);
    }

    /**
     * Prints "plain" or #RRGGBB, not Minecraft's own Style text.
     */
    public String toString() {
        return color == null ? "plain" : String.format("#%06X", color & 0xFFFFFF);
    }
}
