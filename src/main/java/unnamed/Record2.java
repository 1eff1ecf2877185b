/*
 * Holds one record's id, kind, level, label, description, rarity, cooldown, price and stackable
 * flag, all set by the constructor; RecordCache indexes these by id.
 */
package unnamed;

public final class Record2 {
	public short id;
	public byte kind;
	public String label;
	public String description;
	public byte level;
	public byte rarity;
	public short cooldown;
	public short price;
	public boolean stackable;

	/**
	 * The parameter order differs from the field order: level comes third, before label.
	 */
	public Record2(final short id, final byte kind, final byte level, final String label,
                   final String description, final byte rarity, final short cooldown, final short price,
                   final boolean stackable) {
		this.id = id;
		this.kind = kind;
		this.level = level;
		this.label = label;
		this.description = description;
		this.rarity = rarity;
		this.cooldown = cooldown;
		this.price = price;
		this.stackable = stackable;
	}
}
