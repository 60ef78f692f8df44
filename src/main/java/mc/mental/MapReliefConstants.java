package mc.mental;

public final class MapReliefConstants {

    private MapReliefConstants() {
    }

    // 136 cells a side, row by row like the game's map colours.
    public static int gridIndex(int cellX, int cellZ) {
        return cellX + cellZ * 136;
    }
}
