/*
 * Draws and animates an NPC whose look comes from the shared frames table, picked by kind when it
 * is built. update picks an emote only while none is set, based on the player's map, class and
 * quest progress, and then runs the superclass update. resetAll clears the emote on every NPC in
 * BotMenu.npcs so the next update picks again. paint either draws one fixed sprite for frame ids
 * 13, 31 and 27, or builds the body from three layout parts and then adds the emote and the name.
 * kill sets state 15, and paint draws nothing in that state.
 */
package unnamed;

public final class Enemy extends IconLayout {
	public Sprite frame;
	/**
	 * All instances share this table, and it must be filled before any constructor runs, because
	 * the constructor indexes it by kind.
	 */
	public static Sprite[] frames;

	public Enemy(int slot, int state, int x, int y, int kind) {
		this.x = x;
		this.y = y;
		this.state = state;
		this.frame = frames[kind];
	}



	public static void resetAll() {
		for (int i = 0; i < BotMenu.npcs.size(); i++) {
			Enemy e = (Enemy) BotMenu.npcs.elementAt(i);
			e.emote = null;
			e.emoteFrame = -1;
		}
	}

	public final void update() {
		// Once an emote is chosen it stays until resetAll clears it, so the choice below is made
		// at most once per reset.
		if (this.emote == null) {
			// npc id expected for each player class id
			byte[] targetMap = new byte[] { -1, 9, 9, 10, 10, 11, 11 };
			// On maps 9 and 10, only the NPC matched to the player's class qualifies: classId 3
			// gives 10 from targetMap, so an NPC whose frame id is 10 gets the emote; classId must
			// stay within 1 to 6 to index the table.
			if (getPlayer().mapId >= 9
					&& getPlayer().mapId <= 10
					&& getPlayer().classId > 0
					&& targetMap[getPlayer().classId] == this.frame.id) {
				// With a quest on these maps, only the last step sets emote 62; earlier steps
				// leave the emote null, so the check repeats on the next update.
				if (getPlayer().quest != null) {
					if (getPlayer().quest != null
							&& getPlayer().quest.step + 1 == getPlayer().quest.steps.length) {
						this.emote = BotMenu.emotes[62];
						this.emoteFrame = 0;
					}
				} else {
					this.emote = BotMenu.emotes[57];
					this.emoteFrame = 0;
				}
			} else {
				// prepareTarget runs before getTargetNpcId is read. With a quest of 3 steps, step
				// 2 gives emote 62 and steps 0 or 1 give 57; with no quest the matching NPC gets
				// 57.
				BotMenu.prepareTarget();
				byte monsType = BotMenu.getTargetNpcId();
				if (getPlayer().quest == null && monsType == this.frame.id) {
					this.emote = BotMenu.emotes[57];
					this.emoteFrame = 0;
				} else if (getPlayer().quest != null && monsType == this.frame.id) {
					// last step reached
					if (getPlayer().quest.step + 1 == getPlayer().quest.steps.length) {
						this.emote = BotMenu.emotes[62];
					} else {
						this.emote = BotMenu.emotes[57];
					}
					this.emoteFrame = 0;
				}
			}
		}
		// The superclass update runs on every call, whether or not an emote was chosen.
		super.update();
	}

	public final void paint(GraphicsContext g) {
		if (!isVisible())
			return;
		// State 15 is the value kill sets, so a killed NPC draws nothing.
		if (state == 15)
			return;
		// A non-zero morphState hands all drawing to the superclass, which skips the emote and
		// name below.
		if (this.morphState != 0) {
			super.paint(g);
			return;
		}
		if (this.frame == null)
			return;

		// Frame ids 13, 31 and 27 draw one fixed sprite, with marker 988 above the head when this
		// NPC is the player's target; no parts, emote or name follow.
		if (frame.id == 13) {
			if (getPlayer().target != null && getPlayer().target.equals(this)) {
				SpriteRenderer.draw(g, 988, x, y - height - 1, 0, 33);
			}
			SpriteRenderer.draw(g, 1060, x, y, 0, 33);
			// For id 13 the position is also copied into CheatCommands.tempX and tempY, and
			// Config.counterValue is drawn above the sprite.
			CheatCommands.tempX = x;
			CheatCommands.tempY = y;
			Fonts.numberFont.drawString(g,
					String.valueOf(Config.counterValue), x,
					y - 10 - 2 - Fonts.smallFont.getHeight(), 2);
			return;
		}
		if (frame.id == 31) {
			if (getPlayer().target != null && getPlayer().target.equals(this)) {
				SpriteRenderer.draw(g, 988, x, y - height - 1, 0, 33);
			}
			SpriteRenderer.draw(g, 1291, x, y, 0, 33);
			return;
		}
		if (frame.id == 27) {
			if (getPlayer().target != null && getPlayer().target.equals(this)) {
				SpriteRenderer.draw(g, 988, x, y - height - 1, 0, 33);
			}
			SpriteRenderer.draw(g, 1224, x, y, 0, 33);
			return;
		}

		// Each part's layout is chosen by one of the frame's icon indexes. Parts are drawn in the
		// order A, B, C, so later parts cover earlier ones.
		Layout layoutA = BotMenu.layouts[frame.iconIndexA];
		Layout layoutB = BotMenu.layouts[frame.iconIndexB];
		Layout layoutC = BotMenu.layouts[frame.iconIndexC];
		
		// Each partOffsets entry is {slot, dx, dy}. For {3, 5, 2} with slot offsets 1 and -4,
		// facing 1 draws at x+6, y-6. Other facings subtract the x terms and draw mirrored.
		if (facing == 1) {
			SpriteRenderer.draw(g, layoutA.slots[IconLayout.partOffsets[animFrame][0][0]].id, x
					+ IconLayout.partOffsets[animFrame][0][1]
					+ layoutA.slots[IconLayout.partOffsets[animFrame][0][0]].offsetX, y
					- IconLayout.partOffsets[animFrame][0][2]
					+ layoutA.slots[IconLayout.partOffsets[animFrame][0][0]].offsetY, 0, 0);
			SpriteRenderer.draw(g, layoutB.slots[IconLayout.partOffsets[animFrame][1][0]].id, x
					+ IconLayout.partOffsets[animFrame][1][1]
					+ layoutB.slots[IconLayout.partOffsets[animFrame][1][0]].offsetX, y
					- IconLayout.partOffsets[animFrame][1][2]
					+ layoutB.slots[IconLayout.partOffsets[animFrame][1][0]].offsetY, 0, 0);
			SpriteRenderer.draw(g, layoutC.slots[IconLayout.partOffsets[animFrame][2][0]].id, x
					+ IconLayout.partOffsets[animFrame][2][1]
					+ layoutC.slots[IconLayout.partOffsets[animFrame][2][0]].offsetX, y
					- IconLayout.partOffsets[animFrame][2][2]
					+ layoutC.slots[IconLayout.partOffsets[animFrame][2][0]].offsetY, 0, 0);
		} else {
			SpriteRenderer.draw(g, layoutA.slots[IconLayout.partOffsets[animFrame][0][0]].id, x
					- IconLayout.partOffsets[animFrame][0][1]
					- layoutA.slots[IconLayout.partOffsets[animFrame][0][0]].offsetX, y
					- IconLayout.partOffsets[animFrame][0][2]
					+ layoutA.slots[IconLayout.partOffsets[animFrame][0][0]].offsetY,
					2, Anchors.topRight);
			SpriteRenderer.draw(g, layoutB.slots[IconLayout.partOffsets[animFrame][1][0]].id, x
					- IconLayout.partOffsets[animFrame][1][1]
					- layoutB.slots[IconLayout.partOffsets[animFrame][1][0]].offsetX, y
					- IconLayout.partOffsets[animFrame][1][2]
					+ layoutB.slots[IconLayout.partOffsets[animFrame][1][0]].offsetY,
					2, Anchors.topRight);
			SpriteRenderer.draw(g, layoutC.slots[IconLayout.partOffsets[animFrame][2][0]].id, x
					- IconLayout.partOffsets[animFrame][2][1]
					- layoutC.slots[IconLayout.partOffsets[animFrame][2][0]].offsetX, y
					- IconLayout.partOffsets[animFrame][2][2]
					+ layoutC.slots[IconLayout.partOffsets[animFrame][2][0]].offsetY,
					2, Anchors.topRight);
		}
		// The emote frame's z is the sprite id, and its x and y are offsets. The frame advances
		// only on even GameEngine.tick values and wraps to 0, so each frame shows for two ticks,
		// and only while paint keeps being called.
		if (emoteFrame >= 0 && emote != null && morphState == 0) {
			SpriteRenderer.draw(g, emote.frames[emoteFrame].z, x + emote.frames[emoteFrame].x, y
					+ emote.frames[emoteFrame].y, 0, 3);
			if (GameEngine.tick % 2 == 0) {
				emoteFrame++;
				if (emoteFrame >= emote.frames.length) {
					emoteFrame = 0;
				}
			}
		}

		// When this NPC is targeted, the name moves up to make room for the marker. With y 100,
		// height 30 and a 12-pixel small font, the name is drawn at 51 and the marker at 68;
		// otherwise the name is at 55.
		if (getPlayer().target != null && getPlayer().target.equals(this)) {
			Fonts.nameFont.drawBordered(g, frame.name, x, y
					- height - Fonts.smallFont.getHeight() - 7, 2, Fonts.borderColor);
			SpriteRenderer.draw(g, 988, x, y - height - 2, 0, 33);
		} else {
			Fonts.nameFont.drawBordered(g, frame.name, x,
					y - height - 3 - Fonts.smallFont.getHeight(), 2,
					Fonts.borderColor);
		}
	}
	
	public final void kill() {
		// Because paint returns early for state 15, the NPC disappears from the next frame on;
		// attached is also dropped.
		state = 15;
		attached = null;
	}
}
