package unnamed;

/**
 * Static helpers that the game's classes call.
 */
public final class Streams {

    private Streams() {
    }

    public static PacketWriter defaultCode() {
        return PacketWriter.instance;
    }

    // Guards: each keeps its callers on their normal path.
    public static int level() {
        return 1;
    }

    public static int pendingCount() {
        return 1;
    }

    public static int tick() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object cellKey() {
        return "";
    }

    public static Object endKey() {
        return "";
    }

    public static Object gateKey() {
        return "";
    }

    public static Object getBase() {
        return "";
    }

    public static Object getTotal() {
        return "";
    }

    public static Object keyE() {
        return "";
    }

    public static Object keyF() {
        return "";
    }

    public static Object keyG() {
        return "";
    }

    public static Object lineB() {
        return "";
    }

    public static Object marker() {
        return "";
    }

    public static Object pendingCode() {
        return "";
    }

    public static Object pickKey() {
        return "";
    }

    public static Object sample() {
        return "";
    }

    public static Object slotKey() {
        return "";
    }

    public static Object tailKey() {
        return "";
    }

    public static Object topB() {
        return "";
    }
}
