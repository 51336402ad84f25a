package unnamed;
import java.io.PrintStream;

import main.GameCanvas;

/**
 * Static helpers that the game's classes call.
 */
public final class Streams {

    private Streams() {
    }

    public static PacketWriter packetWriter() {
        return PacketWriter.instance;
    }

    public static PartCell[] cellsOf(BodyPart layer) {
        return layer.cells;
    }

    /** The font that shadows the character's texts. */
    public static BitmapFont shadowFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static void clearInput() {
        ArrayLengths.clearKeysAndTaps();
    }

    /** The middle of the screen. */
    public static int halfWidth() {
        // Integer division rounds down, so a width of 241 gives 120.
        return GameCanvas.screenWidth() / 2;
    }

    public static void drawPanel(int x, int y, int w, int h, GraphicsHelper g) {
        Painter.fillHighlight(x, y, w, h, g);
    }

    public static void clearTaps() {
        ArrayLengths.clearTaps();
    }

    public static int[] frameIndicesOf(CharacterChoiceScreen board) {
        return board.hairLayers;
    }

    public static int[] positionIndicesOf(CharacterChoiceScreen board) {
        return board.part3Layers;
    }

    /** The pointer is held down. */
    public static boolean isHovering() {
        return GameCanvas.pointerDown;
    }

    public static int hoverIndex() {
        return GameScreen.backdropScroll;
    }

    /** The middle of the screen's height. */
    public static int halfHeight() {
        return GameCanvas.screenHeight() / 2;
    }

    /** A message over the screen with no command: a wait. */
    public static void showPopup(Object text) {
        DialogBox dialog = new DialogBox();
        // A non-String argument throws ClassCastException at this cast, while null passes it.
        dialog.setContent((String) text, null, null, null);
        GameCanvas.activeDialog = dialog;
    }

    public static BitmapFont titleFont() {
        return BitmapFont.FONT_BOLD;
    }

    public static String toStr(StringBuffer buffer) {
        return buffer.toString();
    }

    // Hidden text: not decoded.
    public static String timerKind() {
        return "";
    }

    /** The map's cells and their flags, and its tile size. */
    public static char[] getTiles() {
        // The shared arrays are returned as they are, not copied, so writes by callers change the
        // map's own data.
        return GameDisplay.mapTiles;
    }

    public static int[] getFlags() {
        return GameDisplay.mapFlags;
    }

    public static int getTileSize() {
        return GameDisplay.tileSize;
    }

    /** The scene already holds the map's objects (its weather). */
    public static boolean isLoaded() {
        return !Layer.scene.isEmpty();
    }

    /**
     * A non-Throwable argument throws ClassCastException, and null throws NullPointerException.
     */
    public static void logError(Object error) {
        ((Throwable) error).printStackTrace();
    }

    public static void printLine(PrintStream out, String text) {
        out.println(text);
    }

    /** Starts an auto-play in place of the one running; null stops it. */
    public static void post(GameUnit unit) {
        // The unit is stored before startRunner is called, so it is already in place when the
        // runner starts. A null unit never starts the runner.
        GameUnit.active = unit;
        if (unit != null)
            GameUnit.startRunner();
    }

    /** How often a word is in a text; an empty word is in none. */
    public static int countWord(String text, String word) {
        int count = 0;
        // Matches never overlap, because each search resumes after the whole previous match. For
        // example, "aa" is counted twice in "aaaa", not three times.
        if (text != null && word != null && word.length() > 0)
            for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length()))
                count++;
        return count;
    }

    public static boolean matchesWord(String text, String word) {
        return countWord(text, word) > 0;
    }

    /**
     * A null buffer throws NullPointerException.
     */
    public static String wrap(Object buffer) {
        return buffer.toString();
    }

    /** The pointer is held on the screen. */
    public static boolean isPointerDown() {
        return GameCanvas.pointerDown;
    }

    public static int pointerX() {
        return GameCanvas.pointerX;
    }

    public static int midX() {
        return GameCanvas.screenWidth() / 2;
    }

    /** The pointer's last positions, newest last. */
    public static int[][] history() {
        // The array itself is returned, not a copy.
        return GameCanvas.pointerHistory;
    }

    public static int sampleAt(int[] sample) {
        // An empty array throws ArrayIndexOutOfBoundsException.
        return sample[0];
    }

    /** Nothing replaces the tracker's name. */
    public static String overrideText() {
        return null;
    }

    public static BitmapFont labelFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    /** The tracker's countdown ended: its panel goes. */
    public static void fire() {
        Tracker.reset();
    }

    // Guards: each keeps its callers on their normal path.
    public static int level() {
        return 1;
    }

    public static int pendingCount() {
        return 1;
    }

    public static int tick() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object cellKey() {
        return "";
    }

    public static Object endKey() {
        return "";
    }

    public static Object gateKey() {
        return "";
    }

    public static Object getBase() {
        return "";
    }

    public static Object getTotal() {
        return "";
    }

    public static Object keyE() {
        return "";
    }

    public static Object keyF() {
        return "";
    }

    public static Object keyG() {
        return "";
    }

    public static Object lineB() {
        return "";
    }

    public static Object marker() {
        return "";
    }

    public static Object pendingCode() {
        return "";
    }

    public static Object pickKey() {
        return "";
    }

    public static Object sample() {
        return "";
    }

    public static Object slotKey() {
        return "";
    }

    public static Object tailKey() {
        return "";
    }

    public static Object topB() {
        return "";
    }
}
