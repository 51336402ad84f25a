package unnamed;

/**
 * A queued chat line with its font and hold time in ticks.
 */
public final class ChatMessage {
    public String text;
    public int ticks;
    BitmapFont style;

    public ChatMessage() {
    }

    /**
     * Defaults to the shared font and a 20-tick hold.
     */
    public ChatMessage(String text) {
        style = GuardedAccess.defaultFont();
        this.text = text;
        ticks = 20;
    }

    public ChatMessage(String text, BitmapFont style, int ticks) {
        this.style = style;
        this.text = text;
        this.ticks = ticks;
    }
}
