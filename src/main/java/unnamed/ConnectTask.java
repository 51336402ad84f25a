package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * The connect thread that ConnectionManager.connect starts: opens the connection string it is
 * handed, keeps the socket and its streams, and starts the reader and writer threads; then tells
 * the session that it is connected. A failure counts a retry, stamps its time and goes to the
 * session's failure callback.
 */
final class ConnectTask implements Runnable {

    private final ConnectionManager connection;
    private final String url;

    ConnectTask(ConnectionManager connection, String url) {
        this.connection = connection;
        this.url = url;
    }

    /**
     * The connecting flag is true only while this runs, and both paths clear it before calling the
     * session.
     */
    public void run() {
        connection.connecting = true;
        try {
            connection.socket = (SocketConnection) Connector.open(url);
            connection.output = connection.socket.openDataOutputStream();
            connection.input = connection.socket.openDataInputStream();
            connection.connected = true;
            // A successful open sets the retry count back to 0, and each failure adds one.
            connection.retryCount = 0;
            // Both threads are created before either starts, so the writer thread is set by the
            // time the reader runs.
            ConnectionManager.setReaderThread(connection, new Thread(ConnectionManager.getReader(connection)));
            ConnectionManager.setWriterThread(connection, new Thread(ConnectionManager.getQueue(connection)));
            ConnectionManager.getReaderThread(connection).start();
            ConnectionManager.getWriterThread(connection).start();
            connection.connecting = false;
            connection.session.tick();
        } catch (Exception e) {
            connection.connecting = false;
            connection.retryCount++;
            connection.failureTime = System.currentTimeMillis();
            connection.session.reset();
        }
    }
}
