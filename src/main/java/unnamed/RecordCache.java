/*
 * Keeps a static Hashtable of Record2 objects keyed by their id boxed as a Short, so lookups must
 * use the same short value the record was stored with.
 */
package unnamed;

import java.util.Hashtable;

public final class RecordCache {

	public static Hashtable cache;

	public static void store(final Record2 record) {
		// Storing a second record with the same id replaces the first.
		cache.put(new Short(record.id), record);
	}

	public static Record2 load(final short id) {
		return (Record2) cache.get(new Short(id));
	}

	public static short getCooldown(final short id) {
		// Throws NullPointerException if no record was stored under id, because load then returns
		// null.
		return load(id).cooldown;
	}

	static {
		cache = new Hashtable();
	}
}
