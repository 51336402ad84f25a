package main;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class GameMidletTest {

    @Test
    public void startShowsTheCanvasAndRunsItsLoop() throws Exception {
        Emulator.start();
        assertSame(GameCanvas.instance, Display.getDisplay(GameMidlet.instance).getCurrent());
        int frame = GameCanvas.frameCount;
        Thread.sleep(300);
        assertTrue(GameCanvas.running);
        assertTrue(GameCanvas.frameCount > frame);
    }
}
