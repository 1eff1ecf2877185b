package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A MIDP font with its colour. Align 0 is left, 1 right and 2 centre; y is the top of the text.
 */
public final class Fonts {
	public static int textColor = 16777215;
	public static int borderColor = 0;
	public static Fonts defaultFont = new Fonts(Font.SIZE_MEDIUM, 16777215);
	public static Fonts smallFont = new Fonts(Font.SIZE_SMALL, 16777215);
	public static Fonts infoFont = new Fonts(Font.SIZE_MEDIUM, 16763904);
	public static Fonts touchFont = new Fonts(Font.SIZE_MEDIUM, 0);
	public static Fonts numberFont = new Fonts(Font.SIZE_SMALL, 16776960);
	public static Fonts nameFont = new Fonts(Font.SIZE_SMALL, 16777215);
	private static final int[] ANCHORS = { Graphics.TOP | Graphics.LEFT, Graphics.TOP | Graphics.RIGHT,
			Graphics.TOP | Graphics.HCENTER };
	private final Font font;
	private final int color;

	private Fonts(int size, int color) {
		this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
		this.color = color;
	}

	public int getHeight() {
		return font.getHeight();
	}

	public int stringWidth(String s) {
		return font.stringWidth(s);
	}

	public void drawString(GraphicsContext g, String s, int x, int y, int align) {
		draw(g, s, x, y, align, color);
	}

	public void draw(GraphicsContext g, String s, int x, int y, int align) {
		draw(g, s, x, y, align, color);
	}

	public void draw(GraphicsContext g, String s, int x, int y, int align, int color) {
		g.g.setFont(font);
		g.g.setColor(color);
		g.g.drawString(s, x, y, ANCHORS[align]);
	}

	/**
	 * Draws the text in borderColor one pixel off on each side, then in this font's colour over it.
	 */
	public void drawBordered(GraphicsContext g, String s, int x, int y, int align, int borderColor) {
		draw(g, s, x - 1, y, align, borderColor);
		draw(g, s, x + 1, y, align, borderColor);
		draw(g, s, x, y - 1, align, borderColor);
		draw(g, s, x, y + 1, align, borderColor);
		draw(g, s, x, y, align, color);
	}
}
