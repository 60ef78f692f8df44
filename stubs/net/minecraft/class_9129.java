// Stand-in for the game's registry byte buffer.
package net.minecraft;

public class class_9129 extends java.io.ByteArrayOutputStream {
    private int read;
    public void method_10804(int value) {
        for (; (value & -128) != 0; value >>>= 7) write(value & 127 | 128);
        write(value);
    }
    public int method_10816() {
        int value = 0, shift = 0;
        // No five-byte limit, unlike the game, which throws on longer var-ints.
        for (byte b = -1; b < 0; shift += 7) value |= ((b = buf[read++]) & 127) << shift;
        return value;
    }
    public void method_10813(byte[] bytes) { method_10804(bytes.length); writeBytes(bytes); }
    public byte[] method_10795() { int length = method_10816(); return java.util.Arrays.copyOfRange(buf, read, read += length); }
}
