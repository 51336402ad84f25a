package main;

/**
 * Static helpers that the game's classes call.
 */
public final class SafeArray {

    private SafeArray() {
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
