package unnamed;

/**
 * What the connection tells of itself: tick when it is open, reset when it could not be opened,
 * handleEvent for each message read and dispose when it is lost.
 */
public interface ConnectionListener {
	void tick();

	/**
	 * Called once for each message read.
	 */
	void handleEvent(Packet buffer);

	void reset();

	void dispose();
}
