package unnamed;

/**
 * Auto pick: while on, walks to the nearest map item and picks it up.
 */
public final class AutoHealTask implements Runnable {
	public void run() {
		while (CheatCommands.autoHealEnabled) {
			Item item = IconLayout.getPlayer().missile;
			if (item != null) {
				CheatCommands.moveTo(item.x, item.y);
				ActionDispatcher.getInstance().request(ActionDispatcher.PICK, item.x, item.y);
			}
			GameEngine.pause(1000);
		}
	}
}
