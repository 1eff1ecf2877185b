package unnamed;

/**
 * Keeps the game data the server sent. save stores it in a RecordStore, and the first getInstance
 * of a later start reads it back from there.
 */
public final class DataStore {
	static DataStore instance;
	public byte[] data;
	public int size;

	public static DataStore getInstance() {
		if (instance == null) {
			instance = new DataStore();
			instance.data = Config.read("data");
			if (instance.data != null) {
				instance.size = instance.data.length;
			}
		}
		return instance;
	}

	public void save() {
		if (data != null) {
			Config.write("data", data);
		}
	}
}
