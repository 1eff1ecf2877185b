package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Draws sprites by id. No art ships with the client, so every id draws the same blank placeholder
 * image, which init creates.
 */
public final class SpriteRenderer {
	private static Image placeholder;

	public static void init() {
		placeholder = Image.createImage(12, 16);
	}

	public static boolean isReady(int id) {
		return placeholder != null;
	}

	public static void draw(GraphicsContext g, int id, int x, int y, int transform, int anchor) {
		g.drawRegion(placeholder, 0, 0, placeholder.getWidth(), placeholder.getHeight(), transform, x, y, anchor);
	}

	public static void drawSprite(GraphicsContext g, int id, int x, int y, int transform, int anchor) {
		draw(g, id, x, y, transform, anchor);
	}
}
