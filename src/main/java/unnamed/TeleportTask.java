package unnamed;

/**
 * Range attack: while on, jumps to the mob, strikes it and jumps back to where the player stood.
 */
public final class TeleportTask implements Runnable {
	/** The id of the mob to strike; 0 strikes the nearest. */
	public static int target;

	public void run() {
		while (CheatCommands.rangeAttackEnabled) {
			IconLayout p = IconLayout.getPlayer();
			IconLayout mob = target > 0 ? BotMenu.find(BotMenu.mobs, target) : p.mob;
			if (mob != null) {
				int x = p.posX;
				int y = p.posY;
				p.posX = mob.posX;
				p.posY = mob.posY;
				ActionDispatcher.getInstance().refresh();
				ActionDispatcher.getInstance().request(ActionDispatcher.ATTACK, mob.id, 0);
				p.posX = x;
				p.posY = y;
				ActionDispatcher.getInstance().refresh();
			}
			GameEngine.pause(1000);
		}
	}
}
