// Stand-in for the game's server world.
package net.minecraft;

import java.util.List;

/**
 * Results are read-only here, unlike the game.
 */
public record class_3218(net.minecraft.server.MinecraftServer method_8503, class_26 method_17983, List<class_1533> entities) {
    public <T extends class_1533> List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().method_994(box) && filter.test(e)).toList();
    }
}
