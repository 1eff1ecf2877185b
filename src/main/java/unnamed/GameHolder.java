package unnamed;

public final class GameHolder {
	/**
	 * The dialog shown over the current screen, until its button closes it.
	 */
	public static MessageBox pendingDialog;
}
