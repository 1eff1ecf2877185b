package unnamed;

/**
 * Moves between screens: back to the screen before the current one, and forward again to the
 * screen that was left by going back.
 */
public final class Navigator implements MessageListener {
	private static Navigator instance;
	private GameScreen previous;
	private GameScreen next;

	public static Navigator getInstance() {
		if (instance == null) {
			instance = new Navigator();
		}
		return instance;
	}

	public void open(GameScreen screen) {
		previous = GameEngine.currentScreen;
		screen.show();
	}

	public void goBack() {
		next = GameEngine.currentScreen;
		previous.show();
	}

	public void onCommand(int command, Object data) {
		if (next != null) {
			open(next);
		}
	}
}
