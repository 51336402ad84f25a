package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import main.Emulator;
import main.GameCanvas;
import main.GameController;

/** The map of the running MIDlet: the route over the map graph, a map the server sends, and its drawing. */
public class GameDisplayTest {

    /**
     * The map sent is 12 by 15 cells of 24 pixels, so mapWidth is 12 * 24 = 288.
     */
    private static final int COLUMNS = 12;
    private static final int ROWS = 15;

    @Before
    public void start() throws Exception {
        Emulator.start();
        MapCharacter.player = new MapCharacter();
        // The request queue is static; emptying it makes each test's requests start at index 0.
        queue().removeAllElements();
    }

    private static SyncVector queue() throws Exception {
        // The queue field is private to MessageDispatcher, so it is read by reflection.
        Field f = MessageDispatcher.class.getDeclaredField("queue");
        f.setAccessible(true);
        return (SyncVector) f.get(ConnectionManager.getQueueOf(ConnectionManager.getInstance()));
    }

    /** The next request sent, its command checked, within two seconds. */
    private static DataInputStream nextRequest(int index, byte command) throws Exception {
        // Polls until a request exists at the index, so a slow walking thread does not fail the
        // test.
        for (int i = 0; i < 1000 && queue().size() <= index; i++)
            Thread.sleep(10);
        Packet m = (Packet) queue().elementAt(index);
        assertEquals(command, m.command);
        return new DataInputStream(new ByteArrayInputStream(m.toByteArray()));
    }

    @Test
    public void routeAcrossTwoGatesTakesTheExitThenTheGateCommandThenTheExitAndArrives() throws Exception {
        GameDisplay.currentLevel = 9;
        final boolean[] reached = new boolean[1];
        // findPath waits for each step to land, so it runs on its own thread while the test
        // answers by changing currentLevel.
        Thread walk = new Thread() {
            public void run() {
                reached[0] = GameDisplay.findPath(18);
            }
        };
        walk.start();
        // Node 9 to gate 10 by its exit 1; gate 10 to gate 17 by the gates' command 7, variant 2;
        // gate 17 to node 18 by its exit 1. The test answers each step as the server would.
        assertEquals(1, nextRequest(0, PacketWriter.MAP_EXIT).readByte());
        GameDisplay.currentLevel = 10;
        DataInputStream gate = nextRequest(1, PacketWriter.NPC_MENU);
        assertEquals(7, gate.readByte());
        assertEquals(2, gate.readByte());
        assertEquals(0, gate.readByte());
        GameDisplay.currentLevel = 17;
        assertEquals(1, nextRequest(2, PacketWriter.MAP_EXIT).readByte());
        GameDisplay.currentLevel = 18;
        // The join has a limit: a walk that never ends fails the assertion instead of hanging the
        // test.
        walk.join(3000);
        assertTrue(reached[0]);
        assertFalse(GameDisplay.paused);
    }

    @Test
    public void unreachableNodeSendsNothing() throws Exception {
        GameDisplay.currentLevel = 9;
        assertFalse(GameDisplay.findPath(74));
        // No route is found, so no step is ever sent.
        assertEquals(0, queue().size());
    }

    @Test
    public void walkToTheHubRefusedForAPartyEndsWithTheGameNoLongerPaused() throws Exception {
        GameDisplay.currentLevel = 9;
        InventoryItem key = new InventoryItem();
        key.mana = 490;
        MapCharacter.player.items.addElement(key);
        Descriptor.entityList.addElement(new Unit((byte) 0, 0, "", 0));
        // entityList is static; the added unit is removed in finally so it cannot reach later
        // tests.
        try {
            assertFalse(GameDisplay.findPath(138));
        } finally {
            Descriptor.entityList.removeAllElements();
        }
        assertFalse(GameDisplay.paused);
        assertEquals(0, queue().size());
    }

    private static void sendMap() throws Exception {
        sendMap(1, 17);
    }

    /** A map of a tile set: ground (tile 1) on rows 3 and 4, tile 2 at (0, 2) over tile 19, the given tile at (5, 2). */
    private static void sendMap(int tileSet, int tile) throws Exception {
        java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
        DataOutputStream map = new DataOutputStream(data);
        map.writeChar(COLUMNS);
        map.writeChar(ROWS);
        // The cell count comes before one char per cell, row by row.
        map.writeInt(COLUMNS * ROWS);
        for (int row = 0; row < ROWS; row++)
            for (int column = 0; column < COLUMNS; column++)
                map.writeChar(row == 2 && column == 0 ? 2 : row == 3 && column == 0 ? 19
                        : row == 2 && column == 5 ? tile : row == 3 || row == 4 ? 1 : 0);
        Packet m = new Packet(GameController.MAP);
        DataOutputStream out = m.getOutput();
        out.writeShort(0);
        // The level the map opens as; checked below as currentLevel 5.
        out.writeByte(5);
        out.writeShort(0);
        out.writeByte(tileSet);
        // The map data follows its length.
        out.writeInt(data.size());
        out.write(data.toByteArray());
        // Cleared so that the wait below ends only once this map has set a new back buffer; up to
        // 3 seconds.
        GameDisplay.backBuffer = null;
        GameController.instance.handleEvent(new Packet(GameController.MAP, m.toByteArray()));
        for (int i = 0; i < 300 && GameDisplay.backBuffer == null; i++)
            Thread.sleep(10);
    }

    @Test
    public void mapFromTheServerOpensWithItsTileSetsFlagsAndKeepsWalkersOffSolidCells() throws Exception {
        sendMap();
        assertEquals(5, GameDisplay.currentLevel);
        assertEquals(COLUMNS * 24, GameDisplay.mapWidth);
        // Ground blocks (flag 2); tile 17 animates (32); tile 19 takes 4096 from tile 2 above it.
        assertTrue(GameDisplay.hasCellFlag(24, 3 * 24, 2));
        assertTrue(GameDisplay.hasCellFlag(5 * 24, 2 * 24, 32));
        assertTrue(GameDisplay.hasCellFlag(0, 3 * 24, 64 | 4096));
        assertFalse(GameDisplay.hasCellFlag(24, 2 * 24, 2));
        // On the ground the first free row from two rows up is taken; outside the map nothing is.
        assertEquals(24, GameDisplay.findGroundY(30, 3 * 24 + 5));
        assertTrue(GameDisplay.findFreeCell(30, 24, new int[2]));
        // A point below the 15 rows has no flags.
        assertFalse(main.Graphics2.getCellFlags(30, ROWS * 24 + 30) != 0);
    }

    @Test
    public void tileSetFourFlagsTile78() throws Exception {
        sendMap(4, 78);
        assertTrue(GameDisplay.hasCellFlag(5 * 24, 2 * 24, 4096));
    }

    @Test
    public void enteredGameDrawsTheMapUnderTheCamera() throws Exception {
        sendMap();
        GameController.instance.handleEvent(new Packet(GameController.ENTER_GAME, new byte[0]));
        GameScreen screen = (GameScreen) GameCanvas.screen;
        screen.onResume();
        Image frame = Image.createImage(GameCanvas.screenWidth(), GameCanvas.screenHeight());
        screen.paint(new GraphicsHelper(frame.getGraphics()));
        // Tiles come from the blank (white) placeholder of the tile set; empty cells show the backdrop.
        assertEquals(0xffffff, pixel(frame, 30, 3 * 24 + 12));
        assertEquals(0x000000, pixel(frame, 30, 24 + 12));
        // The camera follows the player: past the map's right half it stops at the edge.
        MapCharacter.player.posX = COLUMNS * 24 - 10;
        screen.onResume();
        assertEquals(COLUMNS * 24 - GameCanvas.screenWidth(), GameDisplay.getCameraX());
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }
}
