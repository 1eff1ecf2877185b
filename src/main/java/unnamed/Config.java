package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Settings and values the server sends. host and port point at the game server, this machine by
 * default; save keeps them in a RecordStore and load reads them back at the start.
 */
public final class Config {
	public static String host = "localhost";
	public static int port = 7777;
	public static String mapName = "";
	public static String sendKey = "mp";
	public static int counterValue;

	public static void save() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeUTF(host);
			out.writeInt(port);
			out.writeUTF(sendKey);
		} catch (IOException e) {
		}
		write("config", bytes.toByteArray());
	}

	public static void load() {
		byte[] data = read("config");
		if (data != null) {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			try {
				host = in.readUTF();
				port = in.readInt();
				sendKey = in.readUTF();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Keeps data as the one record of the named store.
	 */
	static void write(String name, byte[] data) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
			GameEngine.showMessage(e.toString());
		}
	}

	static byte[] read(String name) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			byte[] data = store.getNumRecords() == 0 ? null : store.getRecord(1);
			store.closeRecordStore();
			return data;
		} catch (RecordStoreException e) {
			return null;
		}
	}
}
