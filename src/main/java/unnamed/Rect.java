package unnamed;

public final class Rect {
	public short left;
	public short top;
	public short right;
	public short bottom;

	/**
	 * Coordinates are shorts, so callers must stay within the 16-bit signed range.
	 */
	public Rect(short left, short top, short right, short bottom) {
		this.left = (short) left;
		this.top = (short) top;
		this.right = (short) right;
		this.bottom = (short) bottom;
	}
}
