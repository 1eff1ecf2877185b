/*
 * Holds an item's id, tier and name; Slot uses the name as a template with a # placeholder.
 */
package unnamed;

public final class ItemInfo {
	public int id;
	public int tier;
	public String name;
}
