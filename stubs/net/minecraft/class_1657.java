// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();

    public class_1657(int id, String name) {
        super(id, name);
    }

    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }

    /**
     * Prints the message instead of showing it on screen.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
