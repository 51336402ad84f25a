package unnamed;

/**
 * Static helpers that the game's classes call.
 */
public final class UiHelper {

    private UiHelper() {
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object getCodeSource() {
        return "";
    }

    public static BitmapFont getFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static CommandButton getLeftButton(BaseScreen screen) {
        // The left button is the screen's primary command, so whatever setupDialog stores as
        // primary is placed on the left.
        return screen.primaryCommand;
    }

    public static void applyMaxChars(TextEditor editor, int max) {
        editor.setMaxChars(max);
    }

    /** Restores the clip to the rectangle. */
    public static void setClip(GraphicsHelper g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public static SyncVector layoutText(BitmapFont font, String text, int width) {
        // Only wraps the text. Callers that need a line count take the size of the result.
        return font.wrapText(text, width);
    }

    public static String wrapDisplay(StringBuffer buffer) {
        return buffer.toString();
    }
}
