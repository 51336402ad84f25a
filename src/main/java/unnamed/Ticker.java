package unnamed;

/**
 * The game's tick source; the MIDlet resets the count and makes a new one at start.
 */
public class Ticker {

    /**
     * Static, so one count is shared by every Ticker.
     */
    public static int count;

    public Ticker() {
    }
}
