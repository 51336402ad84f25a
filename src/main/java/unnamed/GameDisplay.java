package unnamed;
import java.io.InputStream;
import javax.microedition.lcdui.Image;
import main.ListOps;
import main.Graphics2;

// Static game state: the node adjacency table, the resource data loaded at start-up,
// and helpers that align coordinates to the tile grid, read tile values and centre the camera.
public final class GameDisplay {
    private static int boundsX;
    private static int boundsY;
    public static byte lineHeight;
    public static int ammo;
    public static Cache mapData;
    public static ItemList inputHandler;
    private static Object lock;
    public static String statusText;
    public static Image backBuffer;
    public static short scrollSpeed;
    public static boolean dirty;
    public static char[] charBuffer;
    public static int[] intTable;
    public static String[] labels;
    private static Image[] frameImages;
    private static short[] nodeOrder;
    private static boolean[] nodeFlags;
    private static byte[][] resourceData;
    private static short[][] adjacency;
    public static byte cursorState;
    public static int bonus;
    public static Cache renderer;
    public static String className;
    private static Image currentImage;
    public static short selectedIndex;
    public static boolean paused;
    private static int[] colorTable;
    private static Image[] altImages;
    public static byte direction;
    public static int currentLevel;
    private static Image cursorImage;
    private static int[] nodeValues;
    public static byte phase;
    public static int columns;
    private static Image fontImage;
    public static int target;
    private static Image arrowImage;
    public static int offsetY;
    private static Image iconImage;
    public static int frameCounter;
    private static Image backgroundImage;
    public static int gridSize;
    private static Image overlayImage;
    public static int originX;
    public static int counterJ;
    public static int counterK;
    public static int lives;
    public static int startX;
    public static int startY;
    public static int score;
    public static int timer;
    public static int endIndex;
    private static int scrollTileY;
    private static int scrollPixelY;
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
    private static int cameraY;
    private static int boundsWidth;
    private static int boundsHeight;
    private static int scrollX;
    private static int cameraX;
    private static int scrollY;
    private static int scrollStep;

    static {
        try {
            lineHeight = (byte) 24;
            statusText = null;
            className = Clock.className();
            selectedIndex = (short) 0;
            inputHandler = new ItemList();
            mapData = new Cache();
            renderer = new Cache();
            counterJ = 2;
            colorTable = new int[]{5257738, 8807192};
            // The tables below are all sized 160 and indexed by node number. A node id used
            // anywhere must stay below 160.
            adjacency = new short[160][];
            nodeFlags = new boolean[160];
            nodeValues = new int[160];
            nodeOrder = new short[160];
            // Links between the 160 nodes
            getAdjacency()[0] = new short[]{27};
            // Nodes 1, 27 and 72 share one group of cross links (1, 27, 72, 91, 94, 105, 114, 125,
            // 157, 139, 113, 80) after their local neighbours. Changing the group means editing
            // all three rows.
            getAdjacency()[1] = new short[]{2, 3, 27, 72, 91, 94, 105, 114, 125, 157, 139, 113, 80};
            getAdjacency()[2] = new short[]{6, 1};
            getAdjacency()[3] = new short[]{1, 4};
            getAdjacency()[4] = new short[]{3, 5};
            getAdjacency()[5] = new short[]{7, 4};
            getAdjacency()[6] = new short[]{7, 2, 20, 21};
            getAdjacency()[7] = new short[]{6, 5, 8};
            getAdjacency()[8] = new short[]{7, 9};
            getAdjacency()[9] = new short[]{8, 10};
            // Nodes 10, 17, 22, 32, 38, 43 and 48 each link to the rest of that set plus 139. Keep
            // these seven rows in step when the set changes.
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
            getAdjacency()[74] = new short[0];
            getAdjacency()[75] = new short[0];
            getAdjacency()[76] = new short[0];
            getAdjacency()[77] = new short[0];
            getAdjacency()[78] = new short[0];
            getAdjacency()[79] = new short[0];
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
            getAdjacency()[134] = new short[]{138};
            getAdjacency()[135] = new short[]{138};
            getAdjacency()[136] = new short[]{138};
            getAdjacency()[137] = new short[]{138};
            getAdjacency()[138] = new short[]{134, 135, 136, 137};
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
            getAdjacency()[157] = new short[]{158, 159};
            getAdjacency()[158] = new short[]{157, 159};
            getAdjacency()[159] = new short[]{158, 157};
            endIndex = -1;
            dirty = false;
            paused = false;
            lock = new Object();
            resourceData = new byte[160][];
            // Load one resource per node; the resource name is the decoded prefix followed by the index
            for (int i = 0; i < 160; i++) {
                InputStream stream = null;
                try {
                    Class resourceClass = ListOps.forName(Clock.className());
                    short[] strings = getEncodedStrings();
                    int keyValue = toInt(Graphics2.keySeed());
                    StringBuffer path = new StringBuffer(decode(strings,
                            0x1ac8cd ^ toInt(GuardedAccess.startSeed()),
                            0x1aaf39 ^ toInt(ListOps.lengthSeed()), 0x1ac095 ^ keyValue));
                    stream = SafeAccess.openResource(resourceClass,
                            ArrayLengths.asString(SafeAccess.append(path, i)));
                    // The buffer is sized from available() on the freshly opened stream. The
                    // single read call must fill it, so the resource has to be fully available at
                    // open time.
                    getResourceData()[i] = new byte[Clock.available(stream)];
                    GuardedAccess.read(stream, getResourceData()[i]);
                    GuardedAccess.close(stream);
                } catch (Exception e) {
                    ArrayLengths.printStackTrace(e);
                } finally {
                    try {
                        // This repeats the close from the try block so the stream is also closed
                        // when opening or reading throws. Any error from closing is ignored here.
                        GuardedAccess.close(stream);
                    } catch (Exception e) {}
                }
            }
            frameImages = new Image[5];
            altImages = new Image[5];
        } catch (Throwable undeclared$) {
            // Any failure in static setup is rethrown unchecked. A failure here makes the class
            // unusable, not just one field.
            throw rethrow$(undeclared$);
        }
    }

    // Rounds a coordinate down to the tile grid
    public static final int alignToTile(int value) {
        // Integer division truncates toward zero, so negative values move up toward zero, not
        // down. With tileSize 16: 37 gives 32, 16 gives 16, and -5 gives 0.
        return value / ArrayLengths.tileSize() * ArrayLengths.tileSize();
    }

    // Tile value at a pixel position, or 1000 outside the map
    public static final int tileAt(int x, int y) {
        int tile;
        try {
            // The index is row * mapColumns + column. With tileSize 16 and 20 columns, (x=40,
            // y=35) gives row 2, column 2, index 42. An x past the last column is not rejected; it
            // lands on a tile in the following row. Only an index past either end of the array
            // reaches the 1000 case.
            tile = ArrayLengths.tileMap()[y / ArrayLengths.tileSize() * Graphics2.mapColumns()
                    + x / ArrayLengths.tileSize()];
        } catch (Exception e) {
            tile = 1000;
        }
        return tile;
    }

    // Centres the camera on the focus point, clamped to the map edges
    public static void centerCamera() {
        // These starting values are always replaced by the branches below in both axes.
        cameraX = Graphics2.widthOf(Graphics2.display()) / 12;
        cameraY = SafeAccess.heightOf(Graphics2.display()) / 12;
        // The right-edge test runs first. If the map is narrower than the view, this branch wins
        // and cameraX becomes negative rather than 0. For example, 40 columns of 16 px make 640
        // px; with a view of 240, a focus of 600 is past 520 and gives cameraX 400. A focus of 300
        // takes the last branch and gives 180.
        if (getFocusX() > Graphics2.mapColumns() * Graphics2.cellSize()
                - GuardedAccess.viewWidth() / 2) {
            cameraX = Graphics2.mapColumns() * Graphics2.cellSize() - GuardedAccess.viewWidth();
        } else if (getFocusX() < GuardedAccess.viewWidth() / 2) {
            cameraX = 0;
        } else {
            cameraX = getFocusX() - GuardedAccess.viewWidth() / 2;
        }
        // Vertically, the top clamp is applied first and the bottom clamp below can then override
        // it. The bottom clamp runs last, so it decides when both apply.
        if (getFocusY() < SafeAccess.viewHeight() / 2) {
            cameraY = 0;
        } else {
            cameraY = getFocusY() - SafeAccess.viewHeight() / 2;
        }
        // This threshold is the full view height from the bottom edge, unlike the half-width test
        // used horizontally. With 30 rows of 16 px (480) and a view of 320, any focus above 160
        // sets cameraY to 160.
        if (getFocusY() > Graphics2.mapRows() * Graphics2.cellSize()
                - SafeAccess.viewHeight()) {
            cameraY = Graphics2.mapRows() * Graphics2.cellSize() - SafeAccess.viewHeight();
        }
    }
}
