package unnamed;

/**
 * offsetX, hitBox and offsetY serve as layout indexes in Enemy.paint.
 */
public final class Sprite {
    public int id;
    public int offsetX;
    public int offsetY;
    public int hitBox;
    public String[][] lines;
    public String name;
}
