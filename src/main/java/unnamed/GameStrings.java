package unnamed;

public final class GameStrings {
	public static String[] filterLabels = { "Tên", "Cấp" };
	public static String selectLabel = "Chọn";
	public static String exitLabel = "Thoát";
	public static String pleaseWaitMessage = "Xin chờ...";
	public static String notEnoughMpMessage = "Không đủ MP";
}
