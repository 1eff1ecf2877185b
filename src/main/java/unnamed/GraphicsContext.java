package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The drawing surface the screens paint on, over the MIDP Graphics of the current frame.
 */
public class GraphicsContext {
	public static int scale = 1;
	public Graphics g;

	public GraphicsContext(Graphics g) {
		this.g = g;
	}

	public void translate(int x, int y) {
		g.translate(x, y);
	}

	public int getTranslateX() {
		return g.getTranslateX();
	}

	public int getTranslateY() {
		return g.getTranslateY();
	}

	public void setClip(int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}

	public void setColor(int color) {
		g.setColor(color);
	}

	public void fillRect(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	public void drawRect(int x, int y, int w, int h) {
		g.drawRect(x, y, w, h);
	}

	public void drawImage(Image image, int x, int y, int anchor) {
		g.drawImage(image, x, y, anchor);
	}

	public void drawRegion(Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
		g.drawRegion(image, srcX, srcY, w, h, transform, x, y, anchor);
	}

	/**
	 * Fills the inside of a framed box in the current colour.
	 */
	public void fillInner(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}
}
