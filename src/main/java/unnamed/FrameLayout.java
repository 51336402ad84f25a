package unnamed;

/**
 * Holds three parallel arrays for one layer.
 */
public final class FrameLayout {
	public short[] keys;
	public byte[] bytes;
	public short[] values;
}
