package main;

/**
 * Static helpers that the game's classes call for versions, lists and input.
 */
public final class ListOps {

    private ListOps() {
    }

    public static Object separator() {
        return " ";
    }

    public static int versionCode() {
        return GameMidlet.version;
    }

    public static int check() {
        return 0;
    }

    public static Object cverKey() {
        return "";
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static int level() {
        return 1;
    }

    public static Object resourcePathLength() {
        return "";
    }

    public static Object stateResourceOffset() {
        return "";
    }

    public static Object string0Offset() {
        return "";
    }

    public static Object string3Length() {
        return "";
    }

    public static Object string6Key() {
        return "";
    }

    public static Object titleResourceKey() {
        return "";
    }

    public static Object versionLabelKey() {
        return "";
    }

    public static Object versionLabelLength() {
        return "";
    }
}
