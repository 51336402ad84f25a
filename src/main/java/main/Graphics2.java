package main;

/**
 * Static helpers that the game's classes call for the MIDlet, text and threads.
 */
public final class Graphics2 {

    private Graphics2() {
    }

    public static GameMidlet getMidlet() {
        return GameMidlet.instance;
    }

    public static boolean isRunning() {
        return GameCanvas.running;
    }

    public static void startThread(Thread thread) {
        thread.start();
    }

    public static int length(String text) {
        return text.length();
    }

    public static Object cverLength() {
        return "";
    }

    public static Object cverOffset() {
        return "";
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static Object encodingLength() {
        return "";
    }

    public static Object resourcePathOffset() {
        return "";
    }

    public static Object string3Offset() {
        return "";
    }

    public static Object string4Key() {
        return "";
    }

    public static Object versionLabelOffset() {
        return "";
    }
}
