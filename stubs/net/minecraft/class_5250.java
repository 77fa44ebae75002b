// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.*;

public class class_5250 implements class_2561 {
    private final String text;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    class_5250(class_5250 original) {
        this(original.text);
        style = original.style;
        siblings.addAll(original.siblings);
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    /**
     * Joins the plain strings, whereas Minecraft's toString prints the text's structure.
     */
    public String toString() {
        StringBuilder whole = new StringBuilder(text);
        siblings.forEach(whole::append);
        return whole.toString();
    }

    /**
     * Not in Minecraft: gives one line per part, each with its style.
     */
    String parts() {
        StringBuilder lines = new StringBuilder("part \"" + text + "\" " + style + "\n");
        siblings.forEach(sibling -> lines.append(((class_5250) sibling).parts()));
        return lines.toString();
    }
}
