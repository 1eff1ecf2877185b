package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.GameMidlet;

public class StartTest {

	@Test
	public void theMidletShowsTheGameCanvasFullScreenWithItsSoftKeysAndItsLoopRuns() throws Exception {
		Config.port = 1; // no server: the start screen stays
		Client.startMidlet();
		assertEquals(GameEngine.engine, Display.getDisplay(GameMidlet.instance).getCurrent());
		assertEquals(GameEngine.engine.getHeight(), GameEngine.screenHeight);
		int tick = GameEngine.tick;
		Client.await(() -> GameEngine.tick > tick + 5);
		Image image = Client.paint();
		assertEquals(0xffffff, pixel(image, GameEngine.screenWidth - 68, GameEngine.screenHeight - 4));
		assertEquals(0, pixel(image, GameEngine.centerX, GameEngine.screenHeight - 4));
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
