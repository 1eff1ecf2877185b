package unnamed;

/**
 * Auto chat: while enabled, sends the auto-chat form's text as chat every interval it holds.
 */
public final class ToggleTask implements Runnable {
	public static boolean enabled;

	public void run() {
		while (enabled && AutoChatForm.contentField != null) {
			ActionDispatcher.getInstance().sendChat(AutoChatForm.contentField.getString());
			GameEngine.pause(Long.parseLong(AutoChatForm.intervalField.getString()));
		}
	}
}
