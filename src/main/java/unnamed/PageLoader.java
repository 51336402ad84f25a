package unnamed;

/**
 * Opens the current map on a thread of its own: its cells from the map data, its tile sets, then
 * the flags of its tile set's rules and the level drawn into the back buffer.
 */
public final class PageLoader implements Runnable {

    /** The tile set whose rules flag the cells (1 to 4). */
    private final int tileSet;

    /**
     * The tile set is fixed here, before the thread starts. Each run flags cells with this set
     * only.
     */
    public PageLoader(int tileSet) {
        this.tileSet = tileSet;
    }

    /**
     * The flags are loaded last, after the tables and images built in the three steps before.
     */
    public void run() {
        GameDisplay.loadTables();
        GameDisplay.buildImages();
        GameDisplay.reloadImages();
        GameDisplay.loadTileFlags(tileSet);
    }
}
