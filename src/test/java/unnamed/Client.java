package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

import main.GameMidlet;

/**
 * Starts the server stand-in and the real MIDlet in this JVM, and plays the program's input.
 */
final class Client {
	static final Vector<String> serverLines = new Vector<>();
	static Process server;

	/** Starts the stand-in on a free port, then the MIDlet in MicroEmulator pointed at it. */
	static void start() throws Exception {
		ServerSocket probe = new ServerSocket(0);
		Config.port = probe.getLocalPort();
		probe.close();
		startServer();
		startMidlet();
	}

	static void startServer() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/ServerStandIn.java", "" + Config.port).redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
		Thread reader = new Thread(() -> {
			try {
				for (String line; (line = out.readLine()) != null;) {
					serverLines.add(line);
				}
			} catch (Exception e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		awaitServer("listening on");
	}

	static void startMidlet() throws Exception {
		Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320", "main.GameMidlet" });
		await(() -> GameMidlet.instance != null
				&& Display.getDisplay(GameMidlet.instance).getCurrent() == GameEngine.engine);
	}

	/** Starts and plays the character of a slot into the in-game screen. */
	static void play(int slot) throws Exception {
		start();
		await(() -> GameEngine.currentScreen == SaveSlotScreen.getInstance());
		tap(SaveSlotScreen.getInstance(), slot);
		await(() -> GameEngine.currentScreen == BotMenu.getInstance() && !BotMenu.npcs.isEmpty()
				&& BotMenu.actors.size() == 3);
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); ++i) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The stand-in's lines from index from on that start with prefix. */
	static java.util.List<String> linesFrom(int from, String prefix) {
		java.util.List<String> lines = new java.util.ArrayList<>(serverLines);
		return lines.subList(from, lines.size()).stream().filter(l -> l.startsWith(prefix))
				.collect(java.util.stream.Collectors.toList());
	}

	static void awaitServer(String line) throws InterruptedException {
		await(() -> linesFrom(0, line).size() > 0);
	}

	/** Presses a key and waits for the loop to take it. */
	static void press(int keyCode) throws InterruptedException {
		GameEngine.engine.keyPressed(keyCode);
		int tick = GameEngine.tick;
		await(() -> GameEngine.tick > tick + 1);
	}

	/** Taps slot i of the select screen quickly: pressed and released between two frames. */
	static void tap(SaveSlotScreen screen, int slot) throws Exception {
		int x = field(screen, "slotsX") + slot * (field(screen, "slotWidth") + field(screen, "slotGap")) + 5;
		int y = field(screen, "slotsY") + 5;
		synchronized (GameEngine.engine) {
			GameEngine.engine.pointerPressed(x, y);
			GameEngine.engine.pointerReleased(x, y);
		}
	}

	static int field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(o);
	}

	/** The text GameEngine.showMessage shows now. */
	static String message() {
		try {
			java.lang.reflect.Field f = GameEngine.class.getDeclaredField("message");
			f.setAccessible(true);
			return (String) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Hands the program a message as if the server sent it. */
	static void receive(int command, byte[] body) throws Exception {
		synchronized (GameEngine.engine) {
			ActionDispatcher.handle(command, body);
		}
	}

	/** Opens the chat box with the left soft key and sends text with its OK. */
	static void type(String text) throws Exception {
		press(-6);
		await(() -> Display.getDisplay(GameMidlet.instance).getCurrent() instanceof ChatForm);
		ChatForm form = (ChatForm) Display.getDisplay(GameMidlet.instance).getCurrent();
		ChatForm.textField.setString(text);
		form.commandAction(ChatForm.okCommand, form);
	}

	/** Paints the canvas into an image of the screen's size. */
	static Image paint() {
		Image image = Image.createImage(GameEngine.screenWidth, GameEngine.screenHeight);
		GameEngine.engine.paint(image.getGraphics());
		return image;
	}
}
