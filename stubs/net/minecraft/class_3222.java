// Stand-in for the game's server-side player.
package net.minecraft;

public record class_3222(class_3218 method_37908, java.util.UUID method_5667, class_238 method_5829, class_1661 method_31548, class_3244 connection) {
    public class_3222(class_3218 world, java.util.UUID uuid, class_238 box) {
        this(world, uuid, box, new class_1661(), new class_3244());
        connection.field_14140 = this;
    }
    /**
     * Always slot 0, unlike the game's selected hotbar slot.
     */
    public class_1799 method_6047() { return method_31548.method_5438(0); }
    public class_1799 method_6079() { return method_31548.method_5438(40); }
}
