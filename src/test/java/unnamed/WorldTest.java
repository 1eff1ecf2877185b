/*
 * Drives the game client end to end through the Client helper: it picks a character, then checks
 * the drawn world, mob kills, quest progress, characters leaving, chat and the guide dialog. One
 * client is started once for the whole class, and the tests share it, so each test starts from the
 * state the earlier ones left. The npc and killMob helpers search and act on BotMenu's shared
 * lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order is required because later tests depend on earlier ones (the second kill in d only
 * ends the quest that c advanced), so renaming a test can reorder them and break the chain.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorldTest {
	static IconLayout player = IconLayout.getPlayer();

	@BeforeClass
	public static void play() throws Exception {
		Client.play(0);
	}

	/**
	 * Linear search by frame id that returns null when absent, so callers such as npc(5).emote
	 * throw NullPointerException if that NPC is not loaded yet.
	 */
	static Enemy npc(int id) {
		for (int i = 0; i < BotMenu.npcs.size(); ++i) {
			if (((Enemy) BotMenu.npcs.elementAt(i)).frame.id == id) {
				return (Enemy) BotMenu.npcs.elementAt(i);
			}
		}
		return null;
	}

	static void killMob() throws Exception {
		IconLayout mob = (IconLayout) BotMenu.mobs.elementAt(0);
		// Three attack requests are sent without waiting; the await below then blocks until the
		// mob object is gone from the list.
		for (int i = 0; i < 3; ++i) {
			ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, mob.id, 0);
		}
		Client.await(() -> !BotMenu.mobs.contains(mob));
	}

	@Test
	public void a_choosingACharacterSendsItsNameAndOpensTheInGameScreen() throws Exception {
		Client.awaitServer("SELECT KiemKhach");
		assertSame(BotMenu.getInstance(), GameEngine.currentScreen);
		assertEquals("KiemKhach", player.displayName);
		assertEquals(Config.mapName, "Làng Tân Thủ");
	}

	@Test
	public void b_theWorldIsDrawnWithNamesAndTheQuestNpcsEmote() throws Exception {
		Client.await(() -> npc(5).emote != null);
		assertSame(BotMenu.emotes[57], npc(5).emote);
		assertNull(npc(7).emote);
		Image image = Client.paint();
		// Top of the player's name label: half the screen height, minus the sprite height, a
		// 3-pixel gap and one small-font line; e.g. 320/2 - 40 - 3 - 12 = 105.
		int nameTop = GameEngine.screenHeight / 2 - player.height - 3 - Fonts.smallFont.getHeight();
		int border = 0;
		// Counts zero-valued pixels in a 40-pixel band centred on the player, one font line tall;
		// more than 10 shows that the label was drawn.
		for (int x = GameEngine.centerX - 20; x < GameEngine.centerX + 20; ++x) {
			for (int y = nameTop; y < nameTop + Fonts.smallFont.getHeight(); ++y) {
				border += StartTest.pixel(image, x, y) == 0 ? 1 : 0;
			}
		}
		assertTrue(border > 10);
	}

	@Test
	public void c_aMobsDeathSendsItsSpiritAndDropToThePlayerAndMovesTheQuestOn() throws Exception {
		killMob();
		assertEquals(1, BotMenu.missiles.size());
		assertTrue(BotMenu.bubbles.size() > 0);
		// The quest emote moves from NPC 5 to NPC 7 after one kill.
		Client.await(() -> npc(7).emote == BotMenu.emotes[62]);
		assertNull(npc(5).emote);
		Client.await(() -> BotMenu.bubbles.isEmpty());
	}

	@Test
	public void d_theQuestsEndTakesItsNpcAway() throws Exception {
		killMob();
		Client.await(() -> npc(7).state == 15);
		assertNull(player.quest);
	}

	@Test
	public void e_charactersArriveAndLeaveWithTheirItemsOwners() throws Exception {
		IconLayout other = BotMenu.findCharacter(3);
		Item item = (Item) BotMenu.items.elementAt(1);
		assertSame(other, item.owner);
		// The four bytes 0,0,0,3 are the id 3 as a big-endian int, the same id looked up above.
		Client.receive(ActionDispatcher.CHAR_OUT, new byte[] { 0, 0, 0, 3 });
		assertNull(BotMenu.findCharacter(3));
		assertNull(item.owner);
	}

	@Test
	public void f_typedChatReachesTheServerAndComesBackOnScreen() throws Exception {
		Client.type("xin chao");
		Client.awaitServer("CHAT xin chao");
		Client.await(() -> "KiemKhach: xin chao".equals(Client.message()));
	}

	@Test
	public void g_theGuideOpensWithTheResourceTextAndItsButtonClosesIt() throws Exception {
		Client.type(new String(new char[] { 'h', 'd' }));
		Client.await(() -> GameHolder.pendingDialog != null);
		BufferedReader guide = new BufferedReader(
				new InputStreamReader(getClass().getResourceAsStream(new String(new char[] { '/', 'x', '1', '/', 'H', 'u', 'o',
						'n', 'g', 'D', 'a', 'n', '.', 't', 'x', 't' })), "UTF-8"));
		assertEquals("Hướng Dẫn", GameHolder.pendingDialog.lines[0]);
		assertEquals(guide.readLine(), GameHolder.pendingDialog.lines[1]);
		assertNotNull(Client.paint());
		Client.press(GameEngine.engine.getKeyCode(Canvas.FIRE));
		// Checked straight after the press, so the dialog must close synchronously.
		assertNull(GameHolder.pendingDialog);
	}
}
