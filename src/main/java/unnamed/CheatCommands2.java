package unnamed;

import javax.microedition.lcdui.Display;

import main.GameMidlet;

public class CheatCommands2 {

        public static void handleCommand(final String text) {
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
}
