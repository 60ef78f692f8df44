// Stand-in for the game's data component types.
package net.minecraft;

public interface class_9334 { class_9331<class_9209> field_49646 = new class_9331<>(); }
