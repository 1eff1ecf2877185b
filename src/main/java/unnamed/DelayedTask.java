package unnamed;

/**
 * Moves to the given zone after transferDelay ms.
 */
public final class DelayedTask implements Runnable {
	private final int zone;

	public DelayedTask(int zone) {
		this.zone = zone;
	}

	public void run() {
		GameEngine.pause(CheatCommands.transferDelay);
		ActionDispatcher.getInstance().request(ActionDispatcher.ZONE, zone, 0);
	}
}
