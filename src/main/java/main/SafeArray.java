package main;
import unnamed.BitmapFont;
import unnamed.TextEditor;
import unnamed.UiHelper;

/**
 * Static helpers that the game's classes call.
 */
public final class SafeArray {

    /**
     * Holds only static helpers; no instance is ever made.
     */
    private SafeArray() {
    }

    /** The pointer is held down. */
    public static boolean isPointerDown() {
        return GameCanvas.pointerDown;
    }

    public static boolean hitTest(int x, int y, int w, int h) {
        // Same argument order as GameCanvas.inRect: x, y, width, height.
        return GameCanvas.inRect(x, y, w, h);
    }

    public static int getActorWidth(TextEditor editor) {
        return editor.width;
    }

    public static String textOf(TextEditor editor) {
        return editor.label;
    }

    public static int getLineHeight() {
        // Reads UiHelper.getFont() on every call, so a change of font shows at once.
        return UiHelper.getFont().getHeight();
    }

    public static int measureWidth(BitmapFont font, String text) {
        return font.getStringWidth(text);
    }

    public static String[] splitText(BitmapFont font, String text, int width) {
        return font.splitLines(text, width);
    }

    // Guards: each keeps its callers on their normal path.
    public static int getRetain() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object getCodeSeed() {
        return "";
    }
}
