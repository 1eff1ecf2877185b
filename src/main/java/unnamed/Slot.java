/*
 * Binds a level to an ItemInfo taken from BotMenu.itemInfos and builds display names by putting
 * the level in place of # in the info's name. getRangeLabel also appends a span of levels that
 * ends at this level, with the span width chosen by the info id.
 */
package unnamed;

public final class Slot {
	public byte	type;
	public int level;
	public ItemInfo info;

	/**
	 * BotMenu.itemInfos must already be filled, and infoIndex must lie within it. The type field
	 * is never set here.
	 */
	public Slot(final byte infoIndex, final short level) {
		this.level = level;
		this.info = BotMenu.itemInfos[infoIndex];
	}

	/**
	 * Returns the same text as getBaseName.
	 */
	public final String getKey() {
		return StringReplacer.replace(this.info.name, "#", String.valueOf(this.level));
	}

	// Appends the level range covered by this slot; the range width depends on the item category.
	public final String getRangeLabel() {
		String text = null;
		// Ids 0, 1 and 21 to 26 span 50 levels: level 100 gives "(51-100)".
		if (this.info.id == 0 || this.info.id == 1 || this.info.id == 21 || this.info.id == 22 || this.info.id == 23
                || this.info.id == 24 || this.info.id == 25 || this.info.id == 26) {
			final int start = this.level - 50 + 1;
			text = StringReplacer.replace(this.info.name, "#", String.valueOf(this.level)) + " (" + start + "-" + this.level + ")";
		} else if (this.info.id == 6 || this.info.id == 7 || this.info.id == 8 || this.info.id == 9
                || this.info.id == 19) {
			// Ids 6 to 9 and 19 span 10 levels: level 30 gives "(21-30)".
			final int start = this.level - 10 + 1;
			text = StringReplacer.replace(this.info.name, "#", String.valueOf(this.level)) + " (" + start + "-" + this.level + ")";
		} else if (this.info.id == 2 || this.info.id == 3 || this.info.id == 4 || this.info.id == 5
                || this.info.id == 10 || this.info.id == 11 || this.info.id == 12 || this.info.id == 13
                || this.info.id == 14 || this.info.id == 15 || this.info.id == 17 || this.info.id == 18
                || this.info.id == 20) {
			// These ids span 5 levels: level 20 gives "(16-20)".
			final int start = this.level - 5 + 1;
			text = StringReplacer.replace(this.info.name, "#", String.valueOf(this.level)) + " (" + start + "-" + this.level + ")";
		} else if (this.info.id == 16) {
			// Id 16 spans 3 levels: level 9 gives "(7-9)".
			final int start = this.level - 3 + 1;
			text = StringReplacer.replace(this.info.name, "#", String.valueOf(this.level)) + " (" + start + "-" + this.level + ")";
		} else {
			// Any other id, such as 27, gets the name alone with no range.
			text = StringReplacer.replace(this.info.name, "#",
                    String.valueOf(this.level));
		}
		return text;
	}

	public final String getBaseName() {
		return StringReplacer.replace(this.info.name, "#", String.valueOf(this.level));
	}

	/**
	 * Leaves info null, so the name methods throw NullPointerException until info is assigned.
	 */
	public Slot() {
	}
}
