// Stand-in for the game's persistent state.
package net.minecraft;

/**
 * Unlike the game, nothing here clears dirty.
 */
public abstract class class_18 {
    boolean dirty;
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);
    public void method_80() { dirty = true; }
    public record class_8645<T extends class_18>(java.util.function.Supplier<T> constructor,
            java.util.function.BiFunction<class_2487, class_7225.class_7874, T> loader, class_4284 fixes) {}
}
