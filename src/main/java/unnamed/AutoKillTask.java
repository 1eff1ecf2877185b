package unnamed;

/**
 * While on, walks to the nearest mob and attacks it.
 */
public final class AutoKillTask implements Runnable {
	public void run() {
		while (CheatCommands.autoKillEnabled) {
			IconLayout mob = IconLayout.getPlayer().mob;
			if (mob != null) {
				attack(mob);
			}
			GameEngine.pause(1000);
		}
	}

	/**
	 * Walks to the mob and attacks it.
	 */
	static void attack(IconLayout mob) {
		CheatCommands.moveTo(mob.posX, mob.posY);
		ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, mob.id, 0);
	}
}
