/*
 * Drives the running MIDlet's canvas with key and pointer events. It checks text entry, a dialog
 * box closing when its countdown runs out, focus moving between the fields of a two-field dialog,
 * and the popup menu. press sends a key down and up, then lets the emulator settle before anything
 * is asserted. Setup clears the active dialog and stops the menu, so each test starts with nothing
 * shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import main.Emulator;
import main.GameCanvas;
import main.GameController;
import main.Graphics2;

/** The dialogs and the popup menu on the running MIDlet's canvas, driven through its keys and pointer. */
public class DialogsTest {

    private DisplayAccess canvas;

    @Before
    public void start() throws Exception {
        Emulator.start();
        canvas = MIDletBridge.getMIDletAccess().getDisplayAccess();
        GameCanvas.activeDialog = null;
        Graphics2.getMenu().animating = false;
    }

    private void press(int keyCode) throws InterruptedException {
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
        Emulator.settle(3);
    }

    private static CommandButton closeCommand() {
        // Running an item with command 8882 closes the active dialog, as the popup test shows.
        return new CommandButton("", GameController.instance, 8882, null);
    }

    @Test
    public void textDialogTakesTypedKeysAndItsCloseKeyClosesIt() throws Exception {
        TextDialog dialog = new TextDialog();
        dialog.show("", null, 0);
        assertSame(dialog, GameCanvas.activeDialog);
        press('a');
        assertEquals("a", dialog.panel.getText());
        // Key -6 closes the text dialog.
        press(-6);
        assertNull(GameCanvas.activeDialog);
    }

    @Test
    public void dialogBoxClosesWhenItsCountdownRunsOut() throws Exception {
        DialogBox dialog = new DialogBox();
        dialog.activate();
        // A countdown of 3 runs out within the 400 ms sleep that follows.
        dialog.countdown = 3;
        assertSame(dialog, GameCanvas.activeDialog);
        Thread.sleep(400);
        assertNull(GameCanvas.activeDialog);
    }

    @Test
    public void confirmDialogSendsKeysToThePanelChosenWithUpAndDown() throws Exception {
        TwoFieldDialog dialog = new TwoFieldDialog();
        dialog.setMessages("", "");
        dialog.setupDialog("", closeCommand(), null, 2, 2);
        // -2 moves focus to the second field and -1 back to the first. The first field keeps only
        // x and y of the three keys typed.
        press(-2);
        press('7');
        press(-1);
        press('x');
        press('y');
        press('z');
        assertEquals("xy", dialog.firstPanel.getText());
        assertEquals("7", dialog.secondPanel.getText());
        // -7 deletes the last character of the focused field.
        press(-7);
        assertEquals("x", dialog.firstPanel.getText());
        press(-6);
        assertNull(GameCanvas.activeDialog);
    }

    @Test
    public void popupMenuRunsTheItemChosenWithTheKeys() throws Exception {
        new TextDialog().show("", null, 0);
        SyncVector items = new SyncVector();
        items.addElement(new CommandButton("", null, 12006, null));
        items.addElement(new CommandButton("", null, 8882, null));
        ScrollMenu menu = Graphics2.getMenu();
        menu.setItems(items);
        // Two downs move the selection from the first item to the second. -5 runs that item,
        // closing the menu and, through its 8882 command, the dialog too.
        press(-2);
        press(-2);
        assertEquals(1, menu.selectedIndex);
        assertTrue(menu.animating);
        press(-5);
        assertFalse(menu.animating);
        assertNull(GameCanvas.activeDialog);
    }

    @Test
    public void popupMenuClosesOnATapOutsideIt() throws Exception {
        SyncVector items = new SyncVector();
        items.addElement(new CommandButton("", null, 12006, null));
        ScrollMenu menu = Graphics2.getMenu();
        menu.setItems(items);
        // Waits for the menu to open, then taps at (5, 5), a point outside it.
        Thread.sleep(100);
        assertTrue(menu.animating);
        canvas.pointerPressed(5, 5);
        canvas.pointerReleased(5, 5);
        Emulator.settle(3);
        assertFalse(menu.animating);
    }
}
