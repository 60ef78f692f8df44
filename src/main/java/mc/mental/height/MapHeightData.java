package mc.mental.height;

import java.util.Arrays;
import java.util.BitSet;

import mc.mental.MapReliefConstants;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_4284;
import net.minecraft.class_7225;

// Per-map survey state, persisted via the server's PersistentStateManager.
public class MapHeightData extends class_18 {

    // Vanilla data-fix type handed to the state factory.
    private static final class_4284 FILE_FIX_TYPES = class_4284.field_45082;

    /**
     * One value per grid cell, 18496 in all; a cell's height means something only while its
     * surveyed bit is set.
     */
    private final short[] heights;
    private final BitSet surveyed;
    // Bumped on every change so networking can diff cheaply.
    private int dataVersion;

    public MapHeightData() {
        this(new short[18496], new BitSet(18496), 0);
    }

    private MapHeightData(short[] heights, BitSet surveyed, int dataVersion) {
        this.heights = heights;
        this.surveyed = surveyed;
        this.dataVersion = dataVersion;
    }

    public static String fileName(int mapId) {
        return "map_relief_" + mapId;
    }

    public static class_18.class_8645<MapHeightData> factory() {
        return new class_18.class_8645<>(MapHeightData::new, MapHeightData::load, FILE_FIX_TYPES);
    }

    private static MapHeightData load(class_2487 nbt, class_7225.class_7874 registries) {
        short[] heights = new short[18496];
        byte[] packed = nbt.method_10547("heights");
        // Two bytes per cell, so an odd trailing byte is ignored and bytes past 18496 cells are
        // dropped; a 100-byte array yields 50 cells.
        int cells = Math.min(18496, packed.length / 2);
        for (int i = 0; i < cells; i++) {
            // High byte first, each masked with 0xFF so a negative byte isn't sign-extended; bytes
            // 0x01, 0x2C give 300.
            heights[i] = (short) (((packed[i * 2] & 0xFF) << 8) | (packed[i * 2 + 1] & 0xFF));
        }
        BitSet surveyed = BitSet.valueOf(nbt.method_10547("surveyed"));
        // Cells beyond a truncated heights array have no stored value, so
        // drop their survey bits.
        if (cells < 18496) {
            surveyed.clear(cells, 18496);
        }
        return new MapHeightData(heights, surveyed, nbt.method_10550("dataVersion"));
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        // 2 bytes times 18496 cells, written high byte first to match load.
        byte[] packed = new byte[36992];
        for (int i = 0; i < 18496; i++) {
            packed[i * 2] = (byte) (heights[i] >> 8);
            packed[i * 2 + 1] = (byte) heights[i];
        }
        nbt.method_10570("heights", packed);
        nbt.method_10570("surveyed", surveyed.toByteArray());
        nbt.method_10569("dataVersion", dataVersion);
        return nbt;
    }

    // Record a measurement. Returns true only if the state actually changed,
    // so callers can skip marking the save dirty and sending on no-ops.
    public boolean record(int cellX, int cellZ, int height) {
        int index = MapReliefConstants.gridIndex(cellX, cellZ);
        // Only the low 16 bits are kept, so heights outside the short range wrap.
        short value = (short) height;
        // Rewriting an identical value is a no-op, but writing 0 to an unsurveyed cell still
        // counts as a change.
        if (surveyed.get(index) && heights[index] == value) {
            return false;
        }
        surveyed.set(index);
        heights[index] = value;
        dataVersion++;
        return true;
    }

    /**
     * Returns the live array, so writes through it skip dataVersion and dirty marking.
     */
    public short[] heights() {
        return heights;
    }

    public BitSet surveyed() {
        return surveyed;
    }

    public int dataVersion() {
        return dataVersion;
    }

    public boolean isComplete() {
        return surveyed.cardinality() == 18496;
    }

    // Wipe all measurements.
    public void clear() {
        Arrays.fill(heights, (short) 0);
        surveyed.clear();
        dataVersion++;
        // Unlike record, clear marks the state dirty itself.
        this.method_80();
    }

    public boolean isSurveyed(int cellX, int cellZ) {
        return surveyed.get(MapReliefConstants.gridIndex(cellX, cellZ));
    }
}
