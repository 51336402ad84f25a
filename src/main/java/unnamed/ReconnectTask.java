package unnamed;

/**
 * The connection's poll thread, started once by ConnectionManager.start() and woken by its later
 * calls: after a failed connect (retryCount) it connects again to the last host and port, once
 * woken or a second after its last wait.
 */
final class ReconnectTask implements Runnable {

    private final ConnectionManager connection;

    ReconnectTask(ConnectionManager connection) {
        this.connection = connection;
    }

    public void run() {
        // The loop ends only once started is cleared. A connect that has already begun still runs
        // to its end.
        while (ConnectionManager.started) {
            // The task pauses before each check, so the first retry never comes sooner than a
            // wake-up or one second.
            ConnectionManager.pause(1000L);
            // A retry needs a failed connect, no live connection and a known host. With a null
            // host, it keeps waiting.
            if (connection.retryCount > 0 && !connection.connected && ConnectionManager.host != null)
                connection.connect(ConnectionManager.host, ConnectionManager.port);
        }
    }
}
