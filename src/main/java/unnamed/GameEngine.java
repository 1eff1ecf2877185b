package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMidlet;

/**
 * The game canvas and its loop. Input events only set the key and pointer fields; the loop hands
 * them to the current screen's handleKeys, then runs update and paint, once per World.delay ms.
 */
public final class GameEngine extends Canvas implements Runnable {
	public static GameEngine engine;
	public static int screenWidth;
	public static int screenHeight;
	public static int centerX;
	public static int bottomY;
	public static boolean touchMode;
	public static boolean[] keyStates = new boolean[14];
	public static int pointerX;
	public static int pointerY;
	public static boolean pointerPressed;
	public static boolean pointerDown;
	public static boolean pointerClicked;
	public static int tick;
	public static GameScreen currentScreen;
	public static GameMenu overlay;
	public static SessionState sceneState = SessionState.getInstance();
	public static boolean returnToMenu;
	public static Image[] frameImages;
	public static int cornerWidth = 8;
	public static int cornerHeight = 8;
	private static String message;
	private static int messageTimer;
	public boolean running = true;
	private final GraphicsContext context = new GraphicsContext(null);

	public GameEngine() {
		engine = this;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		centerX = screenWidth / 2;
		bottomY = screenHeight - 90;
		touchMode = hasPointerEvents();
		GameScreen.updateSoftKeyHeight();
		TrigUtil.initTables();
		frameImages = new Image[] { Image.createImage(cornerWidth, cornerHeight), Image.createImage(16, 6) };
		Config.load();
		GameScreen start = new GameScreen();
		start.leftButton = new MenuItem(GameStrings.selectLabel, Navigator.getInstance(), 0, null);
		start.rightButton = new MenuItem(GameStrings.exitLabel, SaveSlotScreen.getInstance(), 1001, null);
		start.show();
		showMessage(GameStrings.pleaseWaitMessage);
	}

	public void run() {
		ActionDispatcher.getInstance();
		while (running) {
			synchronized (this) {
				++tick;
				currentScreen.handleKeys();
				currentScreen.update();
				if (messageTimer > 0) {
					--messageTimer;
				}
			}
			repaint();
			serviceRepaints();
			pause(World.delay);
		}
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	protected synchronized void paint(Graphics g) {
		context.g = g;
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		currentScreen.paint(context);
		TrigUtil.resetClip(context);
		if (messageTimer > 0) {
			Fonts.defaultFont.drawBordered(context, message, centerX, 4, 2, Fonts.borderColor);
		}
	}

	/**
	 * Shows a short message at the top of the screen for about 60 frames.
	 */
	public static void showMessage(String text) {
		message = text;
		messageTimer = 60;
	}

	/**
	 * The backdrop behind the select screen; its cloud drifts with BotMenu.idleTicks.
	 */
	public static void paintScene(GraphicsContext g) {
		g.setColor(1716304);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(3104559);
		g.fillRect(0, bottomY, screenWidth, screenHeight - bottomY);
		SpriteRenderer.draw(g, 0, BotMenu.idleTicks / 3 - 33, 20, 0, 0);
	}

	public static boolean isInRect(int x, int y, int w, int h) {
		return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
	}

	public static void resetInput() {
		for (int i = 0; i < keyStates.length; ++i) {
			keyStates[i] = false;
		}
	}

	public static void clearPointer() {
		pointerPressed = false;
		pointerDown = false;
		pointerClicked = false;
	}

	/**
	 * Stops the loop and ends the MIDlet.
	 */
	public void quit() {
		running = false;
		GameMidlet.instance.notifyDestroyed();
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == -6) {
			keyStates[12] = true;
			return;
		}
		if (keyCode == -7) {
			keyStates[13] = true;
			return;
		}
		int action = getGameAction(keyCode);
		if (action == LEFT) {
			keyStates[4] = true;
		} else if (action == FIRE) {
			keyStates[5] = true;
		} else if (action == RIGHT) {
			keyStates[6] = true;
		}
	}

	protected void pointerPressed(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerPressed = true;
	}

	protected void pointerReleased(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerDown = true;
		pointerClicked = true;
	}
}
