// Stand-in for the game's persistent state manager.
package net.minecraft;

import java.util.*;

public record class_26(Map<String, class_2487> saved, Map<String, class_18> loaded) {
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        method_20786(type, name);
        return (T) loaded.computeIfAbsent(name, n -> type.constructor().get());
    }
    public <T extends class_18> T method_20786(class_18.class_8645<T> type, String name) {
        return (T) loaded.computeIfAbsent(name, n -> saved.containsKey(n) ? type.loader().apply(saved.get(n), null) : null);
    }
    public void method_125() {
        loaded.forEach((name, state) -> {
            // Null registries here; the game passes its registry lookup.
            if (state.dirty) saved.put(name, state.method_75(new class_2487(), null));
            state.dirty = false;
        });
    }
}
