package unnamed;

/**
 * Holds three parallel arrays for one layer.
 */
public final class FrameLayout {
	public short[] offsetsX;
	public byte[] cellIndices;
	public short[] offsetsY;
}
