package unnamed;

public final class World {
	/** The game loop's sleep per frame, in milliseconds. */
	public static long delay = 50L;
	/** With avoid-monsters on, the player leaves when HP drops below this. */
	public static int hpThreshold;
	public static int anchorX;
	public static int anchorY;
	/** The saved route back: where the player left each map, and for which map. */
	public static Marker[] entities = new Marker[16];
	public static UpdateTask tracker = new UpdateTask();
}
