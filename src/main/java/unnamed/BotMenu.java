package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import main.GameMidlet;

/**
 * The in-game screen and the world the server sent: the player is always the first of actors.
 */
public final class BotMenu extends GameScreen implements MessageListener {
	private static BotMenu instance;
	public static Vector npcs = new Vector();
	public static Vector actors = new Vector();
	public static Vector mobs = new Vector();
	public static Vector items = new Vector();
	public static Vector bubbles = new Vector();
	public static Vector missiles = new Vector();
	public static Layout[] layouts;
	public static MapData[] emotes;
	public static ItemInfo[] itemInfos;
	public static long[] levelExp;
	public static Image boxImage = Image.createImage(29, 162);
	public static Image softKeyNormal = Image.createImage(70, 24);
	public static Image softKeyPressed = Image.createImage(70, 24);
	public static int selectedIndex;
	public static int idleTicks;
	public static int cameraX;
	public static int cameraY;
	private static byte targetNpcId = -1;
	public CheatCommands commands = new CheatCommands();
	private final UiPainter painter = new UiPainter();

	public static BotMenu getInstance() {
		if (instance == null) {
			instance = new BotMenu();
		}
		return instance;
	}

	private BotMenu() {
		leftButton = new MenuItem("Chát", this, 0, null);
	}

	/**
	 * The left soft key opens the chat box.
	 */
	public void onCommand(int command, Object data) {
		Display.getDisplay(GameMidlet.instance).setCurrent(new ChatForm());
	}

	public void selectMenu(int menu) {
		ActionDispatcher.getInstance().request(ActionDispatcher.MENU, menu, 0);
	}

	/**
	 * Opens a dialog of the title and text; its button, in the centre soft key, closes it.
	 */
	public void showDialog(String title, String text, boolean withIcon) {
		GameHolder.pendingDialog = new MessageBox(title, text);
		centerButton = GameHolder.pendingDialog.dialogItem;
	}

	/**
	 * Shows the name and level range of the selected inventory item.
	 */
	public static void refreshItems() {
		GameEngine.showMessage(IconLayout.getPlayer().inventory[selectedIndex].getRangeLabel());
	}

	/**
	 * Empties the world, keeping the player as the first actor.
	 */
	public static void reset() {
		npcs.removeAllElements();
		actors.removeAllElements();
		mobs.removeAllElements();
		items.removeAllElements();
		bubbles.removeAllElements();
		missiles.removeAllElements();
		actors.addElement(IconLayout.getPlayer());
	}

	/**
	 * Keeps the player's focus on the nearest NPC, other character, mob and map item.
	 */
	public static void refresh() {
		IconLayout p = IconLayout.getPlayer();
		p.escort = p.target = nearest(npcs, 0, p.posX, p.posY);
		p.pet = nearest(actors, 1, p.posX, p.posY);
		p.mob = nearest(mobs, 0, p.posX, p.posY);
		p.missile = null;
		for (int i = 0; i < items.size(); ++i) {
			Item item = (Item) items.elementAt(i);
			if (p.missile == null || TrigUtil.distance(item.x, item.y, p.posX, p.posY) < TrigUtil
					.distance(p.missile.x, p.missile.y, p.posX, p.posY)) {
				p.missile = item;
			}
		}
	}

	/**
	 * The character of v, from index from on, nearest to (x, y); killed NPCs are left out.
	 */
	public static IconLayout nearest(Vector v, int from, int x, int y) {
		IconLayout best = null;
		for (int i = from; i < v.size(); ++i) {
			IconLayout c = (IconLayout) v.elementAt(i);
			if (c.state != 15 && (best == null
					|| TrigUtil.distance(c.posX, c.posY, x, y) < TrigUtil.distance(best.posX, best.posY, x, y))) {
				best = c;
			}
		}
		return best;
	}

	public static IconLayout find(Vector v, int id) {
		for (int i = 0; i < v.size(); ++i) {
			if (((IconLayout) v.elementAt(i)).id == id) {
				return (IconLayout) v.elementAt(i);
			}
		}
		return null;
	}

	public static IconLayout findCharacter(int id) {
		return find(actors, id);
	}

	/**
	 * Works out the NPC that the player's quest points at: the NPC of its current step, or none.
	 */
	public static void prepareTarget() {
		Quest quest = IconLayout.getPlayer().quest;
		targetNpcId = quest != null ? quest.steps[quest.step] : -1;
	}

	public static byte getTargetNpcId() {
		return targetNpcId;
	}

	public void handleKeys() {
		super.handleKeys();
		GameEngine.clearPointer();
		GameEngine.resetInput();
	}

	public void update() {
		refresh();
		for (int i = 0; i < actors.size(); ++i) {
			((IconLayout) actors.elementAt(i)).update();
		}
		for (int i = 0; i < mobs.size(); ++i) {
			((IconLayout) mobs.elementAt(i)).update();
		}
		for (int i = 0; i < npcs.size(); ++i) {
			((Enemy) npcs.elementAt(i)).update();
		}
		for (int i = bubbles.size() - 1; i >= 0; --i) {
			((Bubble) bubbles.elementAt(i)).update();
		}
		for (int i = missiles.size() - 1; i >= 0; --i) {
			((Missile) missiles.elementAt(i)).update();
		}
	}

	public void paint(GraphicsContext g) {
		IconLayout p = IconLayout.getPlayer();
		cameraX = p.x - GameEngine.centerX;
		cameraY = p.y - GameEngine.screenHeight / 2;
		g.setColor(3104559);
		g.fillRect(0, 0, GameEngine.screenWidth, GameEngine.screenHeight);
		g.translate(-cameraX, -cameraY);
		for (int i = 0; i < items.size() && !CheatCommands.hideItemsEnabled; ++i) {
			Item item = (Item) items.elementAt(i);
			SpriteRenderer.draw(g, item.iconId, item.x, item.y, 0, 33);
		}
		for (int i = 0; i < npcs.size(); ++i) {
			((Enemy) npcs.elementAt(i)).paint(g);
		}
		for (int i = 0; i < mobs.size(); ++i) {
			((IconLayout) mobs.elementAt(i)).paint(g);
		}
		for (int i = actors.size() - 1; i >= 0; --i) {
			((IconLayout) actors.elementAt(i)).paint(g);
		}
		for (int i = 0; i < bubbles.size(); ++i) {
			((Bubble) bubbles.elementAt(i)).render(g);
		}
		for (int i = 0; i < missiles.size(); ++i) {
			((Missile) missiles.elementAt(i)).paint(g);
		}
		g.translate(cameraX, cameraY);
		commands.paintPlayerId(g.g);
		MessageBox dialog = GameHolder.pendingDialog;
		if (dialog != null) {
			painter.drawPanel(g, 8, 20, GameEngine.screenWidth - 16,
					dialog.lines.length * Fonts.defaultFont.getHeight() + 12, dialog.lines, null);
		}
		super.paint(g);
	}
}
