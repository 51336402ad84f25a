/*
 * Tests the connection layer: framing and XOR ciphering of outgoing packets, a reader that takes a
 * key frame and then deciphers, a connect that fails, and a round trip over a loopback socket. The
 * Session stub counts each listener callback, so a test can see which path ran. keyed builds a
 * manager that already holds the key and is marked as ciphered. Its dispatch also serves as the
 * server's encoder for frames the client reads.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import main.Emulator;
import main.GameController;

import org.junit.Test;

public class ConnectionManagerTest {

    /**
     * The key is three bytes long: the byte at stream position n is XORed with KEY[n % 3].
     */
    private static final byte[] KEY = {5, -3, 77};

    /** Records what the connection tells its session. */
    static final class Session implements ConnectionListener {
        final SyncVector messages = new SyncVector();
        int connected, failed, lost;

        /**
         * tick is counted as connected; the failing connect test expects no tick.
         */
        public void tick() {
            connected++;
        }

        public void handleEvent(Packet buffer) {
            messages.addElement(buffer);
        }

        /**
         * reset is counted as failed and dispose as lost, so tests can tell a failed connect from
         * a dropped connection.
         */
        public void reset() {
            failed++;
        }

        public void dispose() {
            lost++;
        }
    }

    private static ConnectionManager keyed(ByteArrayOutputStream sink) {
        ConnectionManager c = new ConnectionManager();
        c.output = new DataOutputStream(sink);
        // The manager gets a copy, so its use of the key cannot change the constant that xor below
        // relies on.
        c.cipherBytes = (byte[]) KEY.clone();
        ConnectionManager.markCiphered(c);
        return c;
    }

    private static Packet chat(byte command, String text) throws Exception {
        Packet m = new Packet(command);
        m.getOutput().writeUTF(text);
        return m;
    }

    /** The server's side of the cipher: the key bytes in turn. */
    private static byte[] xor(byte[] data, int from) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++)
            out[i] = (byte) (data[i] ^ KEY[(from + i) % KEY.length]);
        return out;
    }

    @Test
    public void sendMessageFramesAndCiphersEachByte() throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        ConnectionManager before = new ConnectionManager();
        before.output = new DataOutputStream(plain);
        ConnectionManager.dispatch(before, chat(PacketWriter.CHAT, "hi"));
        // The plain frame is the command, a two-byte length of 4 (the UTF length prefix plus two
        // characters), then the writeUTF bytes.
        assertArrayEquals(new byte[] {PacketWriter.CHAT, 0, 4, 0, 2, 'h', 'i'}, plain.toByteArray());

        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        ConnectionManager c = keyed(sink);
        ConnectionManager.dispatch(c, chat(PacketWriter.CHAT, "hi"));
        // With a key set, all seven bytes are XORed starting at key position 0.
        assertArrayEquals(xor(new byte[] {PacketWriter.CHAT, 0, 4, 0, 2, 'h', 'i'}, 0), sink.toByteArray());

        // -31 keeps its length plain: the key advances over the command and payload only
        sink.reset();
        ConnectionManager.dispatch(c, chat((byte) -31, "a"));
        byte[] frame = sink.toByteArray();
        // The first frame used positions 0 to 6, so this command byte is at position 7 and takes
        // KEY[1]. The payload then continues at positions 8 to 10.
        assertEquals((byte) (-31 ^ KEY[7 % 3]), frame[0]);
        assertEquals(0, frame[1]);
        assertEquals(3, frame[2]);
        assertArrayEquals(xor(new byte[] {0, 1, 'a'}, 8), new byte[] {frame[3], frame[4], frame[5]});
    }

    @Test
    public void packetReaderTakesTheKeyThenDeciphersFrames() throws Exception {
        ByteArrayOutputStream server = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(server);
        // The server stream opens with a key frame (command 0, the key length, the key bytes),
        // which the reader takes before deciphering anything else.
        out.writeByte(0);
        out.writeShort(KEY.length);
        out.write(KEY);
        ConnectionManager.dispatch(keyed(server), chat(GameController.NOTICE, "news"));

        ConnectionManager c = new ConnectionManager();
        Session session = new Session();
        c.session = session;
        c.input = new DataInputStream(new ByteArrayInputStream(server.toByteArray()));
        // Marking the manager connected by hand lets the reader loop run without a socket, and run
        // returns when the bytes run out.
        c.connected = true;
        new PacketReader(c).run();

        assertEquals(1, session.messages.size());
        Packet m = (Packet) session.messages.elementAt(0);
        assertEquals(GameController.NOTICE, m.command);
        assertEquals("news", m.getInput().readUTF());
        // the end of the stream closes the connection and tells the session
        assertEquals(1, session.lost);
        assertFalse(c.connected);
        // Closing the connection also clears its ciphered mark.
        assertFalse(ConnectionManager.isCiphered(c));
    }

    @Test
    public void connectToAStringThatCannotBeOpenedTakesTheFailurePath() throws Exception {
        Emulator.start();
        // Port 0 lets the system choose a free port on the loopback address.
        ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        try {
            ConnectionManager c = new ConnectionManager();
            Session session = new Session();
            c.session = session;
            // the hidden scheme and separator are empty, so the string is host and port run together
            c.connect("127.0.0.1", server.getLocalPort());
            // connect works on its own thread, and joining it for up to five seconds waits for the
            // failure path to finish.
            ConnectionManager.getConnectThread(c).join(5000);
            assertEquals(1, session.failed);
            assertEquals(0, session.connected);
            // The single failed attempt counts one retry and records a positive failure time.
            assertEquals(1, c.retryCount);
            assertTrue(c.failureTime > 0);
            assertFalse(c.connected);
            assertFalse(c.connecting);
        } finally {
            server.close();
        }
    }

    @Test
    public void roundTripThroughConnectTaskReaderAndDispatcher() throws Exception {
        Emulator.start();
        ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        ConnectionManager c = ConnectionManager.getInstance();
        try {
            c.prepare();
            // prepare sets the game controller as the session, so notices received below land in
            // GameController.notices.
            assertTrue(c.session == GameController.instance);
            // ConnectTask is given a full socket URL, unlike the bare host passed to connect
            // above.
            new Thread(new ConnectTask(c, "socket://127.0.0.1:" + server.getLocalPort())).start();
            server.setSoTimeout(5000);
            Socket peer = server.accept();
            peer.setSoTimeout(5000);
            DataOutputStream toClient = new DataOutputStream(peer.getOutputStream());
            DataInputStream fromClient = new DataInputStream(peer.getInputStream());

            toClient.writeByte(0);
            toClient.writeShort(KEY.length);
            toClient.write(KEY);
            toClient.flush();
            // Polls for up to five seconds until the client has taken the key frame.
            for (int i = 0; i < 500 && !ConnectionManager.isCiphered(c); i++)
                Thread.sleep(10);
            assertTrue(c.connected);

            PacketWriter.instance.login("user", "pw", "1");
            byte[] head = new byte[3];
            fromClient.readFully(head);
            // The login frame is the client's first ciphered output, so its header deciphers from
            // key position 0.
            head = xor(head, 0);
            assertEquals(PacketWriter.LOGIN, head[0]);
            // The payload length is read big-endian from the deciphered header, and the payload
            // deciphers from position 3.
            byte[] payload = new byte[(head[1] & 0xFF) << 8 | head[2] & 0xFF];
            fromClient.readFully(payload);
            DataInputStream login = new DataInputStream(new ByteArrayInputStream(xor(payload, 3)));
            assertEquals("user", login.readUTF());
            assertEquals("pw", login.readUTF());
            assertEquals("1", login.readUTF());

            int notices = GameController.notices.size();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            Packet notice = new Packet(GameController.NOTICE);
            DataOutputStream n = notice.getOutput();
            n.writeUTF("welcome");
            n.writeByte(2);
            n.writeShort(30);
            n.writeShort(5);
            n.writeInt(0);
            n.writeUTF("server");
            n.writeInt(-1);
            n.writeInt(0);
            // A fresh keyed manager ciphers from position 0, which matches the client reader's
            // position right after the key frame.
            ConnectionManager.dispatch(keyed(frame), notice);
            toClient.write(frame.toByteArray());
            toClient.flush();
            for (int i = 0; i < 500 && GameController.notices.size() == notices; i++)
                Thread.sleep(10);
            Notice received = (Notice) GameController.notices.lastElement();
            assertEquals("welcome", received.message);
            assertEquals("server", received.sender);
            assertEquals(30, received.duration);

            // Closing the server's socket ends the client's stream, and the poll waits for the
            // reader to mark the connection closed.
            peer.close();
            for (int i = 0; i < 500 && c.connected; i++)
                Thread.sleep(10);
            assertFalse(c.connected);
        } finally {
            // Disconnecting in finally stops the shared instance from staying connected after a
            // failed assertion.
            c.disconnect();
            server.close();
        }
    }
}
