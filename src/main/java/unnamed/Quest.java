package unnamed;

/**
 * The player's quest: steps holds the NPC id of each step, step the current one.
 */
public final class Quest {
	public int step;
	public byte[] steps;
}
