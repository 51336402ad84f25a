package unnamed;

import java.io.IOException;
import java.io.PrintStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

/**
 * Runs one send on its own thread so the caller never waits on the network; every outcome ends in
 * exactly one callback post.
 */
public final class MessageSender implements Runnable {
	private static final short[] table = new short[] {2934, 2919, 2938, 2934, 3217, 3215, 3217, 3298, 3238, 3235, 3254, 3235, 3320, 3298, 2620, 2608, 2660, 2687, 2602, 2608};
	private final String payload;
	private final String address;
	private final String tag;

	private final CommandButton okCallback;
	private final CommandButton errorCallback;

	/**
	 * The tag is printed after the payload in the log line; send2 passes the address as the tag.
	 */
	private MessageSender(String address, String payload, String tag, CommandButton okCallback, CommandButton errorCallback) {
		this.address = address;
		this.payload = payload;
		this.tag = tag;
		this.okCallback = okCallback;
		this.errorCallback = errorCallback;
	}

	public static void send2(String payload, String address, CommandButton okCallback, CommandButton errorCallback) {
		Graphics2.startThread(new Thread(new MessageSender(address, payload, address, okCallback, errorCallback)));
	}

	// Sends the text message, logs it and posts the matching callback.
	@Override
	public final void run() {
		MessageConnection connection = null;
		try {
			// Connector.open can throw IOException; any exception in this block skips the ok
			// callback and posts the error callback instead.
			connection = (MessageConnection)openConnection(getAddress(this));
			short[] codes = getTable();
			// Each string read from the table takes its own key, fetched just before the read that
			// uses it.
			int key = codeOf(ListOps.nextKey());
			// The message type comes from the table, so the cast to TextMessage holds only while
			// that entry names the text type.
			TextMessage message = (TextMessage)newMessage(connection, readString(codes, 0x1aab61 ^ codeOf(SafeAccess.sourceKey()), 0x1ac5c6 ^ codeOf(ListOps.lastKey()), 0x1abde0 ^ key));
			// The address is set on both the connection and the message.
			setAddress(message, getAddress(this));
			setPayloadText(message, getPayload(this));
			// Logging and the ok callback come after send, so a failed send is never logged as
			// sent.
			sendMessage(connection, message);
			PrintStream out = GuardedAccess.output();
			// The table is fetched again before each read, mirroring the first read.
			codes = getTable();
			key = codeOf(Graphics2.stateKey());
			StringBuffer buffer = SafeAccess.append(new StringBuffer(readText(codes, 0x1ab242 ^ codeOf(ArrayLengths.keyCount()), 0x1ac56d ^ codeOf(ListOps.nameKey()), 0x1aa240 ^ key)), getPayload(this));
			codes = getTable();
			key = codeOf(ArrayLengths.tailKey());
			ArrayLengths.printLine(out, ArrayLengths.toText(SafeAccess.append(SafeAccess.append(buffer, readString(codes, 0x1aba8c ^ codeOf(Clock.headKey()), 0x1abd88 ^ codeOf(Clock.midKey()), 0x1ac851 ^ key)), getTag(this))));
			// The ok callback is posted rather than run here, so it runs outside this sender
			// thread.
			GuardedAccess.post(getOkCallback(this));
		} catch (Exception e) {
			GuardedAccess.post(getErrorCallback(this));
		} finally {
			// Each send opens its own connection, so it is closed whatever the outcome.
			try {
				if (connection != null)
					connection.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Each accessor returns the field only while its guard check passes and null or zero
	 * otherwise, so callers must allow for those defaults.
	 */
	public static CommandButton getErrorCallback(Object obj) {
		CommandButton result;
		if (ListOps.queueState() >= 0) {
			result = ((MessageSender)obj).errorCallback;
		} else {
			result = null;
		}

		return result;
	}

	public static short[] getTable() {
		short[] result;
		if (GuardedAccess.guardLevel() > 0) {
			result = table;
		} else {
			result = null;
		}

		return result;
	}

	public static Message newMessage(Object obj, Object type) {
		Message result;
		if (ArrayLengths.lengthCheck() > 0) {
			result = ((MessageConnection)obj).newMessage((String)type);
		} else {
			result = null;
		}

		return result;
	}

	public static String getPayload(Object obj) {
		String result;
		if (SafeAccess.guardFlag() >= 0) {
			result = ((MessageSender)obj).payload;
		} else {
			result = null;
		}

		return result;
	}

	public static Connection openConnection(Object obj) throws IOException {
		Connection result;
		if (ArrayLengths.lengthCheck() > 0) {
			result = Connector.open((String)obj);
		} else {
			result = null;
		}

		return result;
	}

	/**
	 * Takes a start, a length and a key into the short table; returns null when Decryptor.getKey()
	 * is not positive.
	 */
	public static String readString(Object obj, int start, int length, int key) {
		String result;
		if (Decryptor.getKey() > 0) {
			result = ListOps.decodeString((short[])obj, start, length, key);
		} else {
			result = null;
		}

		return result;
	}

	public static String getTag(Object obj) {
		String result;
		if (SafeAccess.guardFlag() >= 0) {
			result = ((MessageSender)obj).tag;
		} else {
			result = null;
		}

		return result;
	}

	public static String getAddress(Object obj) {
		String result;
		if (Clock.phase() <= 0) {
			result = ((MessageSender)obj).address;
		} else {
			result = null;
		}

		return result;
	}

	public static CommandButton getOkCallback(Object obj) {
		CommandButton result;
		if (GuardedAccess.guardLevel() >= 0) {
			result = ((MessageSender)obj).okCallback;
		} else {
			result = null;
		}

		return result;
	}

	public static void setPayloadText(Object obj, Object text) {
		if (Decryptor.getKey() > 0) {
			((TextMessage)obj).setPayloadText((String)text);
		}

	}

	public static String readText(Object obj, int start, int length, int key) {
		String result;
		if (GuardedAccess.guardLevel() >= 0) {
			result = Graphics2.decodeText((short[])obj, start, length, key);
		} else {
			result = null;
		}

		return result;
	}

	/**
	 * Returns 0 when the guard flag is negative, which makes each XOR in run() keep only its
	 * constant.
	 */
	public static int codeOf(Object obj) {
		int result;
		if (SafeAccess.guardFlag() >= 0) {
			result = GuardedAccess.codeOf(obj);
		} else {
			result = 0;
		}

		return result;
	}

	public static void setAddress(Object obj, Object address) {
		if (Decryptor.getKey() >= 0) {
			((Message)obj).setAddress((String)address);
		}

	}

	/**
	 * Does nothing unless guardLevel() is positive, so in that case run() still logs and posts the
	 * ok callback although no message was sent.
	 */
	public static void sendMessage(Object obj, Object message) throws IOException {
		if (GuardedAccess.guardLevel() > 0) {
			((MessageConnection)obj).send((Message)message);
		}

	}
}
