package unnamed;

/**
 * A rectangle of a sprite's image: its top-left corner, its width and its height.
 */
public final class ImageRegion {
	public static String tm;
	/**
	 * No field is checked, so any corner, width or height, even negative, is stored as given.
	 */
	public int y;
	public int x;
	public int height;
	public int width;
}
