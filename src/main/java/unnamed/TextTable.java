package unnamed;

/**
 * The labels of the chat commands' messages, by number.
 */
public final class TextTable {
	private static final String[] TEXTS = { "Bot: ", "lên ", "xuống ", "trái ", "phải ", "chuyển khu ",
			"tốc độ bot ", "xóa danh sách", "n = ", "c = ", "m = ", "nhát xa", " bật", " tắt", null,
			"Tốc độ game: ", null, null, "tự đánh", "thêm điểm, tổng: ", "đi tới ", "xóa lộ trình", null, null,
			"về điểm neo", "chọn vật phẩm đặc biệt", "Mục tiêu nhát xa: ", null, null, null, " #fw", null, null,
			null, null, null, "tự đi lộ trình" };

	public static String text(int id) {
		return TEXTS[id];
	}
}
