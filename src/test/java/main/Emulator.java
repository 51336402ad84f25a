package main;

import org.microemu.app.Headless;

/**
 * Starts main.GameMidlet once per test run in MicroEmulator's headless host, with the MIDlet's
 * classes in the test's own class loader, and waits until its canvas loop runs and is shown.
 */
public final class Emulator {

    private Emulator() {
    }

    public static synchronized void start() throws InterruptedException {
        if (GameMidlet.instance == null)
            Headless.main(new String[] {"--usesystemclassloader", "main.GameMidlet"});
        while (!GameCanvas.running || !GameCanvas.instance.isShown())
            Thread.sleep(10);
    }
}
