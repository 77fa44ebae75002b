// Stand-in for Minecraft's DefaultedList.
package net.minecraft;

import java.util.*;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> items;

    class_2371(int size, E fill) {
        items = new ArrayList<>(Collections.nCopies(size, fill));
    }

    public E get(int index) {
        return items.get(index);
    }

    /**
     * Accepts null, where Minecraft's DefaultedList rejects it.
     */
    public E set(int index, E element) {
        return items.set(index, element);
    }

    public int size() {
        return items.size();
    }
}
