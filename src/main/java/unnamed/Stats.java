package unnamed;

/**
 * Holds a rectangle, gold and several counters; both constructors set only x and y, so every other
 * field starts at zero.
 */
public final class Stats {
    public int x;
    public int y;
    public int width;
    public int height;
    public int gold = 0;
    public int bonus;
    public int nValue;
    public int cValue;
    public int mValue;
    public int position;
    public int offset;

    public Stats() {
        this.x = 0;
        this.y = 0;
    }

    public Stats(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
