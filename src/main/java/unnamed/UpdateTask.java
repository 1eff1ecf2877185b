package unnamed;

/**
 * The bot's way back to a saved map (World.tracker). While the route is being saved, update ends
 * the saving; once saved, each update walks to where the player left the current map on the way.
 */
public final class UpdateTask implements Runnable {
	public void update() {
		if (CheatCommands.mapSaved) {
			CheatCommands.mapSaved = false;
			CheatCommands.mapLoaded = true;
			GameEngine.showMessage("Đã lưu đường về map up");
			return;
		}
		if (CheatCommands.goBackToggle && CheatCommands.mapLoaded && CheatCommands.mapReady) {
			for (int i = 0; i < World.entities.length; ++i) {
				Marker step = World.entities[i];
				if (step != null && step.tag == IconLayout.getPlayer().mapId) {
					CheatCommands.mapReady = false;
					CheatCommands.moveTo(step.x, step.y);
					return;
				}
			}
		}
	}

	/**
	 * Runs an update every tickSpeed tenths of a second while the bot runs.
	 */
	public void run() {
		while (CheatCommands.botRunning) {
			update();
			GameEngine.pause(CheatCommands.tickSpeed * 100L);
		}
	}
}
