package unnamed;

/**
 * One frame of a Sprite sheet: for each part, its x and y offsets and the index of the cell drawn
 * there.
 */
public final class FrameLayout {
	/**
	 * The three arrays run in step: entry i of each describes part i, so they must keep one
	 * length.
	 */
	public short[] offsetsX;
	public byte[] cellIndices;
	public short[] offsetsY;
}
