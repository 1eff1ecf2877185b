package unnamed;

/**
 * iconIndexA, iconIndexB and iconIndexC index BotMenu.layouts, as SaveSlotScreen's do.
 */
public final class Sprite {
    public int id;
    public int iconIndexA;
    public int iconIndexC;
    public int iconIndexB;
    public String[][] lines;
    public String name;
}
