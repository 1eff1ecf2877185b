package unnamed;

public interface MessageListener {
	void onCommand(int command, Object data);
}
