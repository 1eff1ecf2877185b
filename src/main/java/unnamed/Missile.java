/*
 * Moves a missile sprite that either flies a short gravity arc first or homes in on the first
 * element of BotMenu.actors. It removes itself from BotMenu.missiles once it is inside that
 * actor's box. States 1 to 3 are the arc phase; when the arc peaks, the state becomes 0 or 4 and
 * homing begins.
 */
package unnamed;

public final class Missile {
	private int x;
	private int y;
	private int velX;
	private int velY;
	private int frame;
	private int targetX;
	private int targetY;
	private int timer;
	private int state;
	private static int[] frameCycle;

	/**
	 * Starts at (x, y) flying up in an arc, with velY even as the arc needs.
	 */
	public Missile(final int x, final int y, final int state) {
		this.x = x;
		this.y = y;
		this.state = state;
		this.velX = TrigUtil.randomInRange(-6, 7);
		this.velY = -10;
	}

	public final void paint(final GraphicsContext g) {
		SpriteRenderer.draw(g, 1435 + this.frame, this.x, this.y, 0, 3);
	}

	public final void update() {
		// States 1 to 3 fly a short arc first; any other state homes in on the first actor.
		if (this.state <= 0 || this.state >= 4) {
			final IconLayout icon = (IconLayout) BotMenu.actors.elementAt(0);
			this.targetX = icon.x;
			this.targetY = icon.y - icon.halfHeight;
			this.x += this.velX;
			this.y += this.velY;
			++this.timer;
			// Each homing frame re-aims along the atan2 angle from the current position to the
			// target. timer is the second argument, and it grows by one each frame.
			this.velX = TrigUtil.offsetX(TrigUtil.atan2(this.targetX - this.x, this.targetY - this.y), this.timer);
			this.velY = TrigUtil.offsetY(TrigUtil.atan2(this.targetX - this.x, this.targetY - this.y), this.timer);
			++this.frame;
			// The frame wraps at frameCycle[0], which is 4, so it cycles through sprites 1435 to
			// 1438.
			if (this.frame == Missile.frameCycle[0]) {
				this.frame = 0;
			}
			// The hit box spans halfWidth on each side of targetX and halfHeight on each side of
			// targetY, which already sits halfHeight above the actor's y.
			if (this.x < this.targetX + icon.halfWidth && this.x > this.targetX - icon.halfWidth
					&& this.y < this.targetY + icon.halfHeight && this.y > this.targetY - icon.halfHeight) {
				BotMenu.missiles.removeElement(this);
			}
		} else {
			this.x += this.velX;
			this.y += this.velY;
			// Starting from -10 and rising by 2 each frame, velY goes -8, -6 and so on up to 6
			// after 8 frames. The exact check for 6 depends on that even start.
			this.velY += 2;
			// Damps horizontal speed back toward the range -2 to 2.
			if (this.velX < -2) {
				++this.velX;
			}
			if (this.velX > 2) {
				--this.velX;
			}
			if (this.velY == 6) {
				// State 2 turns into 0, and states 1 and 3 turn into 4; both results take the
				// homing branch.
				if (this.state == 2) {
					this.state = 0;
				} else {
					this.state = 4;
				}
				this.timer = 11;
				this.velX = TrigUtil.offsetX(TrigUtil.atan2(this.targetX - this.x, this.targetY - this.y), this.timer);
				this.velY = TrigUtil.offsetY(TrigUtil.atan2(this.targetX - this.x, this.targetY - this.y), this.timer);
			}
		}
	}

	static {
        // Only index 0 is read.
        frameCycle = new int[] { 4, 1, 4 };
	}

	public static void init() {
	}
}
