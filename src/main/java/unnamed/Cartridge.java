package unnamed;

/**
 * Static helpers that the game's classes call.
 */
public final class Cartridge {

    private Cartridge() {
    }

    // Guards: each keeps its callers on their normal path.
    public static int crc() {
        return 1;
    }
}
