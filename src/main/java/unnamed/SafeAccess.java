package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Static helpers that the game's classes call for string building and resources.
 */
public final class SafeAccess {

    private static final SafeAccess DEFAULTS = new SafeAccess();

    /** Set once by the MIDlet before anything else starts. */
    public Object defaultsValue;

    private SafeAccess() {
    }

    public static SafeAccess defaults() {
        return DEFAULTS;
    }

    public static StringBuffer append(StringBuffer buffer, Object value) {
        return buffer.append(value);
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static Object toChars(int value) {
        return String.valueOf((char) value);
    }

    public static int charAt(String text, int index) {
        return text.charAt(index);
    }

    public static byte[] toByteArray(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    /** Opens a resource of the MIDlet's jar, or null when there is none. */
    public static InputStream openStream(Object name) {
        return SafeAccess.class.getResourceAsStream((String) name);
    }

    public static Object bannerOffset() {
        return "";
    }

    public static int check() {
        return 1;
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return "";
    }

    public static Object stateResourceLength() {
        return "";
    }

    public static Object string3Key() {
        return "";
    }

    public static Object string4Offset() {
        return "";
    }

    public static Object string5Key() {
        return "";
    }

    public static Object titleResourceOffset() {
        return "";
    }

    public static int value() {
        return 1;
    }
}
