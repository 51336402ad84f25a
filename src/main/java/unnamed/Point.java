package unnamed;

/**
 * A point of a route or a list of targets: its position, the index of the point it links to, its
 * slot in its group and its mark (-1 while unmarked).
 */
public final class Point {

    public int x;
    public int y;
    public int link;
    public byte slot;
    /**
     * Every constructor leaves the mark at -1, so a new point is always unmarked.
     */
    public int mark = -1;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point(int x, int y, int link) {
        this.x = x;
        this.y = y;
        this.link = link;
    }
}
