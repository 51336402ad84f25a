/*
 * Holds game state in static fields: a fixed 160-node link table with one resource blob per node
 * read at class load, a row-major grid of tile values and flag words, camera and scroll values,
 * and tile sheets. loadTables parses a level blob and sizes the flag array that flagsAt reads;
 * loadTileFlags adds flag bits per tile set and pre-renders a back buffer. drawMap, paintTiles and
 * paintScene read those flags each frame to pick sprite rows, animation frames and overview
 * markers. findPath searches the link table by hop count, encodes special transitions as negative
 * commands and walks the route while paused is set. Most reads and draws pass through accessors
 * gated on the sign of an external guard value.
 */
package unnamed;
import java.io.InputStream;
import javax.microedition.lcdui.Image;
import main.ListOps;
import main.Graphics2;
import java.io.PrintStream;
import main.GameMidlet;
import main.GameCanvas;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import main.Decryptor;

// Static game state: the node adjacency table, the resource data loaded at start-up,
// and helpers that align coordinates to the tile grid, read tile values and centre the camera.
public final class GameDisplay {
    /**
     * Whole-tile part of the eased horizontal scroll. updateScroll moves it toward readTargetTileX
     * and adds in whatever carries over from scrollPixelX.
     */
    private static int scrollTileX;
    /**
     * Sub-tile remainder of the horizontal scroll. The mask in updateScroll keeps it in 0..15, and
     * every full 16 units moves scrollTileX by one tile.
     */
    private static int scrollPixelX;
    /**
     * Pixel size that readTargetTileX and readTargetTileY divide the camera position by to get
     * tile indices. The static block sets it to 24.
     */
    public static byte tileSize;
    public static int ammo;
    public static SynchronizedTable mapData;
    public static SyncVector inputHandler;
    /**
     * Monitor shared by pause and resume. pause waits on it and resume notifies it, and both hold
     * its lock while doing so.
     */
    private static Object lock;
    public static String statusText;
    public static Image backBuffer;
    public static short scrollSpeed;
    /**
     * Set to true by pause just before it waits. Set to false by resume, but only when the canvas
     * is shown.
     */
    public static boolean dirty;
    /**
     * Per-cell tile values, indexed row * mapColumns + column. loadTables allocates it with the
     * length read from the level blob.
     */
    public static char[] mapTiles;
    /**
     * One flag word per cell, with the same row-major indexing as mapTiles. loadTables sizes it,
     * and flagsAt reads it for the drawing code, which tests single bits such as 32, 64, 256, 2048
     * and 4096.
     */
    public static int[] mapFlags;
    public static String[] labels;
    /**
     * Five slots indexed by tile set. buildImages fills indices 1 to 4 only, and reloadImages
     * picks the slot that Clock.tileSet() names.
     */
    private static Image[] tileSheets;
    /**
     * During findPath, the node each node was reached from on the shortest route known so far, or
     * -1 while it has no predecessor.
     */
    private static short[] previousNodes;
    /**
     * One entry per node. findPath sets every entry to true before a search and clears an entry
     * when it settles that node.
     */
    private static boolean[] unsettledNodes;
    /**
     * One byte blob per node index. The static block reads them and loadChunk can grow the array
     * and add more; loadTables parses the blob at the current level index.
     */
    private static byte[][] resourceData;
    /**
     * Outgoing links for each of the 160 nodes. An empty array means no exits. Links need not be
     * mirrored: node 0 lists 27, but 27 does not list 0, so a route can go from 0 to 27 but not
     * back.
     */
    private static short[][] adjacency;
    public static byte cursorState;
    public static int mapWidth;
    public static SynchronizedTable renderer;
    public static String className;
    private static Image tileSheet;
    public static short selectedIndex;
    public static boolean paused;
    /**
     * The two border colours for paintScene's double frame. Entry 0 draws the outer outline and
     * entry 1 the one inside it.
     */
    private static int[] colorTable;
    private static Image[] animatedSheets;
    public static byte direction;
    public static int currentLevel;
    private static Image animatedSheet;
    /**
     * Hop count from the start node during findPath. -1 means the node has not been reached yet.
     */
    private static int[] nodeDistances;
    public static byte phase;
    public static int tileSet;
    private static Image fontImage;
    /**
     * The goal of the latest findPath call. It is stored before the range checks, so it also holds
     * goals that turn out to be invalid.
     */
    public static int goalNode;
    private static Image arrowImage;
    public static int offsetY;
    private static Image iconImage;
    public static int mapColumns;
    private static Image backgroundImage;
    public static int gridSize;
    private static Image overlayImage;
    public static int originX;
    public static int counterJ;
    public static int counterK;
    public static int mapHeight;
    public static int startX;
    public static int startY;
    public static int mapRows;
    public static int timer;
    public static int endIndex;
    private static int scrollTileY;
    private static int scrollPixelY;
    /**
     * Encoded text table. It is read only through getLookupTable and handed to the decode helpers,
     * each time with three integers computed from string lengths.
     */
    private static final short[] encodedStrings = {1532, 1470, 1458, 1443, 1532, 939, 924, 924, 897, 924, 974, 930, 897, 911,
            906, 974, 931, 911, 926, 2721, 2810, 2721, 2811, 2809, 2810, 2720, 2814, 2784, 2793, 332, 279, 332, 276,
            279, 261, 333, 275, 269, 260, 2691, 2776, 2691, 2776, 2779, 2776, 2762, 2690, 2780, 2754, 2763, 2142, 2053,
            2142, 2054, 2053, 2050, 2143, 2049, 2079, 2070, 457, 402, 457, 401, 402, 405, 471, 456, 406, 392, 385, 1580,
            1551, 1683, 1545, 1536, 1607, 1555, 1551, 6308, 1607, 1540, 1551, 1554, 1566, 6308, 1545, 1607, 1546, 1542,
            1559, 1606, 2879, 2846, 5576, 2818, 2903, 2836, 2847, 2846, 5576, 2841, 2903, 2822, 2818, 2966, 2903, 2836,
            2838, 2840, 2902, 687, 652, 528, 650, 643, 708, 1013, 7171, 708, 647, 7217, 708, 648, 7203, 650, 652, 709,
            2279, 2262, 2253, 2244, 2179, 2240, 2252, 2179, 2255, 2246, 2253, 2251, 1991, 2020, 1912, 2018, 2027, 1964,
            2040, 2020, 6479, 1964, 2031, 2020, 2041, 2037, 6479, 2018, 1964, 2017, 2029, 2044, 1965, 1566, 1605, 1566,
            341, 267, 277, 284, 1466, 1505, 1466, 1528, 1532, 1531, 1532, 1482, 750, 688, 686, 679};
    /**
     * Top edge of the view in map pixels, written by centerCamera. readTargetTileY and minY derive
     * the scroll target and the overview corner from it.
     */
    private static int cameraY;
    private static int scrollDeltaX;
    private static int boundsHeight;
    public static int scrollX;
    /**
     * Left edge of the view in map pixels, written by centerCamera. readTargetTileX and minX
     * derive the scroll target and the overview corner from it.
     */
    private static int cameraX;
    public static int scrollY;
    private static int scrollStep;
	/**
	 * Sprite row that paintTiles uses for bit-2 or bit-64 cells in the bottom strip. loadTileFlags
	 * sets it when it meets certain tile values in tile sets 1 to 3.
	 */
	private static int lastTile;
	private static int frameIndex;
    private static int cellWidth;
    private static int scrollDeltaY;
    private static int pendingState;
    /**
     * Set to 115 by paintTiles whenever the move mode reads 64 while it draws the bottom strip.
     */
    private static int overrideMode;
    public static byte currentMapId;
    public static int sideMargin;
    public static SceneData currentScene;
    public static String currentLocationName;
    public static byte currentLevelFlags;
    public static int totalEnemiesKilled;
    public static int playerGoalCount;
    private static int cellHeight;
    private static short[] shortTable;
    private static boolean[] flags;
    private static int[] hashSeeds;
    private static int[] intTableC;
    private static Image cursorImage2;
    private static int pendingCount;

    static {
        // Runs once, at class load. Any Throwable thrown here reaches rethrow and is thrown again
        // unchanged, so a failure in these tables is not swallowed.
        try {
            tileSize = 24;
            statusText = null;
            className = Clock.className();
            selectedIndex = 0;
            inputHandler = new SyncVector();
            mapData = new SynchronizedTable();
            renderer = new SynchronizedTable();
            counterJ = 2;
            // Outer and inner frame colours for the overview, read through getColorTable.
            colorTable = new int[]{5257738, 8807192};
            // The link table and the three search arrays all get the fixed size 160, which is also
            // the number of blobs read below. findPath indexes all four arrays with the same node
            // number, so their lengths must match.
            adjacency = new short[160][];
            unsettledNodes = new boolean[160];
            nodeDistances = new int[160];
            previousNodes = new short[160];
            // Links between the 160 nodes
            getAdjacency()[0] = new short[]{27};
            // Nodes 1, 27 and 72 form one hub group. Each lists the other two plus the same far
            // entry nodes 91, 94, 105, 114, 125, 157, 139, 113 and 80, so a route can cross
            // between areas in one hop.
            getAdjacency()[1] = new short[]{2, 3, 27, 72, 91, 94, 105, 114, 125, 157, 139, 113, 80};
            getAdjacency()[2] = new short[]{6, 1};
            getAdjacency()[3] = new short[]{1, 4};
            getAdjacency()[4] = new short[]{3, 5};
            getAdjacency()[5] = new short[]{7, 4};
            getAdjacency()[6] = new short[]{7, 2, 20, 21};
            getAdjacency()[7] = new short[]{6, 5, 8};
            getAdjacency()[8] = new short[]{7, 9};
            getAdjacency()[9] = new short[]{8, 10};
            // Nodes 10, 17, 22, 32, 38, 43 and 48 form a second hub group. Each lists the other
            // six plus 139, and isBlockedTile and findPath's level gates test these same numbers.
            getAdjacency()[10] = new short[]{9, 11, 17, 22, 32, 38, 43, 48, 139};
            getAdjacency()[11] = new short[]{12, 10};
            getAdjacency()[12] = new short[]{11, 57};
            getAdjacency()[13] = new short[]{57, 14};
            getAdjacency()[14] = new short[]{13, 15};
            getAdjacency()[15] = new short[]{14, 16};
            getAdjacency()[16] = new short[]{15, 17};
            getAdjacency()[17] = new short[]{16, 18, 10, 22, 32, 38, 43, 48, 139};
            getAdjacency()[18] = new short[]{17, 19};
            getAdjacency()[19] = new short[]{18, 58};
            getAdjacency()[20] = new short[]{6};
            getAdjacency()[21] = new short[]{22, 6};
            getAdjacency()[22] = new short[]{23, 21, 10, 17, 32, 38, 43, 48, 139};
            getAdjacency()[23] = new short[]{22, 69, 25};
            getAdjacency()[24] = new short[]{59, 36};
            getAdjacency()[25] = new short[]{23, 26};
            getAdjacency()[26] = new short[]{27, 25};
            getAdjacency()[27] = new short[]{26, 28, 1, 72, 91, 94, 105, 114, 125, 157, 139, 113, 80};
            getAdjacency()[28] = new short[]{27, 60};
            getAdjacency()[29] = new short[]{60, 30};
            getAdjacency()[30] = new short[]{29, 31};
            getAdjacency()[31] = new short[]{32, 30};
            getAdjacency()[32] = new short[]{31, 61, 10, 17, 22, 38, 43, 48, 139};
            getAdjacency()[33] = new short[]{61, 34};
            getAdjacency()[34] = new short[]{35, 33};
            getAdjacency()[35] = new short[]{34, 66};
            getAdjacency()[36] = new short[]{37, 24};
            getAdjacency()[37] = new short[]{36};
            getAdjacency()[38] = new short[]{67, 68, 10, 17, 22, 32, 43, 48, 139};
            getAdjacency()[39] = new short[]{72, 46, 40};
            getAdjacency()[40] = new short[]{39, 65, 41};
            getAdjacency()[41] = new short[]{42, 40, 43};
            getAdjacency()[42] = new short[]{62, 41};
            getAdjacency()[43] = new short[]{41, 44, 10, 17, 22, 32, 38, 48, 139};
            getAdjacency()[44] = new short[]{43, 45};
            getAdjacency()[45] = new short[]{44, 53};
            getAdjacency()[46] = new short[]{63, 39, 47};
            getAdjacency()[47] = new short[]{46, 48};
            getAdjacency()[48] = new short[]{47, 50, 10, 17, 22, 32, 38, 43, 139};
            getAdjacency()[49] = new short[]{50, 51};
            getAdjacency()[50] = new short[]{48, 49};
            getAdjacency()[51] = new short[]{52, 49};
            getAdjacency()[52] = new short[]{51, 64};
            getAdjacency()[53] = new short[]{54, 45};
            getAdjacency()[54] = new short[]{55, 53};
            getAdjacency()[55] = new short[]{54};
            getAdjacency()[56] = new short[]{72};
            getAdjacency()[57] = new short[]{12, 13};
            getAdjacency()[58] = new short[]{19};
            getAdjacency()[59] = new short[]{68, 24};
            getAdjacency()[60] = new short[]{28, 29};
            getAdjacency()[61] = new short[]{33, 32};
            getAdjacency()[62] = new short[]{42};
            getAdjacency()[63] = new short[]{46};
            getAdjacency()[64] = new short[]{52};
            getAdjacency()[65] = new short[]{40};
            getAdjacency()[66] = new short[]{67, 35};
            getAdjacency()[67] = new short[]{66, 38};
            getAdjacency()[68] = new short[]{59, 38};
            getAdjacency()[69] = new short[]{70, 23};
            getAdjacency()[70] = new short[]{69, 71};
            getAdjacency()[71] = new short[]{72, 70};
            getAdjacency()[72] = new short[]{71, 39, 1, 27, 91, 94, 105, 114, 125, 157, 139, 113, 80};
            getAdjacency()[73] = new short[]{1};
            // An empty list leaves the node without exits. If such a node is the start, findPath
            // finds no route and shows its unreachable text.
            getAdjacency()[74] = new short[0];
            getAdjacency()[75] = new short[0];
            getAdjacency()[76] = new short[0];
            getAdjacency()[77] = new short[0];
            getAdjacency()[78] = new short[0];
            getAdjacency()[79] = new short[0];
            // Nodes 80 to 89 form three two-step branches that meet at 90. Node 90 lists no exits,
            // so a route can end there but never pass through it.
            getAdjacency()[80] = new short[]{81, 82, 83};
            getAdjacency()[81] = new short[]{80, 84};
            getAdjacency()[82] = new short[]{80, 85};
            getAdjacency()[83] = new short[]{80, 86};
            getAdjacency()[84] = new short[]{81, 87};
            getAdjacency()[85] = new short[]{82, 88};
            getAdjacency()[86] = new short[]{83, 89};
            getAdjacency()[87] = new short[]{84, 90};
            getAdjacency()[88] = new short[]{85, 90};
            getAdjacency()[89] = new short[]{86, 90};
            getAdjacency()[90] = new short[0];
            getAdjacency()[91] = new short[]{92};
            getAdjacency()[92] = new short[]{91, 93};
            getAdjacency()[93] = new short[]{92};
            getAdjacency()[94] = new short[]{95};
            getAdjacency()[95] = new short[]{94, 96};
            getAdjacency()[96] = new short[]{95, 97};
            getAdjacency()[97] = new short[]{96};
            getAdjacency()[98] = new short[]{99};
            // Nodes 98 to 104 form a diamond: 99 fans out to 100, 101 and 102, which all rejoin at
            // 103. findPath can also add an edge from a door into 98 or 104.
            getAdjacency()[99] = new short[]{98, 101, 100, 102};
            getAdjacency()[100] = new short[]{99, 103};
            getAdjacency()[101] = new short[]{99, 103};
            getAdjacency()[102] = new short[]{99, 103};
            getAdjacency()[103] = new short[]{101, 102, 104, 100};
            getAdjacency()[104] = new short[]{103};
            getAdjacency()[105] = new short[]{107, 106, 108};
            getAdjacency()[106] = new short[]{105, 109};
            getAdjacency()[107] = new short[]{105, 109};
            getAdjacency()[108] = new short[]{105, 109};
            getAdjacency()[109] = new short[]{106, 107, 108};
            getAdjacency()[110] = new short[0];
            getAdjacency()[111] = new short[0];
            getAdjacency()[112] = new short[]{113};
            getAdjacency()[113] = new short[]{112};
            getAdjacency()[114] = new short[]{115};
            getAdjacency()[115] = new short[]{114, 116};
            getAdjacency()[116] = new short[]{115};
            getAdjacency()[117] = new short[0];
            getAdjacency()[118] = new short[0];
            getAdjacency()[119] = new short[0];
            getAdjacency()[120] = new short[0];
            getAdjacency()[121] = new short[0];
            getAdjacency()[122] = new short[0];
            getAdjacency()[123] = new short[0];
            getAdjacency()[124] = new short[0];
            getAdjacency()[125] = new short[]{126};
            getAdjacency()[126] = new short[]{125, 127};
            getAdjacency()[127] = new short[]{126, 128};
            getAdjacency()[128] = new short[]{127};
            getAdjacency()[129] = new short[0];
            getAdjacency()[130] = new short[0];
            getAdjacency()[131] = new short[0];
            getAdjacency()[132] = new short[0];
            getAdjacency()[133] = new short[0];
            // Nodes 134 to 137 each lead only to 138, and 138 leads back to each of them.
            // isSpecialTile tests exactly this range, 134..138.
            getAdjacency()[134] = new short[]{138};
            getAdjacency()[135] = new short[]{138};
            getAdjacency()[136] = new short[]{138};
            getAdjacency()[137] = new short[]{138};
            getAdjacency()[138] = new short[]{134, 135, 136, 137};
            // A linear chain from 139 to 148. Only 147 leads back into 148 and 148 only leads
            // back, so 148 is a dead end of the chain.
            getAdjacency()[139] = new short[]{140};
            getAdjacency()[140] = new short[]{139, 141};
            getAdjacency()[141] = new short[]{140, 142};
            getAdjacency()[142] = new short[]{141, 143};
            getAdjacency()[143] = new short[]{142, 144};
            getAdjacency()[144] = new short[]{143, 145};
            getAdjacency()[145] = new short[]{144, 146};
            getAdjacency()[146] = new short[]{145, 147};
            getAdjacency()[147] = new short[]{146, 148};
            getAdjacency()[148] = new short[]{147};
            getAdjacency()[149] = new short[0];
            getAdjacency()[150] = new short[0];
            getAdjacency()[151] = new short[0];
            getAdjacency()[152] = new short[0];
            getAdjacency()[153] = new short[0];
            getAdjacency()[154] = new short[0];
            getAdjacency()[155] = new short[0];
            getAdjacency()[156] = new short[0];
            // Nodes 157 to 159 form a closed triangle. nextTileFrame cycles the same three values,
            // 157, 158, 159, then back to 157.
            getAdjacency()[157] = new short[]{158, 159};
            getAdjacency()[158] = new short[]{157, 159};
            getAdjacency()[159] = new short[]{158, 157};
            endIndex = -1;
            dirty = false;
            paused = false;
            lock = new Object();
            // Allocated before the loop so that each index can be filled. If reading an index
            // fails, that slot stays null and loadTables would then fail for that level.
            resourceData = new byte[160][];
            // Load one resource per node; the resource name is the decoded prefix followed by the index
            for (int i = 0; i < 160; i++) {
                InputStream stream = null;
                try {
                    // The class used to open the resource is looked up by the name from
                    // Clock.className, the same value stored in className above.
                    Class resourceClass = ListOps.forName(Clock.className());
                    short[] strings = getLookupTable();
                    // Each of the three decoder arguments is a constant XORed with the length of a
                    // value from another class, so the prefix read from the table depends on those
                    // lengths.
                    int keyValue = lengthOf(Graphics2.keySeed());
                    StringBuffer path = new StringBuffer(readStringAt(strings,
                            0x1ac8cd ^ lengthOf(GuardedAccess.startSeed()),
                            0x1aaf39 ^ lengthOf(ListOps.lengthSeed()), 0x1ac095 ^ keyValue));
                    // The resource name is the decoded prefix with the node index appended. For
                    // example, index 7 appends "7".
                    stream = SafeAccess.openResource(resourceClass,
                            ArrayLengths.asString(SafeAccess.append(path, i)));
                    // The buffer is sized from available() on the freshly opened stream, so the
                    // resource has to be fully available at open time; reading fills it whole.
                    getResourceData()[i] = new byte[Clock.available(stream)];
                    // Reads exactly as many bytes as available() reported into the new array.
                    GuardedAccess.readFully(stream, getResourceData()[i]);
                    // The stream is closed here and again in finally. Any exception from the
                    // second close is ignored.
                    GuardedAccess.close(stream);
                } catch (Exception e) {
                    // A failing index only has its stack trace printed, and the loop goes on with
                    // the next index.
                    ArrayLengths.printStackTrace(e);
                } finally {
                    try {
                        GuardedAccess.close(stream);
                    } catch (Exception e) {}
                }
            }
            // Five slots each, matched by tile set number. buildImages fills them later.
            tileSheets = new Image[5];
            animatedSheets = new Image[5];
            // No code here loads the overlay's four frames: a blank placeholder.
            overlayImage = createImage(24, 4 * 24);
        } catch (Throwable undeclared$) {
            // Thrown through rethrow so the original Throwable leaves the initializer unchanged.
            throw rethrow(undeclared$);
        }
    }

    // Rounds a coordinate down to the tile grid
    public static final int alignToTile(int value) {
        // Integer division truncates toward zero. With a tile size of 24, 50 gives 48, but -5
        // gives 0, not -24.
        return value / ArrayLengths.tileSize() * ArrayLengths.tileSize();
    }

    // Tile value at a pixel position, or 1000 outside the map
    public static final int tileAt(int x, int y) {
        int tile;
        try {
            // The index is row * mapColumns + column. With tileSize 16 and 20 columns, (x=40,
            // y=35) gives row 2, column 2, index 42. An x left or right of the map, like an index
            // past either end of the array, gives the 1000 case.
            tile = x < 0 || x >= Graphics2.mapColumns() * ArrayLengths.tileSize() ? 1000
                    : ArrayLengths.tileMap()[y / ArrayLengths.tileSize() * Graphics2.mapColumns()
                    + x / ArrayLengths.tileSize()];
        } catch (Exception e) {
            // Any exception in the lookup, not only an index out of range, yields the same 1000.
            tile = 1000;
        }
        return tile;
    }

    // Centres the camera on the focus point, clamped to the map edges
    public static void centerCamera() {
        cameraX = Graphics2.widthOf(Graphics2.display()) / 12;
        cameraY = SafeAccess.heightOf(Graphics2.display()) / 12;
        // The right clamp is tested first. With 40 columns of 16 px (640) and a 240-px view, a
        // focus of 600 is past 520, so cameraX becomes 400. A focus of 100 is under 120 and gives
        // 0. A focus of 300 gives 180.
        if (getFocusX() > Graphics2.mapColumns() * Graphics2.cellSize()
                - GuardedAccess.viewWidth() / 2) {
            cameraX = Graphics2.mapColumns() * Graphics2.cellSize() - GuardedAccess.viewWidth();
        } else if (getFocusX() < GuardedAccess.viewWidth() / 2) {
            cameraX = 0;
        } else {
            cameraX = getFocusX() - GuardedAccess.viewWidth() / 2;
        }
        // The top clamp runs first and the bottom clamp after it, so on a map shorter than the
        // view the bottom clamp can still override a 0 with a negative value.
        if (getFocusY() < SafeAccess.viewHeight() / 2) {
            cameraY = 0;
        } else {
            cameraY = getFocusY() - SafeAccess.viewHeight() / 2;
        }
        // As horizontally, the threshold is half the view height from the bottom edge. With 30
        // rows of 16 px (480) and a view of 320, a focus past 320 sets cameraY to 160, and a
        // focus of 200 gives 40.
        if (getFocusY() > Graphics2.mapRows() * Graphics2.cellSize()
                - SafeAccess.viewHeight() / 2) {
            cameraY = Graphics2.mapRows() * Graphics2.cellSize() - SafeAccess.viewHeight();
        }
    }

	/** Sets the flags of every tile for the given tile set, then renders the level. */
	public static void loadTileFlags(int tileSet){
		// Both values are the level size in pixels. For example, 8 rows of 16-pixel tiles give
		// mapHeight = 128.
		mapHeight = Graphics2.getRows() * Streams.getTileSize();
		mapWidth = Graphics2.getColumns() * Streams.getTileSize();

		try {
			// Visits every cell once, in row-major order. Bits are only ever ORed in, so flags
			// already present in the array survive and a cell can carry several bits.
			for (int conf = 0; conf < Graphics2.getColumns() * Graphics2.getRows(); conf++) {
				// Bit 2 is set for any cell whose table item is found in ListOps' table, whatever
				// the tile set.
				if (ListOps.getTable() != null && Clock.lookupItem(ListOps.getTable(), ListOps.getTableItem(conf)) != null)
					Streams.getFlags()[conf] |= 2;
					
				// Tile set 4 uses its own value lists to set bits 2, 4, 8, 64, 1024 and 4096. Sets
				// 1, 2 and 3 each have separate lists below.
				if (tileSet == 4){
					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 9 || Streams.getTiles()[conf] == 10 ||  Streams.getTiles()[conf] == 79 ||  Streams.getTiles()[conf] == 80 || Streams.getTiles()[conf] == 13 || Streams.getTiles()[conf] == 14 || Streams.getTiles()[conf] == 43 || Streams.getTiles()[conf] == 44 || Streams.getTiles()[conf] == 45 || Streams.getTiles()[conf] == 50)
						Streams.getFlags()[conf] |= 2;
					
					if (Streams.getTiles()[conf] == 9 || Streams.getTiles()[conf] == 11)
						Streams.getFlags()[conf] |= 4;
					if (Streams.getTiles()[conf] == 10 || Streams.getTiles()[conf] == 12)
						Streams.getFlags()[conf] |= 8;
					if (Streams.getTiles()[conf] == 13 || Streams.getTiles()[conf] == 14)
						Streams.getFlags()[conf] |= 1024;
					
					if (Streams.getTiles()[conf] == 76 || Streams.getTiles()[conf] == 77) {
						Streams.getFlags()[conf] |= 64;
					}
					if (Streams.getTiles()[conf] == 78)
						Streams.getFlags()[conf] |= 4096;
					
				} else if (tileSet == 1){
					// Stores the sprite row, the value minus one, of a matching tile. With several
					// matches, the last one in row-major order wins.
					if (Streams.getTiles()[conf] == 22) lastTile = Streams.getTiles()[conf] -1;
					
					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 7 || Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 54 || Streams.getTiles()[conf] == 91 || Streams.getTiles()[conf] == 92 || Streams.getTiles()[conf] == 93 || Streams.getTiles()[conf] == 94 || Streams.getTiles()[conf] == 73 || Streams.getTiles()[conf] == 74 || Streams.getTiles()[conf] == 97 || Streams.getTiles()[conf] == 98 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 117 || Streams.getTiles()[conf] == 118 || Streams.getTiles()[conf] == 120 || Streams.getTiles()[conf] == 61)
						Streams.getFlags()[conf] |= 2;

					if (Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 20 || Streams.getTiles()[conf] == 21 || Streams.getTiles()[conf] == 22 || Streams.getTiles()[conf] == 23 || Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 38 || Streams.getTiles()[conf] == 39 || Streams.getTiles()[conf] == 61)
						Streams.getFlags()[conf] |= 4096;

					if (Streams.getTiles()[conf] == 8 || Streams.getTiles()[conf] == 9 || Streams.getTiles()[conf] == 10 || Streams.getTiles()[conf] == 12 || Streams.getTiles()[conf] == 13 || Streams.getTiles()[conf] == 14 || Streams.getTiles()[conf] == 30) 
						Streams.getFlags()[conf] |= 16;
					if (Streams.getTiles()[conf] == 17)
						Streams.getFlags()[conf] |= 32;
					if (Streams.getTiles()[conf] == 18)
						Streams.getFlags()[conf] |= 128;
					if (Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 38 || Streams.getTiles()[conf] == 61)
						Streams.getFlags()[conf] |= 4;
					if (Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 39 || Streams.getTiles()[conf] == 61)
						Streams.getFlags()[conf] |= 8;
					if (Streams.getTiles()[conf] == 19)
						Streams.getFlags()[conf] |= 64;
					// takes over the flag of the tile above
					if (Streams.getTiles()[conf] == 19 && (Streams.getFlags()[conf - Graphics2.getColumns()] & 4096) == 4096) 
						Streams.getFlags()[conf] |= 4096;
					// Bit 2048 marks tile 35 in this set. drawMap and paintTiles both treat bit
					// 2048 cells like bit 64 cells when deciding what sits beneath a marked tile.
					if (Streams.getTiles()[conf] == 35)
						Streams.getFlags()[conf] |= 2048;
					if (Streams.getTiles()[conf] == 7)
						Streams.getFlags()[conf] |= 1024;
					if (Streams.getTiles()[conf] == 32 || Streams.getTiles()[conf] == 33 || Streams.getTiles()[conf] == 34)
						Streams.getFlags()[conf] |= 256;
						
				} else if (tileSet == 2){
					// In tile set 2, tiles 22, 103 and 111 all set lastTile to their own row. The
					// last match in scan order wins.
					if (Streams.getTiles()[conf] == 22 || Streams.getTiles()[conf] == 103 || Streams.getTiles()[conf] == 111) lastTile = Streams.getTiles()[conf] -1;

					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 7 || Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 54 || Streams.getTiles()[conf] == 61 || Streams.getTiles()[conf] == 73 || Streams.getTiles()[conf] == 76 || Streams.getTiles()[conf] == 77 || Streams.getTiles()[conf] == 78 || Streams.getTiles()[conf] == 79 || Streams.getTiles()[conf] == 82 || Streams.getTiles()[conf] == 83 || Streams.getTiles()[conf] == 98 || Streams.getTiles()[conf] == 99 || Streams.getTiles()[conf] == 100 || Streams.getTiles()[conf] == 102 || Streams.getTiles()[conf] == 103 || Streams.getTiles()[conf] == 108 || Streams.getTiles()[conf] == 109 || Streams.getTiles()[conf] == 110 || Streams.getTiles()[conf] == 112 || Streams.getTiles()[conf] == 113 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 117 || Streams.getTiles()[conf] == 125 || Streams.getTiles()[conf] == 126 || Streams.getTiles()[conf] == 127 || Streams.getTiles()[conf] == 129 || Streams.getTiles()[conf] == 130)
						Streams.getFlags()[conf] |= 2;
					
					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 20 || Streams.getTiles()[conf] == 21 || Streams.getTiles()[conf] == 22 || Streams.getTiles()[conf] == 23 || Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 38 || Streams.getTiles()[conf] == 39 || Streams.getTiles()[conf] == 55 || Streams.getTiles()[conf] == 109 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 112 || Streams.getTiles()[conf] == 113 || Streams.getTiles()[conf] == 114 || Streams.getTiles()[conf] == 115 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 127 || Streams.getTiles()[conf] == 129 || Streams.getTiles()[conf] == 130)
						Streams.getFlags()[conf] |= 4096;

					if (Streams.getTiles()[conf] == 8 || Streams.getTiles()[conf] == 9 || Streams.getTiles()[conf] == 10 || Streams.getTiles()[conf] == 12 || Streams.getTiles()[conf] == 13 || Streams.getTiles()[conf] == 14 || Streams.getTiles()[conf] == 30 || Streams.getTiles()[conf] == 135) 
						Streams.getFlags()[conf] |= 16;
					if (Streams.getTiles()[conf] == 17)
						Streams.getFlags()[conf] |= 32;
					if (Streams.getTiles()[conf] == 18)
						Streams.getFlags()[conf] |= 128;
					if (Streams.getTiles()[conf] == 37 || Streams.getTiles()[conf] == 38 || Streams.getTiles()[conf] == 61 || Streams.getTiles()[conf] == 127 || Streams.getTiles()[conf] == 130 || Streams.getTiles()[conf] == 131)
						Streams.getFlags()[conf] |= 4;
					if (Streams.getTiles()[conf] == 36 || Streams.getTiles()[conf] == 39 || Streams.getTiles()[conf] == 61 || Streams.getTiles()[conf] == 127 || Streams.getTiles()[conf] == 129 || Streams.getTiles()[conf] == 132)
						Streams.getFlags()[conf] |= 8;
					if (Streams.getTiles()[conf] == 19)
						Streams.getFlags()[conf] |= 64;
					// Reads the flags of the cell one row up. Row-major order guarantees that row
					// was handled earlier in this loop, so its 4096 bit is already final.
					if (Streams.getTiles()[conf] == 19 && (Streams.getFlags()[conf - Graphics2.getColumns()] & 4096) == 4096) 
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 134)
						Streams.getFlags()[conf] |= 64;
					if (Streams.getTiles()[conf] == 134 && (Streams.getFlags()[conf - Graphics2.getColumns()] & 4096) == 4096) 
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 35)
						Streams.getFlags()[conf] |= 2048;
					if (Streams.getTiles()[conf] == 7)
						Streams.getFlags()[conf] |= 1024;
					if (Streams.getTiles()[conf] == 32 || Streams.getTiles()[conf] == 33 || Streams.getTiles()[conf] == 34)
						Streams.getFlags()[conf] |= 256;	
					
					// Bit 8192 is set only for tiles 61 and 127 in this set. Tile set 3 sets it
					// for 51, 68 and 111.
					if (Streams.getTiles()[conf] == 61 || Streams.getTiles()[conf] == 127)
						Streams.getFlags()[conf] |= 8192;

				} else if (tileSet == 3){						
					// Tile set 3: these values store their row (value minus one) in lastTile, like
					// the other sets.
					if (Streams.getTiles()[conf] == 12 || Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 88 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 128) 
						lastTile = Streams.getTiles()[conf] -1;
					// 109 and 110 keep their value unchanged instead of minus one, so lastTile
					// points one sprite row further on than for the values above.
					if (Streams.getTiles()[conf] == 109 || Streams.getTiles()[conf] == 110) 
						lastTile = Streams.getTiles()[conf];
					
					if (Streams.getTiles()[conf] == 1 || Streams.getTiles()[conf] == 2 || Streams.getTiles()[conf] == 3 || Streams.getTiles()[conf] == 4 || Streams.getTiles()[conf] == 5 || Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 7 || Streams.getTiles()[conf] == 11 || Streams.getTiles()[conf] == 14 || Streams.getTiles()[conf] == 17 || Streams.getTiles()[conf] == 43 || Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 63 || Streams.getTiles()[conf] == 65 || Streams.getTiles()[conf] == 67 || Streams.getTiles()[conf] == 68 || Streams.getTiles()[conf] == 71 || Streams.getTiles()[conf] == 72 || Streams.getTiles()[conf] == 83 || Streams.getTiles()[conf] == 84 || Streams.getTiles()[conf] == 85 || Streams.getTiles()[conf] == 87 || Streams.getTiles()[conf] == 91 || Streams.getTiles()[conf] == 94 || Streams.getTiles()[conf] == 97 || Streams.getTiles()[conf] == 98 || Streams.getTiles()[conf] == 106 || Streams.getTiles()[conf] == 107 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 113 || Streams.getTiles()[conf] == 117 || Streams.getTiles()[conf] == 118 || Streams.getTiles()[conf] == 119 || Streams.getTiles()[conf] == 125 || Streams.getTiles()[conf] == 126 || Streams.getTiles()[conf] == 129 || Streams.getTiles()[conf] == 130 || Streams.getTiles()[conf] == 131 || Streams.getTiles()[conf] == 133 || Streams.getTiles()[conf] == 136 || Streams.getTiles()[conf] == 138 || Streams.getTiles()[conf] == 139 || Streams.getTiles()[conf] == 142)
						Streams.getFlags()[conf] |= 2;

					if (Streams.getTiles()[conf] == 124 || Streams.getTiles()[conf] == 116 || Streams.getTiles()[conf] == 123 || Streams.getTiles()[conf] == 44 || Streams.getTiles()[conf] == 12 || Streams.getTiles()[conf] == 15 || Streams.getTiles()[conf] == 16 || Streams.getTiles()[conf] == 45 || Streams.getTiles()[conf] == 10 || Streams.getTiles()[conf] == 9)
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 23)
						Streams.getFlags()[conf] |= 32;
					if (Streams.getTiles()[conf] == 24)
						Streams.getFlags()[conf] |= 128;
					if (Streams.getTiles()[conf] == 6 || Streams.getTiles()[conf] == 15 || Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 95 || Streams.getTiles()[conf] == 97 || Streams.getTiles()[conf] == 106 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 123 || Streams.getTiles()[conf] == 125 || Streams.getTiles()[conf] == 138 || Streams.getTiles()[conf] == 140)
						Streams.getFlags()[conf] |= 4;
					if (Streams.getTiles()[conf] == 7 || Streams.getTiles()[conf] == 16 || Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 96 || Streams.getTiles()[conf] == 98 || Streams.getTiles()[conf] == 107 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 124 || Streams.getTiles()[conf] == 126 || Streams.getTiles()[conf] == 139 || Streams.getTiles()[conf] == 141)
						Streams.getFlags()[conf] |= 8;
					if (Streams.getTiles()[conf] == 25)
						Streams.getFlags()[conf] |= 64;
					if (Streams.getTiles()[conf] == 25 && (Streams.getFlags()[conf - Graphics2.getColumns()] & 4096) == 4096) 
						Streams.getFlags()[conf] |= 4096;
					if (Streams.getTiles()[conf] == 34)
						Streams.getFlags()[conf] |= 2048;
					if (Streams.getTiles()[conf] == 17)
						Streams.getFlags()[conf] |= 1024;
					if (Streams.getTiles()[conf] == 33 || Streams.getTiles()[conf] == 103 || Streams.getTiles()[conf] == 104 || Streams.getTiles()[conf] == 105 || Streams.getTiles()[conf] == 26 || Streams.getTiles()[conf] == 33)
						Streams.getFlags()[conf] |= 256;
					if (Streams.getTiles()[conf] == 51 || Streams.getTiles()[conf] == 111 || Streams.getTiles()[conf] == 68)
						Streams.getFlags()[conf] |= 8192;	
					if (Streams.getTiles()[conf] == 82 || Streams.getTiles()[conf] == 110 || Streams.getTiles()[conf] == 143)
						Streams.getFlags()[conf] |= 16384;
					if (Streams.getTiles()[conf] == 113)
						Streams.getFlags()[conf] |= 65536;
					if (Streams.getTiles()[conf] == 142)
						Streams.getFlags()[conf] |= 32768;
					if (Streams.getTiles()[conf] == 40 || Streams.getTiles()[conf] == 41)
						Streams.getFlags()[conf] |= 131072;	
					if (Streams.getTiles()[conf] == 110)
						Streams.getFlags()[conf] |= 262144;
					if (Streams.getTiles()[conf] == 143)
						Streams.getFlags()[conf] |= 524288;	
				}
			}

			// The back buffer holds the whole level at cell size times Codec.getScale. For
			// example, 20 columns and 15 rows of 24-px cells at scale 1 give a 480 by 360 image.
			backBuffer = createImage(Graphics2.getColumns() * Graphics2.getCellSize() * Codec.getScale(), Graphics2.getRows() * Graphics2.getCellSize() * Codec.getScale());
			// The drawing target is the back buffer assigned just above.
			GraphicsHelper backBufferGraphics = new GraphicsHelper(getGraphics(backBuffer));
			// Fills the buffer first, then CacheControl draws over it, and the tiles go on top
			// last.
			Graphics2.fillBackground(backBufferGraphics, 0);
			

			CacheControl.renderTo(backBufferGraphics, 0, 0, Graphics2.getColumns() * Graphics2.getCellSize(), Graphics2.getRows() * Graphics2.getCellSize());
			
			// Walks column by column. A stored 0 becomes -1 and is skipped; any other value v
			// draws sprite row v - 1 of the current tile sheet at that cell's position.
			for (int bc = 0; bc < Graphics2.getColumns(); bc++){
				for (int br = 0; br < Graphics2.getRows(); br++){
					int tile = Streams.getTiles()[(br*Graphics2.getColumns())+bc] -1;
					if (tile != -1)
						drawRegion(backBufferGraphics, getTileSheet(), 0, tile*Graphics2.getCellSize(), Graphics2.getCellSize(), Graphics2.getCellSize(), 0, 0 + bc*Graphics2.getCellSize(), 0 + br*Graphics2.getCellSize(), 0);
				}
			}
			
			// Scrolling items are added only while Streams reports not loaded. The level decides
			// the kind: kind 1 with a value of 10, or kind 3 with a value from
			// ListOps.randomRange(150, 200).
			if (!Streams.isLoaded()){
				// For example, level 17 falls in 16..18 and gets a kind-1 item. Level 45 matches
				// neither list and gets none.
				if (Codec.currentLevel() == 0 || Codec.currentLevel() <= 4 || (Codec.currentLevel() >= 16 && Codec.currentLevel() <= 18) || (Codec.currentLevel() >= 24 && Codec.currentLevel() <= 27) || Codec.currentLevel() == 22 || Codec.currentLevel() == 33 || Codec.currentLevel() == 34 || Codec.currentLevel() == 38 || Codec.currentLevel() == 57 || Codec.currentLevel() == 58 || Codec.currentLevel() == 60 || Codec.currentLevel() == 68 || (Codec.currentLevel() >= 70 && Codec.currentLevel() <= 75) || Codec.currentLevel() == 81)
					ListOps.addItem(Graphics2.getItemList(), new ScrollingItems((byte) 1, 10));
			
				if ((Codec.currentLevel() >= 39 && Codec.currentLevel() <= 44) || (Codec.currentLevel() >= 46 && Codec.currentLevel() <= 48) || (Codec.currentLevel() == 56) || (Codec.currentLevel() >= 62 && Codec.currentLevel() <= 65))
					ListOps.addItem(Graphics2.getItemList(), new ScrollingItems((byte) 3, ListOps.randomRange(150, 200)));
			}

		} catch (Exception e) {
			// log the failure and shut the game down
			PrintStream stream = Codec.getLogStream();
			// The message printed before the exception comes from the shared table, decoded with
			// three lengths XORed into constants.
			short[] text = getLookupTable();
			int key = lengthOf(ListOps.getKey());
			Streams.printLine(stream, decodeSafeAccessString(text, 0x1ac162 ^ lengthOf(Streams.getTotal()), 0x1ab686 ^ lengthOf(Streams.getBase()), 0x1aa8b5 ^ key));
			Streams.logError(e);
			GameMidlet midlet = Graphics2.getMidlet();
			// Stops the canvas loop and flushes the cache before the MIDlet is destroyed, so a
			// failure while preparing a level ends the application.
			GameCanvas.running = false;
			CacheControl.flush();
			quit(midlet);
			
		}

	}

    /**
     * Sets bit 512 on the cell that holds pixel (x, y). drawMap draws such a cell one pixel lower.
     * With a tile size of 24 and 20 columns, (50, 30) is row 1, column 2, so index 22.
     */
    public static final void setCellFlag(int x, int y) {
        ArrayLengths.tileData()[(y / ArrayLengths.tileSize()) * Graphics2.columnCount() + x / ArrayLengths.tileSize()] |= 512;
    }

    /**
     * The argument order is x, level, y, then tile set, so callers must pass the level second and
     * y third.
     */
    public static void setViewport(int x, int level, int y, int levelType) {
        offsetY = y;
        tileSet = levelType;
        originX = x;
        currentLevel = level;
    }

    /**
     * Stores a blob at slot blobLength. If that slot is past the end, the array first grows to
     * blobLength + 10 slots; for example, length 160 and slot 165 give 175 slots. Any failure is
     * swallowed.
     */
    public static void loadChunk(int blobLength, InputStream stream) {
        try {
            if (getResourceData().length <= blobLength) {
                byte[][] grownBlobs = new byte[blobLength + 10][];
                GuardedAccess.copy(getResourceData(), 0, grownBlobs, 0, getResourceData().length);
                resourceData = grownBlobs;
            }

            // The blob length comes from the stream itself, read before the bytes. If readFully
            // then fails, the slot keeps a partly filled array.
            getResourceData()[blobLength] = new byte[Clock.readLength(stream)];
            GuardedAccess.readFully(stream, getResourceData()[blobLength]);
        } catch (Exception exception) {
        }
    }

    /**
     * Draws the visible cells column by column. Each stored value becomes a sprite row (value
     * minus one), and flag bits choose among overlay animation frames, a sprite copied from the
     * tile above, a shifted draw or the plain sprite. Each special case ends with continue, so a
     * cell is drawn by its first matching case.
     */
    public static final void drawMap(GraphicsHelper graphics) {
        int tileId;

        // The column and row bounds come from other classes, so only the visible window is drawn,
        // not the whole map.
        for (int column = Clock.startColumn(); column < main.ListOps.columnLimit(); column++) {
            for (int row = ArrayLengths.firstRow(); row < SafeAccess.rowLimit(); row++) {
                tileId = ArrayLengths.mapData()[Graphics2.columnCount() * row + column];

                // Cells with bit 256 are skipped here. paintTiles draws them in its own pass.
                if ((guardedFlagsAt(column, row) & 256) == 256) {
                    continue;
                }
                // In level type 4, a bit-64 cell shows a sprite chosen from the cell directly
                // above instead of its own.
                if ((Clock.levelType() == 4) && ((guardedFlagsAt(column, row) & 64) == 64)) {
                    tileId = ArrayLengths.mapData()[Graphics2.columnCount() * (row - 1) + column] - 1;//tileid for upper tile

                    // Some upper tiles map to fixed sprite rows: 15 to row 17, 5 to row 7, and 44,
                    // 51 or 52 to row 56. Upper tiles 12, 13 and 19 to 24 draw nothing in this
                    // cell.
                    if ((tileId == 15)) {
                        int bladeFrameX = 0;
                        int bladeFrameY = 17 * ArrayLengths.tileSize();
                        drawRegion(graphics, getTileSheet(), bladeFrameX, bladeFrameY, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (tileId == 5) {
                        int bladeFrameX = 0;
                        int bladeFrameY = 7 * ArrayLengths.tileSize();
                        drawRegion(graphics, getTileSheet(), bladeFrameX, bladeFrameY, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if ((tileId == 18) || (tileId == 22) || (tileId == 15)) {
                        int magicSpriteX = 0;
                        int magicSpriteY = 17 * ArrayLengths.tileSize();
                        drawRegion(graphics, getTileSheet(), magicSpriteX, magicSpriteY, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;

                    } else if ((tileId == 44) || (tileId == 52) || (tileId == 51)) {
			int cornerBlockX = 0;
                        int cornerBlockY = 56 * ArrayLengths.tileSize();
                        drawRegion(graphics, getTileSheet(), cornerBlockX, cornerBlockY, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;

                    } else if ((tileId == 24) || (tileId == 23) || (tileId == 20) || (tileId == 21) || (tileId == 19) || (tileId == 12) || (tileId == 13)) {
                        continue;
                    } else if (tileId != -1) {
                        // Any other upper tile is drawn as it is and, unlike the branches above,
                        // falls through to the flag checks at the end of the loop body, which draw
                        // the same sprite row again unless bit 16 or 512 moves it.
                        drawRegion(graphics, getTileSheet(), 0, tileId * ArrayLengths.tileSize(), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                    } else if (tileId == -1) {
                        continue;

                    }

                } else {
                    // Every other cell turns its stored value into a sprite row here. A stored 0
                    // becomes -1, which means nothing to draw.
                    tileId--;
                }
		
                // animated objects per level type
                if (Clock.levelType() == 1) {
                    if ((guardedFlagsAt(column, row) & 32) == 32) {
                        drawRegion(graphics, getOverlayImage(), 0, ((Graphics2.frameIndex() % 4) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (((guardedFlagsAt(column, row) & 64) == 64) || ((guardedFlagsAt(column, row) & 2048) == 2048)) {
                        if ((guardedFlagsAt(column, row - 1) & 32) == 32) {
                            drawRegion(graphics, getOverlayImage(), 0, ((Graphics2.frameIndex() % 4) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                         } else if ((guardedFlagsAt(column, row - 1) & 4096) == 4096)
                         {
                            drawRegion(graphics, getTileSheet(), 0, 504, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                         }
                    }
                    
                }
                if (Clock.levelType() == 2) {
                    if ((guardedFlagsAt(column, row) & 32) == 32) {

                        // Here the overlay changes only every second frame: frame % 8 >> 1 gives
                        // 0, 0, 1, 1, 2, 2, 3, 3, so each of the four frames shows for two frames.
                        drawRegion(graphics, getOverlayImage(), 0, (((Graphics2.frameIndex() % 8) >> 1) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (tileId == 17) {
                        // In level type 2, sprite row 17 comes from the animated sheet at the same
                        // slowed frame rate, not from the tile sheet.
                        drawRegion(graphics, getAnimatedSheet(), 0, (((Graphics2.frameIndex() % 8) >> 1) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
			continue;
                    } else if (tileId == 133) {
                        // Sprite row 133 is drawn with the sprite one row above it, row 132.
                        drawRegion(graphics, getTileSheet(), 0, 132 * ArrayLengths.tileSize(), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (((guardedFlagsAt(column, row) & 64) == 64) || ((guardedFlagsAt(column, row) & 2048) == 2048)) {
                        if ((guardedFlagsAt(column, row - 1) & 32) == 32) {
                            drawRegion(graphics, getOverlayImage(), 0, ((Graphics2.frameIndex() % 4) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            
                            continue;
                        } else if ((guardedFlagsAt(column, row - 1) & 4096) == 4096)
                        {
                            // pick the sprite from the tile above, or the one above that
                            int tileIdTopBlock = guardedTileValueAt(column, row - 1);
                            int stoneX = 0;
                            // For example, 55 above gives row 54. 19 or 35 above makes the code
                            // look one more row up. Any other value under 40 gives row 21, and 40
                            // or more gives row 110.
                            if (tileIdTopBlock == 55) {
                                stoneX = 54 * 24;
                            } else if ((tileIdTopBlock == 19) || (tileIdTopBlock == 35)) {
                                tileIdTopBlock = guardedTileValueAt(column, row - 2);
                                if (tileIdTopBlock == 55) {
                                    stoneX = 54 * 24;
                                } else if (tileIdTopBlock < 40) {
                                    stoneX = 21 * 24;
                                } else {
                                    stoneX = 110 * 24;
                                }
                            } else if (tileIdTopBlock < 40) {
                                stoneX = 21 * 24;
                            } else {
                                stoneX = 110 * 24;
                            }
                            drawRegion(graphics, getTileSheet(), 0, stoneX, 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                        }
                    }
                }
                // Level type 3 uses the overlay for bit 32 and the animated sheet for sprite row
                // 23, with the same slowed frame rate as level type 2.
                if (Clock.levelType() == 3) {
                    if ((guardedFlagsAt(column, row) & 32) == 32) {
                        drawRegion(graphics, getOverlayImage(), 0, (((Graphics2.frameIndex() % 8) >> 1) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                    } else if (tileId == 23) {
                        drawRegion(graphics, getAnimatedSheet(), 0, (((Graphics2.frameIndex() % 8) >> 1) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        continue;
                     } else if (((guardedFlagsAt(column, row) & 64) == 64) || ((guardedFlagsAt(column, row) & 2048) == 2048)) {
                        if ((guardedFlagsAt(column, row - 1) & 32) == 32) {
                            drawRegion(graphics, getOverlayImage(), 0, ((Graphics2.frameIndex() % 4) * 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                        } else if ((guardedFlagsAt(column, row - 1) & 4096) == 4096)
                        {
                            int tileIdTopBlock = guardedTileValueAt(column, row - 1);
                            int stoneX = 0;
                            // The value above (or two above, past a 25) times 24 is used as the
                            // source offset, and then one row is taken off when drawing.
                            // Above-values 44 and 45 both end at row 43, because 45 is first
                            // changed to 44.
                            if (tileIdTopBlock == 25) {
                                tileIdTopBlock = guardedTileValueAt(column, row - 2);
                                stoneX = tileIdTopBlock * 24;
                            } else {
                                stoneX = tileIdTopBlock * 24;
                            }
                            if (stoneX == 45 * 24) {
                                stoneX = 44 * 24;
                            }
                            drawRegion(graphics, getTileSheet(), 0, (stoneX - 24), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                            continue;
                        }
                    }
                }

                // For bit 16, the x is tileSize * column - scrollOffsetY when getPendingState
                // passes its guard. With column 3, tile 24, offsets X 5 and Y 2, pendingState is
                // 65 and x is 70; if the guard fails, x is just 5.
                if ((guardedFlagsAt(column, row) & 16) == 16) {
                    pendingState = ArrayLengths.tileSize() * column - ArrayLengths.scrollOffsetX() - ArrayLengths.scrollOffsetY();

                    // cellWidth works out to tileSize - 2 + scrollOffsetY, for example 22 + 2 =
                    // 24. It is stored here, but the draw below uses only pendingState.
                    cellWidth = ((ArrayLengths.tileSize() - 2) * ArrayLengths.tileSize()) / ArrayLengths.tileSize() + ArrayLengths.scrollOffsetY();

                    drawRegion(graphics, getTileSheet(), 0, tileId * ArrayLengths.tileSize(), 24, 24, 0, getPendingState() + ArrayLengths.scrollOffsetX(), row * ArrayLengths.tileSize(), 0);

                } else if ((guardedFlagsAt(column, row) & 512) == 512) {
                    // one-pixel top line, then the tile shifted down by one pixel
                    if (tileId != -1) {
                        drawRegion(graphics, getTileSheet(), 0, tileId * ArrayLengths.tileSize(), 24, 1, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                        drawRegion(graphics, getTileSheet(), 0, tileId * ArrayLengths.tileSize(), 24, 24, 0, column * ArrayLengths.tileSize(), (row * ArrayLengths.tileSize()) + 1, 0);
                    }
                } else {
                    // The plain case: the cell's own sprite row at its grid position, unless the
                    // row is -1.
                    if (tileId != -1) {
                        drawRegion(graphics, getTileSheet(), 0, tileId * ArrayLengths.tileSize(), 24, 24, 0, column * ArrayLengths.tileSize(), row * ArrayLengths.tileSize(), 0);
                    }
                }
                
            }
        }
    }

    public static boolean isBlockedTile(int tileId) {
        // True for eight values. Seven of them, all but 138, are the hub group in the link table,
        // and findPath's gate checks single out the same seven.
        return (tileId == 10) || (tileId == 17) || (tileId == 22) || (tileId == 32) || (tileId == 38) || (tileId == 43) || (tileId == 48) || (tileId == 138);
    }

    /**
     * True only when every bit of flag is set. Flag 6 on a cell with value 2 gives false, and on
     * 14 gives true; flag 0 is always true in range. Any exception, such as a pixel outside the
     * array, gives false.
     */
    public static final boolean hasCellFlag(int xCoord, int yCoord, int flag) {
        boolean result;
        int value;
        result = false;
        try {
            value = ArrayLengths.tileData()[(yCoord / ArrayLengths.tileSize()) * Graphics2.columnCount() + xCoord / ArrayLengths.tileSize()];
            result = (value & flag) == flag;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns true and writes x and y into outTile[0] and outTile[1] when a walkable spot is
     * found, so outTile needs at least two slots. It tries the aligned position first, then a 5 by
     * 5 grid in 24-px steps.
     */
    public static boolean findFreeCell(int referenceX, int yCoord, int[] outTile) {
        yCoord = Clock.alignY(yCoord);

        if (Clock.isWalkable(referenceX, yCoord, 2)) {
            outTile[0] = referenceX;
            outTile[1] = yCoord;
            return true;
        }

        // search a 5x5 block of tiles around the position
        for (int row = 0; row < 5; row++) {
            // Rows run y, y + 24, up to y + 96, so only positions at or below the aligned y are
            // searched.
            int columnOffset = yCoord + row * 24;
            for (int column = 0; column < 5; column++) {

                // Columns run from referenceX - 48 to referenceX + 48. For example, referenceX 100
                // tries 52, 76, 100, 124 and 148.
                int xOffset = referenceX - (2 * 24) + column * 24;

                // Positions within 24 px of either side, or at or below the view height, are
                // skipped. The first walkable spot in row-major order wins.
                if (columnOffset < GuardedAccess.viewHeight() && xOffset > 1 * 24 && xOffset < (GuardedAccess.viewWidth() - (1 * 24))) {
                    if (Clock.isWalkable(xOffset, columnOffset, 2)) {
                        outTile[0] = xOffset;
                        outTile[1] = columnOffset;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static final int snapToTile(int coordinate) {
        // Same arithmetic as alignToTile, so the results match: 50 gives 48 with a tile size of
        // 24.
        return (coordinate / ArrayLengths.tileSize()) * ArrayLengths.tileSize();
    }

    /**
     * Returns the first walkable y among the aligned rows from two tiles above to four tiles
     * below, scanning top down. If none qualifies, it returns the aligned y itself, even though
     * that y failed the first test.
     */
    public static int findGroundY(int referenceX, int yCoord) {

        int groundY = Clock.alignY(yCoord);

        if (Clock.isWalkable(referenceX, groundY, 2)) {
            return groundY;
        }

        // try the rows from two tiles above to four tiles below
        for (int row = 0; row < 7; row++) {
            // For example, an aligned 240 tries 192, 216, 240, 264, 288, 312 and 336. Only values
            // above 0 and below the view height are tested.
            int yOffset = groundY - (2 * 24) + row * 24;
            if (yOffset > 0 && yOffset < GuardedAccess.viewHeight() && Clock.isWalkable(referenceX, yOffset, 2)) {
                groundY = yOffset;
                break;
            }
        }

        return groundY;
    }

    /**
     * Scrolls only when the map is at least as wide or as tall as the screen. Each call eases the
     * tile position toward the camera's tile by a quarter of the gap, using the pixel remainder as
     * a carry.
     */
    public static void updateScroll() {

        if ((Graphics2.columnCount() * Graphics2.tileScale() >= GuardedAccess.screenWidth()) || (Graphics2.rowCount() * Graphics2.tileScale() >= SafeAccess.screenWidth())) {
            if (getScrollTileX() != readTargetTileX()) {
                // For example, tile 0, target 8, pixel 0: delta 32 makes tile 2, pixel 0. The next
                // call: delta 24 makes tile 3, pixel 8. The one after: delta 20 makes pixel 28, so
                // tile 4, pixel 12.
                scrollDeltaX = (readTargetTileX() - getScrollTileX()) << 2;

                scrollPixelX = getScrollPixelX() + getScrollDeltaX();
                scrollTileX = getScrollTileX() + (getScrollPixelX() >> 4);
                // The arithmetic shift and the mask also handle moving left. Pixel -20 shifts to
                // -2 tiles and masks to 12, so the remainder stays in 0..15.
                scrollPixelX = getScrollPixelX() & 15;
            }

            if (scrollTileY != readTargetTileY()) {
                scrollDeltaY = (readTargetTileY() - scrollTileY) << 2;

                scrollPixelY = getScrollPixelY() + scrollDeltaY;
                scrollTileY = scrollTileY + (getScrollPixelY() >> 4);
                scrollPixelY = getScrollPixelY() & 15;
            }
        }

    }

    /**
     * Moves toward the rect at index in ListOps' item list. Afterwards it calls Graphics2.pause
     * with 10 and stores Clock.getTime() as the wait time.
     */
    public static void scrollToUnit(int index) {
        Rect itemAt = (Rect)GuardedAccess.getItem(ListOps.getItems(), index);
        int x = Graphics2.getRectRight(itemAt); int y = ArrayLengths.getRectBottom(itemAt);
        // A unit near the left or right half is targeted 12 pixels inside its nearer edge at its
        // top. A rect with a zero count, or one within 24 pixels of the map bottom, is targeted by
        // vertical position instead. If no branch matches, the right edge and count read first
        // are used as-is.
        if (ArrayLengths.getRectBottom(itemAt) != 0 && ArrayLengths.getRectTop(itemAt) < GuardedAccess.getMapHeight() - 24) {
            if (GuardedAccess.getRectLeft(itemAt) <= GuardedAccess.getMapWidth() / 2) {
                x = GuardedAccess.getRectLeft(itemAt) + 12; y = ArrayLengths.getRectTop(itemAt);
            }
            else if (Graphics2.getRectRight(itemAt) >= GuardedAccess.getMapWidth() / 2) {
                x = Graphics2.getRectRight(itemAt) - 12; y = ArrayLengths.getRectTop(itemAt);
            }
        }
        else if (ArrayLengths.getRectTop(itemAt) <= GuardedAccess.getMapHeight() / 2) {
            // For example, left 100, right 140 and top 30 on a 480-high map give x 120 and y 54.
            x = (GuardedAccess.getRectLeft(itemAt) + Graphics2.getRectRight(itemAt)) / 2; y = ArrayLengths.getRectTop(itemAt) + 24;
        }
        else if (ArrayLengths.getRectBottom(itemAt) >= GuardedAccess.getMapHeight() / 2) {
            x = (GuardedAccess.getRectLeft(itemAt) + Graphics2.getRectRight(itemAt)) / 2 + 24; y = ArrayLengths.getRectTop(itemAt) - 48;
        }
        // Move modes 114 to 116 go through ArrayLengths.walkTo. Any other mode uses
        // ListOps.moveTo.
        if (GuardedAccess.getMoveMode() == 114 || GuardedAccess.getMoveMode() == 115 || GuardedAccess.getMoveMode() == 116) {
            ArrayLengths.walkTo(x, y);
        }
        else {
            ListOps.moveTo(x, y);
        }
        Graphics2.pause(10L);
        GuardedAccess.setWaitTime(Clock.getTime());
    }

    public static final void clearBlockedFlag(int x, int y) {
        // ~(1 << 9) clears only bit 512 and keeps the other bits, so 514 becomes 2. This is the
        // same bit value that setCellFlag sets.
        ArrayLengths.getBlockFlags()[(y / ArrayLengths.getCellSize()) * Graphics2.getMapStride() + x / ArrayLengths.getCellSize()] &= ~(1 << 9);
    }

    // Draws the framed overview map and its blinking markers, scaled down by 12
    public static final void paintScene(GraphicsHelper g) {
        // Skipped entirely on displays 176 pixels high or less.
        if (SafeAccess.getDisplayHeight() > 176) {
            ArrayLengths.drawBackground(g);
            // Moves the origin into the overview frame, so the rectangles and markers below are
            // drawn relative to it.
            Graphics2.translate(g, ListOps.overviewLeft() + 1, Clock.getOffsetY() + 2);
            Graphics2.setColor(g, 0);
            SafeAccess.fillRect(g, -2, -2, GuardedAccess.getScreenWidth() + 2, SafeAccess.getScreenHeight());
            ArrayLengths.clipRect(g, -2, -2, GuardedAccess.getScreenWidth() + 4, SafeAccess.getScreenHeight() + 4);
            // Two nested outlines, each 1 px inside the one before and 2 px smaller, in the two
            // colours of colorTable.
            for (int k = 0; k < 2; k++) {
                Graphics2.setColor(g, getColorTable()[k]);
                Graphics2.strokeRect(g, k - 2, k - 2, GuardedAccess.getScreenWidth() + 2 - (k << 1), SafeAccess.getScreenHeight() - (k << 1));
            }
            ArrayLengths.clipRect(g, 0, 0, GuardedAccess.getScreenWidth() - 2, SafeAccess.getScreenHeight() - 3);
            // When the overview image is larger than the frame, it is shifted by the camera's
            // corner at 1/12 scale, so the visible part follows the camera.
            if (getImageWidth(Clock.overviewImage()) > GuardedAccess.getScreenWidth() || getImageHeight(Clock.overviewImage()) > SafeAccess.getScreenHeight()) {
                Graphics2.translate(g, -minX(), -minY());
            }
            drawImage(g, Clock.overviewImage(), 0, 0, 0);

            for (int i = 0; i < SafeAccess.size(ArrayLengths.getSharedCells()); i++) {
                Monster cache = (Monster)GuardedAccess.getItem(ArrayLengths.getSharedCells(), i);
                // World positions divided by 12 land on the overview. Each is then clamped to the
                // window from (minX, minY) to that corner plus the screen size, so a marker
                // outside the window sits on its edge.
                int cellX = ArrayLengths.getDescCellX(cache) / 12;
                int cellY = Graphics2.getDescY(cache) / 12;
                if (cellX < minX()) {
                    cellX = minX();
                }
                if (cellY < minY()) {
                    cellY = minY();
                }
                if (cellX > minX() + GuardedAccess.getScreenWidth()) {
                    cellX = minX() + GuardedAccess.getScreenWidth();
                }
                if (cellY > minY() + SafeAccess.getScreenHeight()) {
                    cellY = minY() + SafeAccess.getScreenHeight();
                }
                // Blinking: the marker shows on 8 of every 10 frames.
                if (Graphics2.getFrameCounter() % 10 < 8) {
                    Graphics2.setColor(g, 16777215);
                    SafeAccess.fillRect(g, cellX - 2, cellY - 2, 5, 5);
                    int color;
                    // Type 1 is blue (255), type 2 magenta (0xFF00FF), and any other type cyan
                    // (0xFFFF), each inside a white 5-px square.
                    if (Graphics2.getDescType(cache) == 1) {
                        color = 255;
                    }
                    else if (Graphics2.getDescType(cache) == 2) {
                        color = 16711935;
                    }
                    else {
                        color = 65535;
                    }
                    Graphics2.setColor(g, color);
                    SafeAccess.fillRect(g, cellX - 1, cellY - 1, 3, 3);
                }
            }

            // The focus marker is drawn every frame without blinking or clamping: a white square
            // with a red (0xFF0000) centre.
            int focusX = Graphics2.getCellX(Graphics2.getEmptyTileId()) / 12;
            int focusY = SafeAccess.getCellY(Graphics2.getEmptyTileId()) / 12;
            Graphics2.setColor(g, 16777215);
            SafeAccess.fillRect(g, focusX - 2, focusY - 2, 5, 5);
            Graphics2.setColor(g, 16711680);
            SafeAccess.fillRect(g, focusX - 1, focusY - 1, 3, 3);

            if (Clock.isShowMarkers()) {
                // x and y come from two parallel lists read at the same index. The selected index
                // also gets a 5-px white square behind its 3-px dot.
                for (int i = 0; i < SafeAccess.size(GuardedAccess.getMarkerXs()); i++) {
                    int markerX = GuardedAccess.getCellCoord((Integer)GuardedAccess.getItem(GuardedAccess.getMarkerXs(), i)) / 12;
                    int markerY = GuardedAccess.getCellCoord((Integer)GuardedAccess.getItem(ListOps.getTileIds(), i)) / 12;
                    if (Graphics2.getSelectedId() == i) {
                        Graphics2.setColor(g, 16777215);
                        SafeAccess.fillRect(g, markerX - 2, markerY - 2, 5, 5);
                    }
                    Graphics2.setColor(g, 16777215);
                    SafeAccess.fillRect(g, markerX - 1, markerY - 1, 3, 3);
                }
            }

            for (int i = 0; i < SafeAccess.size(Graphics2.getBlockList()); i++) {
                Unit unit = (Unit) GuardedAccess.getItem(Graphics2.getBlockList(), i);
                // Units with no cell, or on the empty tile id's cell, are skipped. The rest get
                // blinking green dots, clamped like the monsters.
                if (SafeAccess.getUnitCell(unit) == null || SafeAccess.getUnitCell(unit) == Graphics2.getEmptyTileId()) {
                    continue;
                }
                int cellX = Graphics2.getCellX(SafeAccess.getUnitCell(unit)) / 12;
                int cellY = SafeAccess.getCellY(SafeAccess.getUnitCell(unit)) / 12;
                if (cellX < minX()) {
                    cellX = minX();
                }
                if (cellY < minY()) {
                    cellY = minY();
                }
                if (cellX > minX() + GuardedAccess.getScreenWidth()) {
                    cellX = minX() + GuardedAccess.getScreenWidth();
                }
                if (cellY > minY() + SafeAccess.getScreenHeight()) {
                    cellY = minY() + SafeAccess.getScreenHeight();
                }
                if (Graphics2.getFrameCounter() % 10 < 8) {
                    Graphics2.setColor(g, 16777215);
                    SafeAccess.fillRect(g, cellX - 2, cellY - 2, 5, 5);
                    Graphics2.setColor(g, 65280);
                    SafeAccess.fillRect(g, cellX - 1, cellY - 1, 3, 3);
                }
            }
            // The background is drawn again after the markers, and the cursor sprite, if shown,
            // goes on top at the overview's left edge.
            ArrayLengths.drawBackground(g);
            if (Clock.isShowCursor()) {
                drawImage(g, GuardedAccess.getCursorSprite(), ListOps.overviewLeft() - 1, Clock.getOffsetY(), 0);
            }
        }
    }

    public static boolean isSpecialTile(int code) {
        // True for 134 to 138 inclusive, the five nodes of the small star around 138 in the link
        // table.
        if (code >= 134 && code <= 138) {
            return true;
        }
        else {
            return false;
        }
    }

    // Next frame of an animated tile code, or -1 if the code does not animate
    public static int nextTileFrame(int code) {
        // Each chain follows a linear run of the link table. The last value of a chain (93, 97,
        // 109, 116 or 128) has no case and returns -1, while 157 to 159 loop. Codes that fail
        // Clock.isSpecialCode also give -1.
        if (Clock.isSpecialCode(code)) { switch (code) {
            case 91: return 92;
            case 92: return 93;
            case 94: return 95;
            case 95: return 96;
            case 96: return 97;
            case 105: return 106;
            case 106: return 107;
            case 107: return 108;
            case 108: return 109;
            case 114: return 115;
            case 115: return 116;
            case 125: return 126;
            case 126: return 127;
            case 127: return 128;
            case 157: return 158;
            case 158: return 159;
            case 159: return 157;
            }
        }
        return -1;
    }

    // If the cell above startY is blocked, looks upwards and then downwards for a free row
    public static int findFreeTile(int cellFlags, int startY) {
        int dist;
        int offset, adjustedY, stuff, baseY;
        offset = cellFlags; adjustedY = startY; baseY = startY;

        // The first argument is passed as the x to Graphics2.getCellFlags. A cell counts as
        // blocked when either bit of 0x4002 is set, that is bit 2 or bit 16384.
        if ((Graphics2.getCellFlags(offset, adjustedY - 16) & 0x4002) != 0) {
            adjustedY = Clock.roundToRow(adjustedY);
            // Searches upward in 24-px steps, up to 216 px. For example, rounded 300 with 276
            // blocked and 252 clear returns 276, one tile below the clear cell. y values of 0 or
            // less are not accepted.
            for (dist = 24; dist < 240; dist += 24) {
                if ((Graphics2.getCellFlags(offset, adjustedY - dist) & 0x4002) == 0 && adjustedY - dist > 0) {
                    return adjustedY - dist + 24;
                }
            }
            // Then searches downward up to 96 px and returns the first clear y that is still
            // within the map height. If no y is clear, the rounded y is returned.
            for (dist = 24; dist < 120; dist += 24) {
                stuff = Graphics2.getCellFlags(offset, adjustedY + dist);
                if ((stuff & 0x4002) == 0 && adjustedY + dist < GuardedAccess.getMapHeight()) {
                    return adjustedY + dist;
                }
            }
            return adjustedY;
        }
        return baseY;
    }

    public static void clearCache() {
        // Drops only the current sheet reference. tileSheets still holds every loaded sheet, so
        // reloadImages can restore it.
        tileSheet = null;
        SafeAccess.releaseResources();
    }

    public static void startLoading(int tileSet) {
        SafeAccess.prepareLoad();
        // Hands a PageLoader for tileSet to a new thread and returns without waiting for it.
        Graphics2.runInBackground(new Thread(new PageLoader(tileSet)));
    }

    public static final void paintTiles(GraphicsHelper g) {
        // Runs only when the display is not dirty. For each visible cell it draws the bit-2048
        // icon, the bit-64 two-frame animation, and bit-256 cells, which drawMap skipped.
        if (!ArrayLengths.isDisplayDirty()) {
            for (int i = Clock.getMinRow(); i < ListOps.getTileCols(); i++) {
                for (int j = ArrayLengths.getFirstCol(); j < SafeAccess.getTileRows(); j++) {
                    // Phase 4 takes the animation frames from the background image; every other
                    // phase takes them from the font image.
                    Image image = Clock.getPhase() == 4 ? getBackgroundImage() : getFontImage();
                    if ((guardedFlagsAt(i, j) & (1 << 11)) == 2048) {
                        drawImage(g, getIconImage(), i, j, 0);
                    }
                    if ((guardedFlagsAt(i, j) & (1 << 6)) == 64) {
                        // frame % 8 >> 2 is 0 for four frames and then 1 for four, so the two
                        // frames alternate every four frames.
                        drawRegion(g, image, 0, (Graphics2.getFrameCounter() % 8 >> 2) * 24, 24, 24, 0, i * ArrayLengths.getCellSize(), j * ArrayLengths.getCellSize(), 0);
                    }
                    if ((guardedFlagsAt(i, j) & (1 << 8)) == 256) {
                        drawRegion(g, getTileSheet(), 0, (ArrayLengths.getTileChars()[(j * Graphics2.getMapStride()) + i] - 1) * ArrayLengths.getCellSize(), 24, 24, 0, i * ArrayLengths.getCellSize(), j * ArrayLengths.getCellSize(), 0);
                    }
                }
            }
            // Outside phase 4, with the cursor shown, readiness above 0 and the visible rows
            // reaching two above the map bottom, the row two above the bottom is repeated four
            // times beneath itself.
            if (Clock.getPhase() != 4 && Clock.isShowCursor() && ListOps.isReady() > 0 && SafeAccess.getTileRows() >= Graphics2.getMapBottom() - 2) {
                for (int i = Clock.getMinRow(); i < ListOps.getTileCols(); i++) {
                    int j = Graphics2.getMapBottom() - 2;
                    int frame = ArrayLengths.getTileChars()[(j * Graphics2.getMapStride()) + i];
                    if ((guardedFlagsAt(i, j) & 0x20) == 32) {
                        for (int row = 1; row <= 4; row++) {
                            drawRegion(g, getOverlayImage(), 0, (Graphics2.getFrameCounter() % 4) * 24, 24, 24, 0, i * ArrayLengths.getCellSize(), (j + row) * ArrayLengths.getCellSize(), 0);
                        }
                    }
                    else {
                        if (GuardedAccess.getMoveMode() == 64) {
                            overrideMode = 115;
                        }
                        // Bit-2 or bit-64 cells use lastTile, and other cells use their own value
                        // minus one. A negative row draws nothing.
                        if ((guardedFlagsAt(i, j) & (1 << 1)) == 2 || (guardedFlagsAt(i, j) & (1 << 6)) == 64) {
                            frame = lastTile;
                        }
                        else {
                            frame--;
                        }
                        if (frame >= 0) {
                            for (int row = 1; row <= 4; row++) {
                                drawRegion(g, getTileSheet(), 0, ArrayLengths.getCellSize() * frame, 24, 24, 0, i * ArrayLengths.getCellSize(), (j + row) * ArrayLengths.getCellSize(), 0);
                            }
                        }
                    }
                }
            }
        }
    }

   // Searches a path from the current position to the given one and then walks it step by step.
   public static boolean findPath(int goal) {
      boolean reached = false;
      // The start is the current map id. Both start and goal must be valid node indices, or no
      // path results.
      short start = GuardedAccess.currentMap();
      goalNode = goal;
      SyncVector path;
      search: {
         if (start >= 0 && start < getAdjacency().length && goal >= 0 && goal < getAdjacency().length) {
            if (getAdjacency()[start].length > 0) {
               // The cell from ListOps.newCell(0) adds one extra edge from any door node to its
               // index during the search.
               Portal cell = ListOps.newCell(0);
               int node = 0;
               // Goes round the loop once per node for the set-up at the end of its body, then
               // starts the search with the start node's distance at 0.
               while (true) {
                  if (node >= getUnsettledNodes().length) {
                     getNodeDistances()[start] = 0;
                     expand: while (true) {
                        // Stops as soon as the goal is settled. Every edge costs 1, so this is
                        // Dijkstra's method with unit weights and a linear scan for the minimum.
                        if (!getUnsettledNodes()[goal]) {
                           // Walk back from the goal, storing an encoded step for every node on the way.
                           SyncVector reversed = new SyncVector();
                           ListOps.addItem(reversed, new Integer(goal));
                           int current = goal;
                           while (true) {
                              // At the start node, the list is reversed into path. path[0] is the
                              // step leaving the start, and the last entry is the plain goal node.
                              if (current == start) {
                                 path = new SyncVector();
                                 int index = CacheControl.sizeOf(reversed) - 1;
                                 while (true) {
                                    if (index < 0) {
                                       break search;
                                    }
                                    ListOps.addItem(path, GuardedAccess.itemAt(reversed, index));
                                    index--;
                                 }
                              }
                              // Each entry keeps the predecessor in its low bits. For special
                              // transitions, bit 31 is set, which makes the int negative, and the
                              // high bits carry a command.
                              short prev = getPreviousNodes()[current];
                              int code;
                              if (GuardedAccess.isGate(prev)) {
                                 if (GuardedAccess.isGate(current) && current != 138) {
                                    int variant;
                                    if (current == 10) {
                                       variant = 1;
                                    } else if (current == 17) {
                                       variant = 2;
                                    } else if (current == 22) {
                                       variant = 3;
                                    } else if (current == 32) {
                                       variant = 4;
                                    } else if (current == 38) {
                                       variant = 5;
                                    } else if (current == 43) {
                                       variant = 6;
                                    } else if (current == 48) {
                                       variant = 7;
                                    } else {
                                       variant = 1;
                                    }
                                    // For example, prev 17 to current 32, if both count as gates:
                                    // variant 4 gives 0x87400011. The walk decodes this as command
                                    // 7, variant 4, third field 0.
                                    code = variant << 20 & 0xf00000 | (prev | 0x80000000 | 0x7000000);
                                 } else if (current == 139) {
                                    // Entering 139 from a gate gives command 5, variant 2, third
                                    // field 0.
                                    code = prev | 0x80000000 | 0x5000000 | 0x200000;
                                 } else {
                                    code = prev;
                                 }
                              } else if (GuardedAccess.isDoor(prev)) {
                                 if (GuardedAccess.isDoor(current)) {
                                    int variant;
                                    if (current == 1) {
                                       variant = 0;
                                    } else if (current == 27) {
                                       variant = 1;
                                    } else if (current == 72) {
                                       variant = 2;
                                    } else {
                                       variant = 0;
                                    }
                                    // Door to door: target 1, 27 or 72 gives variant 0, 1 or 2
                                    // with command 8.
                                    code = variant << 20 & 0xf00000 | (prev | 0x80000000 | 0x8000000);
                                 } else if (cell != null && current == Clock.cellIndex(cell)) {
                                    // Entering the portal cell gives command 25 (0x19), with
                                    // Clock.variantIndex as the variant and a third field of 3.
                                    code = Clock.variantIndex() << 20 & 0xf00000
                                          | (prev | 0x80000000 | 0x19000000) | 0x30000;
                                 } else {
                                    // 80 gives command 0 with fields 1 and 1. 91, 94, 105, 114,
                                    // 125 and 157 give command 0 with field 2 and third fields 1
                                    // to 6. 98, 104 and 113 give command 25 with the variant index
                                    // plus 2 or 3, masked to four bits, so 14 + 2 wraps to 0.
                                    switch (current) {
                                       case 80:
                                          code = prev | 0x80000000 | 0x100000 | 0x10000;
                                          break;
                                       case 91:
                                          code = prev | 0x80000000 | 0x200000 | 0x10000;
                                          break;
                                       case 94:
                                          code = prev | 0x80000000 | 0x200000 | 0x20000;
                                          break;
                                       case 98:
                                          code = Clock.variantIndex() + 2 << 20 & 0xf00000
                                                | (prev | 0x80000000 | 0x19000000);
                                          break;
                                       case 104:
                                          code = Clock.variantIndex() + 2 << 20 & 0xf00000
                                                | (prev | 0x80000000 | 0x19000000) | 0x10000;
                                          break;
                                       case 105:
                                          code = prev | 0x80000000 | 0x200000 | 0x30000;
                                          break;
                                       case 113:
                                          code = Clock.variantIndex() + 3 << 20 & 0xf00000
                                                | (prev | 0x80000000 | 0x19000000);
                                          break;
                                       case 114:
                                          code = prev | 0x80000000 | 0x200000 | 0x40000;
                                          break;
                                       case 125:
                                          code = prev | 0x80000000 | 0x200000 | 0x50000;
                                          break;
                                       case 139:
                                          code = prev | 0x80000000 | 0x5000000 | 0x200000;
                                          break;
                                       case 157:
                                          code = prev | 0x80000000 | 0x200000 | 0x60000;
                                          break;
                                       default:
                                          code = prev;
                                          break;
                                    }
                                 }
                              } else {
                                 code = prev;
                              }
                              ListOps.addItem(reversed, new Integer(code));
                              current = getPreviousNodes()[current];
                           }
                        }
                        // Pick the unvisited node with the smallest known distance.
                        short best = -1;
                        int bestDistance = -1;
                        int candidate = 0;
                        while (true) {
                           // Once every candidate has been scanned, no reachable unsettled node
                           // means the goal cannot be reached, and path becomes null.
                           if (candidate >= getAdjacency().length) {
                              if (best == -1) {
                                 path = null;
                                 break search;
                              }
                              // Settles best, then offers each unsettled neighbour best's distance
                              // plus one when that is shorter.
                              getUnsettledNodes()[best] = false;
                              boolean door = GuardedAccess.isDoor(best);
                              short[] neighbours = getAdjacency()[best];
                              int n = 0;
                              while (true) {
                                 if (n >= neighbours.length) {
                                    // After the listed links come extra edges: a door reaches the
                                    // portal cell and node 98 or 104, depending on
                                    // CacheControl.isFlagSet, and when Clock.hasBonus is true any
                                    // settled node reaches 138.
                                    if (door && cell != null && getUnsettledNodes()[Clock.cellIndex(cell)]
                                          && (getNodeDistances()[Clock.cellIndex(cell)] == -1
                                          || getNodeDistances()[Clock.cellIndex(cell)]
                                          > getNodeDistances()[best] + 1)) {
                                       getNodeDistances()[Clock.cellIndex(cell)] = getNodeDistances()[best] + 1;
                                       getPreviousNodes()[Clock.cellIndex(cell)] = (short) best;
                                    }
                                    if (door) {
                                       int portalIndex;
                                       if (CacheControl.isFlagSet()) {
                                          portalIndex = 98;
                                       } else {
                                          portalIndex = 104;
                                       }
                                       short portal = (short) portalIndex;
                                       if (getNodeDistances()[portal] == -1 || getNodeDistances()[portal] > getNodeDistances()[best] + 1) {
                                          getNodeDistances()[portal] = getNodeDistances()[best] + 1;
                                          getPreviousNodes()[portal] = (short) best;
                                       }
                                    }
                                    if (Clock.hasBonus() && (getNodeDistances()[138] == -1
                                          || getNodeDistances()[138] > getNodeDistances()[best] + 1)) {
                                       getNodeDistances()[138] = getNodeDistances()[best] + 1;
                                       getPreviousNodes()[138] = (short) best;
                                    }
                                    continue expand;
                                 }
                                 short neighbour = neighbours[n];
                                 if (getUnsettledNodes()[neighbour]) {
                                    // Some nodes can only be entered from a certain level on.
                                    int allowed;
                                    // Level gates apply only when entries exist. For example,
                                    // level 16 refuses 10, 17, 32, 38, 43 and 48, but allows 1,
                                    // 27, 72 and 7.
                                    if (Graphics2.hasEntries(Graphics2.display())) {
                                       int level = CacheControl.levelOf(Graphics2.display());
                                       if ((neighbour == 1 || neighbour == 27 || neighbour == 72) && level < 6) {
                                          allowed = 0;
                                       } else if ((neighbour == 10 || neighbour == 32 || neighbour == 48) && level < 17) {
                                          allowed = 0;
                                       } else if (neighbour == 38 && level < 28) {
                                          allowed = 0;
                                       } else if (neighbour == 43 && level < 33) {
                                          allowed = 0;
                                       } else if (neighbour == 17 && level < 38) {
                                          allowed = 0;
                                       } else if (neighbour == 7 && level < 15) {
                                          allowed = 0;
                                       } else {
                                          allowed = 1;
                                       }
                                    } else {
                                       allowed = 1;
                                    }
                                    // A step from one door to another also needs level 9 or more.
                                    // That level is read whether or not entries exist.
                                    if (allowed != 0 && (!door || !GuardedAccess.isDoor(neighbour)
                                          || CacheControl.levelOf(Graphics2.display())
                                          >= 9) && (getNodeDistances()[neighbour] == -1
                                          || getNodeDistances()[neighbour] > getNodeDistances()[best] + 1)) {
                                       getNodeDistances()[neighbour] = getNodeDistances()[best] + 1;
                                       getPreviousNodes()[neighbour] = (short) best;
                                    }
                                 }
                                 n++;
                              }
                           }
                           // The candidate scan keeps the unsettled, reached node with the
                           // smallest distance. On a tie the earlier index stays, because an equal
                           // distance does not replace it.
                           short nextBest = best;
                           int nextDistance = bestDistance;
                           if (getUnsettledNodes()[candidate]) {
                              nextBest = best;
                              nextDistance = bestDistance;
                              if (getNodeDistances()[candidate] != -1) {
                                 if (getNodeDistances()[candidate] >= bestDistance) {
                                    nextBest = best;
                                    nextDistance = bestDistance;
                                    if (bestDistance == -1) {
                                       nextDistance = getNodeDistances()[candidate];
                                       nextBest = (short) candidate;
                                    }
                                 } else {
                                    nextDistance = getNodeDistances()[candidate];
                                    nextBest = (short) candidate;
                                 }
                              }
                           }
                           candidate++;
                           best = nextBest;
                           bestDistance = nextDistance;
                        }
                     }
                  }
                  // Prepares every node for the search. In these arrays, unsettled true means "not
                  // yet settled", distance -1 stands for "unknown, effectively infinite", and
                  // previous -1 means "no predecessor".
                  getUnsettledNodes()[node] = true;
                  getNodeDistances()[node] = -1;
                  getPreviousNodes()[node] = -1;
                  node++;
               }
            }
            // Reached when the start has no links. No search runs.
            path = null;
         } else {
            // Reached when the start or the goal lies outside 0..159.
            path = null;
         }
      }
      if (path == null) {
         // Failure is reported only as text. The method then returns false.
         short[] table = getLookupTable();
         int seed = lengthOf(ListOps.unreachableSeed());
         Clock.showText(decodeSafeAccessString(table, 0x1aafdd ^ lengthOf(CacheControl.unreachableOffset()),
               0x1ac939 ^ lengthOf(ArrayLengths.unreachableLength()), 0x1ab4a1 ^ seed), 50,
               ArrayLengths.textFont());
      } else {
         // This flag stays set while the walk runs. It is cleared however the walk ends.
         paused = true;
         try {
            // position holds the node the walk expects to be on. If the current map changes in any
            // other way between steps, the walk stops.
            int position = GuardedAccess.currentMap();
            int step = 1;
            // Step k moves from entry k - 1 to entry k. The walk ends early if
            // GuardedAccess.isRunning turns false.
            while (step < CacheControl.sizeOf(path) && GuardedAccess.isRunning()) {
               if (position != GuardedAccess.currentMap()) {
                  break;
               }
               int from = GuardedAccess.toInt((Integer) GuardedAccess.itemAt(path, step - 1));
               // Only the low 16 bits of the next entry are its node. The high bits may carry a
               // command.
               int to = 0xffff
                     & GuardedAccess.toInt((Integer) GuardedAccess.itemAt(path, step));
               if (from < 0) {
                  // Negative entries are encoded commands rather than plain nodes.
                  ListOps.pushCommand(from >> 24 & 0x7f, from >> 20 & 0xf, from >> 16 & 0xf);
               } else if (from >= 134 && from <= 138 || to != 138) {
                  // Nodes 0, 56 and 73 talk to the first item instead, unless that item is null or
                  // of type 15.
                  if (from != 0 && from != 56 && from != 73) {
                     int k = 0;
                     int slot;
                     while (true) {
                        // slot is the index of the target within from's link list, not the node
                        // number. From 6 to 20 gives slot 2, since the list is 7, 2, 20, 21.
                        if (k >= getAdjacency()[from].length) {
                           slot = -1;
                           break;
                        }
                        slot = k;
                        if (getAdjacency()[from][k] == to) {
                           break;
                        }
                        k++;
                     }
                     // A target missing from the list ends the walk with false. The finally block
                     // still clears paused.
                     if (slot == -1) {
                        short[] table = getLookupTable();
                        int seed = lengthOf(ListOps.brokenLinkSeed());
                        Clock.showText(readTextAt(table,
                              0x1aa7f0 ^ lengthOf(ListOps.brokenLinkOffset()),
                              0x1ac1b6 ^ lengthOf(Clock.brokenLinkLength()), 0x1ab4b2 ^ seed), 50,
                              ArrayLengths.textFont());
                        return reached;
                     }
                     GuardedAccess.exitMap(slot);
                  } else {
                     Enemy enemy = (Enemy) GuardedAccess.itemAt(Graphics2.getItems(), 0);
                     if (enemy != null && GuardedAccess.enemyType(enemy) != 15) {
                        ListOps.drawSprite(Graphics2.posXOf(enemy),
                              CacheControl.posYOf(enemy));
                        Graphics2.display().target = enemy;
                        GuardedAccess.talkTo(Clock.stageId(),
                              ListOps.tileOf(CacheControl.unitId(enemy)));
                        GuardedAccess.chooseNpcMenu(Clock.stageId(),
                              ListOps.tileOf(CacheControl.unitId(enemy)), 0, 0);
                        CacheControl.clearSlot(Clock.stageId(),
                              ListOps.tileOf(CacheControl.unitId(enemy)), 0);
                     }
                  }
               } else {
                  // Entering 138 from outside 134..138 is refused while the party size is above 0.
                  if (ArrayLengths.partySize(Graphics2.display()) > 0) {
                     short[] table = getLookupTable();
                     int seed = lengthOf(Clock.blockedSeed());
                     Clock.showText(decodeListString(table,
                           0x1aa841 ^ lengthOf(ListOps.blockedOffset()),
                           0x1ac615 ^ lengthOf(CacheControl.blockedLength()), 0x1ace7c ^ seed), 50,
                           ArrayLengths.textFont());
                     return reached;
                  }
                  // Entering 138 needs the unit with code 490. Without it, at level 10 or more
                  // with readiness above 0, an NPC menu opens; otherwise a message shows. Either
                  // way the result is false.
                  InventoryItem unit = ListOps.getUnit(490);
                  if (unit == null || GuardedAccess.unitCode(Clock.manaOf(unit)) != 490) {
                     if (ListOps.isReady() > 0
                           && Clock.levelOf(Graphics2.display()) >= 10) {
                        ListOps.chooseNpcMenu(Clock.stageId(), 14, 28, 2);
                        Clock.clearBanner();
                        return reached;
                     }
                     short[] table = getLookupTable();
                     int seed = lengthOf(Clock.missingUnitSeed());
                     Clock.showText(decodeGraphicsString(table,
                           0x1abaee ^ lengthOf(Clock.missingUnitOffset()),
                           0x1aaaf1 ^ lengthOf(ArrayLengths.missingUnitLength()), 0x1aa55e ^ seed), 50,
                           ArrayLengths.textFont());
                     return reached;
                  }
                  PrintStream stream = GuardedAccess.log();
                  short[] table = getLookupTable();
                  int seed = lengthOf(Clock.logSeed());
                  ArrayLengths.printLine(stream,
                        readTextAt(table, 0x1ab3c1 ^ lengthOf(ArrayLengths.logOffset()),
                        0x1aab53 ^ lengthOf(ListOps.logLength()), 0x1aa662 ^ seed));
                  ArrayLengths.useItem(Clock.stageId(), Graphics2.manaOf(unit));
               }
               // advanceFrame runs only while the current map is not yet the target node.
               if (GuardedAccess.currentMap() != to) {
                  Clock.advanceFrame();
               }
               Graphics2.pause(100L);
               step++;
               // Command steps also move position to the target, so the next step's map check
               // expects that node.
               position = to;
            }
         } catch (Exception e) {
            // An exception ends the walk with false, and the finally block still clears paused.
            ArrayLengths.reportError(e);
            return reached;
         } finally {
            paused = false;
         }
         // Success is judged by the map when the walk ends, not by whether every step ran.
         if (GuardedAccess.currentMap() == goal) {
            reached = true;
         }
      }
      return reached;
   }

    public static void tick() {
        // The level must equal 64 while lying outside 62..65, so the block never runs.
        if (Graphics2.getTick() % 700 == 0 && GuardedAccess.getLevel() != 0 &&
                GuardedAccess.getLevel() > 4 &&
                (GuardedAccess.getLevel() < 16 || GuardedAccess.getLevel() > 18) &&
                (GuardedAccess.getLevel() < 24 || GuardedAccess.getLevel() > 27) && GuardedAccess.getLevel() != 22 &&
                GuardedAccess.getLevel() != 33 && GuardedAccess.getLevel() != 34 &&
                GuardedAccess.getLevel() != 38 && GuardedAccess.getLevel() != 57 && GuardedAccess.getLevel() != 58 &&
                GuardedAccess.getLevel() != 60 && GuardedAccess.getLevel() != 68 &&
                (GuardedAccess.getLevel() < 70 || GuardedAccess.getLevel() > 75) && GuardedAccess.getLevel() != 81 &&
                (GuardedAccess.getLevel() < 39 || GuardedAccess.getLevel() > 44) &&
                (GuardedAccess.getLevel() < 46 || GuardedAccess.getLevel() > 48) && GuardedAccess.getLevel() != 56 &&
                (GuardedAccess.getLevel() < 62 || GuardedAccess.getLevel() > 65) && GuardedAccess.getLevel() != 29 &&
                GuardedAccess.getLevel() != 35 && GuardedAccess.getLevel() != 50 &&
                GuardedAccess.getLevel() != 51 && GuardedAccess.getLevel() != 52 && GuardedAccess.getLevel() == 64 &&
                ListOps.nextInt(0, 8) % 2 == 0) {
        }
    }

    public static void pause() {
        // Sets dirty, then blocks the caller on the shared lock with 10000 as the limit passed to
        // waitOn. A notify from resume wakes it sooner, and an interrupt just ends the wait.
        dirty = true;
        synchronized (getLock()) {
            try {
                SafeAccess.waitOn(getLock(), 10000L);
            } catch (InterruptedException interruptedException) {
            }
        }
    }

    public static void resume() {
        // Does nothing unless the canvas is shown, so a thread in pause then waits until its limit
        // runs out.
        if (Graphics2.isCanvasShown()) {
            dirty = false;
            synchronized (getLock()) {
                Clock.notifyLock(getLock());
            }
        }
    }

    public static void loadTables() {
        // Parses the blob at the current level index: column and row counts first, then a count
        // for mapTiles, then one char per cell. A 20 by 15 level reads 300 cell chars after the
        // header.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(getResourceData()[GuardedAccess.getLevel()]));
        // Casting to char keeps the value unsigned, from 0 to 65535.
        mapColumns = (char) GuardedAccess.readChar(in);
        mapRows = (char) GuardedAccess.readChar(in);
        mapTiles = new char[GuardedAccess.readCount(in)];
        for (int i = 0; i < Graphics2.getColumnCount() * Graphics2.getRowCount(); i++) {
            ArrayLengths.getCharBuffer()[i] = (char) GuardedAccess.readChar(in);
        }
        // Sized to match the char buffer so each cell has one flag word.
        mapFlags = new int[ArrayLengths.getCharBuffer().length];
    }

    public static void buildImages() {
        // Starts at index 1, so index 0 of both arrays stays unset. Each name is a decoded prefix,
        // then the index, then a decoded suffix.
        for (int i = 1; i < getTileSheets().length; i++) {
            getTileSheets()[i] =
                    loadImage(ArrayLengths.toText(SafeAccess.appendTo(
                            SafeAccess.wrapBuffer(new StringBuffer(readStringAt(
                                    getLookupTable(), 0x1abe01 ^ lengthOf(Graphics2.getMaskB()),
                                    0x1abadc ^ lengthOf(ListOps.getMaskC()),
                                    0x1ab036 ^ lengthOf(ArrayLengths.getSizeA()))), i),
                            readStringAt(getLookupTable(), 0x1aabd9 ^ lengthOf(Graphics2.getMaskD()),
                                    0x1aa7f9 ^ lengthOf(SafeAccess.getOffsetA()),
                                    0x1aae06 ^ lengthOf(ArrayLengths.getSizeB())))));
            // The animated sheet name uses a different pair of decoded strings, and is loaded with
            // the same fallback as the tile sheet.
            getAnimatedSheets()[i] =
                    loadImage(ArrayLengths.toText(SafeAccess.appendTo(
                            SafeAccess.wrapBuffer(new StringBuffer(readTextAt(
                                    getLookupTable(), 0xdc33 ^ lengthOf(ArrayLengths.getMaskA()),
                                    0x1aa789 ^ lengthOf(SafeAccess.getOffsetB()),
                                    0x1ac0bb ^ lengthOf(GuardedAccess.getSeedA()))), i),
                            readTextAt(getLookupTable(), 0x1aba6e ^ lengthOf(Graphics2.getMaskE()),
                                    0xdbe6 ^ lengthOf(ArrayLengths.getSizeC()),
                                    0x1ab083 ^ lengthOf(GuardedAccess.getSeedB())))));
        }
    }

    /**
     * Clears the tile sheet before resetting so nothing reads a stale sheet during the reset.
     * Both sheets then come from the same index, keeping the tile and animated sheets paired.
     */
    public static void reloadImages() {
        tileSheet = null;
        SafeAccess.reset();
        tileSheet = getTileSheets()[Clock.tileSet()];
        animatedSheet = getAnimatedSheets()[Clock.tileSet()];
    }

    /**
     * Each accessor here returns its field, or makes its call, only when an external guard value
     * has the stated sign; otherwise it returns 0 or null, or does nothing. The required signs
     * differ, so a guard that flips sign quietly disables that read.
     */
    public static int getPendingState() {
        return Clock.guardValue() <= 0 ? pendingState : 0;
    }

    public static int getCellHeight() {
        return ListOps.guardValue() >= 0 ? cellHeight : 0;
    }

    public static Image getArrowImage() {
        return ListOps.guardValue() > 0 ? arrowImage : null;
    }

    public static int getScrollTileX() {
        return SafeAccess.guardValue() > 0 ? scrollTileX : 0;
    }

    public static short[] getPreviousNodes() {
        return ArrayLengths.guardValue() >= 0 ? previousNodes : null;
    }

    public static int getBoundsHeight() {
        return SafeAccess.guardValue() > 0 ? boundsHeight : 0;
    }

    /**
     * drawMap and paintTiles read flags through this. If the guard fails, every cell appears to
     * have no flags.
     */
    public static int guardedFlagsAt(int i, int i1) {
        return ListOps.guardValue() >= 0 ? flagsAt(i, i1) : 0;
    }

    public static String decodeSafeAccessString(Object encoded, int i, int i1, int i2) {
        return Decryptor.guardValue() > 0 ? SafeAccess.decodeString((short[]) encoded, i, i1, i2) : null;
    }

    public static String decodeDecryptorString(Object encoded, int i, int i1, int i2) {
        return Decryptor.guardValue() >= 0 ? Decryptor.decodeString((short[]) encoded, i, i1, i2) : null;
    }

    public static Graphics getGraphics(Object img) {
        return ListOps.guardValue() >= 0 ? ((Image) img).getGraphics() : null;
    }

    public static int getScrollDeltaX() {
        return Clock.guardValue() <= 0 ? scrollDeltaX : 0;
    }

    public static String decodeGraphicsString(Object encoded, int i, int i1, int i2) {
        return Clock.guardValue() < 0 ? Graphics2.decodeString((short[]) encoded, i, i1, i2) : null;
    }

    public static void drawRegion(Object g, Object img, int srcX, int srcY, int width, int height,
                                  int anchor, int x, int y, int pivot) {
        // Draws only when Clock.guardValue() is negative. Otherwise the call is skipped without
        // any error.
        if (Clock.guardValue() < 0) {
            ((GraphicsHelper) g).drawRegion((Image) img, srcX, srcY, width, height, anchor, x, y,
                    pivot);
        }
    }

    public static int getCellWidth() {
        return SafeAccess.guardValue() >= 0 ? cellWidth : 0;
    }

    /**
     * Feeds the decode arguments. If the guard fails it returns 0, so each XOR argument becomes
     * its bare constant.
     */
    public static int lengthOf(Object string) {
        return Clock.guardValue() <= 0 ? GuardedAccess.computeLength(string) : 0;
    }

    public static short[][] getAdjacency() {
        // Needs a strictly positive guard. The static block and findPath index the result straight
        // away.
        return ListOps.guardValue() > 0 ? adjacency : null;
    }

    public static Image createImage(int width, int height) {
        return SafeAccess.guardValue() >= 0 ? Image.createImage(width, height) : null;
    }

    public static Image[] getAnimatedSheets() {
        return ListOps.guardValue() >= 0 ? animatedSheets : null;
    }

    public static int[] getNodeDistances() {
        return Clock.guardValue() < 0 ? nodeDistances : null;
    }

    public static int[] getColorTable() {
        return GuardedAccess.guardValue() > 0 ? colorTable : null;
    }

    public static int getScrollPixelX() {
        return ArrayLengths.guardValue() > 0 ? scrollPixelX : 0;
    }

    public static int getCameraY() {
        return SafeAccess.guardValue() > 0 ? cameraY : 0;
    }

    public static Object getLock() {
        return SafeAccess.guardValue() >= 0 ? lock : null;
    }

    public static String decodeListString(Object encoded, int i, int i1, int i2) {
        return Decryptor.guardValue() > 0 ? ListOps.decodeString((short[]) encoded, i, i1, i2) : null;
    }

    public static int getScrollPixelY() {
        return Clock.guardValue() <= 0 ? scrollPixelY : 0;
    }

    public static void quit(Object midlet) {
        // Calls notifyDestroyed only when the guard is positive. loadTileFlags calls this on
        // failure.
        if (ListOps.guardValue() > 0) {
            ((MIDlet) midlet).notifyDestroyed();
        }
    }

    public static Image getTileSheet() {
        return ArrayLengths.guardValue() > 0 ? tileSheet : null;
    }

    public static Image getIconImage() {
        return GuardedAccess.guardValue() >= 0 ? iconImage : null;
    }

    public static Image getBackgroundImage() {
        return Decryptor.guardValue() >= 0 ? backgroundImage : null;
    }

    public static int getImageWidth(Object img) {
        return SafeAccess.guardValue() > 0 ? GraphicsHelper.getScaledWidth((Image) img) : 0;
    }

    public static short[] getLookupTable() {
        // Every decode call in this class takes its text from this one table.
        return Clock.guardValue() <= 0 ? encodedStrings : null;
    }

    public static Image getOverlayImage() {
        return ListOps.guardValue() >= 0 ? overlayImage : null;
    }

    public static void drawImage(Object g, Object img, int x, int y, int pivot) {
        if (Clock.guardValue() < 0) {
            ((GraphicsHelper) g).drawImage((Image) img, x, y, pivot);
        }
    }

    public static int getPendingCount() {
        return GuardedAccess.guardValue() > 0 ? pendingCount : 0;
    }

    /**
     * Decodes a span of the table through GuardedAccess.decodeSpan. The static block and
     * buildImages build resource names with it.
     */
    public static String readStringAt(Object encoded, int magic, int sizeA, int seed) {
        return Clock.guardValue() < 0 ? GuardedAccess.decodeSpan((short[]) encoded, magic, sizeA, seed) : null;
    }

    public static boolean[] getUnsettledNodes() {
        return SafeAccess.guardValue() >= 0 ? unsettledNodes : null;
    }

    public static Image loadImage(Object name) {
        Image image = SafeAccess.guardValue() >= 0 ? main.GameCanvas.loadImage((String) name) : null;
        // Art that the build lacks is a blank strip of 160 tiles.
        return image != null ? image : createImage(24, 24 * 160);
    }

    public static Image[] getTileSheets() {
        return ArrayLengths.guardValue() > 0 ? tileSheets : null;
    }

    public static Image getFontImage() {
        return GuardedAccess.guardValue() > 0 ? fontImage : null;
    }

    public static Image getAnimatedSheet() {
        return Clock.guardValue() < 0 ? animatedSheet : null;
    }

    public static byte[][] getResourceData() {
        return SafeAccess.guardValue() >= 0 ? resourceData : null;
    }

    public static String readTextAt(Object encoded, int sizeA, int sizeB, int seed) {
        return Decryptor.guardValue() >= 0 ? Clock.formatAt((short[]) encoded, sizeA, sizeB, seed) : null;
    }

    public static int getCameraX() {
        return Decryptor.guardValue() >= 0 ? cameraX : 0;
    }

    public static int getImageHeight(Object img) {
        return Decryptor.guardValue() >= 0 ? GraphicsHelper.getScaledHeight((Image) img) : 0;
    }

    public static int guardedTileValueAt(int i, int i1) {
        return ArrayLengths.guardValue() >= 0 ? tileValueAt(i, i1) : 0;
    }

    /** The point the camera follows: the player. */
    private static int getFocusX() {
        return MapCharacter.player.posX;
    }

    private static int getFocusY() {
        return MapCharacter.player.posY;
    }

    /** The tile that the smooth scroll moves toward: the camera's. */
    private static int readTargetTileX() {
        // Integer division: camera 50 with a tile size of 24 gives tile 2.
        return cameraX / tileSize;
    }

    private static int readTargetTileY() {
        return cameraY / tileSize;
    }

    /** The overview's top-left corner: the camera's, at the overview's scale of 1 to 12. */
    private static int minX() {
        // Camera 130 gives 10 at the overview's scale.
        return cameraX / 12;
    }

    private static int minY() {
        return cameraY / 12;
    }

    /** The flags of the cell at a column and row. */
    private static int flagsAt(int column, int row) {
        // Row-major index: column 3, row 2 with 20 columns reads entry 43.
        return mapFlags[row * mapColumns + column];
    }

    /** The stored tile value (sprite row plus one) of the cell at a column and row. */
    private static int tileValueAt(int column, int row) {
        return mapTiles[row * mapColumns + column];
    }

    // Lets a checked exception escape without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable leave unchanged. The RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
