package unnamed;

/**
 * The display style of an item attribute's label (LabelCodec.style).
 */
public final class LabelStyle {
}
