// Stand-in for the game's player inventory.
package net.minecraft;

/**
 * Slots past 40 throw, not empty.
 */
public class class_1661 extends java.util.ArrayList<class_1799> {
    public class_1661() { super(java.util.Collections.nCopies(41, class_1799.field_8037)); }
    public int method_5439() { return size(); }
    public class_1799 method_5438(int slot) { return get(slot); }
    public void method_5447(int slot, class_1799 stack) { set(slot, stack); }
}
