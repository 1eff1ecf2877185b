/*
 * Holds a message's text, frame, count, target and timer; text starts as an empty string rather
 * than null.
 */
package unnamed;

public final class Message {
	public String text;
	public int frame;
	public int count;
	public Target target;
	public int timer;

	public Message() {
		this.text = "";
	}
}
