/*
 * Starts the game as a MIDlet. At class load it decodes seven labels and a version string from
 * slices of one shared short array and fills tables of the same length; the constructor then reads
 * the title and a state value from resource files, prints a banner line, resets the ticker,
 * attaches the controller to the canvas, shows the canvas and starts its thread if none is
 * running. Each decode, display and platform call goes through a static wrapper that first tests
 * some class's check() and returns null or false, or does nothing, when the test fails. The
 * lifecycle callbacks are empty, so all setup happens in the constructor.
 */
package main;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.ArrayLengths;
import unnamed.Clock;
import unnamed.GuardedAccess;
import unnamed.SafeAccess;
import unnamed.Ticker;

public class GameMidlet extends MIDlet {
    /**
     * Shared source for every encoded text: each text is read as a slice given by an offset, a
     * length and a key, so changing or reordering entries shifts every slice that relies on them.
     */
    private static final short[] KEYS = {2158, 2160, 2090, 2109, 2094, 2160, 2111, 2094, 2160, 2096, 2105, 2092, 2097,
            2101, 2160, 2103, 2097, 2874, 2852, 2942, 2921, 2938, 2852, 2923, 2938, 2852, 2916, 2925, 2936, 2917, 2913,
            2852, 2915, 2917, 3100, 3074, 3160, 3151, 3164, 3074, 3149, 3164, 3074, 3138, 3147, 3166, 3139, 3143, 3074,
            3141, 3139, 2549, 2539, 2481, 2470, 2485, 2539, 2468, 2485, 2539, 2475, 2466, 2487, 2474, 2478, 2539, 2476,
            2474, 2470, 2488, 2530, 2549, 2534, 2488, 2551, 2534, 2488, 2552, 2545, 2532, 2553, 2557, 2488, 2559, 2553,
            338, 332, 278, 257, 274, 332, 259, 274, 332, 268, 261, 272, 269, 265, 332, 267, 269, 2290, 2284, 2230, 2209,
            2226, 2284, 2211, 2226, 2284, 2220, 2213, 2224, 2221, 2217, 2284, 2219, 2221, 2431, 2396, 2389, 2394, 2396,
            1049, 1055, 1053, 1046, 1036, 1110, 1036, 1024, 1036, 2997, 2999, 2986, 2995, 2988, 2977, 2976, 2999, 3051,
            2993, 3005, 2993, 1416, 1422, 1420, 1415, 1437, 1523, 1513, 2043, 2039, 1927, 1925, 1944, 1921, 1950, 1939,
            1938, 1925, 2029, 2039, 2736, 1258, 1259, 1273, 1170, 1159};

    public static String title;
    public static String[] strings;
    /**
     * massage, credit and rating each hold seven entries, one per entry of strings; every massage
     * entry equals version.
     */
    public static int[] massage;
    public static byte[] credit;
    public static int[] rating;
    public static byte payload;
    public static String cver;
    public static int version;
    public static GameMidlet instance;

    public static byte testflag;
    /**
     * Set to 0 at class load and overwritten by the constructor from a resource value.
     */
    public static byte state;

    // Each entry is decoded from a slice of KEYS at class load
    static {
        // Each offset, length and key is a constant XOR-ed with toInt of a helper value; the
        // decoding route varies per text but all read the KEYS array.
        short[] data0 = encodedData();
        int key0 = toInt(Clock.string0Key());
        String text0 = decodeViaDecryptor(data0, 0x1aaee1 ^ toInt(ListOps.string0Offset()),
                0x1ab279 ^ toInt(GuardedAccess.string0Length()), 0x1abafc ^ key0);
        short[] data1 = encodedData();
        int key1 = toInt(Clock.string1Key());
        String text1 = decodeViaDecryptor(data1, 0x1aaeef ^ toInt(GuardedAccess.string1Offset()),
                0xdc10 ^ toInt(ArrayLengths.string1Length()), 0x1ab82b ^ key1);
        short[] data2 = encodedData();
        int key2 = toInt(Clock.string2Key());
        String text2 = decodeViaGuardedAccess(data2, 0x1ac52c ^ toInt(GuardedAccess.string2Offset()),
                0x1ac5f9 ^ toInt(Clock.string2Length()), 0xd051 ^ key2);
        short[] data3 = encodedData();
        int key3 = toInt(SafeAccess.string3Key());
        String text3 = decodeViaGuardedAccess(data3, 0x1ac233 ^ toInt(Graphics2.string3Offset()),
                0xdc35 ^ toInt(ListOps.string3Length()), 0x1abb43 ^ key3);
        short[] data4 = encodedData();
        int key4 = toInt(Graphics2.string4Key());
        String text4 = decodeViaDecryptor(data4, 0x1aaec7 ^ toInt(SafeAccess.string4Offset()),
                0x6f6 ^ toInt(ArrayLengths.string4Length()), 0x1aa6ec ^ key4);
        short[] data5 = encodedData();
        int key5 = toInt(SafeAccess.string5Key());
        String text5 = decodeViaDecryptor(data5, 0x1aab37 ^ toInt(Clock.string5Offset()),
                0x1abe8e ^ toInt(GuardedAccess.string5Length()), 0x1ab766 ^ key5);
        short[] data6 = encodedData();
        int key6 = toInt(ListOps.string6Key());
        // The seventh text is decoded inside the initializer; the array order fixes the index of
        // each text.
        strings = new String[]{text0, text1, text2, text3, text4, text5,
                decodeViaSafeAccess(data6, 0x1aba6e ^ toInt(ArrayLengths.string6Offset()),
                0x1aaf4f ^ toInt(GuardedAccess.string6Length()), 0x1aba63 ^ key6)};
        massage = new int[]{10843, 10843, 10843, 10843, 10843, 10843, 10843};
        credit = new byte[]{0, 0, 0, 1, 0, 0, 0};
        rating = new int[]{0, 1, 2, 3, 4, 5, 0};
        payload = 1;
        version = 10843;
        short[] cverData = encodedData();
        int cverKey = toInt(ListOps.cverKey());
        cver = decodeViaGuardedAccess(cverData, 0x1ac9b6 ^ toInt(Graphics2.cverOffset()),
                0x1ac142 ^ toInt(Graphics2.cverLength()), 0x1aa656 ^ cverKey);
        state = 0;
        testflag = 0;
    }

    public GameMidlet() {
        super();
        // Runs before instance is set and before any resource is read.
        SafeAccess.defaults().defaultsValue = GuardedAccess.initialValue();
        GameMidlet.instance = this;

        short[] titleData = encodedData();
        int titleKey = toInt(ListOps.titleResourceKey());
        // The resource name is itself decoded; the title ends up null when ListOps.check() is not
        // positive and empty when reading fails.
        GameMidlet.title = readTextIfReady(decodeViaGraphics2(titleData, 0x1aaedc ^ toInt(SafeAccess.titleResourceOffset()),
                0x1ab24f ^ toInt(ArrayLengths.titleResourceLength()), 0x1abe7e ^ titleKey));

        short[] stateData = encodedData();
        int stateKey = toInt(GuardedAccess.stateResourceKey());
        // The state byte comes from parsing another resource's text with GuardedAccess.toByte,
        // replacing the 0 set at class load.
        GameMidlet.state = GuardedAccess.toByte(readTextIfReady(decodeViaGraphics2(stateData,
                0x1ab659 ^ toInt(ListOps.stateResourceOffset()),
                0x1aa704 ^ toInt(SafeAccess.stateResourceLength()), 0x1aa4e5 ^ stateKey)));

        PrintStream stream = GuardedAccess.standardOut();
        short[] bannerData = encodedData();
        int bannerKey = toInt(GuardedAccess.bannerKey());
        // Banner text, separator, a decoded label and ListOps.versionCode() are joined into one
        // buffer and printed as a single line.
        StringBuffer buffer = SafeAccess.append(new StringBuffer(decodeViaListOps(bannerData,
                0x1aab0e ^ toInt(SafeAccess.bannerOffset()),
                0x1aabbd ^ toInt(GuardedAccess.bannerLength()), 0x1aaef4 ^ bannerKey)),
                ListOps.separator());
        short[] labelData = encodedData();
        int labelKey = toInt(ListOps.versionLabelKey());
        ArrayLengths.println(stream,
                ArrayLengths.toString(SafeAccess.appendInt(SafeAccess.append(buffer,
                decodeViaSafeAccess(labelData, 0x1ac9b0 ^ toInt(Graphics2.versionLabelOffset()),
                0x1ac20e ^ toInt(ListOps.versionLabelLength()), 0x1abd51 ^ labelKey)), ListOps.versionCode())));

        // The counter is reset before the new Ticker is created and stored on GameController.
        Ticker.count = 0;
        GameController.ticker = new Ticker();

        GameController controller = GuardedAccess.getController();
        // The canvas receives the controller before it is made current.
        GuardedAccess.getGameCanvas().controller = controller;
        GameCanvas canvas = GuardedAccess.getGameCanvas();
        showDisplay(getDisplay(this), canvas);

        GameCanvas runner = GuardedAccess.getGameCanvas();
        // The thread is started only when Graphics2 reports none running, so a second construction
        // does not start another.
        if (!Graphics2.isRunning())
            Graphics2.startThread(new Thread(runner));
    }

    /**
     * Nothing happens on start, pause or destroy; the constructor has already done the setup.
     */
    protected void startApp() {
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    private static String readText(String file_name) {
        short[] pathData = encodedData();
        int pathKey = toInt(Clock.resourcePathKey());
        // The stream name is a decoded prefix followed by file_name.
        InputStream is = SafeAccess.openStream(ArrayLengths.toString(SafeAccess.append(new StringBuffer(decodeViaGraphics2(pathData,
                0x1ac849 ^ toInt(Graphics2.resourcePathOffset()),
                0x1ab2a5 ^ toInt(ListOps.resourcePathLength()), 0x1ab85c ^ pathKey)), file_name)));
        String outstr;
        try {
            // The buffer is sized from available() and filled with readFully; the bytes become
            // text using a decoded encoding name.
            byte[] arr = new byte[Clock.available(is)];
            GuardedAccess.readFully(is, arr);
            short[] encodingData = encodedData();
            int encodingKey = toInt(Clock.encodingKey());
            outstr = new String(arr,
                    decodeViaListOps(encodingData, 0x1ac9ad ^ toInt(Clock.encodingOffset()),
                    0x1aaaed ^ toInt(Graphics2.encodingLength()), 0x1ab29c ^ encodingKey));
        } catch (Exception e) {
            // Any failure while reading or converting yields the empty text instead of an
            // exception.
            outstr = Clock.emptyString();
        } finally {
            try {
                // The stream is closed on every path, and a failure to close is ignored.
                GuardedAccess.close(is);
            } catch (IOException e) {
            }
        }
        return outstr;
    }

    public static void openUrl(String string) {
        // An empty URL does nothing. Otherwise the platform request is made and the MIDlet then
        // asks to be destroyed; when the request throws ConnectionNotFoundException the error is
        // reported and the destroy step is skipped.
        if (!Clock.equalsText(string, Clock.emptyString())) {
            try {
                GameMidlet.requestPlatform(Graphics2.getMidlet(), string);
                GameMidlet.notifyDestroyedIfReady(Graphics2.getMidlet());
            } catch (ConnectionNotFoundException pe) {
                ArrayLengths.reportError(pe);
            }
        }
    }

    public static String decodeViaListOps(Object data, int offset, int length, int key) {
        String result;
        // Gates differ between wrappers: this one and most others accept check() of zero or more,
        // decodeViaDecryptor and readTextIfReady need it strictly positive, and getDisplay and
        // decodeViaSafeAccess need Clock.check() of zero or less. With ListOps.check() at 0,
        // encodedData still returns KEYS but decodeViaDecryptor returns null.
        if (ListOps.check() >= 0)
            result = ListOps.decode((short[]) data, offset, length, key);
        else
            result = null;
        return result;
    }

    public static Display getDisplay(Object arg1) {
        Display result;
        // A null Display is returned when Clock.check() is positive.
        if (Clock.check() <= 0)
            result = Display.getDisplay((MIDlet) arg1);
        else
            result = null;
        return result;
    }

    public static String decodeViaGuardedAccess(Object data, int offset, int length, int key) {
        String result;
        if (SafeAccess.check() >= 0)
            result = GuardedAccess.decode((short[]) data, offset, length, key);
        else
            result = null;
        return result;
    }

    public static String decodeViaGraphics2(Object data, int offset, int length, int key) {
        String result;
        if (Decryptor.check() >= 0)
            result = Graphics2.decode((short[]) data, offset, length, key);
        else
            result = null;
        return result;
    }

    public static String decodeViaSafeAccess(Object data, int offset, int length, int key) {
        String result;
        if (Clock.check() <= 0)
            result = SafeAccess.decodeLabel((short[]) data, offset, length, key);
        else
            result = null;
        return result;
    }

    public static short[] encodedData() {
        final short[] result;
        // Returns the KEYS array itself, so every caller reads the same array.
        if (ListOps.check() >= 0)
            result = KEYS;
        else
            result = null;
        return result;
    }

    public static String decodeViaDecryptor(Object data, int offset, int length, int key) {
        String result;
        if (ListOps.check() > 0)
            result = Decryptor.decodeShorts((short[]) data, offset, length, key);
        else
            result = null;
        return result;
    }

    public static void showDisplay(final Object arg1, final Object arg2) {
        // Nothing is shown when GuardedAccess.check() is negative.
        if (GuardedAccess.check() >= 0)
            ((Display) arg1).setCurrent((Displayable) arg2);
    }

    public static boolean requestPlatform(final Object arg1, final Object arg2) throws ConnectionNotFoundException {
        final boolean result;
        // platformRequest returns true when the MIDlet must exit before the request can be served;
        // false is returned without any request when the gate fails.
        if (GuardedAccess.check() >= 0)
            result = ((MIDlet) arg1).platformRequest((String) arg2);
        else
            result = false;
        return result; 
    }

    // Reads a resource text only while the guard allows it
    public static String readTextIfReady(Object name) {
        String result;
        if (ListOps.check() > 0)
            result = readText((String) name);
        else
            result = null;
        return result;
    }

    public static void notifyDestroyedIfReady(final Object arg1) {
        // notifyDestroyed tells the platform the MIDlet has finished without calling destroyApp.
        if (ArrayLengths.check() >= 0)
            ((MIDlet) arg1).notifyDestroyed();
    }

    public static int toInt(Object value) {
        int result;
        // A negative gate gives 0, so every offset, length and key derived through this method
        // equals its bare constant.
        if (SafeAccess.check() >= 0)
            result = GuardedAccess.asInt(value);
        else
            result = 0;
        return result;
    }
}
