package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * A one-line text box drawn on the canvas. While it has the focus it takes the typed characters,
 * and its soft-key command deletes the last one.
 */
public final class TextEditor implements CommandHandler {

    /** Left edge. */
    public int left;
    /** Top edge. */
    public int top;
    /** Width. */
    public int width;
    /** Height. */
    public int height;
    /** Set while the box has the focus. */
    public boolean focused;
    /** The caption drawn beside the box. */
    public String label;

    private final StringBuffer text = new StringBuffer();
    private int maxChars = 64;
    /** A TextField constraint: NUMERIC and PHONENUMBER take digits only. */
    private int mode;
    private long keyTime;
    private boolean caretOn;
    private CommandButton command;

    /** The soft-key command that deletes the last character. */
    public CommandButton getCommand() {
        // Built on first request and reused, so every caller gets the same button, bound to this
        // editor as its handler.
        if (command == null)
            command = new CommandButton("", this, 1, null);
        return command;
    }

    public void handleEvent(int commandId, Object payload) {
        // Every command id deletes. On empty text nothing is removed, but the blink timer below
        // still restarts.
        if (text.length() > 0)
            text.setLength(text.length() - 1);
        // Restarting keyTime puts the caret in its visible half-second right after a delete.
        keyTime = System.currentTimeMillis();
    }

    public void keyPressed(int keyCode) {
        if (!focused)
            return;
        // Both -8 and 8 delete, through the same path as the soft-key command.
        if (keyCode == -8 || keyCode == 8) {
            handleEvent(1, null);
        } else if (keyCode >= 32 && text.length() < maxChars
                && (keyCode >= '0' && keyCode <= '9' || mode != TextField.NUMERIC && mode != TextField.PHONENUMBER)) {
            // Reached only for codes 32 and above while the text is under maxChars. In NUMERIC or
            // PHONENUMBER mode only '0' to '9' get here.
            text.append((char) keyCode);
            keyTime = System.currentTimeMillis();
        }
    }

    /** Per frame: the caret blinks every half second, counted from the last key. */
    public void update() {
        // For example, 0 to 499 ms after a key gives on, 500 to 999 off, and 1000 to 1499 on
        // again. An unfocused box never shows it.
        caretOn = focused && (System.currentTimeMillis() - keyTime) / 500 % 2 == 0;
    }

    public void paint(GraphicsHelper g) {
        g.setColor(focused ? 0xFFFFFF : 0xD4D4D4);
        g.fillRect(left, top, width, height);
        g.setColor(0);
        // Width and height less one, so the outline lies on the filled area's last row and column.
        g.drawRect(left, top, width - 1, height - 1);
        BitmapFont font = BitmapFont.FONT_DEFAULT;
        // Inset by one pixel so long text and the caret cannot draw over the border.
        g.setClip(left + 1, top + 1, width - 2, height - 2);
        font.drawString(g, getText(), left + 2, top + 1, 0);
        if (caretOn) {
            int x = left + 2 + font.getStringWidth(getText());
            g.drawLine(x, top + 2, x, top + height - 3);
        }
        // The clip is reset to the whole screen, not to whatever clip was set before paint.
        g.setClip(0, 0, main.GameCanvas.screenWidth(), main.GameCanvas.screenHeight());
    }

    public String getText() {
        return text.toString();
    }

    public void setText(String value) {
        // Neither maxChars nor the mode is checked here, so any length or character can be set.
        text.setLength(0);
        text.append(value);
    }

    public void setMaxChars(int max) {
        // Lowering the limit cuts existing text to it. Raising it leaves the text as it is.
        maxChars = max;
        if (text.length() > max)
            text.setLength(max);
    }

    public void setMode(int constraint) {
        mode = constraint;
    }

    public void setKeyTime(long time) {
        keyTime = time;
    }
}
