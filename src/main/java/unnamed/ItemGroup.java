package unnamed;

/**
 * The sprite ids of a three-frame direction marker.
 */
public final class ItemGroup {
    public int[] frames;
}
