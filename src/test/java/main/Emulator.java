package main;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/**
 * Starts main.GameMidlet once per test run in MicroEmulator's headless host, with the MIDlet's
 * classes in the test's own class loader, and waits until its canvas loop runs and is shown.
 */
public final class Emulator {

    private Emulator() {
    }

    public static synchronized void start() throws InterruptedException {
        // Synchronized and keyed on the MIDlet instance, so the emulator starts once per JVM even
        // when several tests call this.
        if (GameMidlet.instance == null)
            Headless.main(new String[] {"--usesystemclassloader", "main.GameMidlet"});
        // No timeout: if the canvas is never shown, this waits forever.
        while (GameCanvas.frameCount == 0 || !GameCanvas.instance.isShown())
            Thread.sleep(10);
    }

    /**
     * Waits until the key and pointer events sent so far have reached the canvas, then until the
     * game loop has run the given number of frames.
     */
    public static void settle(int frames) throws InterruptedException {
        // A one-element array, so the anonymous Runnable can set a flag the caller reads.
        final boolean[] done = new boolean[1];
        Display.getDisplay(GameMidlet.instance).callSerially(new Runnable() {
            public void run() {
                done[0] = true;
            }
        });
        // Up to about 5 s (500 × 10 ms), then it goes on without failing.
        for (int i = 0; i < 500 && !done[0]; i++)
            Thread.sleep(10);
        int frame = GameCanvas.frameCount + frames;
        // Up to about 5 s (1000 × 5 ms) for the extra frames.
        for (int i = 0; i < 1000 && GameCanvas.frameCount < frame; i++)
            Thread.sleep(5);
    }
}
