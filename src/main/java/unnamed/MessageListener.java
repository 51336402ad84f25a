package unnamed;

/**
 * Takes the messages that the client sends: ConnectionManager queues each one for its writer
 * thread.
 */
public interface MessageListener {
    /**
     * The message is sent later by the writer thread, in the order of these calls.
     */
    void onMessage(Packet message);
}
