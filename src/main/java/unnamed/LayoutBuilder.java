package unnamed;

/**
 * Builds a default head layout for a character variant, and holds the part-offset table.
 */
public final class LayoutBuilder {
	/** Per animation frame and body part (head, body, legs, back): {slot, dx, dy}. */
	public static int[][][] offsets = { { { 0, -6, 40 }, { 1, -6, 26 }, { 0, -6, 12 }, { 1, -8, 30 } },
			{ { 0, -6, 41 }, { 1, -6, 27 }, { 1, -6, 12 }, { 1, -8, 31 } } };
	private static Layout layout;

	public static void reset() {
		layout = new Layout(0);
	}

	public static Layout build(int variant) {
		for (int i = 0; i < layout.slots.length; ++i) {
			layout.slots[i] = new Tile();
			layout.slots[i].id = (short) (variant * layout.slots.length + i);
		}
		return layout;
	}
}
