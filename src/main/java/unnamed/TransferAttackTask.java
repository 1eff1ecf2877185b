package unnamed;

/**
 * While on, attacks the mobs of the zone; once none is left, moves to the next zone and waits
 * transferDelay ms for it.
 */
public final class TransferAttackTask implements Runnable {
	public void run() {
		while (CheatCommands.autoTransferAttackEnabled) {
			IconLayout p = IconLayout.getPlayer();
			if (p.mob != null) {
				AutoKillTask.attack(p.mob);
				GameEngine.pause(1000);
			} else {
				ActionDispatcher.getInstance().request(ActionDispatcher.ZONE, p.zone + 1, 0);
				GameEngine.pause(CheatCommands.transferDelay);
			}
		}
	}
}
