package unnamed;

import java.io.PrintStream;

import javax.microedition.lcdui.Graphics;

/**
 * Static helpers that the game's classes call for output, errors and drawing targets.
 */
public final class ArrayLengths {

    private ArrayLengths() {
    }

    public static void println(PrintStream out, String text) {
        out.println(text);
    }

    public static String toString(StringBuffer buffer) {
        return buffer.toString();
    }

    public static void reportError(Object error) {
        ((Throwable) error).printStackTrace();
    }

    public static Graphics graphicsOf(GraphicsHelper helper) {
        return helper.graphics;
    }

    public static int check() {
        return 1;
    }

    public static int count() {
        return 1;
    }

    public static Object string1Length() {
        return "";
    }

    public static Object string4Length() {
        return "";
    }

    public static Object string6Offset() {
        return "";
    }

    public static Object titleResourceLength() {
        return "";
    }
}
