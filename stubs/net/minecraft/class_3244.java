// Stand-in for a player's connection and its client.
package net.minecraft;

import java.util.*;

public class class_3244 {
    public class_3222 field_14140;
    public final Set<Object> channels = new HashSet<>();
    public final List<class_8710> received = new ArrayList<>();
}
