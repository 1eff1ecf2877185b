package unnamed;

/**
 * A character on the map: the local player, other characters, mobs, and the NPCs (Enemy). posX and
 * posY are where it is; x and y, where it is drawn, follow them in update.
 */
public class IconLayout {
	/** The local player; getInstance and getPlayer return it. */
	public static IconLayout player = new IconLayout();
	/** Per animation frame and body part: {slot, dx, dy}. */
	public static int[][][] partOffsets = LayoutBuilder.offsets;
	public int x;
	public int y;
	public int posX;
	public int posY;
	public int height = 40;
	public int halfWidth = 10;
	public int halfHeight = 20;
	public int state;
	public int facing = 1;
	public int animFrame;
	public int morphState;
	public MapData emote;
	public int emoteFrame = -1;
	public Message attached;
	public int id;
	public String displayName;
	public int classId;
	public int mapId;
	public int zone;
	public int hp;
	public Quest quest;
	/** Focus kept by BotMenu.refresh: the nearest NPC, other character, mob and map item. */
	public IconLayout target;
	public IconLayout pet;
	public IconLayout mob;
	public Item missile;
	public IconLayout escort;
	public Slot[] inventory;
	public Stats stats = new Stats();
	public int level;
	public long expGained;
	public long expBase;

	public static IconLayout getInstance() {
		return player;
	}

	public static IconLayout getPlayer() {
		return player;
	}

	public boolean isVisible() {
		return x > BotMenu.cameraX - 40 && x < BotMenu.cameraX + GameEngine.screenWidth + 40
				&& y > BotMenu.cameraY - 40 && y < BotMenu.cameraY + GameEngine.screenHeight + height + 40;
	}

	/**
	 * Walks x and y toward posX and posY: halfway on long distances, the rest at once, stepping
	 * through the animation frames while it moves.
	 */
	public void update() {
		int dx = posX - x;
		int dy = posY - y;
		if (dx == 0 && dy == 0) {
			animFrame = 0;
			return;
		}
		if (dx != 0) {
			facing = dx > 0 ? 1 : 0;
		}
		x += TrigUtil.abs(dx) > 8 ? dx / 2 : dx;
		y += TrigUtil.abs(dy) > 8 ? dy / 2 : dy;
		animFrame = GameEngine.tick % partOffsets.length;
	}

	public void paint(GraphicsContext g) {
		if (!isVisible()) {
			return;
		}
		SpriteRenderer.draw(g, animFrame, x, y, facing == 1 ? 0 : 2, 33);
		Fonts.nameFont.drawBordered(g, displayName, x, y - height - 3 - Fonts.smallFont.getHeight(), 2,
				Fonts.borderColor);
	}
}
