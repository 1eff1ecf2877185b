package unnamed;

import java.util.Vector;

/**
 * A route of points; while on, walks the player through them in turn.
 */
public final class Waypoints implements Runnable {
	public static Vector points = new Vector();

	public static void addPoint(int x, int y) {
		points.addElement(new Point(x, y));
	}

	public static void clearPoints() {
		points.removeAllElements();
	}

	public void run() {
		for (int i = 0; CheatCommands.autoTargetEnabled && points.size() > 0; ++i) {
			Point point = (Point) points.elementAt(i % points.size());
			CheatCommands.moveTo(point.x, point.y);
			GameEngine.pause(1000);
		}
	}
}
