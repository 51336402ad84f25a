package unnamed;

/**
 * A body-part layer of a character drawn part by part: one entry per part, each a sprite code
 * (level) and its x and y offsets (slot, kind).
 */
public final class Layer3 {
    public ItemData[] parts;
}
