package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import main.GameMidlet;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommandsTest {
	static IconLayout player = IconLayout.getPlayer();

	@BeforeClass
	public static void play() throws Exception {
		Client.play(0);
	}

	/** Types a command and waits until the stand-in has printed the chat message it sends. */
	static void command(String text, String message) throws Exception {
		int from = Client.serverLines.size();
		Client.type(text);
		Client.await(() -> Client.linesFrom(from, "CHAT " + message).size() > 0);
	}

	static int whitePixels(Image image) {
		int count = 0;
		for (int x = 0; x < GameEngine.screenWidth; ++x) {
			for (int y = 0; y < GameEngine.screenHeight - 30; ++y) {
				count += StartTest.pixel(image, x, y) == 0xffffff ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void a_movementCommandsMoveThePlayerAndTellTheServer() throws Exception {
		int from = Client.serverLines.size();
		command("xr55", "Bot: phải 55");
		assertEquals(Arrays.asList("MOVE 140 476", "MOVE 155 476", "MOVE 155 476"), Client.linesFrom(from, "MOVE"));
		command(new String(new char[] { 'u' }), "Bot: lên");
		assertEquals(376, player.posY);
		command("xd100", "Bot: xuống 100");
		assertEquals(476, player.posY);
		command(new String(new char[] { 'g' }), "Bot: đi tới ");
		assertEquals(player.escort.posX, player.posX);
		assertEquals(player.escort.posY, player.posY);
		command(new String(new char[] { 'b', 'v' }), "Bot: tránh quái bật");
		command("xl30", "Bot: trái 30");
		command(new String(new char[] { 'i' }), "Bot: về điểm neo");
		assertEquals(World.anchorX, player.posX);
		IconLayout mob = player.mob;
		Client.type(new String(new char[] { 'a', 'q' }));
		Client.await(() -> mob.posX == -100);
	}

	@Test
	public void b_numberCommandsGivenLettersNoDigitsOrTooManyGoOutAsPlainChat() throws Exception {
		int x = player.posX;
		command("xrabc", "xrabc");
		assertEquals(x, player.posX);
		Client.type("");
		for (String text : new String[] { "s", "s12345678901", "x", "t", "h" }) {
			command(text, text);
		}
		assertEquals(x, player.posX);
	}

	@Test
	public void c_settingCommandsSetWhatTheGameReads() throws Exception {
		Client.type("td60");
		Client.await(() -> World.delay == 40);
		int tick = GameEngine.tick;
		Thread.sleep(1000);
		assertTrue(GameEngine.tick - tick <= 26);
		Client.type("td150");
		Client.await(() -> World.delay == 0);
		tick = GameEngine.tick;
		Thread.sleep(1000);
		assertTrue(GameEngine.tick - tick > 40);
		Client.type("td50");
		command("s5", "Bot: tốc độ bot 5");
		assertEquals(5, CheatCommands.tickSpeed);
		command("n3", "Bot: n = 3");
		assertEquals(3, player.stats.nValue);
		Client.type("tg500");
		Client.await(() -> CheatCommands.transferDelay == 500);
		Client.type("x7");
		Client.await(() -> TeleportTask.target == 7);
		command(new String(new char[] { 'b', 'a', 'n', 'g' }), "Bot: xóa danh sách");
		assertEquals(0, MobList.entries[1].count + MobList.entries[1].flags + MobList.entries[1].type + MobList.entries[1].width);
		command(new String(new char[] { 'a', 'n' }), "Bot: chọn vật phẩm đặc biệt");
		assertEquals(2, BotMenu.selectedIndex);
	}

	@Test
	public void d_theIdAndHideItemsTogglesChangeWhatIsDrawn() throws Exception {
		Image before = Client.paint();
		command(new String(new char[] { 'a', 'v', 'p' }), "Bot: ẩn vật phẩm bật");
		assertTrue(whitePixels(Client.paint()) < whitePixels(before));
		command(new String(new char[] { 'a', 'v', 'p' }), "Bot: ẩn vật phẩm tắt");
		Client.type(new String(new char[] { 'i', 'd' }));
		Client.await(() -> CheatCommands.showIdEnabled);
		Image image = Client.paint();
		int red = 0;
		for (int x = 10; x < 60; ++x) {
			for (int y = GameEngine.screenHeight / 3 - 12; y < GameEngine.screenHeight / 3; ++y) {
				red += StartTest.pixel(image, x, y) == 0xff0000 ? 1 : 0;
			}
		}
		assertTrue(red > 10);
	}

	@Test
	public void e_belowTheHpThresholdAvoidMonstersMovesToTheSavedSpotOrElseTheAnchor() throws Exception {
		Client.type("hp95");
		Client.await(() -> World.hpThreshold == 95);
		World.anchorX = 300;
		command("xr40", "Bot: phải 40");
		IconLayout mob = (IconLayout) BotMenu.mobs.elementAt(0);
		ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, mob.id, 0);
		Client.await(() -> player.posX == 300);
		command("xr40", "Bot: phải 40");
		Client.type(new String(new char[] { 's', 'v' }));
		Client.await(() -> CheatCommands.savedX == 340);
		command("xl100", "Bot: trái 100");
		ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, mob.id, 0);
		Client.await(() -> player.posX == 340);
	}

	@Test
	public void f_menuShortcutsSendTheMenuChoice() throws Exception {
		Client.type(new String(new char[] { 'r', 'd' }));
		Client.awaitServer("MENU 4 0");
		Client.type(new String(new char[] { 'l', 'd', '2' }));
		Client.awaitServer("MENU 11 0");
	}

	@Test
	public void g_theGreetingGoesOutAndTheAutoChatFormReturnsToTheCanvas() throws Exception {
		Client.type("az");
		Client.await(() -> Display.getDisplay(GameMidlet.instance).getCurrent() instanceof AutoChatForm);
		AutoChatForm form = (AutoChatForm) Display.getDisplay(GameMidlet.instance).getCurrent();
		form.commandAction(AutoChatForm.okCommand, form);
		Client.await(() -> Display.getDisplay(GameMidlet.instance).getCurrent() == GameEngine.engine);
		command(new String(new char[] { 'h', 'd' }), "Xin chào các bạn");
	}

	@Test
	public void h_isNumericFailsOnAnyCharacterThatIsNoDigitAndOnEmptyOrOverlongText() {
		assertTrue(CheatCommands.isNumeric("01234") && CheatCommands.isNumeric("56789"));
		assertFalse(CheatCommands.isNumeric(""));
		assertFalse(CheatCommands.isNumeric("2147483648"));
		assertFalse(CheatCommands.isNumeric("12a4"));
		assertFalse(CheatCommands.isNumeric("-1"));
	}

	@Test
	public void i_moveToStepsFortyPixelsAndRefreshesAfterEachStepBothWays() throws Exception {
		player.posX = 1000;
		int from = Client.serverLines.size();
		CheatCommands.moveTo(910, 200);
		CheatCommands.moveTo(950, 210);
		CheatCommands.moveTo(950, 220);
		Client.await(() -> Client.linesFrom(from, "MOVE").size() == 5);
		assertEquals(Arrays.asList("MOVE 960 200", "MOVE 920 200", "MOVE 910 200", "MOVE 950 210", "MOVE 950 210"),
				Client.linesFrom(from, "MOVE"));
		assertEquals(220, player.posY);
	}

	@Test
	public void j_formatHelpersWorkOnThePlayersValues() {
		assertEquals("1.234.567", CheatCommands.formatNumber(1234567));
		assertEquals("123", CheatCommands.formatNumber(123));
		player.level = 2;
		player.expBase = 450;
		assertEquals("2 + 50.00%", CheatCommands.formatLevelProgress());
		player.expGained = 9;
		assertEquals("2 + -1.00%", CheatCommands.formatLevelProgress());
		assertNotNull(BotMenu.levelExp);
		assertArrayEquals(new long[] { 100, 400, 900 }, Arrays.copyOf(BotMenu.levelExp, 3));
	}
}
