package unnamed;

/**
 * A dialog of framed lines, the title first; its dialogItem button closes it.
 */
public final class MessageBox implements MessageListener {
	public String[] lines;
	public MenuItem dialogItem = new MenuItem("OK", this, 0, null);

	public MessageBox(String title, String text) {
		this.lines = TrigUtil.splitString(title + "\n" + text, "\n", 0);
	}

	public void onCommand(int command, Object data) {
		GameHolder.pendingDialog = null;
		BotMenu.getInstance().centerButton = null;
	}
}
