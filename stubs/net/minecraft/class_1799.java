// Stand-in for the game's item stack.
package net.minecraft;

/**
 * Equality here is by contents, not identity.
 */
public class class_1799 extends java.util.HashMap<class_9331<?>, Object> {
    public static final class_1799 field_8037 = new class_1799();
    public <T> T method_57824(class_9331<T> type) { return (T) get(type); }
    public boolean method_57826(class_9331<?> type) { return containsKey(type); }
    public <T> void method_57379(class_9331<T> type, T value) { put(type, value); }
}
