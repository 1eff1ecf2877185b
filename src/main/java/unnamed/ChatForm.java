package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

/**
 * The in-game chat box. OK returns to the canvas and hands the text to both command handlers; text
 * that is no command goes out as chat.
 */
public class ChatForm extends Form implements CommandListener {

	public static TextField textField;
	public static Command okCommand;

	public ChatForm() {
		super("Chát:");
		textField = new TextField("Nhập nội dung chát", null, 100, TextField.ANY);
		okCommand = new Command("OK", Command.OK, 1);
		super.append(textField);
		super.addCommand(okCommand);
		super.setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == okCommand) {
			Display.getDisplay(GameMidlet.instance).setCurrent(GameEngine.engine);
			CheatCommands.handleChatCommand(textField.getString());
			BotMenu.getInstance().commands.handleCommand(textField.getString());
		}
	}
}
