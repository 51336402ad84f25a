package unnamed;

/**
 * The zones of the current map that the auto-play hops between: one value a zone (the lowest is
 * the one it prefers when it picks the least busy zone).
 */
public final class RouteTable {

    /** The zones of the map the player is on. */
    public static RouteTable current = new RouteTable();

    /**
     * There is one zone before any are set, so a pick among zones always has an entry to choose.
     */
    public int[] points = new int[1];
}
