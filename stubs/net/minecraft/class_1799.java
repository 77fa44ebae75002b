// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    private final int count;

    class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Unlike Minecraft, an empty stack never matches air.
     */
    public boolean method_31574(class_1792 item) {
        return count > 0 && this.item == item;
    }

    public int method_7947() {
        return count;
    }
}
