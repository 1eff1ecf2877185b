package unnamed;

/**
 * Groups a count and a label with an array of RecordEntry items.
 */
public final class Record {
	public int count;
	public String label;
	public RecordEntry[] items;
}
