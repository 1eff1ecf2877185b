/*
 * Holds a cursor's position and its starting y, with a speed that defaults to 3; it starts
 * inactive.
 */
package unnamed;

public final class Cursor {
	public boolean active;
	public int posX;
	public int posY;
	public int startY;
	public int speed;

	public Cursor(final int posX, final int posY) {
		this.speed = 3;
		this.posX = posX;
		this.posY = posY;
		this.startY = posY;
		this.active = false;
	}
}
