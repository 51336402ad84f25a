package unnamed;

/**
 * Holds three parallel arrays for one layer.
 */
public final class Layer2 {
	public short[] keys;
	public byte[] bytes;
	public short[] values;
}
