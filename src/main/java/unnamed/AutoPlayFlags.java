package unnamed;

/**
 * Flags of the auto-play shared between threads.
 */
public final class AutoPlayFlags {

    /** Set while the auto-play sends its refresh request. */
    public static boolean busy;
}
