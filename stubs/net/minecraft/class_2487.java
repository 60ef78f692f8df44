// Stand-in for the game's NBT compound.
package net.minecraft;

/**
 * Mistyped values throw, unlike the game's defaults.
 */
public class class_2487 extends java.util.HashMap<String, Object> {
    public byte[] method_10547(String key) { return (byte[]) getOrDefault(key, new byte[0]); }
    public int method_10550(String key) { return (int) getOrDefault(key, 0); }
    public void method_10570(String key, byte[] value) { put(key, value); }
    public void method_10569(String key, int value) { put(key, value); }
}
