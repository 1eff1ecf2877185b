package unnamed;

/**
 * While customMenu is set, the three overrides take the place of a screen's soft keys. locked is
 * set while the client waits for the chosen character; the soft keys are hidden meanwhile.
 */
public final class SessionState {
	private static SessionState instance;
	public boolean customMenu;
	public MenuItem leftOverride;
	public MenuItem centerOverride;
	public MenuItem rightOverride;
	public boolean locked;

	public static SessionState getInstance() {
		if (instance == null) {
			instance = new SessionState();
		}
		return instance;
	}
}
