/*
 * Stores a drawable effect: a type code picks the sprite id, and position, text, lifetime and
 * visibility are kept as given.
 */
package unnamed;

public final class Effect {
	public int spriteId;
	public int frameIndex;
	public int posX;
	public int posY;
	public String text;
	public int lifetime;
	public boolean visible;

	public Effect(final int type, final int posX, final int posY, final String text, final int lifetime,
                  final boolean visible) {
		// Types 0 to 6 each map to one sprite; any other type leaves spriteId at 0. frameIndex is
		// never set here, so it starts at 0.
		switch (type) {
        case 0: {
            this.spriteId = 647;
            break;
        }
        case 3: {
            this.spriteId = 643;
            break;
        }
        case 4: {
            this.spriteId = 645;
            break;
        }
        case 5: {
            this.spriteId = 676;
            break;
        }
        case 1: {
            this.spriteId = 1182;
            break;
        }
        case 2: {
            this.spriteId = 1181;
            break;
        }
        case 6: {
            this.spriteId = 1119;
            break;
        }
        }
		this.posX = posX;
		this.posY = posY;
		this.text = text;
		this.lifetime = lifetime;
		this.visible = visible;
	}
}
