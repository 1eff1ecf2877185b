package unnamed;

public final class MobList {
	public static MapData[] entries = new MapData[0];
}
