package unnamed;

/**
 * A drifting weather particle of ScrollingItems. Positions are in tenths of a pixel; type picks
 * the particle's sheet cell and its frame count.
 */
public final class Item {
    public int x;
    public int y;
    public int type;
    public int size;
    public int speed;
    public int frame;

    public Item(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
