package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameEngine;

/**
 * The start: keeps the running MIDlet in instance, shows the game canvas and sets its loop going.
 */
public class GameMidlet extends MIDlet {

	public static GameMidlet instance;

	protected void startApp() {
		if (instance == null) {
			instance = this;
			new GameEngine();
			Display.getDisplay(this).setCurrent(GameEngine.engine);
			new Thread(GameEngine.engine).start();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		GameEngine.engine.running = false;
	}
}
