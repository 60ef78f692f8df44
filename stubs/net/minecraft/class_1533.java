// Stand-in for the game's item frame.
package net.minecraft;

public record class_1533(class_238 method_5829, class_1799 method_6940) {}
