// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = new class_2371<>(36, class_1799.EMPTY);
    public final class_2371<class_1799> field_7544 = new class_2371<>(1, class_1799.EMPTY);
}
