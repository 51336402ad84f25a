package unnamed;

import java.util.Vector;

/**
 * The game's list type.
 */
public class SyncVector extends Vector {

    /**
     * Adds nothing to Vector, whose methods are synchronized.
     */
    public SyncVector() {
    }
}
