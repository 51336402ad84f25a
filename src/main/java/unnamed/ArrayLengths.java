package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.microedition.lcdui.Graphics;
import java.util.Calendar;
import java.util.Date;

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

    /** The bytes written into an outgoing message; null for a message with no output. */
    public static byte[] getBytes(DataBuffer message) {
        return message.getOutput() == null ? null : message.toByteArray();
    }

    public static byte getType(DataBuffer message) {
        return message.value;
    }

    public static void writeByte(DataOutputStream out, byte value) throws IOException {
        out.writeByte(value);
    }

    public static void writeBytes(DataOutputStream out, byte[] data) throws IOException {
        out.write(data);
    }

    public static void flush(DataOutputStream out) throws IOException {
        out.flush();
    }

    public static void logError(Exception error) {
        error.printStackTrace();
    }

    public static void seed56(Exception error) {
        error.printStackTrace();
    }

    public static String finish(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String asString(StringBuffer buffer) {
        return buffer.toString();
    }

    public static int getExpectedState() {
        return 0;
    }

    /** The number that the text holds, or 0 when it holds none. */
    public static int parseNumber(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int sizeOf(StoreEntry entry) {
        return entry.size;
    }

    public static int seed94(StoreEntry entry) {
        return entry.offset;
    }

    public static int asInt(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static byte[] toBytes(String name) {
        return StoreEntry.loadBytes(name);
    }

    public static void sendEntries(PacketWriter writer) {
        writer.requestEntries();
    }

    public static void sendInteract(PacketWriter writer, int objectId) {
        writer.interact(objectId);
    }

    public static void sendItem(PacketWriter writer, int code) {
        writer.useItem(code);
    }

    /** Set while the markers of the map are hidden. */
    public static boolean hidden;

    public static boolean isHidden() {
        return hidden;
    }

    public static String toStr(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String toText(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String bufferToString(StringBuffer buffer) {
        return buffer.toString();
    }

    /** The number that the text holds, or 0 when it holds none. */
    public static int parseCode(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void setTime(Calendar calendar, Date date) {
        calendar.setTime(date);
    }

    public static int getCol(Object marker) {
        return ((Marker) marker).col;
    }

    public static long getCreatedAt(Object unit) {
        return ((Unit2) unit).createdAt;
    }

    public static int getLevel(Object unit) {
        return ((Unit2) unit).level;
    }

    public static boolean isFresh(Object unit) {
        return ((Unit2) unit).stateFlag;
    }

    public static String monthSuffix() {
        return Strings.month;
    }

    public static String daySuffix() {
        return Strings.day;
    }

    public static String minuteSuffix() {
        return Strings.minute;
    }

    // Guards: each keeps its callers on their normal path.
    public static int arrayLevel() {
        return 1;
    }

    public static int check() {
        return 1;
    }

    public static int count() {
        return 1;
    }

    public static int flagA() {
        return 1;
    }

    public static int flagD() {
        return 1;
    }

    public static int getCount() {
        return 1;
    }

    public static int getFlag() {
        return 1;
    }

    public static int getGuard() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardC() {
        return 1;
    }

    public static int guardCount() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int lengthCheck() {
        return 1;
    }

    public static int lengthGuard() {
        return 1;
    }

    public static int opaqueLevel() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int ready() {
        return 1;
    }

    public static int seed70() {
        return 1;
    }

    public static int sizeGuard() {
        return 1;
    }

    public static int stateFlag() {
        return 1;
    }

    public static int status() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object boldImageKeySeed() {
        return "";
    }

    public static Object boldImageOffsetSeed() {
        return "";
    }

    public static Object buttonImageOffsetSeed() {
        return "";
    }

    public static Object codeDataLengthSeed() {
        return "";
    }

    public static Object codeNameKeySeed() {
        return "";
    }

    public static Object codeNameLengthSeed() {
        return "";
    }

    public static Object current() {
        return "";
    }

    public static Object currentPlayer() {
        return "";
    }

    public static Object defaultImageOffsetSeed() {
        return "";
    }

    public static Object errorDataLengthSeed() {
        return "";
    }

    public static Object fallback() {
        return "";
    }

    public static Object fiftyEndFirstSeed() {
        return "";
    }

    public static Object fiftyEndSecondSeed() {
        return "";
    }

    public static Object fiftyEndThirdSeed() {
        return "";
    }

    public static Object fiftyHeadFirstSeed() {
        return "";
    }

    public static Object fiveStartSecondSeed() {
        return "";
    }

    public static Object fiveTailThirdSeed() {
        return "";
    }

    public static Object getKeyA() {
        return "";
    }

    public static Object getKeyB() {
        return "";
    }

    public static Object getMaskA() {
        return "";
    }

    public static Object getSeedA() {
        return "";
    }

    public static Object getSeedB() {
        return "";
    }

    public static Object getSepKey() {
        return "";
    }

    public static Object getSizeA() {
        return "";
    }

    public static Object getSizeB() {
        return "";
    }

    public static Object getSizeC() {
        return "";
    }

    public static Object getSource() {
        return "";
    }

    public static Object getSourceB() {
        return "";
    }

    public static Object headerImageOffsetSeed() {
        return "";
    }

    public static Object hint1Key() {
        return "";
    }

    public static Object hint4Length() {
        return "";
    }

    public static Object hint6Length() {
        return "";
    }

    public static Object hintDataOffsetSeed() {
        return "";
    }

    public static Object indexK() {
        return "";
    }

    public static Object indexL() {
        return "";
    }

    public static Object indexM() {
        return "";
    }

    public static Object keyA() {
        return "";
    }

    public static Object keyAL() {
        return "";
    }

    public static Object keyB() {
        return "";
    }

    public static Object keyBB() {
        return "";
    }

    public static Object keyBD() {
        return "";
    }

    public static Object keyBE() {
        return "";
    }

    public static Object keyBF() {
        return "";
    }

    public static Object keyBG() {
        return "";
    }

    public static Object keyBI() {
        return "";
    }

    public static Object keyBM() {
        return "";
    }

    public static Object keyCA() {
        return "";
    }

    public static Object keyCI() {
        return "";
    }

    public static Object keyCount() {
        return "";
    }

    public static Object keyD() {
        return "";
    }

    public static Object keyF() {
        return "";
    }

    public static Object keyG() {
        return "";
    }

    public static Object keyH() {
        return "";
    }

    public static Object keyI() {
        return "";
    }

    public static Object keyJ() {
        return "";
    }

    public static Object keyK() {
        return "";
    }

    public static Object keyL() {
        return "";
    }

    public static Object keyM() {
        return "";
    }

    public static Object keyN() {
        return "";
    }

    public static Object keyPartA() {
        return "";
    }

    public static Object keyPartB() {
        return "";
    }

    public static Object keyQ() {
        return "";
    }

    public static Object keyR() {
        return "";
    }

    public static Object keyS() {
        return "";
    }

    public static Object keyT() {
        return "";
    }

    public static Object keyU() {
        return "";
    }

    public static Object label2Length() {
        return "";
    }

    public static Object label3Offset() {
        return "";
    }

    public static Object label5Key() {
        return "";
    }

    public static Object label5Length() {
        return "";
    }

    public static Object label5Offset() {
        return "";
    }

    public static Object label6Key() {
        return "";
    }

    public static Object label7Key() {
        return "";
    }

    public static Object labelDataLengthSeed() {
        return "";
    }

    public static Object labelThirdSeed() {
        return "";
    }

    public static Object largeDataKeySeed() {
        return "";
    }

    public static Object largeImageLengthSeed() {
        return "";
    }

    public static Object logOffset() {
        return "";
    }

    public static Object longDaysLongHoursSuffixLength() {
        return "";
    }

    public static Object longDaysShortHoursMiddleKey() {
        return "";
    }

    public static Object longDaysShortHoursMiddleLength() {
        return "";
    }

    public static Object longDaysSuffixKey() {
        return "";
    }

    public static Object longMinutesLongSecondsMiddleKey() {
        return "";
    }

    public static Object longMinutesLongSecondsSuffixLength() {
        return "";
    }

    public static Object longMinutesShortSecondsSuffixStart() {
        return "";
    }

    public static Object menuDataKeySeed() {
        return "";
    }

    public static Object missingUnitLength() {
        return "";
    }

    public static Object noteDataKeySeed() {
        return "";
    }

    public static Object noteDataLengthSeed() {
        return "";
    }

    public static Object noteImageLengthSeed() {
        return "";
    }

    public static Object plainSecondSeed() {
        return "";
    }

    public static Object prefixKeySeed() {
        return "";
    }

    public static Object seed11() {
        return "";
    }

    public static Object seed12() {
        return "";
    }

    public static Object seed14() {
        return "";
    }

    public static Object seed16() {
        return "";
    }

    public static Object seed20() {
        return "";
    }

    public static Object seed25() {
        return "";
    }

    public static Object seed27() {
        return "";
    }

    public static Object seed3() {
        return "";
    }

    public static Object seed30() {
        return "";
    }

    public static Object seed32() {
        return "";
    }

    public static Object seed34() {
        return "";
    }

    public static Object seed46() {
        return "";
    }

    public static Object seed5() {
        return "";
    }

    public static Object seed60() {
        return "";
    }

    public static Object seed86() {
        return "";
    }

    public static Object seed90() {
        return "";
    }

    public static Object seed91() {
        return "";
    }

    public static Object seed95() {
        return "";
    }

    public static Object seed99() {
        return "";
    }

    public static Object seedA2() {
        return "";
    }

    public static Object shortHoursLongMinutesSuffixLength() {
        return "";
    }

    public static Object shortHoursShortMinutesMiddleLength() {
        return "";
    }

    public static Object shortMinutesLongSecondsMiddleStart() {
        return "";
    }

    public static Object shortMinutesShortSecondsMiddleLength() {
        return "";
    }

    public static Object shortMinutesShortSecondsMiddleStart() {
        return "";
    }

    public static Object smallDataKeySeed() {
        return "";
    }

    public static Object smallImageLengthSeed() {
        return "";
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

    public static Object systemDataLengthSeed() {
        return "";
    }

    public static Object tableA() {
        return "";
    }

    public static Object tableB() {
        return "";
    }

    public static Object tailKey() {
        return "";
    }

    public static Object tenStartFirstSeed() {
        return "";
    }

    public static Object textNameKeySeed() {
        return "";
    }

    public static Object threeStartSecondSeed() {
        return "";
    }

    public static Object titleImageKeySeed() {
        return "";
    }

    public static Object titleResourceLength() {
        return "";
    }

    public static Object unreachableLength() {
        return "";
    }
}
