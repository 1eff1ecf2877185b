package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import main.GameMidlet;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TasksTest {
	static IconLayout player = IconLayout.getPlayer();

	@BeforeClass
	public static void play() throws Exception {
		Client.play(1);
		Client.type("tg100");
		Client.await(() -> CheatCommands.transferDelay == 100);
	}

	/** Types the command, sees its task's requests come, types it again and sees them stop. */
	static void startsAndStops(String command, String request) throws Exception {
		int from = Client.serverLines.size();
		Client.type(command);
		Client.await(() -> Client.linesFrom(from, request).size() > 0);
		stops(command, request);
	}

	static void stops(String command, String request) throws Exception {
		Client.type(command);
		Thread.sleep(1500);
		int from = Client.serverLines.size();
		Thread.sleep(1500);
		assertEquals(0, Client.linesFrom(from, request).size());
	}

	/** Attacks a mob with a potion before each hit, so that the player neither dies nor runs out. */
	static void kill(IconLayout mob) throws Exception {
		for (int i = 0; i < 3; ++i) {
			ActionDispatcher.getInstance().send(Config.sendKey, -1);
			ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, mob.id, 0);
		}
		Client.await(() -> !BotMenu.mobs.contains(mob));
	}

	@Test
	public void a_rangeAttackJumpsToTheTargetMobStrikesItAndJumpsBack() throws Exception {
		IconLayout mob = (IconLayout) BotMenu.mobs.elementAt(2);
		Client.type("x" + mob.id);
		Client.await(() -> TeleportTask.target == mob.id);
		int from = Client.serverLines.size();
		startsAndStops(new String(new char[] { 'n', 'h', 'a', 't', 'x', 'a' }), "ATTACK " + mob.id);
		assertEquals("MOVE " + mob.posX + " " + mob.posY, Client.linesFrom(from, "MOVE").get(0));
		assertEquals("MOVE " + player.posX + " " + player.posY, Client.linesFrom(from, "MOVE").get(1));
	}

	@Test
	public void b_autoKillAndSlaughterAttackMobs() throws Exception {
		startsAndStops(new String(new char[] { 'a', 'k' }), "ATTACK");
		startsAndStops(new String(new char[] { 't', 's' }), "ATTACK");
	}

	@Test
	public void c_autoPickPicksTheMapItems() throws Exception {
		int items = BotMenu.items.size();
		startsAndStops(new String(new char[] { 'a', 'n', 'h', 'a', 't' }), "PICK");
		assertTrue(BotMenu.items.size() < items);
	}

	@Test
	public void d_theRouteWalksItsPointsInTurn() throws Exception {
		Client.type(new String(new char[] { 'a', 'f' }));
		Client.await(() -> Waypoints.points.size() == 1);
		Client.type("xr80");
		Client.type(new String(new char[] { 'a', 'f' }));
		Client.await(() -> Waypoints.points.size() == 2);
		int from = Client.serverLines.size();
		startsAndStops(new String(new char[] { 'a', 't', 'g' }), "MOVE");
		assertTrue(Client.linesFrom(from, "MOVE").size() > 2);
		Client.type(new String(new char[] { 'r', 'g' }));
		Client.await(() -> Waypoints.points.isEmpty());
	}

	@Test
	public void e_autoReviveRevivesTheAddedCharacterWhenDead() throws Exception {
		IconLayout dead = BotMenu.findCharacter(3);
		assertEquals(0, dead.hp);
		CheatCommands.moveTo(dead.posX, dead.posY);
		Client.await(() -> player.pet == dead);
		Client.type(new String(new char[] { 'a', 'd', 'd' }));
		Client.await(() -> CheatCommands.pendingNames.contains(dead.displayName));
		startsAndStops(new String(new char[] { 'a', 'h', 's' }), "SKILL 1 3");
		assertEquals(100, BotMenu.findCharacter(3).hp);
		Client.type(new String(new char[] { 'r', 'h', 's' }));
		Client.await(() -> CheatCommands.pendingNames.isEmpty());
	}

	@Test
	public void f_autoBuffBuffsThePlayer() throws Exception {
		startsAndStops(new String(new char[] { 'a', 'b', 'f' }), "SKILL 2 1");
	}

	@Test
	public void g_zoneCommandMovesToTheZoneAfterTheTransferDelay() throws Exception {
		Client.type("k2");
		Client.awaitServer("ZONE 2 0");
		Client.await(() -> player.zone == 2);
	}

	@Test
	public void h_transferAttackMovesOnOnceTheZoneIsClearAndDrinksWhenOutOfMp() throws Exception {
		while (!BotMenu.mobs.isEmpty()) {
			kill((IconLayout) BotMenu.mobs.elementAt(0));
		}
		Client.await(() -> player.mob == null);
		Client.type(new String(new char[] { 'a', 'q' }));
		int from = Client.serverLines.size();
		Client.type(new String(new char[] { 'a', 'c', 'k' }));
		Client.awaitServer("ZONE 3 0");
		Client.await(() -> Client.linesFrom(from, "ATTACK").size() > 0);
		for (int i = 0; i < 20 && Client.linesFrom(from, "USE mp -1").isEmpty(); ++i) {
			ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, player.mob.id, 0);
			Thread.sleep(100);
		}
		Client.await(() -> Client.linesFrom(from, "USE mp -1").size() > 0);
		stops(new String(new char[] { 'a', 'c', 'k' }), "ATTACK");
	}

	@Test
	public void i_theBotGoesBackToTheSavedMapAndAutoChatSaysItsTextWhileOn() throws Exception {
		Client.type(new String(new char[] { 'g', 'b' }));
		Client.await(() -> CheatCommands.mapSaved);
		CheatCommands.moveTo(1040, player.posY);
		Client.await(() -> player.mapId == 1);
		Client.type(new String(new char[] { 'm', 'v' }));
		Client.await(() -> CheatCommands.mapLoaded);
		while (player.mapId == 1) {
			ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, player.mob.id, 0);
			Thread.sleep(100);
		}
		Client.type("az");
		Client.await(() -> Display.getDisplay(GameMidlet.instance).getCurrent() instanceof AutoChatForm);
		AutoChatForm.contentField.setString("mua ban");
		AutoChatForm.intervalField.setString("300");
		AutoChatForm form = (AutoChatForm) Display.getDisplay(GameMidlet.instance).getCurrent();
		form.commandAction(AutoChatForm.okCommand, form);
		int from = Client.serverLines.size();
		Client.type(new String(new char[] { 'b' }));
		Client.await(() -> player.mapId == 1);
		Client.await(() -> Client.linesFrom(from, "CHAT mua ban").size() > 1);
		stops(new String(new char[] { 'b' }), "CHAT mua ban");
	}
}
