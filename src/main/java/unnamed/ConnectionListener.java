package unnamed;

/**
 * Per-instance lifecycle callbacks; the call order is not defined here.
 */
public interface ConnectionListener {
	void tick();

	void handleEvent(Packet buffer);

	void reset();

	void dispose();
}
