package unnamed;

/**
 * A drifting weather particle of ScrollingItems: position in tenths of a pixel, type, size,
 * sideways speed and animation frame.
 */
public final class Particle {

    /**
     * x and y are in tenths of a pixel, so an x of 125 is 12.5 pixels across.
     */
    public int x;
    public int y;
    public int type;
    public int size;
    public int speed;
    public int frame;

    public Particle(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
