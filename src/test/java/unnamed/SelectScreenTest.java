package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SelectScreenTest {
	static SaveSlotScreen screen;

	@BeforeClass
	public static void start() throws Exception {
		Client.start();
		screen = SaveSlotScreen.getInstance();
		Client.await(() -> GameEngine.currentScreen == screen);
	}

	@Test
	public void a_drawsThreeSlotsWithTheTwoCharactersNamesValuesAndDetails() throws Exception {
		assertArrayEquals(new String[] { "KiemKhach", "YSu", null }, screen.titles);
		assertArrayEquals(new int[] { 10, 15, 0 }, screen.values);
		assertArrayEquals(new String[] { "Làng Tân Thủ", "Thạch không vực", null }, screen.details);
		Image image = Client.paint();
		int width = Client.field(screen, "slotWidth");
		int pitch = width + Client.field(screen, "slotGap");
		int x = Client.field(screen, "slotsX");
		int y = Client.field(screen, "slotsY") + Client.field(screen, "slotHeight") / 2;
		int[] titlePixels = new int[3];
		for (int i = 0; i < 3; ++i) {
			assertEquals(UiPainter.colorDark, StartTest.pixel(image, x + i * pitch + 4, y - 10));
			for (int dx = 0; dx < width; ++dx) {
				for (int dy = 5; dy < 20; ++dy) {
					titlePixels[i] += StartTest.pixel(image, x + i * pitch + dx, y + dy) == 16763904 ? 1 : 0;
				}
			}
		}
		assertTrue(titlePixels[0] > 0 && titlePixels[1] > 0);
		assertEquals(0, titlePixels[2]);
	}

	@Test
	public void b_anEmptySlotGoesBackAndTheSelectKeyComesForwardAgain() throws Exception {
		Client.press(6);
		Client.press(52); // key 4 turns back to the slot before, wrapping round
		Client.tap(screen, 2);
		Client.await(() -> GameEngine.currentScreen != screen);
		assertTrue(Client.linesFrom(0, "SELECT").isEmpty());
		Client.press(-6);
		Client.await(() -> GameEngine.currentScreen == screen);
	}

	@Test
	public void c_exitSavesTheDataAndEndsTheMidletAndTheNextStartReadsIt() throws Exception {
		int size = DataStore.getInstance().size;
		assertTrue(size > 0);
		GameEngine.engine.keyPressed(-7);
		Client.await(() -> !GameEngine.engine.running);
		RecordStore store = RecordStore.openRecordStore("data", false);
		assertEquals(size, store.getRecordSize(1));
		DataStore.instance = null;
		assertEquals(size, DataStore.getInstance().size);
	}
}
