/*
 * Stand-in for the game server, which is not rebuilt here. A plain loopback server that lets the
 * client run: it makes up the game data, two characters and a small world of three maps, answers
 * the client's requests plainly, and prints each request it receives, one line each.
 *
 * Run: java stubs/ServerStandIn.java <port>
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class ServerStandIn {
	// requests from the client; numeric ones carry two ints
	static final int CHAT = 1, SELECT = 2, MOVE = 3, PRIVATE = 4, USE = 5, MENU = 6, ATTACK = 7, PICK = 8,
			ZONE = 9, SKILL = 10;
	static final String[] REQUESTS = { "", "CHAT", "SELECT", "MOVE", "PRIVATE", "USE", "MENU", "ATTACK", "PICK",
			"ZONE", "SKILL" };
	static final int REVIVE = 1;
	// messages to the client
	static final int DATA = 1, LIST = 2, PLAYER = 3, MAP = 4, SAY = 5, INFO = 6, MOB_HP = 7, ITEM_GONE = 8,
			CHAR_IN = 9, CHAR_OUT = 10, NPC_GONE = 11, QUEST = 12, STATUS = 13;
	static final String[] MAPS = { "Làng Tân Thủ", "Thạch không vực", "Sinh tử vực" };
	static final String[] NAMES = { "KiemKhach", "YSu" };
	static final int[] CLASSES = { 1, 6 };
	static final int[] NPC_IDS = { 5, 13, 7, 27, 31 };
	static final byte[] QUEST_STEPS = { 5, 7 };
	static final int GATE_X = 1000;

	final DataInputStream in;
	final DataOutputStream out;
	String name;
	int classId, hp = 100, mp = 100, level = 1, mapId, zone, x = 100, y = 476, questStep, nextMob = 1;
	long exp;
	boolean questDone;
	// {id, x, y, hp} of mobs and characters; {owner, type, x, y} of items
	List<int[]> mobs = new ArrayList<>(), chars = new ArrayList<>(), items = new ArrayList<>();

	ServerStandIn(Socket socket) throws IOException {
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
	}

	public static void main(String[] args) throws IOException {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 5, InetAddress.getLoopbackAddress());
		System.out.println("listening on " + server.getLocalPort());
		while (true) {
			ServerStandIn client = new ServerStandIn(server.accept());
			new Thread(() -> client.serve()).start();
		}
	}

	void serve() {
		try {
			System.out.println("CONNECT");
			send(DATA, data());
			send(LIST, list());
			while (true) {
				int command = in.readByte();
				byte[] body = new byte[in.readInt()];
				in.readFully(body);
				DataInputStream d = new DataInputStream(new java.io.ByteArrayInputStream(body));
				boolean numeric = command == MOVE || command >= MENU;
				String a = numeric ? "" + d.readInt() : d.readUTF();
				String b = numeric ? "" + d.readInt() : command == PRIVATE ? d.readUTF() : command == USE ? "" + d.readInt() : "";
				System.out.println((REQUESTS[command] + " " + a + " " + b).trim());
				answer(command, a, b);
			}
		} catch (IOException e) {
			System.out.println("DISCONNECT");
		}
	}

	void answer(int command, String a, String b) throws IOException {
		switch (command) {
		case CHAT:
			send(SAY, fields(name, a));
			break;
		case SELECT:
			int i = NAMES[1].equals(a) ? 1 : 0;
			name = NAMES[i];
			classId = CLASSES[i];
			send(PLAYER, player());
			enterMap(0, 0, 100);
			break;
		case MOVE:
			int newX = Integer.parseInt(a);
			if (x < GATE_X && newX >= GATE_X && newX - x <= 40 && mapId < MAPS.length - 1) {
				enterMap(mapId + 1, 0, 100);
			} else {
				x = newX;
				y = Integer.parseInt(b);
			}
			break;
		case USE:
			hp = 100;
			mp = 100;
			send(INFO, fields("Đã dùng " + a));
			break;
		case ATTACK:
			attack(Integer.parseInt(a));
			break;
		case PICK:
			for (int[] item : items) {
				if (item[2] == Integer.parseInt(a) && item[3] == Integer.parseInt(b)) {
					items.remove(item);
					send(ITEM_GONE, fields(item[2], item[3]));
					break;
				}
			}
			break;
		case ZONE:
			enterMap(mapId, Integer.parseInt(a) % 3, x);
			break;
		case SKILL:
			for (int[] c : chars) {
				if (Integer.parseInt(a) == REVIVE && c[0] == Integer.parseInt(b) && c[3] <= 0) {
					c[3] = 100;
					send(CHAR_IN, character(c, "Người chơi " + c[0]));
				}
			}
			break;
		}
	}

	/** A hit costs 10 MP and takes 35 HP off the mob, which hits back for 20 while it lives. */
	void attack(int id) throws IOException {
		int[] mob = null;
		for (int[] m : mobs) {
			mob = m[0] == id ? m : mob;
		}
		if (mob == null) {
			return;
		}
		if (mp < 10) {
			send(INFO, fields("Không đủ MP"));
			return;
		}
		mp -= 10;
		mob[3] = Math.max(0, mob[3] - 35);
		send(MOB_HP, fields(mob[0], mob[3]));
		if (mob[3] > 0) {
			hp -= 20;
		} else {
			mobs.remove(mob);
			exp += 60;
			if (exp >= 100L * (level + 1) * (level + 1)) {
				exp -= 100L * (level + 1) * (level + 1);
				level++;
			}
			if (!questDone) {
				questStep++;
				questDone = questStep == QUEST_STEPS.length;
				send(QUEST, quest());
				if (questDone) {
					send(NPC_GONE, new byte[] { QUEST_STEPS[QUEST_STEPS.length - 1] });
				}
			}
		}
		if (hp <= 0) {
			hp = 100;
			send(INFO, fields("Bạn đã chết, về làng"));
			enterMap(0, 0, 100);
		}
		send(STATUS, status());
	}

	/** Puts the player in a map and zone: the characters of the old zone leave, the new ones come. */
	void enterMap(int map, int newZone, int newX) throws IOException {
		for (int[] c : chars) {
			send(CHAR_OUT, fields(c[0]));
		}
		mapId = map;
		zone = newZone;
		x = newX;
		mobs.clear();
		chars.clear();
		items.clear();
		for (int k = 0; k < 4; k++) {
			mobs.add(new int[] { nextMob++, 300 + k * 120, y, 100 });
			items.add(new int[] { k == 0 ? 1 : 10 * zone + 2 + k % 2, k, 200 + k * 150, y });
		}
		chars.add(new int[] { 10 * zone + 2, 160, y, 100 });
		chars.add(new int[] { 10 * zone + 3, 260, y, 0 });
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		d.writeByte(mapId);
		d.writeUTF(MAPS[mapId]);
		d.writeByte(zone);
		d.writeInt(42);
		d.writeInt(x);
		d.writeInt(y);
		d.writeByte(NPC_IDS.length);
		for (int k = 0; k < NPC_IDS.length; k++) {
			d.writeByte(k);
			d.writeByte(0);
			d.writeInt(40 + k * 110);
			d.writeInt(y - 60);
			d.writeByte(k);
		}
		d.writeByte(mobs.size());
		for (int[] m : mobs) {
			d.write(character(m, "Sói " + m[0]));
		}
		d.writeByte(items.size());
		for (int[] item : items) {
			d.writeInt(item[0]);
			d.writeByte(item[1]);
			d.writeUTF("Vật phẩm " + item[1]);
			d.writeBoolean(false);
			d.writeInt(item[2]);
			d.writeInt(item[3]);
		}
		send(MAP, bytes.toByteArray());
		for (int[] c : chars) {
			send(CHAR_IN, character(c, "Người chơi " + c[0]));
		}
	}

	byte[] data() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		d.writeShort(8); // layouts, each of type 0 with 8 tiles {id, dx, dy}
		for (int i = 0; i < 8; i++) {
			d.writeByte(0);
			for (int j = 0; j < 8; j++) {
				d.writeShort(i * 8 + j);
				d.writeByte(0);
				d.writeByte(0);
			}
		}
		d.writeShort(63); // emotes, each of two frames {x, y, sprite}
		for (int i = 0; i < 63; i++) {
			d.writeByte(2);
			for (int j = 0; j < 2; j++) {
				d.writeShort(0);
				d.writeShort(-56 - j * 2);
				d.writeShort(1300 + i);
			}
		}
		int[] infoIds = { 0, 6, 2, 16, 30, 953, 1249 };
		d.writeShort(infoIds.length); // item infos {id, tier, name}
		for (int id : infoIds) {
			d.writeShort(id);
			d.writeByte(1);
			d.writeUTF("Vật phẩm " + id + " cấp #");
		}
		d.writeByte(30); // experience of each level
		for (int i = 0; i < 30; i++) {
			d.writeLong(100L * (i + 1) * (i + 1));
		}
		d.writeByte(NPC_IDS.length); // NPC templates {id, layouts of three parts, name}
		for (int id : NPC_IDS) {
			d.writeShort(id);
			d.writeByte(id % 8);
			d.writeByte((id + 1) % 8);
			d.writeByte((id + 2) % 8);
			d.writeUTF("NPC " + id);
		}
		d.writeByte(3); // mob entries {id, name, count, flags, type, width}
		for (int i = 0; i < 3; i++) {
			d.writeShort(i);
			d.writeUTF("Bầy " + i);
			d.writeByte(5);
			d.writeByte(1);
			d.writeByte(i);
			d.writeShort(40);
		}
		return bytes.toByteArray();
	}

	byte[] list() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		for (int i = 0; i < NAMES.length; i++) {
			d.writeUTF(NAMES[i]);
			d.writeInt(10 + i * 5);
			d.writeUTF(MAPS[i]);
			for (int part = 0; part < 4; part++) {
				d.writeByte(i * 4 + part);
			}
			d.writeByte(i + 1);
		}
		d.writeUTF("");
		return bytes.toByteArray();
	}

	byte[] player() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		d.writeInt(1);
		d.writeUTF(name);
		d.writeByte(classId);
		d.writeByte(level);
		d.writeLong(exp);
		d.writeLong(0);
		d.writeInt(hp);
		d.write(quest());
		d.writeByte(3); // inventory {item info index, level}
		for (int index : new int[] { 0, 2, 5 }) {
			d.writeByte(index);
			d.writeShort(30);
		}
		return bytes.toByteArray();
	}

	byte[] quest() {
		if (questDone) {
			return new byte[] { 0 };
		}
		byte[] quest = new byte[2 + QUEST_STEPS.length];
		quest[0] = (byte) QUEST_STEPS.length;
		quest[1] = (byte) questStep;
		System.arraycopy(QUEST_STEPS, 0, quest, 2, QUEST_STEPS.length);
		return quest;
	}

	byte[] status() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		d.writeInt(hp);
		d.writeByte(level);
		d.writeLong(exp);
		return bytes.toByteArray();
	}

	byte[] character(int[] c, String displayName) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		d.writeInt(c[0]);
		d.writeUTF(displayName);
		d.writeInt(c[1]);
		d.writeInt(c[2]);
		d.writeInt(c[3]);
		return bytes.toByteArray();
	}

	/** Strings as UTF, numbers as ints. */
	byte[] fields(Object... values) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		for (Object value : values) {
			if (value instanceof String) {
				d.writeUTF((String) value);
			} else {
				d.writeInt((Integer) value);
			}
		}
		return bytes.toByteArray();
	}

	synchronized void send(int command, byte[] body) throws IOException {
		out.writeByte(command);
		out.writeInt(body.length);
		out.write(body);
		out.flush();
	}
}
