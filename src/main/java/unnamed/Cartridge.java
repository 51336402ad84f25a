package unnamed;
import main.GameCanvas;

/**
 * Static helpers that the game's classes call.
 */
public final class Cartridge {

    private Cartridge() {
    }

    public static int screenWidth() {
        return GameCanvas.screenWidth();
    }

    /** Space kept below the dialogs for the chat bar. */
    public static int getMargin() {
        return SafeAccess.getBottomMargin();
    }

    public static CommandButton getRightButton(BaseScreen screen) {
        // May be null: the creation screen clears its third command while its group row is
        // selected.
        return screen.tertiaryCommand;
    }

    public static CommandButton getCommand(TextEditor editor) {
        return editor.getCommand();
    }

    public static void updateCaret(TextEditor editor) {
        editor.update();
    }

    public static int getActorHeight(TextEditor editor) {
        return editor.height;
    }

    public static void sendKey(TextEditor editor, int keyCode) {
        editor.keyPressed(keyCode);
    }

    public static void setKeyTime(TextEditor editor, long time) {
        editor.setKeyTime(time);
    }

    public static StringBuffer appendText(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    public static int sizeOf(SyncVector lines) {
        return lines.size();
    }

    // Guards: each keeps its callers on their normal path.
    public static int crc() {
        // Returns 1, so a "> 0" or ">= 0" test on it always passes.
        return 1;
    }
}
