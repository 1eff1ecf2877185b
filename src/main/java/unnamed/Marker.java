package unnamed;

/**
 * Holds a position, a byte tag cut down from an int, and a target that starts at -1.
 */
public final class Marker {
	public short target = -1;
	public Marker(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Marker(int x, int y, int tag) {
		this.x = x;
		this.y = y;
		this.tag = (byte) tag;
	}

	public Marker() {
	}

	public int x, y;
	public byte tag, flag = 0;

}
