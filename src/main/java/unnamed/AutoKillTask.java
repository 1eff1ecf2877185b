package unnamed;

/**
 * While on, walks to the nearest mob and attacks it.
 */
public final class AutoKillTask implements Runnable {
	public void run() {
		while (CheatCommands.autoKillEnabled) {
			IconLayout mob = IconLayout.getPlayer().mob;
			if (mob != null) {
				CheatCommands.moveTo(mob.posX, mob.posY);
				ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, mob.id, 0);
			}
			GameEngine.pause(1000);
		}
	}
}
