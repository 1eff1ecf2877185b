package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A soft-key or button entry. activate hands commandId and data to the listener.
 */
public final class MenuItem {
	public String label;
	public Image icon;
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean pressed;
	private final MessageListener listener;
	private final int commandId;
	private final Object data;

	public MenuItem(String label, MessageListener listener, int commandId, Object data) {
		this.label = label;
		this.listener = listener;
		this.commandId = commandId;
		this.data = data;
	}

	public void activate() {
		listener.onCommand(commandId, data);
	}

	/**
	 * Draws the button in its own rectangle, lighter while pressed.
	 */
	public void paint(GraphicsContext g) {
		if (pressed) {
			UiPainter.fillAlt(x, y, width, height, g);
		} else {
			UiPainter.fillDefault(x, y, width, height, g);
		}
		UiPainter.drawFrameNoFill(x, y, width, height, g);
		Fonts.defaultFont.drawString(g, label, x + width / 2, y + (height - Fonts.defaultFont.getHeight()) / 2, 2);
	}
}
