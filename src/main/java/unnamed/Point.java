package unnamed;

/**
 * Holds integer x, y and z values; the two-argument constructor leaves z at 0.
 */
public final class Point {
    public Point(int x, int y, int z, int i) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int x;
    public int y;
    public int z;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
