package unnamed;

/**
 * Static helpers that the game's classes call.
 */
public final class Codec {

    private Codec() {
    }

    /** The text with its first mark replaced by the value. */
    public static String decrypt(String text, String mark, String value) {
        return GuardedAccess.decodeWith(text, mark, value);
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
        return value == null ? 0 : value.hashCode();
    }

    public static int intValue(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decodeChars(short[] table, int offset, int length, int key) {
        return "";
    }
}
