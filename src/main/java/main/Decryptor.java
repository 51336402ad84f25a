/*
 * Turns encoded data back into text. decodeText builds a 15-entry alphabet and a numeric key
 * string in one loop, packs pairs of alphabet positions into bytes, then XORs those bytes with the
 * key string. decodeShorts XORs a slice of a short array with a single key. check() supplies the
 * value that GameMidlet.decodeViaGraphics2 tests before decoding, and the remaining methods return
 * fixed values.
 */
package main;

import java.io.ByteArrayOutputStream;

import unnamed.GuardedAccess;
import unnamed.SafeAccess;
import unnamed.ArrayLengths;
import unnamed.Clock;

public class Decryptor {

    public static int guardValue = -40;

    public static String decodeText(final String encoded) {
        ByteArrayOutputStream byteOutput;
        int messageSize;
        int i;
        int encodedLength;
        String text0;
        String text1;
        // Both strings grow together over fifteen passes; text1 gains one number per pass, the
        // integer part of ten times GuardedAccess.random() XOR-ed with the pass index, so its
        // contents can differ between calls.
        for (text0 = Clock.emptyString(), text1 = Clock.emptyString(), i = 0; i < 15; ++i) {
            text0 = ArrayLengths.toString(SafeAccess.append(SafeAccess.append(new StringBuffer(), text0), SafeAccess.toChars(i)));
            text1 = ArrayLengths.toString(SafeAccess.appendInt(SafeAccess.append(new StringBuffer(), text1), ((int) (GuardedAccess.random() * 10)) ^ i));
        }

        byteOutput = new ByteArrayOutputStream(Graphics2.length(encoded) / 2);
        while (Graphics2.length(encoded) > 0) {
            // The first looked-up position supplies the high four bits and the second the low
            // four, e.g. positions 3 and 10 give (3 << 4) | 10 = 58.
            GuardedAccess.writeByte(byteOutput, ((GuardedAccess.indexOf(text0, SafeAccess.charAt(encoded, -2)) << 4) | GuardedAccess.indexOf(text0, SafeAccess.charAt(encoded, -1))));
        }

        byte[] bytes = SafeAccess.toByteArray(byteOutput);
        messageSize = bytes.length;
        encodedLength = Graphics2.length(text1);
        for (i = 0; i < messageSize; ++i) {
            // The key repeats over the message: byte i uses character i % encodedLength of text1,
            // so with a 20-character key byte 23 uses character 3.
            bytes[i] = (byte) (bytes[i] ^ SafeAccess.charAt(text1, i % encodedLength));
        }

        return new String(bytes);
    }

    public static String decodeShorts(final short[] data, final int offset, final int length, final int key) {
        String result;
        int index;
        char[] chars;
        chars = new char[length];
        for (index = 0; index < chars.length; index++) {
            // Each output char is the short at offset + index XOR-ed with key, e.g. 72 ^ 1 = 73;
            // offset + length must stay within data or the array access throws.
            chars[index] = ((char) (((char) (data[offset + index] ^ key))));
        }

        result = new String(chars);

        return (result);
    }

    public static int check() {
        // The result depends only on GuardedAccess.asInt of a fixed string; GameMidlet decodes
        // through Graphics2 only when it is zero or more.
        return 0x1ac5bc ^ GuardedAccess.asInt("\u06e7\u06e6\u06e6");
    }

    public static int getKey() {
        return 1;
    }

    /** The game's canvas. */
    public static Object getCanvas() {
        return GameCanvas.instance;
    }

    // Guards: each keeps its callers on their normal path.
    public static int guard() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int opaqueSign() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object exitLabelOffset() {
        return "";
    }

    public static Object hoursLabelKey() {
        return "";
    }

    public static Object titleLength() {
        return "";
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeSecret(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeShortsWith(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeSpan(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decrypt(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decryptSlice(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String fromCodes(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String mix(short[] table, int offset, int length, int key) {
        return "";
    }
}
