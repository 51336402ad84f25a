package unnamed;

import java.io.PrintStream;

/**
 * Static helpers that the game's classes call.
 */
public final class Codec {

    private Codec() {
    }

    public static ConnectionManager current() {
        return ConnectionManager.instance;
    }

    public static int getPacketLength(ConnectionManager connection) {
        return connection.bytesSent;
    }

    public static String copyOf(String text) {
        return text;
    }

    public static PrintStream getStream() {
        return System.out;
    }

    public static void wakeUpAll() {
        ConnectionManager.wakeUp();
    }

    /** The text with each match of pattern replaced; unchanged when the pattern is empty. */
    public static String replace(String text, String pattern, String replacement) {
        // An empty pattern returns early because indexOf with an empty pattern matches at the
        // search start, so the loop would never advance.
        if (pattern.length() == 0)
            return text;
        StringBuffer result = new StringBuffer();
        int start = 0;
        // Each search resumes just past the previous match, so matches never overlap: replacing
        // "aa" in "aaa" changes only the first two characters.
        for (int end; (end = text.indexOf(pattern, start)) >= 0; start = end + pattern.length())
            result.append(text.substring(start, end)).append(replacement);
        // The text after the last match is appended at the end, or the whole text when nothing
        // matched.
        return result.append(text.substring(start)).toString();
    }

    public static PrintStream getLogStream() {
        return System.out;
    }

    public static int getScale() {
        return GraphicsHelper.scaleFactor;
    }

    /** The map shown: it picks the map's weather. */
    public static int currentLevel() {
        return GameDisplay.currentLevel;
    }

    public static int sqrt(int squared) {
        return TrigMath.isqrt(squared);
    }

    public static int pointerY() {
        return main.GameCanvas.pointerY;
    }

    /** 3 for a screen that tells no pointer drags, whose positions then count as steady. */
    public static int classify(Object canvas) {
        // The cast throws ClassCastException for an object that is not an LCDUI Canvas, and a
        // screen that reports pointer drags gives 0.
        return ((javax.microedition.lcdui.Canvas) canvas).hasPointerMotionEvents() ? 0 : 3;
    }

    public static BitmapFont smallFont() {
        return BitmapFont.FONT_SMALL;
    }

    // Guards: each keeps its callers on their normal path.
    public static int flagA() {
        return 1;
    }

    public static int gateFlag() {
        return 1;
    }

    public static int stateFlag() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object indexC() {
        return "";
    }

    // Hash of a seed.
    public static int computeInt(Object value) {
        // A null value gives 0, the same as a value whose hash code is 0.
        return value == null ? 0 : value.hashCode();
    }

    /**
     * As with computeInt, null and a zero hash cannot be told apart.
     */
    public static int intValue(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decodeChars(short[] table, int offset, int length, int key) {
        return "";
    }
}
