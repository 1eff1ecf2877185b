package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

public class CheatCommands {

	public static int tickSpeed = 10;
	public static int tempX;
	public static int tempY;
	public static int savedX = 0;
	public static int savedY = 0;
	public static int targetX;
	public static int targetY;
	public static char[] DIGITS = new char[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57 };
	public static boolean stopFlag = false;
	public static boolean rangeAttackEnabled = false;
	public static boolean commandsEnabled;
	public static boolean autoTransferEnabled;
	public static boolean autoKillEnabled = false;
	public static boolean autoTargetEnabled = false;
	public static boolean unusedFlagU = false;
	public static boolean botRunning = false;
	public static boolean autoReviveEnabled = false;
	public static boolean autoTransferAttackEnabled;
	public static boolean hideItemsEnabled = false;
	public static boolean displayEnabled = true;
	public static boolean autoBuffEnabled = false;
	public static boolean avoidMonsterEnabled = false;
	public static boolean showIdEnabled;
	public static boolean autoHealEnabled = false;
	public static boolean dotsEnabled = true;
	public static boolean mapSaved = false;
	public static boolean mapLoaded = false;
	public static boolean mapReady = true;
	public static boolean mapReady2 = true;
	public static boolean goBackToggle = false;
	public static boolean slashAttackEnabled = false;
	public static Vector pendingNames = new Vector();
	public static Vector chatLog = new Vector();
	public static Vector reviveQueue = new Vector();
	public String guideText = readGuideText();
	public static long lastTime;
	public static long transferDelay = 3000L;
	public static String[] targetNames;
	public static String[] keywords;

	public CheatCommands() {
	}

	// A character fails the check when it differs from all ten digits. Empty text fails, and so
	// does text of ten digits or more, which may not fit an int.
	public static boolean isNumeric(String param) {
		boolean ok = param.length() > 0 && param.length() < 10;
		for (int i = 0; i < param.length(); ++i) {
			char c = param.charAt(i);
			int misses = 0;
			for (int j = 0; j < 10; ++j) {
				if (c != DIGITS[j]) {
					++misses;
				}
				if (misses == 10) {
					ok = false;
				}
			}
		}
		return ok;
	}

	public void handleCommand(String param) {
		String arg = null;
		if (param.length() == 0) {
			return;
		}
		if (param.toLowerCase().charAt(0) == 's' && isNumeric(param.substring(1, param.length()))) {
			arg = param.substring(1, param.length());
			if (isNumeric(arg)) {
				tickSpeed = Integer.parseInt(arg);
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(6) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'n' && isNumeric(param.substring(1, param.length()))) {
			arg = param.substring(1, param.length());
			if (isNumeric(arg)) {
				IconLayout.getInstance().stats.nValue = Integer.parseInt(arg);
				resetPosition();
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(8) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'c' && isNumeric(param.substring(1, param.length()))) {
			arg = param.substring(1, param.length());
			if (isNumeric(arg)) {
				IconLayout.getInstance().stats.cValue = Integer.parseInt(arg);
				resetPosition();
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(9) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'm' && isNumeric(param.substring(1, param.length()))) {
			arg = param.substring(1, param.length());
			if (isNumeric(arg)) {
				IconLayout.getInstance().stats.mValue = Integer.parseInt(arg);
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(10) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'x' && param.length() > 1 && param.toLowerCase().charAt(1) == 'u'
				&& isNumeric(param.substring(2, param.length()))) {
			arg = param.substring(2, param.length());
			if (isNumeric(arg)) {
				IconLayout.getInstance().posY -= Integer.parseInt(arg);
				ActionDispatcher.getInstance().refresh();
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(1) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'x' && param.length() > 1 && param.toLowerCase().charAt(1) == 'd'
				&& isNumeric(param.substring(2, param.length()))) {
			arg = param.substring(2, param.length());
			if (isNumeric(arg)) {
				IconLayout.getInstance().posY += Integer.parseInt(arg);
				ActionDispatcher.getInstance().refresh();
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(2) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'x' && param.length() > 1 && param.toLowerCase().charAt(1) == 'l'
				&& isNumeric(param.substring(2, param.length()))) {
			arg = param.substring(2, param.length());
			if (isNumeric(arg)) {
				moveTo(IconLayout.getInstance().posX - Integer.parseInt(arg), IconLayout.getInstance().posY);
				ActionDispatcher.getInstance().refresh();
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(3) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'x' && param.length() > 1 && param.toLowerCase().charAt(1) == 'r'
				&& isNumeric(param.substring(2, param.length()))) {
			arg = param.substring(2, param.length());
			if (isNumeric(arg)) {
				moveTo(IconLayout.getInstance().posX + Integer.parseInt(arg), IconLayout.getInstance().posY);
				ActionDispatcher.getInstance().refresh();
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(4) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'k' && isNumeric(param.substring(1, param.length()))) {
			arg = param.substring(1, param.length());
			if (isNumeric(arg)) {
				ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(5) + arg);
				startDelayedTask(Integer.parseInt(arg));
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'x' && isNumeric(param.substring(1, param.length()))) {
			arg = param.substring(1, param.length());
			if (isNumeric(arg)) {
				TeleportTask.target = Integer.parseInt(arg);
				GameEngine.showMessage(TextTable.text(26) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 't' && param.length() > 1 && param.toLowerCase().charAt(1) == 'd'
				&& isNumeric(param.substring(2, param.length()))) {
			arg = param.substring(2, param.length());
			if (isNumeric(arg)) {
				long value = Long.parseLong(arg);
				if (value > 100L) {
					value = 100L;
				}
				World.delay = 100L - value;
				GameEngine.showMessage(TextTable.text(15) + arg);
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 't' && param.length() > 1 && param.toLowerCase().charAt(1) == 'g'
				&& isNumeric(param.substring(2, param.length()))) {
			arg = param.substring(2, param.length());
			if (isNumeric(arg)) {
				transferDelay = Long.parseLong(arg);
				GameEngine.showMessage("Thời gian chuyển khu: " + arg + " milli giây");
				return;
			}
		} else
		if (param.toLowerCase().charAt(0) == 'h' && param.length() > 1 && param.toLowerCase().charAt(1) == 'p'
				&& isNumeric(param.substring(2, param.length()))) {
			arg = param.substring(2, param.length());
			if (isNumeric(arg)) {
				World.hpThreshold = Integer.parseInt(arg);
				GameEngine.showMessage("Tránh quái khi HP xuống thấp hơn " + arg);
				return;
			}
		} else
		if (param.equals(new String(new char[] { 'u' }))) {
			IconLayout.getInstance().posY -= 100;
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(1));
		} else
		if (param.equals(new String(new char[] { 'd' }))) {
			IconLayout.getInstance().posY += 100;
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(2));
		} else
		if (param.equals(new String(new char[] { 'l' }))) {
			moveTo(IconLayout.getInstance().posX - 100, IconLayout.getInstance().posY);
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(3));
		} else
		if (param.equals(new String(new char[] { 'r' }))) {
			moveTo(IconLayout.getInstance().posX + 100, IconLayout.getInstance().posY);
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(4));
		} else
		if (param.equals(new String(new char[] { 'b', 'a', 'n', 'g' }))) {
			clearAllEntries();
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(7));
		} else
		if (param.equals(new String(new char[] { 'n', 'h', 'a', 't', 'x', 'a' }))) {
			if (rangeAttackEnabled = !rangeAttackEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(11) + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(11) + TextTable.text(13));
			}

			new Thread(new TeleportTask()).start();
		} else
		if (param.equals(new String(new char[] { 'a', 'k' }))) {
			if (autoKillEnabled = !autoKillEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(18) + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(18) + TextTable.text(13));
			}

			new Thread(new AutoKillTask()).start();
		} else
		if (param.equals(new String(new char[] { 'a', 't', 'g' }))) {
			if (autoTargetEnabled = !autoTargetEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(36) + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + TextTable.text(36) + TextTable.text(13));
			}

			new Thread(new Waypoints()).start();
		} else
		if (param.equals(new String(new char[] { 'b' }))) {
			botRunning = !botRunning;
			new Thread(new UpdateTask()).start();
		} else
		if (param.equals(new String(new char[] { 'm', 'v' }))) {
			World.tracker.update();
		} else
		if (param.equals(new String(new char[] { 'a', 'n' }))) {
			selectSpecialItem();
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(25));
		} else
		if (param.equals(new String(new char[] { 'a', 'f' }))) {
			Waypoints.addPoint(IconLayout.getInstance().posX, IconLayout.getInstance().posY);
			ActionDispatcher.getInstance().sendMessage(
					TextTable.text(0) + TextTable.text(19) + Waypoints.points.size());
		} else
		if (param.equals(new String(new char[] { 'r', 'g' }))) {
			Waypoints.clearPoints();
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(21));
		} else
		if (param.equals(new String(new char[] { 'a', 'd', 'd' })) && IconLayout.getInstance().pet != null
				&& IconLayout.getInstance().player.classId == 6) {
			pendingNames.addElement(IconLayout.getInstance().pet.displayName);
			ActionDispatcher.getInstance().sendMessage(
					TextTable.text(0) + "đã thêm " + IconLayout.getInstance().pet.displayName
							+ " vào ds hồi sinh");
		} else
		if (param.equals(new String(new char[] { 'r', 'h', 's' }))
				&& IconLayout.getInstance().player.classId == 6) {
			pendingNames.removeAllElements();
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + "reset ds hồi sinh");
		} else
		if (param.equals(new String(new char[] { 'a', 'h', 's' }))
				&& IconLayout.getInstance().player.classId == 6) {
			if (autoReviveEnabled = !autoReviveEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "tự động hồi sinh" + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "tự động hồi sinh" + TextTable.text(13));
			}

			new Thread(new ReviveTask()).start();
		} else
		if (param.equals(new String(new char[] { 'a', 'c', 'k' }))) {
			if (autoTransferAttackEnabled = !autoTransferAttackEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "đánh chuyển khu" + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "đánh chuyển khu" + TextTable.text(13));
			}

			new Thread(new TransferAttackTask()).start();
		} else
		if (param.equals(new String(new char[] { 'g' }))) {
			if (IconLayout.getInstance().pet != null) {
				moveTo(IconLayout.getInstance().pet.posX, IconLayout.getInstance().pet.posY);
			}

			if (IconLayout.getInstance().mob != null) {
				moveTo(IconLayout.getInstance().mob.posX, IconLayout.getInstance().mob.posY);
			}

			if (IconLayout.getInstance().missile != null) {
				moveTo(IconLayout.getInstance().missile.x, IconLayout.getInstance().missile.y);
			}

			if (IconLayout.getInstance().escort != null) {
				moveTo(IconLayout.getInstance().escort.posX, IconLayout.getInstance().escort.posY);
			}

			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(20)
					+ (IconLayout.getInstance().pet != null ? IconLayout.getInstance().pet.displayName : ""));
		} else
		if (param.equals(new String(new char[] { 'i' }))) {
			moveTo(World.anchorX, World.anchorY);
			ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + TextTable.text(24));
		} else
		if (param.equals(new String(new char[] { 'a', 'q' }))) {
			if (IconLayout.getInstance().mob != null) {
				IconLayout.getInstance().mob.posY = -100;
				IconLayout.getInstance().mob.posX = -100;
			}
		} else
		if (param.equals(new String(new char[] { 'a', 'v', 'p' }))) {
			if (hideItemsEnabled = !hideItemsEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "ẩn vật phẩm" + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "ẩn vật phẩm" + TextTable.text(13));
			}
		} else
		if (param.equals(new String(new char[] { 'a', 'b', 'f' }))
				&& IconLayout.getInstance().player.classId == 6) {
			if (autoBuffEnabled = !autoBuffEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "auto buff" + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "auto buff" + TextTable.text(13));
			}

			new Thread(new AutoBuffTask()).start();
		} else
		if (param.equals(new String(new char[] { 'b', 'v' }))) {
			if (avoidMonsterEnabled = !avoidMonsterEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "tránh quái" + TextTable.text(12));
				World.anchorX = IconLayout.getInstance().posX;
				World.anchorY = IconLayout.getInstance().posY;
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "tránh quái" + TextTable.text(13));
			}
		} else
		if (param.equals(new String(new char[] { 'a', 'n', 'h', 'a', 't' }))) {
			if (autoHealEnabled = !autoHealEnabled) {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "auto nhặt" + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance()
						.sendMessage(TextTable.text(0) + "auto nhặt" + TextTable.text(13));
			}

			new Thread(new AutoHealTask()).start();
		} else if (param.equals(new String(new char[] { 't', 's' }))) {
			if (slashAttackEnabled = !slashAttackEnabled) {
				targetX = IconLayout.getInstance().posX;
				targetY = IconLayout.getInstance().posY;
				ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + "tàn sát" + TextTable.text(12));
			} else {
				ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + "tàn sát" + TextTable.text(13));
			}

			new Thread(new SlashAttackTask()).start();
		} else if (param.equals(new String(new char[] { 's', 'v' }))) {
			savedX = IconLayout.getInstance().posX;
			savedY = IconLayout.getInstance().posY;
			GameEngine.showMessage("Đã lưu vị trí tránh quái tại tọa độ hiện tại: (" 
				+ savedX + ", " + savedY + ")");
		} else if (param.equals(new String(new char[] { 'y' })) && Config.mapName.equals("Thạch không vực")) {
			moveTo(45, 476);
			moveTo(945, 476);
			moveTo(1020, 600);
			moveTo(1030, 600);
		} else if (param.equals(new String(new char[] { 'y' })) && Config.mapName.equals("Sinh tử vực")) {
			moveTo(2533, 192);
		} else if (param.equals(new String(new char[] { 'i', 'd' }))) {
			showIdEnabled = !showIdEnabled;
		} else if (param.equals(new String(new char[] { 'r', 'd' }))) {
			BotMenu.getInstance().selectMenu(4);
		} else if (param.equals(new String(new char[] { 't', 'a' }))) {
			BotMenu.getInstance().selectMenu(9);
		} else if (param.equals(new String(new char[] { 't', 'a', '2' }))) {
			BotMenu.getInstance().selectMenu(8);
		} else if (param.equals(new String(new char[] { 'd', 'p' }))) {
			BotMenu.getInstance().selectMenu(7);
		} else if (param.equals(new String(new char[] { 'd', 'p', '2' }))) {
			BotMenu.getInstance().selectMenu(6);
		} else if (param.equals(new String(new char[] { 'l', 'd' }))) {
			BotMenu.getInstance().selectMenu(12);
		} else if (param.equals(new String(new char[] { 'l', 'd', '2' }))) {
			BotMenu.getInstance().selectMenu(11);
		} else if (param.equals(new String(new char[] { 't', 'c' }))) {
			BotMenu.getInstance().selectMenu(13);
		} else if (param.equals(new String(new char[] { 'g', 'b' }))) {
			if (goBackToggle = !goBackToggle) {
				mapSaved = true;
				mapLoaded = false;
				mapReady = true;
				ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + "go back" + TextTable.text(12));
				GameEngine.showMessage("Bắt đầu lưu map. Hãy di chuyển đến map muốn up.");
			} else {
				mapSaved = false;
				mapLoaded = false;
				mapReady = true;
				mapReady2 = true;
				for (int i = 0; i < World.entities.length; i++) {
					if (World.entities[i] != null) {
						World.entities[i] = null;
					}
				}
				ActionDispatcher.getInstance().sendMessage(TextTable.text(0) + "go back" + TextTable.text(13));
			}
		} else if (param.equals(new String(new char[] { 'h', 'd' }))) {
			BotMenu.getInstance().showDialog("Hướng Dẫn", guideText, false);
		} else {
			ActionDispatcher.getInstance().sendMessage(param);
		}

	}

	public static void handleChatCommand(final String text) {
		// Matching ignores case, and since the three strings differ, each call runs at most
		// one command.
		if (text.toLowerCase().equals("hd")) {
			ActionDispatcher.getInstance().sendChat("Xin ch\u00e0o c\u00e1c b\u1ea1n");

		}
		if (text.toLowerCase().equals("b")) {
			ToggleTask.enabled = !ToggleTask.enabled;
			// The flag flips before the thread starts, and a new thread starts on every
			// "b" whatever the flag became.
			new Thread(new ToggleTask()).start();
		}
		if (text.toLowerCase().equals("az")) {
			Display.getDisplay(GameMidlet.instance).setCurrent(new AutoChatForm());
		}

	}

	public void resetPosition() {
		IconLayout.getInstance().stats.position = 0;
		IconLayout.getInstance().stats.offset = 0;
	}

	public void clearAllEntries() {
		for (int i = 0; i < MobList.entries.length; ++i) {
			MapData entry;
			if ((entry = MobList.entries[i]) != null) {
				entry.count = 0;
				entry.flags = 0;
				entry.type = 0;
				entry.width = 0;
			}
		}

	}

	public static void startDelayedTask(int value) {
		new Thread(new DelayedTask(value)).start();
	}

	// Selects the first inventory item whose id is 953-957 or 1249.
	public static void selectSpecialItem() {
		IconLayout ui = IconLayout.getInstance();
		if (ui.inventory != null) {
			for (int i = 0; i < ui.inventory.length; ++i) {
				if (ui.inventory[i] != null) {
					int itemId = ui.inventory[i].info.id;
					if (itemId >= 953 && itemId <= 957 || itemId == 1249) {
						BotMenu.selectedIndex = i;
						BotMenu.refreshItems();
						return;
					}
				}
			}

		}
	}

	// Moves horizontally in steps of 40, refreshing after each step.
	public static void moveTo(int targetX, int targetY) {
		int currentX = IconLayout.getInstance().posX;
		int distance = Math.abs(currentX - targetX);
		int fullTiles = distance / 40;
		int remainder = distance % 40;
		IconLayout.getInstance().posY = targetY;
		int i;
		if (currentX - targetX > 0) {
			for (i = 0; i < fullTiles; ++i) {
				IconLayout.getInstance().posX -= 40;
				ActionDispatcher.getInstance().refresh();
			}

			IconLayout.getInstance().posX -= remainder;
			ActionDispatcher.getInstance().refresh();
		}

		if (currentX - targetX < 0) {
			for (i = 0; i < fullTiles; ++i) {
				IconLayout.getInstance().posX += 40;
				ActionDispatcher.getInstance().refresh();
			}

			IconLayout.getInstance().posX += remainder;
			ActionDispatcher.getInstance().refresh();
		}

	}

	public static void handleSpecialMessage(String param) {

		if (!param.endsWith(GameStrings.notEnoughMpMessage) || !autoTransferAttackEnabled) {
			String text;
			if (param.endsWith(text = TextTable.text(30)) && commandsEnabled) {
				text = param.substring(0, param.indexOf(text));

				for (int i = 0; i < targetNames.length; ++i) {
					ActionDispatcher.getInstance().send(text, targetNames[i]);
				}

				if (dotsEnabled) {
					ActionDispatcher.getInstance().send(text, ".");
					ActionDispatcher.getInstance().send(text, ".");
					ActionDispatcher.getInstance().send(text, ".");
					ActionDispatcher.getInstance().send(text, ".");
				}

				return;
			}

		} else {
			ActionDispatcher.getInstance().send(Config.sendKey, -1);
		}
	}

	public String readGuideText() {
		try {
			InputStream stream =
					this.getClass().getResourceAsStream(new String(new char[] { '/', 'x', '1', '/', 'H', 'u', 'o',
							'n', 'g', 'D', 'a', 'n', '.', 't', 'x', 't' }));
			byte[] data = new byte[stream.available()];
			new DataInputStream(stream).readFully(data);
			stream.close();
			return new String(data, "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	public void paintPlayerId(Graphics g) {

		if (IconLayout.getInstance().displayName == null || !showIdEnabled) {
			return;
		}

		g.setColor(16711680);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		if (IconLayout.getInstance().inventory[BotMenu.selectedIndex] != null) {
			g.drawString(String.valueOf(new String(new char[] { 'I', 'D', ':', ' ' }))
					+ IconLayout.getInstance().inventory[BotMenu.selectedIndex].info.id, 10, GameEngine.engine.getHeight() / 3, Anchors.bottomLeft);
			return;
		}
	}

	public static String formatNumber(long value) {
		String s = value + "";
		int len = s.length();
		StringBuffer sb = new StringBuffer();

		for (int i = 1; i <= len; ++i) {
			if (i % 3 == 0 && i != len) {
				sb.append(s.charAt(len - i) + ".");
			} else {
				sb.append(s.charAt(len - i));
			}
		}

		s = sb.toString();
		len = s.length();
		sb = new StringBuffer();

		for (int i = 0; i < len; ++i) {
			sb.append(s.charAt(len - 1 - i));
		}

		return sb.toString();
	}

	public static String formatLevelProgress() {
		long ratio;
		if (IconLayout.getInstance().expGained > 0L) {
			ratio = IconLayout.getInstance().expGained * 10000L / BotMenu.levelExp[IconLayout.getInstance().level];
		} else {
			ratio = IconLayout.getInstance().expBase * 10000L / BotMenu.levelExp[IconLayout.getInstance().level];
		}

		int fraction = (int) (ratio % 100L);
		return IconLayout.getInstance().level + " + "
				+ (IconLayout.getInstance().expGained > 0L ? "-" + ratio / 100L : ratio / 100L + "") + "."
				+ (fraction < 10 ? "0" + fraction : fraction + "") + "%";
	}

	public void onTick(int value) {
	}

}
