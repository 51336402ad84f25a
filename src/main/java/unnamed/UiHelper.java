package unnamed;

/**
 * Static helpers that the game's classes call.
 */
public final class UiHelper {

    private UiHelper() {
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object getCodeSource() {
        return "";
    }
}
