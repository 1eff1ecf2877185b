/*
 * Builds a small form that takes a chat text and a numeric interval, with a default of 6000. Both
 * fields are kept in public static members, so code outside the form can read them after it
 * closes. Pressing OK switches the display back to the game engine canvas.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

public class AutoChatForm extends Form implements CommandListener {

	/**
	 * These are static, so each new form replaces the fields that every reader sees.
	 */
	public static TextField contentField;
	public static TextField intervalField;
	public static Command okCommand;

	public AutoChatForm() {
		super("Auto chat:");
		contentField = new TextField("Nhập nội dung chát", null, 100, TextField.ANY);
		intervalField = new TextField("Thời gian:", "6000", 100, TextField.NUMERIC);
		okCommand = new Command("OK", Command.OK, 1);
		super.append(contentField);
		super.append(intervalField);
		super.addCommand(okCommand);
		super.setCommandListener(this);
	}

	@Override
	public void commandAction(Command command, Displayable displayable) {
		// OK only returns the display to the game canvas.
		if (command == okCommand) {
			// The entered values stay in the static fields; nothing here reads or checks them.
			Display.getDisplay(GameMidlet.instance).setCurrent(GameEngine.engine);
		}
	}
}
