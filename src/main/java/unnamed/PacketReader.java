package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The connection's reader thread: reads each frame (command byte, two-byte length, payload),
 * deciphered once the cipher is on, and hands it to the session as a Packet. The payload of the
 * first frame is the cipher bytes: it turns the cipher on. When the socket ends while the
 * connection is still open, the connection is closed and the session told.
 */
final class PacketReader implements Runnable {

    private final ConnectionManager connection;

    PacketReader(ConnectionManager connection) {
        this.connection = connection;
    }

    public void run() {
        try {
            while (connection.connected) {
                DataInputStream in = connection.input;
                // Read once per frame, so a frame's header and payload are deciphered the same
                // way.
                boolean ciphered = ConnectionManager.isCiphered(connection);
                byte command = readByte(in, ciphered);
                // High byte first: 0x01 then 0x2C gives 300; the range is 0 to 65535.
                int length = (readByte(in, ciphered) & 0xFF) << 8 | readByte(in, ciphered) & 0xFF;
                byte[] data = new byte[length];
                // Blocks until the whole payload arrives; an early end of stream throws and ends
                // the loop.
                in.readFully(data);
                if (ciphered) {
                    for (int i = 0; i < length; i++)
                        data[i] = ConnectionManager.decipherByte(connection, data[i]);
                    connection.session.handleEvent(new Packet(command, data));
                } else {
                    // This frame becomes the cipher bytes and never reaches the session.
                    connection.cipherBytes = data;
                    ConnectionManager.markCiphered(connection);
                }
            }
        } catch (Exception e) {
            // the socket ended or was closed
        }
        // Skipped when connected is already false, so the session is not disposed here after a
        // close made elsewhere.
        if (connection.connected) {
            connection.disconnect();
            connection.session.dispose();
        }
    }

    private byte readByte(DataInputStream in, boolean ciphered) throws IOException {
        byte b = in.readByte();
        return ciphered ? ConnectionManager.decipherByte(connection, b) : b;
    }
}
