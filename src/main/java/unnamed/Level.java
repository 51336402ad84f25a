package unnamed;

/**
 * Holds the data for one level; startTime is set when the object is built.
 */
public final class Level {
	public short[] indices;
	public Layer2[] layers;
	public ImageRegion[] cells;
	public long startTime;
	public long elapsed;

	public Level() {
		this.startTime = Clock.now();
		this.elapsed = 0L;
	}
}
