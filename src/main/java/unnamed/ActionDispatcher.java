package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The client's side of the talk with the game server at Config.host and Config.port. Each frame,
 * both ways, is a command byte, the length of its fields, then the fields themselves.
 */
public final class ActionDispatcher implements Runnable {
	// requests to the server; numeric ones carry two ints
	public static final int CHAT = 1;
	public static final int SELECT = 2;
	public static final int MOVE = 3;
	public static final int PRIVATE = 4;
	public static final int USE = 5;
	public static final int MENU = 6;
	public static final int ATTACK = 7;
	public static final int PICK = 8;
	public static final int ZONE = 9;
	public static final int SKILL = 10;
	public static final int REVIVE = 1;
	public static final int BUFF = 2;
	// messages from the server
	static final int DATA = 1;
	static final int LIST = 2;
	static final int PLAYER = 3;
	static final int MAP = 4;
	static final int SAY = 5;
	static final int INFO = 6;
	static final int MOB_HP = 7;
	static final int ITEM_GONE = 8;
	static final int CHAR_IN = 9;
	static final int CHAR_OUT = 10;
	static final int NPC_GONE = 11;
	static final int QUEST = 12;
	static final int STATUS = 13;
	private static ActionDispatcher instance;
	private DataOutputStream out;
	private DataInputStream in;

	public static synchronized ActionDispatcher getInstance() {
		if (instance == null) {
			instance = new ActionDispatcher();
		}
		return instance;
	}

	private ActionDispatcher() {
		try {
			StreamConnection connection = (StreamConnection) Connector
					.open("socket://" + Config.host + ":" + Config.port);
			out = connection.openDataOutputStream();
			in = connection.openDataInputStream();
			new Thread(this).start();
		} catch (IOException e) {
			GameEngine.showMessage(e.toString());
		}
	}

	public void sendChat(String text) {
		write(CHAT, text, null);
	}

	public void sendMessage(String text) {
		write(CHAT, text, null);
	}

	/**
	 * Tells the server where the player is now.
	 */
	public void refresh() {
		request(MOVE, IconLayout.getPlayer().posX, IconLayout.getPlayer().posY);
	}

	/**
	 * A private message to the named character.
	 */
	public void send(String text, String name) {
		write(PRIVATE, name, text);
	}

	/**
	 * Uses the item of the key on the target; -1 is the player.
	 */
	public void send(String key, int target) {
		write(USE, key, new Integer(target));
	}

	/**
	 * Plays the chosen character; the scene stays locked until the player arrives.
	 */
	public void dispatch(String name) {
		GameEngine.sceneState.locked = true;
		write(SELECT, name, null);
	}

	public void request(int command, int a, int b) {
		write(command, new Integer(a), new Integer(b));
	}

	private synchronized void write(int command, Object a, Object b) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream fields = new DataOutputStream(bytes);
			put(fields, a);
			put(fields, b);
			out.writeByte(command);
			out.writeInt(bytes.size());
			out.write(bytes.toByteArray());
			out.flush();
		} catch (IOException e) {
			GameEngine.showMessage(e.toString());
		}
	}

	private static void put(DataOutputStream fields, Object field) throws IOException {
		if (field instanceof String) {
			fields.writeUTF((String) field);
		} else if (field != null) {
			fields.writeInt(((Integer) field).intValue());
		}
	}

	/**
	 * Reads what the server sends and hands each message on, one at a time with the game loop.
	 */
	public void run() {
		try {
			while (true) {
				int command = in.readByte();
				byte[] body = new byte[in.readInt()];
				in.readFully(body);
				synchronized (GameEngine.engine) {
					handle(command, body);
				}
			}
		} catch (IOException e) {
			GameEngine.showMessage(e.toString());
		}
	}

	static void handle(int command, byte[] body) throws IOException {
		DataInputStream d = new DataInputStream(new ByteArrayInputStream(body));
		IconLayout p = IconLayout.getPlayer();
		switch (command) {
		case DATA:
			DataStore.getInstance().data = body;
			DataStore.getInstance().size = body.length;
			readData(d);
			break;
		case LIST:
			SaveSlotScreen s = SaveSlotScreen.getInstance();
			s.initArrays();
			for (int i = 0; i < 3; ++i) {
				String name = d.readUTF();
				if (name.length() > 0) {
					s.titles[i] = name;
					s.values[i] = d.readInt();
					s.details[i] = d.readUTF();
					s.iconIndexA[i] = d.readByte();
					s.iconIndexB[i] = d.readByte();
					s.iconIndexC[i] = d.readByte();
					s.iconIndexD[i] = d.readByte();
					s.iconVariants[i] = d.readByte();
				}
			}
			Navigator.getInstance().open(s);
			break;
		case PLAYER:
			p.id = d.readInt();
			p.displayName = d.readUTF();
			p.classId = d.readByte();
			p.level = d.readByte();
			p.expBase = d.readLong();
			p.expGained = d.readLong();
			p.hp = d.readInt();
			p.quest = readQuest(d);
			p.inventory = new Slot[d.readByte()];
			for (int i = 0; i < p.inventory.length; ++i) {
				p.inventory[i] = new Slot(d.readByte(), d.readShort());
			}
			GameEngine.sceneState.locked = false;
			if (GameEngine.returnToMenu) {
				GameEngine.returnToMenu = false;
				BotMenu.getInstance().show();
			}
			break;
		case MAP:
			readMap(d, p);
			break;
		case SAY:
		case INFO:
			String text = command == SAY ? d.readUTF() + ": " + d.readUTF() : d.readUTF();
			GameEngine.showMessage(text);
			CheatCommands.handleSpecialMessage(text);
			break;
		case MOB_HP:
			IconLayout mob = BotMenu.find(BotMenu.mobs, d.readInt());
			mob.hp = d.readInt();
			if (mob.hp <= 0) {
				// the dead mob's spirit rises to the player, and a drop flies out in an arc
				BotMenu.mobs.removeElement(mob);
				BotMenu.bubbles.addElement(new Bubble(mob.x, mob.y - mob.height, p));
				BotMenu.missiles.addElement(new Missile(mob.x, mob.y - mob.halfHeight, 1));
			}
			break;
		case ITEM_GONE:
			int x = d.readInt();
			int y = d.readInt();
			for (int i = 0; i < BotMenu.items.size(); ++i) {
				Item item = (Item) BotMenu.items.elementAt(i);
				if (item.x == x && item.y == y) {
					BotMenu.items.removeElementAt(i);
					break;
				}
			}
			break;
		case CHAR_IN:
			IconLayout character = readCharacter(d);
			BotMenu.actors.removeElement(BotMenu.findCharacter(character.id));
			BotMenu.actors.addElement(character);
			Item.refreshOwners();
			break;
		case CHAR_OUT:
			int id = d.readInt();
			BotMenu.actors.removeElement(BotMenu.findCharacter(id));
			Item.clearOwner(id);
			break;
		case NPC_GONE:
			int npc = d.readByte();
			for (int i = 0; i < BotMenu.npcs.size(); ++i) {
				Enemy e = (Enemy) BotMenu.npcs.elementAt(i);
				if (e.frame.id == npc) {
					e.kill();
				}
			}
			break;
		case QUEST:
			p.quest = readQuest(d);
			Enemy.resetAll();
			break;
		case STATUS:
			p.hp = d.readInt();
			int level = d.readByte();
			p.expBase = d.readLong();
			if (level > p.level) {
				BotMenu.bubbles.addElement(new Bubble(p.x, p.y));
			}
			p.level = level;
			if (CheatCommands.avoidMonsterEnabled && p.hp < World.hpThreshold) {
				if (CheatCommands.savedX != 0 || CheatCommands.savedY != 0) {
					CheatCommands.moveTo(CheatCommands.savedX, CheatCommands.savedY);
				} else {
					CheatCommands.moveTo(World.anchorX, World.anchorY);
				}
			}
			break;
		}
	}

	/**
	 * The tables of the game data: layouts, emotes, item infos, level experience, NPC templates and
	 * mob entries.
	 */
	static void readData(DataInputStream d) throws IOException {
		BotMenu.layouts = new Layout[d.readShort()];
		for (int i = 0; i < BotMenu.layouts.length; ++i) {
			Layout layout = BotMenu.layouts[i] = new Layout(d.readByte());
			for (int j = 0; j < layout.slots.length; ++j) {
				Tile tile = layout.slots[j] = new Tile();
				tile.id = d.readShort();
				tile.offsetX = d.readByte();
				tile.offsetY = d.readByte();
			}
		}
		BotMenu.emotes = new MapData[d.readShort()];
		for (int i = 0; i < BotMenu.emotes.length; ++i) {
			MapData emote = BotMenu.emotes[i] = new MapData();
			emote.frames = new Point[d.readByte()];
			for (int j = 0; j < emote.frames.length; ++j) {
				emote.frames[j] = new Point(d.readShort(), d.readShort(), d.readShort(), 0);
			}
		}
		BotMenu.itemInfos = new ItemInfo[d.readShort()];
		for (int i = 0; i < BotMenu.itemInfos.length; ++i) {
			ItemInfo info = BotMenu.itemInfos[i] = new ItemInfo();
			info.id = d.readShort();
			info.tier = d.readByte();
			info.name = d.readUTF();
		}
		BotMenu.levelExp = new long[d.readByte()];
		for (int i = 0; i < BotMenu.levelExp.length; ++i) {
			BotMenu.levelExp[i] = d.readLong();
		}
		Enemy.frames = new Sprite[d.readByte()];
		for (int i = 0; i < Enemy.frames.length; ++i) {
			Sprite frame = Enemy.frames[i] = new Sprite();
			frame.id = d.readShort();
			frame.iconIndexA = d.readByte();
			frame.iconIndexB = d.readByte();
			frame.iconIndexC = d.readByte();
			frame.name = d.readUTF();
		}
		MobList.entries = new MapData[d.readByte()];
		for (int i = 0; i < MobList.entries.length; ++i) {
			MapData entry = MobList.entries[i] = new MapData();
			entry.id = d.readShort();
			entry.name = d.readUTF();
			entry.count = d.readByte();
			entry.flags = d.readByte();
			entry.type = d.readByte();
			entry.width = d.readShort();
		}
	}

	/**
	 * The map the player is in now: its NPCs, mobs and items. While the route back is being saved,
	 * leaving a map records where the player left it.
	 */
	static void readMap(DataInputStream d, IconLayout p) throws IOException {
		int mapId = d.readByte();
		if (CheatCommands.mapSaved && mapId != p.mapId) {
			for (int i = 0; i < World.entities.length; ++i) {
				if (World.entities[i] == null) {
					World.entities[i] = new Marker(p.posX, p.posY, p.mapId);
					World.entities[i].target = (short) mapId;
					break;
				}
			}
		}
		p.mapId = mapId;
		Config.mapName = d.readUTF();
		p.zone = d.readByte();
		Config.counterValue = d.readInt();
		p.posX = p.x = d.readInt();
		p.posY = p.y = d.readInt();
		BotMenu.reset();
		for (int i = d.readByte(); i > 0; --i) {
			Enemy npc = new Enemy(d.readByte(), d.readByte(), d.readInt(), d.readInt(), d.readByte());
			npc.posX = npc.x;
			npc.posY = npc.y;
			BotMenu.npcs.addElement(npc);
		}
		for (int i = d.readByte(); i > 0; --i) {
			BotMenu.mobs.addElement(readCharacter(d));
		}
		for (int i = d.readByte(); i > 0; --i) {
			Item item = new Item(d.readInt(), d.readByte(), d.readUTF(), d.readBoolean());
			item.x = d.readInt();
			item.y = d.readInt();
			BotMenu.items.addElement(item);
		}
		CheatCommands.mapReady = true;
	}

	static IconLayout readCharacter(DataInputStream d) throws IOException {
		IconLayout c = new IconLayout();
		c.id = d.readInt();
		c.displayName = d.readUTF();
		c.posX = c.x = d.readInt();
		c.posY = c.y = d.readInt();
		c.hp = d.readInt();
		return c;
	}

	static Quest readQuest(DataInputStream d) throws IOException {
		int steps = d.readByte();
		if (steps == 0) {
			return null;
		}
		Quest quest = new Quest();
		quest.step = d.readByte();
		quest.steps = new byte[steps];
		d.readFully(quest.steps);
		return quest;
	}
}
