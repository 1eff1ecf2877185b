package unnamed;

/**
 * While on, buffs the player every five seconds.
 */
public final class AutoBuffTask implements Runnable {
	public void run() {
		while (CheatCommands.autoBuffEnabled) {
			ActionDispatcher.getInstance().request(ActionDispatcher.SKILL, ActionDispatcher.BUFF,
					IconLayout.getPlayer().id);
			GameEngine.pause(5000);
		}
	}
}
