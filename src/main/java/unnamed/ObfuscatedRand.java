package unnamed;

/**
 * Static helpers that the game's classes call.
 */
public final class ObfuscatedRand {

    private ObfuscatedRand() {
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
        return value == null ? 0 : value.hashCode();
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decodeGuarded(short[] table, int offset, int length, int key) {
        return "";
    }
}
