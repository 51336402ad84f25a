package unnamed;

/**
 * A body part of the character sprites (head, body, legs, …): its cells, each a sprite code with
 * its x and y offsets, picked by the cell index of the layout table.
 */
public final class BodyPart {

    /** The number of cells of a part. */
    private static final int CELLS = 8;

    /**
     * The parts by id. The game's part data is not in the build, so each part is blank: its cells
     * draw sprite 0 at no offset.
     */
    public static final BodyPart[] table = new BodyPart[29];

    static {
        // Every id from 0 to 28 holds its own part, so no entry of the table is null after class
        // loading.
        for (int i = 0; i < table.length; i++)
            table[i] = new BodyPart();
    }

    /**
     * For each facing and each part drawn, the cell index and the x and y offsets of the part. The
     * game's table is not in the build: each part draws its own cell at no offset.
     */
    public static final int[][][] LAYOUT = {{{0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {3, 0, 0}}};

    /**
     * Always eight cells, all filled by the constructor, so no cell is null after construction.
     */
    public final PartCell[] cells = new PartCell[CELLS];

    public BodyPart() {
        for (int i = 0; i < CELLS; i++)
            cells[i] = new PartCell();
    }
}
