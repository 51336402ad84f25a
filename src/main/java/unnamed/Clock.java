package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers that the game's classes call for streams, text and time.
 */
public final class Clock {

    private Clock() {
    }

    public static int available(InputStream in) throws IOException {
        return in.available();
    }

    public static String emptyString() {
        return "";
    }

    public static boolean equalsText(String text, String other) {
        return text.equals(other);
    }

    public static int check() {
        return -1;
    }

    public static Object encodingKey() {
        return "";
    }

    public static Object encodingOffset() {
        return "";
    }

    public static Object resourcePathKey() {
        return "";
    }

    public static int sign() {
        return -1;
    }

    public static Object string0Key() {
        return "";
    }

    public static Object string1Key() {
        return "";
    }

    public static Object string2Key() {
        return "";
    }

    public static Object string2Length() {
        return "";
    }

    public static Object string5Offset() {
        return "";
    }
}
