package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Random;

import main.GameCanvas;
import main.GameController;

/**
 * Static helpers that the game's classes call for the canvas, the controller and numbers.
 */
public final class GuardedAccess {

    private static final Random RANDOM = new Random();

    private GuardedAccess() {
    }

    public static GameCanvas getGameCanvas() {
        if (GameCanvas.instance == null)
            GameCanvas.instance = new GameCanvas();
        return GameCanvas.instance;
    }

    public static GameController getController() {
        if (GameController.instance == null)
            GameController.instance = new GameController();
        return GameController.instance;
    }

    public static Object initialValue() {
        return null;
    }

    public static int getScale() {
        return GraphicsHelper.scaleFactor;
    }

    public static PrintStream standardOut() {
        return System.out;
    }

    /** The byte that the text holds, or 0 when it holds none. */
    public static byte toByte(String text) {
        try {
            return Byte.parseByte(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void readFully(InputStream in, byte[] data) throws IOException {
        new DataInputStream(in).readFully(data);
    }

    public static int asInt(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static double random() {
        return RANDOM.nextDouble();
    }

    public static void writeByte(ByteArrayOutputStream out, int value) {
        out.write(value);
    }

    public static int indexOf(String text, int ch) {
        return text.indexOf(ch);
    }

    public static Object bannerKey() {
        return "";
    }

    public static Object bannerLength() {
        return "";
    }

    public static int check() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static int limit() {
        return 1;
    }

    public static Object stateResourceKey() {
        return "";
    }

    public static Object string0Length() {
        return "";
    }

    public static Object string1Offset() {
        return "";
    }

    public static Object string2Offset() {
        return "";
    }

    public static Object string5Length() {
        return "";
    }

    public static Object string6Length() {
        return "";
    }
}
