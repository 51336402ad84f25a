/*
 * Drives the screens shown before the game on the running MIDlet through the emulator's display.
 * Each key or pointer event goes to the canvas, the emulator is settled for a few frames, and the
 * test then inspects static screen state and the outgoing request queue. Requests are read from
 * the private queue of the connection manager's dispatcher through reflection. Server replies are
 * fed straight into the game controller as packets. Each test starts with no dialog, the menu not
 * animating and an empty queue, so lastRequest sees only what that test sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import main.Emulator;
import main.GameCanvas;
import main.GameController;
import main.GameMidlet;
import main.Graphics2;

/** The screens before the game on the running MIDlet's canvas, driven through its keys and pointer. */
public class PreGameScreensTest {

    private DisplayAccess canvas;

    @Before
    public void start() throws Exception {
        Emulator.start();
        canvas = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // These are static and shared across tests, so they are reset before each one.
        GameCanvas.activeDialog = null;
        Graphics2.getMenu().animating = false;
        queue().removeAllElements();
    }

    private void press(int keyCode) throws InterruptedException {
        // A key is sent as a press and a release, then three frames are settled so the screen has
        // handled it before any assertion.
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
        Emulator.settle(3);
    }

    private void tap(int x, int y) throws InterruptedException {
        // The press is settled before the release is sent, and twelve frames follow the release so
        // that whatever a tap starts has run before the test checks it.
        canvas.pointerPressed(x, y);
        Emulator.settle(3);
        canvas.pointerReleased(x, y);
        Emulator.settle(12);
    }

    /** The requests waiting for the connection. */
    private static SyncVector queue() throws Exception {
        // queue is private in MessageDispatcher, so it is read by reflection from the dispatcher
        // that belongs to the ConnectionManager singleton.
        Field f = MessageDispatcher.class.getDeclaredField("queue");
        f.setAccessible(true);
        return (SyncVector) f.get(ConnectionManager.getQueueOf(ConnectionManager.getInstance()));
    }

    private static DataInputStream lastRequest(byte command) throws Exception {
        // Fails unless the newest queued packet has the expected command, then returns a stream
        // over its bytes so the test can read the fields in the order they were written.
        Packet m = (Packet) queue().lastElement();
        assertEquals(command, m.command);
        return new DataInputStream(new java.io.ByteArrayInputStream(m.toByteArray()));
    }

    private static void reply(byte kind, Packet m) {
        // Wraps m's bytes in a new packet of the given kind and hands it to the controller as if
        // the server had sent it.
        GameController.instance.handleEvent(new Packet(kind, m.toByteArray()));
    }

    @Test
    public void startAsksTheLanguageUntilOneIsChosenThenOpensTheMainMenuInIt() throws Exception {
        // Stores -1 under the empty name before start, which here leads start to show the language
        // screen.
        StoreEntry.saveByte("", -1);
        GameController.start();
        LanguageScreen choice = (LanguageScreen) GameCanvas.screen;
        // -2 moves the selection on, at most three times until index 1, and -5 confirms it; the
        // main menu then opens in that language.
        for (int i = 0; i < 3 && LanguageScreen.selectedIndexOf(choice) != 1; i++)
            press(-2);
        press(-5);
        assertTrue(GameCanvas.screen instanceof MainMenuScreen);
        assertEquals(1, Strings.languageId);
        assertEquals("New Play", Strings.newPlay);
        // With the language id back at 0, a second start still opens the main menu in English,
        // because the choice made above was kept.
        Strings.languageId = 0;
        GameController.start();
        assertTrue(GameCanvas.screen instanceof MainMenuScreen);
        assertEquals("New Play", Strings.newPlay);
    }

    @Test
    public void mainMenuPicksAServerAndStaysUsableWhenItsPlayCannotConnect() throws Exception {
        MainMenuScreen.title = "";
        MainMenuScreen.blankText = "";
        MainMenuScreen menu = new MainMenuScreen();
        GameController.show(menu);
        // Index 2 of the main menu opens the server list as an animating ScrollMenu.
        for (int i = 0; i < 4 && MainMenuScreen.getSelectedIndex(menu) != 2; i++)
            press(-2);
        press(-5);
        ScrollMenu servers = Graphics2.getMenu();
        assertTrue(servers.animating);
        for (int i = 0; i < 6 && servers.selectedIndex != 3; i++)
            press(-2);
        press(-5);
        // Picking server 3 copies entry 3 of four GameMidlet arrays into its current fields and
        // stores the rating under the empty name.
        assertEquals(GameMidlet.strings[3], GameMidlet.cver);
        assertEquals(GameMidlet.massage[3], GameMidlet.version);
        assertEquals(GameMidlet.credit[3], GameMidlet.payload);
        assertEquals(GameMidlet.rating[3], StoreEntry.loadByte(""));

        // Two -1 presses bring the selection back to index 0, which is Play. After a failed
        // connect, the menu must still be the screen, show no dialog and answer the next key.
        press(-1);
        press(-1);
        assertEquals(0, MainMenuScreen.getSelectedIndex(menu));
        press(-5);
        Thread.sleep(500);
        assertTrue(!Clock.isConnecting(ConnectionManager.getInstance()));
        assertSame(menu, GameCanvas.screen);
        assertNull(GameCanvas.activeDialog);
        press(-2);
        assertEquals(1, MainMenuScreen.getSelectedIndex(menu));
    }

    @Test
    public void characterChoiceTakesTheArrowsAndPlaysTheSlotTapped() throws Exception {
        // Three slots, each with a name, the byte 7, an empty string and five shorts; the empty
        // middle name marks slot 1 as free.
        Packet list = new Packet(GameController.CHARACTERS);
        String[] names = {"a", "", "c"};
        for (int i = 0; i < 3; i++) {
            list.getOutput().writeUTF(names[i]);
            list.getOutput().writeByte(7);
            list.getOutput().writeUTF("");
            for (int p = 0; p < 5; p++)
                list.getOutput().writeShort(p);
        }
        reply(GameController.CHARACTERS, list);
        CharacterChoiceScreen board = (CharacterChoiceScreen) GameCanvas.screen;
        assertEquals(0, board.selectedSlot);
        // -4 moves right from slot 0 to 1. Two presses of -3 then go from 1 to 0 and wrap round to
        // 2.
        press(-4);
        assertEquals(1, board.selectedSlot);
        press(-3);
        press(-3);
        assertEquals(2, board.selectedSlot);

        // The pitch is the cell width plus the gap, so offset + 2 * pitch + 1 falls just inside
        // the third cell's top-left corner.
        int pitch = CharacterChoiceScreen.cellWidthOf(board) + CharacterChoiceScreen.cellGapOf(board);
        tap(CharacterChoiceScreen.offsetXOf(board) + 2 * pitch + 1, CharacterChoiceScreen.offsetYOf(board) + 1);
        // Tapping the filled slot "c" sends SELECT_CHARACTER with its name, records it, and opens
        // a dialog, which is cleared here as in start().
        assertEquals("c", lastRequest(PacketWriter.SELECT_CHARACTER).readUTF());
        assertEquals("c", CharacterChoiceScreen.currentName);
        assertTrue(GameCanvas.characterChosen);
        assertNotNull(GameCanvas.activeDialog);
        GameCanvas.activeDialog = null;
        // Tapping the free slot 1 queues NEW_CHARACTER instead.
        tap(CharacterChoiceScreen.offsetXOf(board) + pitch + 1, CharacterChoiceScreen.offsetYOf(board) + 1);
        lastRequest(PacketWriter.NEW_CHARACTER);

        // A tap outside the cells leaves none chosen: the board's timer then plays nothing.
        queue().removeAllElements();
        tap(1, 1);
        assertEquals(-1, board.selectedSlot);
        CharacterChoiceScreen.playCommandOf(board).update();
        assertEquals(0, queue().size());
    }

    @Test
    public void characterCreationSendsTheNameGenderAndHairChosen() throws Exception {
        // An empty NEW_CHARACTER reply opens the creation screen; the editor is cleared first so
        // the name sent is just "ko".
        reply(GameController.NEW_CHARACTER, new Packet(GameController.NEW_CHARACTER));
        assertTrue(GameCanvas.screen instanceof CharacterCreationScreen);
        CharacterCreationScreen.getEditor().setText("");
        press('k');
        press('o');
        // -2 moves down to the gender row and -4 flips it; the next -2 and -4 change the hair
        // style, whose layer is looked up for the new gender.
        press(-2);
        int gender = CharacterCreationScreen.getGender();
        press(-4);
        assertEquals(1 - gender, CharacterCreationScreen.getGender());
        press(-2);
        press(-4);
        int hair = CharacterCreationScreen.getHairLayers()[1 - gender][CharacterCreationScreen.getHairStyle()];
        press(-5);
        // The request carries the name, then the gender byte, then the hair layer short, read here
        // in that order.
        DataInputStream sent = lastRequest(PacketWriter.CREATE_CHARACTER);
        assertEquals("ko", sent.readUTF());
        assertEquals(1 - gender, sent.readByte());
        assertEquals(hair, sent.readShort());
    }

    @Test
    public void sevenFieldFormSendsItsFieldsAndGoesBackToTheMainMenu() throws Exception {
        FormScreen form = new FormScreen();
        GameController.show(form);
        // 'x' fills the first field, -2 moves to the next, 'y' fills it, and -6 submits; fields
        // left untouched are sent as empty strings.
        press('x');
        press(-2);
        press('y');
        press(-6);
        DataInputStream sent = lastRequest(PacketWriter.FORM);
        assertEquals("x", sent.readUTF());
        assertEquals("y", sent.readUTF());
        assertEquals("", sent.readUTF());
        assertTrue(GameCanvas.screen instanceof MainMenuScreen);
    }

    @Test
    public void timeLimitFormShowsAndItsOkSetsTheLimitAndReturnsToTheCanvas() throws Exception {
        TimeLimitForm form = TimeLimitForm.getInstance();
        form.updateFields();
        Display display = Display.getDisplay(GameMidlet.instance);
        // The display switches to the form only after a delay, so this polls up to 100 times at 20
        // ms.
        for (int i = 0; i < 100 && display.getCurrent() != form; i++)
            Thread.sleep(20);
        assertSame(form, display.getCurrent());
        TimeLimitForm.setText(TimeLimitForm.getDaysField(form), "1");
        TimeLimitForm.setText(TimeLimitForm.getHoursField(form), "2");
        TimeLimitForm.setText(TimeLimitForm.getMinutesField(form), "3");
        form.commandAction(TimeLimitForm.getOkCommand(form), form);
        // 1 day, 2 hours and 3 minutes is 26 * 60 + 3 = 1563 minutes, which is 93,780,000 ms.
        assertEquals((3 + 26 * 60) * 60000L, GameState.timeLimit);
        for (int i = 0; i < 100 && display.getCurrent() != GameCanvas.instance; i++)
            Thread.sleep(20);
        assertSame(GameCanvas.instance, display.getCurrent());
    }
}
