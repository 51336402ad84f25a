package unnamed;

/**
 * Static helpers that the game's classes call.
 */
public final class MenuCommands {

    private MenuCommands() {
    }

    // Guards: each keeps its callers on their normal path.
    public static int guard() {
        // Always 1, so any positive test on it passes.
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object exitLabelKey() {
        return "";
    }

    // Hash of a seed.
    public static int asInt(Object value) {
        // A null seed gives 0 instead of throwing.
        return value == null ? 0 : value.hashCode();
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }
}
