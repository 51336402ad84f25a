package unnamed;

/**
 * A rectangle given by its four edges.
 */
public final class ImageRegion {
	public static String tm;
	public int y;
	public int x;
	public int height;
	public int width;
}
