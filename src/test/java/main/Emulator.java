package main;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/**
 * Starts main.GameMidlet once per test run in MicroEmulator's headless host, with the MIDlet's
 * classes in the test's own class loader.
 */
public final class Emulator {

    private Emulator() {
    }

    public static synchronized void start() throws InterruptedException {
        if (GameMidlet.instance == null)
            Headless.main(new String[] {"--usesystemclassloader", "main.GameMidlet"});
        // Display.setCurrent takes effect on the emulator's event thread, a little later.
        while (!GameCanvas.running || Display.getDisplay(GameMidlet.instance).getCurrent() == null)
            Thread.sleep(10);
    }
}
