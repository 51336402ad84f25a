package unnamed;
import main.GameCanvas;

/**
 * Static helpers that the game's classes call.
 */
public final class ObfuscatedRand {

    /**
     * Only static members; no instances are made.
     */
    private ObfuscatedRand() {
    }

    public static TextEditor getFirstPanel(TwoFieldDialog dialog) {
        return dialog.firstPanel;
    }

    public static TextEditor getSecondPanel(TwoFieldDialog dialog) {
        return dialog.secondPanel;
    }

    public static CommandButton getCenterButton(BaseScreen screen) {
        return screen.secondaryCommand;
    }

    /**
     * Returns its argument unchanged, including null.
     */
    public static String formatText(String text) {
        return text;
    }

    public static void drawTextLines(GraphicsHelper g, int x, int y, int w, int h, String[] lines) {
        Painter.drawTextLines(g, x, y, w, h, lines);
    }

    /** A dialog is open. */
    public static boolean isDialogOpen() {
        // True only while GameCanvas.activeDialog is set.
        return GameCanvas.activeDialog != null;
    }

    // Guards: each keeps its callers on their normal path.
    public static int guardValue() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object getSeedB() {
        return "";
    }

    // Hash of a seed.
    public static int identitySeedOf(Object value) {
        // Null maps to 0; any other value gives its own hashCode.
        return value == null ? 0 : value.hashCode();
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decodeGuarded(short[] table, int offset, int length, int key) {
        // Every argument is ignored.
        return "";
    }
}
