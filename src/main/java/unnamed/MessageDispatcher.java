package unnamed;

/**
 * The connection's outgoing queue: its writer thread sends the queued messages in order through
 * ConnectionManager.dispatch while the connection is open, and waits on the connection's lock when
 * the queue is empty.
 */
final class MessageDispatcher implements Runnable {

    private final ConnectionManager connection;
    private final SyncVector queue = new SyncVector();

    MessageDispatcher(ConnectionManager connection) {
        this.connection = connection;
    }

    void enqueue(Packet message) {
        queue.addElement(message);
        // The writer is woken so it need not wait out its pause before sending.
        ConnectionManager.wakeUp();
    }

    void flush() {
        // Drops only messages that are still queued. One that run() has already taken is still
        // sent.
        queue.removeAllElements();
    }

    public void run() {
        while (connection.connected) {
            synchronized (ConnectionManager.getLock()) {
                // The pause happens only while the queue is empty, and its 1000 ms bound lets the
                // loop recheck connected.
                if (queue.isEmpty())
                    ConnectionManager.pause(1000L);
            }
            while (connection.connected && !queue.isEmpty()) {
                Packet message = (Packet) queue.elementAt(0);
                // Messages go oldest first. Each is removed before dispatch, so it is sent at most
                // once.
                queue.removeElementAt(0);
                ConnectionManager.dispatch(connection, message);
            }
        }
    }
}
