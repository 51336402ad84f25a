package unnamed;

/**
 * Holds the frame data of one sprite; startTime is set when the object is built.
 */
public final class SpriteFrames {
	/**
	 * The constructor leaves these three arrays null; only the two time fields get values.
	 */
	public short[] indices;
	public FrameLayout[] layers;
	public ImageRegion[] cells;
	public long startTime;
	public long elapsed;

	public SpriteFrames() {
		this.startTime = Clock.now();
		this.elapsed = 0L;
	}
}
