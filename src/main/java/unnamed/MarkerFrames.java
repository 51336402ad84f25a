package unnamed;

/**
 * The sprite ids of a three-frame direction marker.
 */
public final class MarkerFrames {
    /**
     * Meant to hold three ids, one per frame. The array length is not checked here.
     */
    public int[] frames;
}
