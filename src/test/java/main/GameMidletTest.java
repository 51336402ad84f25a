/*
 * Checks that starting the MIDlet in the headless emulator makes the game canvas the display's
 * current screen, and that its loop keeps counting frames while the running flag stays set.
 */
package main;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class GameMidletTest {

    @Test
    public void startShowsTheCanvasAndRunsItsLoop() throws Exception {
        Emulator.start();
        Display display = Display.getDisplay(GameMidlet.instance);
        // Polls up to 500 times, 10 ms apart, before the check below.
        for (int i = 0; i < 500 && display.getCurrent() == null; i++)
            Thread.sleep(10);
        assertSame(GameCanvas.instance, display.getCurrent());
        int frame = GameCanvas.frameCount;
        // Waiting for more than two further frames shows the loop keeps running after its first
        // frame.
        for (int i = 0; i < 500 && GameCanvas.frameCount <= frame + 2; i++)
            Thread.sleep(10);
        assertTrue(GameCanvas.running);
        assertTrue(GameCanvas.frameCount > frame + 2);
    }
}
