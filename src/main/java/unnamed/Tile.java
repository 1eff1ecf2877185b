package unnamed;

/**
 * Enemy.paint adds count to x and kind to y as pixel offsets.
 */
public final class Tile {
    public short id;
    public byte count;
    public byte kind;
}
