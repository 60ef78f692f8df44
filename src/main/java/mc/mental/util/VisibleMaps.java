/*
 * Lists the map ids a player holds or can see in nearby item frames, and checks whether one given
 * map id is among them. held and framed remove duplicates through add, while canSee compares
 * integer ids.
 */
package mc.mental.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1533;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.class_9209;
import net.minecraft.class_9334;

public final class VisibleMaps {

    private VisibleMaps() {
    }

    public static List<class_9209> held(class_3222 player) {
        List<class_9209> ids = new ArrayList<>(2);
        add(ids, player.method_6047());
        add(ids, player.method_6079());
        return ids;
    }

    public static List<class_9209> framed(class_3222 player) {
        // Grows the player's bounding box by 48 blocks in each direction, and frames outside it
        // are ignored.
        class_238 area = player.method_5829().method_1014(48.0D);
        List<class_9209> ids = new ArrayList<>();
        for (class_1533 frame : player.method_37908().method_8390(class_1533.class, area,
                f -> f.method_6940().method_57826(class_9334.field_49646))) {
            add(ids, frame.method_6940());
        }
        return ids;
    }

    public static boolean canSee(class_3222 player, int mapId) {
        // Checks every inventory slot, not only the held stacks, before falling back to nearby
        // frames.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_9209 id = player.method_31548().method_5438(i).method_57824(class_9334.field_49646);
            if (id != null && id.comp_2315() == mapId) {
                return true;
            }
        }
        for (class_9209 id : framed(player)) {
            if (id.comp_2315() == mapId) {
                return true;
            }
        }
        return false;
    }

    private static void add(List<class_9209> ids, class_1799 stack) {
        class_9209 id = stack.method_57824(class_9334.field_49646);
        // Stacks without a map id are skipped, and a map that turns up twice is listed once.
        if (id != null && !ids.contains(id)) {
            ids.add(id);
        }
    }
}
