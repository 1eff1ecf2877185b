package unnamed;

/**
 * offsetX and offsetY are pixel offsets added to where the part is drawn.
 */
public final class Tile {
    public short id;
    public byte offsetX;
    public byte offsetY;
}
