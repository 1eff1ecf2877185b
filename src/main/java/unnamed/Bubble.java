/*
 * Animates two kinds of sprite bubbles, each of which removes itself from BotMenu.bubbles when it
 * finishes. Kind 1 is built with a target: it rises a random height above its spawn point, then
 * chases the target until it gets close or its timer runs out. Kind 2 spawns five points around an
 * origin that weave sideways within 20 pixels and rise until one goes above y 0. Both kinds
 * flicker between two sprite frames keyed on GameEngine.tick.
 */
package unnamed;

public final class Bubble {
	private int x;
	private int y;
	private int originX;
	private int originY;
	private int phase;
	private int timer;
	private int kind;
	private IconLayout target;
	private int[] xs;
	private int[] ys;
	private int[] dirs;

	public Bubble(final int x, final int y, final IconLayout target) {
		this.x = x;
		this.y = y;
		this.originX = x;
		// For kind 1, originY is the height to rise to, not the spawn height; x keeps the spawn x.
		this.originY = y - (TrigUtil.randomInt(40) + 20);
		phase = 1;
		kind = 1;
		this.target = target;
	}

	public Bubble(final int originX, final int originY) {
		phase = 1;
		kind = 2;
		this.originX = originX;
		this.originY = originY;
		xs = new int[5];
		ys = new int[5];
		dirs = new int[5];
		timer = 300;
		for (int i = 0; i < xs.length; ++i) {
			xs[i] = TrigUtil.randomInRange(originX - 20, originX + 20);
			ys[i] = originY - 10;
			dirs[i] = i % 2 == 0 ? 1 : -1;
		}
	}

	public final void update() {
		if (kind == 1) {
			if (target == null) {
				BotMenu.bubbles.removeElement(this);
				return;
			}
			if (phase == 1) {
				if (y > originY) {
					y -= 2;
					// tick % 3 gives 0, 1 or 2, so x shifts by +1, 0 or -1 as a sideways jitter
					// while the bubble rises.
					x += 1 - GameEngine.tick % 3;
				} else {
					phase = 2;
				}
				// The timer is reset on every rising frame, so the 100-frame countdown starts only
				// once phase 2 begins.
				timer = 100;
				return;
			}
			--timer;
			// When the target is 50 or more away on both axes, the bubble moves a tenth of the
			// gap, else a quarter. For example, dx 80 moves 8 and dx 20 moves 5. Integer division
			// stops movement once within 3 pixels, so the timer branch still ends the chase.
			if (TrigUtil.abs(target.x - x) >= 50 && TrigUtil.abs(target.y - y) >= 50) {
				x += (target.x - x) / 10;
				y += (target.y - y) / 10;
			} else {
				x += (target.x - x) / 4;
				y += (target.y - y) / 4;
			}
			// Once the timer goes negative, the bubble snaps to the target's vertical centre and
			// is removed after the timer drops below -5.
			if (timer < 0) {
				x = target.x;
				y = target.y - target.height / 2;
				if (timer < -5) {
					BotMenu.bubbles.removeElement(this);
				}
			} else if (TrigUtil.abs(target.x - x) < 10 && TrigUtil.abs(target.y - y) < 10) {
				BotMenu.bubbles.removeElement(this);
			}
		} else if (kind == 2) {
			for (int i = 0; i < xs.length; ++i) {
				ys[i] -= GameEngine.tick % 5;
				if (dirs[i] == -1) {
					--xs[i];
				} else {
					++xs[i];
				}
				// Reverses each point's direction at the ±20 edges around originX.
				if (xs[i] <= originX - 20 || xs[i] >= originX + 20) {
					dirs[i] = -dirs[i];
				}
				// The bubble is removed as soon as any one point passes the top; the loop still
				// finishes over the remaining points.
				if (ys[i] < 0) {
					BotMenu.bubbles.removeElement(this);
				}
			}
		}
	}

	public final void render(final GraphicsContext graphicsContext) {
		if (kind == 1) {
			// tick % 5 values 3 and 4 show sprite 1433, and values 0 to 2 show sprite 1434.
			if (GameEngine.tick % 5 > 2) {
				SpriteRenderer.drawSprite(graphicsContext, 1433, x, y, 0, 3);
			} else {
				SpriteRenderer.drawSprite(graphicsContext, 1434, x, y, 0, 3);
			}
		} else {
			for (int i = 0; i < xs.length; ++i) {
				if (GameEngine.tick % 5 > 2) {
					SpriteRenderer.drawSprite(graphicsContext, 1433, xs[i], ys[i], 0, 3);
				} else {
					SpriteRenderer.drawSprite(graphicsContext, 1434, xs[i], ys[i], 0, 3);
				}
			}
		}
	}
}
