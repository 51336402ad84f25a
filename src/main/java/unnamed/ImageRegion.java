package unnamed;

/**
 * A rectangle given by its four edges.
 */
public final class ImageRegion {
	public static String tm;
	public int top;
	public int left;
	public int bottom;
	public int right;
}
