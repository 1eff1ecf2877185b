package unnamed;

/**
 * While on, revives each character of pendingNames that lies dead nearby.
 */
public final class ReviveTask implements Runnable {
	public void run() {
		while (CheatCommands.autoReviveEnabled) {
			for (int i = 0; i < CheatCommands.pendingNames.size(); ++i) {
				for (int j = 1; j < BotMenu.actors.size(); ++j) {
					IconLayout c = (IconLayout) BotMenu.actors.elementAt(j);
					if (c.hp <= 0 && c.displayName.equals(CheatCommands.pendingNames.elementAt(i))) {
						ActionDispatcher.getInstance().request(ActionDispatcher.SKILL, ActionDispatcher.REVIVE, c.id);
					}
				}
			}
			GameEngine.pause(1000);
		}
	}
}
