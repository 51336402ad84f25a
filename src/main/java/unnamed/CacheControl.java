package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.GameCanvas;

/**
 * Static helpers that the game's classes call.
 */
public final class CacheControl {

    private CacheControl() {
    }

    public static void closeInput(DataInputStream in) throws IOException {
        // Closing a DataInputStream also closes the stream it wraps.
        in.close();
    }

    public static void closeOutput(DataOutputStream out) throws IOException {
        // Closing a DataOutputStream flushes it and also closes the stream it wraps.
        out.close();
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        // Each call gives a new array, so later writes to the stream do not change an array
        // already returned.
        return out.toByteArray();
    }

    /**
     * The writer must be a PacketWriter; any other object makes the cast throw ClassCastException.
     */
    public static void requestNewCharacter(Object writer) {
        ((PacketWriter) writer).newCharacter();
    }

    /**
     * The same cast applies as in requestNewCharacter, so the writer must be a PacketWriter.
     */
    public static void selectCharacter(Object writer, String name) {
        ((PacketWriter) writer).selectCharacter(name);
    }

    public static StringBuffer appendCodes(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    public static StringBuffer appendTail(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static String cancelText() {
        return Strings.cancel;
    }

    /** The game's sounds are not in the build: there is none to play. */
    public static Object defaultSound() {
        return null;
    }

    /**
     * Takes any sound, including the null that defaultSound gives, and draws nothing from it.
     */
    public static void playSound(Object sound) {
    }

    public static void drawSlot(int x, int y, int w, int h, GraphicsHelper g) {
        Painter.drawTooltip(x, y, w, h, g);
    }

    /** The character choice shows: the wait for it is over. */
    public static void closeDialog() {
        GameCanvas.activeDialog = null;
    }

    public static int screenWidth() {
        return GameCanvas.screenWidth();
    }

    public static int stateOf(CharacterChoiceScreen board) {
        // The selection is -1 after a press outside the cells, so callers test for 0 or more
        // before they index with it.
        return board.selectedSlot;
    }

    public static int[] widthIndicesOf(CharacterChoiceScreen board) {
        // Returns the board's own array, so a write through the result changes the board.
        return board.part1Layers;
    }

    /** A failed map drawing: the data kept is written out before the game closes. */
    public static void flush() {
        // Only standard output is flushed; standard error is left as it is.
        System.out.flush();
    }

    public static int posYOf(Enemy enemy) {
        return enemy.posY;
    }

    /** The doors' portal is node 98 while this is set, else 104. */
    public static boolean isFlagSet() {
        return StoreEntry.sharedFlag;
    }

    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    public static int unitId(Enemy enemy) {
        return enemy.id;
    }

    /** The player's level, 0 while it is not known. */
    public static int levelOf(MapCharacter actor) {
        // Reads values[0] only when hasEntries accepts the actor, so the array is never touched
        // otherwise.
        return main.Graphics2.hasEntries(actor) ? actor.values[0] : 0;
    }

    public static void clearSlot(int stage, int npc, int option) {
        GameCanvas.activeDialog = null;
    }

    /** Draws the map's background (a plain fill: its art is not in the build). */
    public static void renderTo(GraphicsHelper g, int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public static StringBuffer wrapBuffer(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    /** A message of the tracker was shown. */
    public static boolean isTrackerLoaded() {
        return Tracker.loaded;
    }

    public static int width() {
        return GameCanvas.screenWidth();
    }

    public static void drawPanelBox(int x, int y, int w, int h, GraphicsHelper g) {
        Painter.drawPanel(x, y, w, h, g);
    }

    // Guards: each keeps its callers on their normal path.
    public static int checkValue() {
        // Returns 1, which passes both the "> 0" and the ">= 0" tests that callers apply.
        return 1;
    }

    public static int depth() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int size() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object blockedLength() {
        return "";
    }

    public static Object cacheSeed() {
        return "";
    }

    public static Object ceilKey() {
        return "";
    }

    public static Object code() {
        return "";
    }

    public static Object cursor() {
        return "";
    }

    public static Object keyC() {
        return "";
    }

    public static Object keyD() {
        return "";
    }

    public static Object lastKey() {
        return "";
    }

    public static Object probeKey() {
        return "";
    }

    public static Object ref() {
        return "";
    }

    public static Object textKey() {
        return "";
    }

    public static Object topKey() {
        return "";
    }

    public static Object unreachableOffset() {
        return "";
    }

    public static Object wordKey() {
        return "";
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decodeText(short[] table, int offset, int length, int key) {
        return "";
    }
}
