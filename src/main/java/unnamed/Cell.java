package unnamed;

/**
 * A rectangle given by its four edges.
 */
public final class Cell {
	public static String tm;
	public int top;
	public int left;
	public int bottom;
	public int right;
}
