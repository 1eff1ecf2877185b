package unnamed;

/**
 * Slaughter: while on, attacks the mobs within 300 px of the spot where it was turned on, and
 * returns to that spot when none is left.
 */
public final class SlashAttackTask implements Runnable {
	public void run() {
		while (CheatCommands.slashAttackEnabled) {
			IconLayout mob = BotMenu.nearest(BotMenu.mobs, 0, CheatCommands.targetX, CheatCommands.targetY);
			if (mob != null && TrigUtil.distance(mob.posX, mob.posY, CheatCommands.targetX, CheatCommands.targetY) < 300) {
				AutoKillTask.attack(mob);
			} else {
				CheatCommands.moveTo(CheatCommands.targetX, CheatCommands.targetY);
			}
			GameEngine.pause(1000);
		}
	}
}
