package unnamed;

/**
 * An overlay's three soft-key items.
 */
public final class GameMenu {
	public MenuItem leftItem;
	public MenuItem centerItem;
	public MenuItem rightItem;
}
