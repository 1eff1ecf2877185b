/*
 * Container with fields only, holding one map's id, width, raw bytes, images, frames, entries,
 * tile grid, name and type.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class MapData {
	public int id;
	public short width;
	public byte[] data;
	public Image[] images;
	public byte count;
	public byte flags;
	public Point[] frames;
	public Entry[] entries;
	public byte[][] tiles;
	public String name;
	public byte type;
}
