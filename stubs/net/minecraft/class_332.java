// Stand-in for Minecraft's DrawContext: prints what it is asked to draw.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, argb);
    }

    public int method_25303(class_327 renderer, String text, int x, int y, int argb) {
        System.out.printf("text \"%s\" %d %d #%08X%n", text, x, y, argb);
        return x + renderer.method_1727(text);
    }
}
