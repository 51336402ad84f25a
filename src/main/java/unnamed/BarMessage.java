package unnamed;

/**
 * A message queued on the info bar or the announcement bar, with its font and hold time in ticks.
 */
public final class BarMessage {
    public String text;
    public int ticks;
    BitmapFont font;

    /**
     * Leaves text and font null and ticks at 0 until the fields are set.
     */
    public BarMessage() {
    }

    /**
     * Defaults to the shared font and a 20-tick hold.
     */
    public BarMessage(String text) {
        font = GuardedAccess.defaultFont();
        this.text = text;
        ticks = 20;
    }

    public BarMessage(String text, BitmapFont font, int ticks) {
        this.font = font;
        this.text = text;
        this.ticks = ticks;
    }
}
