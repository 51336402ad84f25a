/*
 * Holds one parsed entry tied to a Skill, and offers static helpers that keep small values in MIDP
 * record stores. parseEntry splits a raw string into fields, falls back to zero where numbers fail
 * to parse, and can return null. The instance methods compare values read through helper classes
 * to report a remaining amount and a limit check, and describe builds a text summary. The save and
 * load helpers put a decoded text in front of the given name, open that record store and write or
 * read record 1. Every text piece is decoded from spans of encodedCodes, and each store wrapper
 * acts only when its guard condition holds.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class StoreEntry {

    public static long sharedLong;
    public static boolean sharedFlag;
    public static int sharedInt;

    /**
     * Taken from the first split field, outside any try block, so an empty split result throws out
     * of parseEntry.
     */
    public String recordKey;
    public int size;
    public int score;
    public int flags;
    /**
     * start, end and offset come from split fields 4, 5 and 6; start and end fall back to zero
     * when any of those fields fails.
     */
    public int start;
    public int offset;
    public int end;
    public Skill owner;

    /**
     * Splits raw with Clock.parseLabels using a decoded text, then parses numbers field by field.
     * With only four fields, size, score and flags are set, reading p[4] throws, and start, end
     * and offset stay 0.
     */
    public static StoreEntry parseEntry(Skill owner, String raw) {
        StoreEntry e = new StoreEntry();
        e.owner = owner;
        String[] p = Clock.parseLabels(raw, decodeCodes(codes(), 0x1ac187 ^ intValue(SafeAccess.seed2()), 0x1ac621 ^ intValue(ArrayLengths.seed3()), 0x1ab5ca ^ intValue(Clock.seed1())));

        e.recordKey = p[0];

        try {
            // If p[1] fails to parse, score and flags are never reached and stay 0; if only p[3]
            // fails, size and score keep their parsed values.
            e.size  = ArrayLengths.parseNumber(p[1]);
            e.score    = ArrayLengths.parseNumber(p[2]);
            e.flags  = ArrayLengths.parseNumber(p[3]);

        } catch (Exception ex) {
            e.start = 0;
            e.end = 0;
        }

        try {
            e.start = ArrayLengths.parseNumber(p[4]);
            e.end = ArrayLengths.parseNumber(p[5]);
            // offset is parsed last, so with six fields start and end are assigned first and then
            // reset to zero by the catch, while offset stays 0.
            e.offset = ArrayLengths.parseNumber(p[6]);
        } catch (Exception ex) {

            e.start = 0;
            e.end = 0;
        }

        // Entries where both sizeOf and seed104 are zero are dropped, so callers must handle a
        // null result.
        if (ArrayLengths.sizeOf(e) == 0 && GuardedAccess.seed104(e) == 0) {
            return null;
        }
        return e;
    }

    /**
     * Returns the amount by which the asInt value exceeds seed75, or 0 if sizeOf is not positive
     * or there is no excess. A value of 10 against 4 gives 6, and 3 against 4 gives 0.
     */
    public final int getRemaining() {
        int i = ArrayLengths.sizeOf(this);
        if ((i > 0) && (ArrayLengths.asInt(GuardedAccess.seed73(Graphics2.seed74(this))) > GuardedAccess.seed75(this))) {
            return (ArrayLengths.asInt(GuardedAccess.seed73(Graphics2.seed74(this))) - GuardedAccess.seed75(this));
        }
        return (0);
    }

    /**
     * Checks the same conditions as getRemaining, so it is true exactly when getRemaining would
     * return a positive number.
     */
    public final boolean hasRemaining() {
        int i = ArrayLengths.sizeOf(this);
        return (i > 0) && (ArrayLengths.asInt(GuardedAccess.seed73(Graphics2.seed74(this))) > GuardedAccess.seed75(this));
    }

    /**
     * Gated on seed104 rather than sizeOf, and compares the same asInt value against seed105 with
     * a strict less-than, so equal values give false.
     */
    public final boolean isBelowLimit() {
        int i = GuardedAccess.seed104(this);
        return (i > 0) && (ArrayLengths.asInt(GuardedAccess.seed73(Graphics2.seed74(this))) < GuardedAccess.seed105(this));
    }

    /**
     * Passes a root path from ListOps.rootPath, together with the resource name, to
     * SafeAccess.openStream.
     */
    public static InputStream openResource(String resource) {
        return SafeAccess.openStream(ListOps.rootPath(Clock.seed4()), resource);
    }

    /**
     * Returns null when no bytes are found. Otherwise it decodes them with the character-set name
     * given by decodeDecryptor, and if that name is rejected it falls back to the platform default
     * encoding.
     */
    public static String loadString(String s) {
        byte[] b = ArrayLengths.toBytes(s);
        if (b == null) return null;
        try {
            return new String(b, decodeDecryptor(codes(), 0x1abda6 ^ intValue(Graphics2.seed6()), 0x1aab45 ^ intValue(Clock.seed7()), 0x1ac94e ^ intValue(ArrayLengths.seed5())));
        } catch (Exception ex) {
            return new String(b);
        }
    }

    /**
     * Returns -1 when no bytes are found, and otherwise the first byte sign-extended. A stored
     * byte of 200 reads back as -56, and an empty array throws.
     */
    public static int loadByte(String key) {
        byte[] b = ArrayLengths.toBytes(key);
        if (b == null) return -1;
        return b[0];
    }

    /**
     * Starts with text from seed76 and then alternates decoded label texts with six integers:
     * seed83, sizeOf, seed75, seed94, seed104 and seed105.
     */
    public final String describe() {
        StringBuffer s = new StringBuffer(GuardedAccess.seed76(SafeAccess.seed77(this)));
        s = SafeAccess.appendText(s, decodeClassUtil(codes(), 0x1abdf1 ^ intValue(Clock.seed81()), 0x1abdc6 ^ intValue(GuardedAccess.seed82()), 0x1aafca ^ intValue(SafeAccess.seed78())));
        s = SafeAccess.appendInt(s, Clock.seed83(this));
        s = SafeAccess.appendText(s, decodeClassUtil(codes(), 0x1ab290 ^ intValue(ListOps.seed85()), 0xdcdb ^ intValue(ArrayLengths.seed86()), 0x1aacd7 ^ intValue(ListOps.seed84())));
        s = SafeAccess.appendInt(s, ArrayLengths.sizeOf(this));
        s = SafeAccess.appendText(s, decodeCodes(codes(), 0x1ab632 ^ intValue(SafeAccess.seed89()), 0x1aba65 ^ intValue(ArrayLengths.seed90()), 0x1ac0e8 ^ intValue(ListOps.seed88())));
        s = SafeAccess.appendInt(s, GuardedAccess.seed75(this));
        s = SafeAccess.appendText(s, decodeCodes(codes(), 0x1ac232 ^ intValue(Clock.seed92()), 0x1ab245 ^ intValue(ListOps.seed93()), 0x1aa0b3 ^ intValue(ArrayLengths.seed91())));
        s = SafeAccess.appendInt(s, ArrayLengths.seed94(this));
        s = SafeAccess.appendText(s, decodeSafe(codes(), 0x1aa7a5 ^ intValue(ListOps.seed96()), 0xdc43 ^ intValue(SafeAccess.seed97()), 0x1ac3ce ^ intValue(ArrayLengths.seed95())));
        s = SafeAccess.appendInt(s, GuardedAccess.seed104(this));
        s = SafeAccess.appendText(s, decodeCodes(codes(), 0x1ab339 ^ intValue(Clock.seed101()), 0x1ab35d ^ intValue(Graphics2.seed102()), 0x1ac73f ^ intValue(ArrayLengths.seed99())));
        s = SafeAccess.appendInt(s, GuardedAccess.seed105(this));
        return ArrayLengths.asString(s);
    }

    /**
     * Issues thirteen deletions of decoded store names; each goes through deleteKey to
     * deleteRecordStore, which ignores failures such as a missing store.
     */
    public static void initialize() {
        deleteKey(decodeDecryptor(codes(), 0x1ab662 ^ intValue(ListOps.seed9()), 0x1abe57 ^ intValue(ListOps.seed10()), 0x1aa2b8 ^ intValue(Clock.seed8())));
        deleteKey(decodeGuarded(codes(), 0x1abdc5 ^ intValue(ArrayLengths.seed12()), 0x1ac540 ^ intValue(SafeAccess.seed13()), 0x1aa4fe ^ intValue(ArrayLengths.seed11())));
        deleteKey(decodeClassUtil(codes(), 0x1ac550 ^ intValue(ListOps.seed15()), 0x1ac523 ^ intValue(ArrayLengths.seed16()), 0x1aaa52 ^ intValue(ArrayLengths.seed14())));
        deleteKey(decodeClock(codes(), 0x1abd95 ^ intValue(Graphics2.seed18()), 0x1ac20f ^ intValue(Graphics2.seed19()), 0x1acd25 ^ intValue(Graphics2.seed17())));
        deleteKey(decodeCodes(codes(), 0x1aaf45 ^ intValue(GuardedAccess.seed21()), 0x1abdcc ^ intValue(Graphics2.seed22()), 0x1ac377 ^ intValue(ArrayLengths.seed20())));
        deleteKey(decodeClock(codes(), 0x1ac1ca ^ intValue(Clock.seed24()), 0x1aaefb ^ intValue(ArrayLengths.seed25()), 0x1aae57 ^ intValue(ListOps.seed23())));
        deleteKey(decodeClock(codes(), 0x1aaaf1 ^ intValue(ArrayLengths.seed27()), 0x1aa789 ^ intValue(GuardedAccess.seed28()), 0x1abb25 ^ intValue(GuardedAccess.seed26())));
        deleteKey(decodeSafe(codes(), 0x1abe5a ^ intValue(ArrayLengths.seed30()), 0x1aba4a ^ intValue(ListOps.seed31()), 0x1abf93 ^ intValue(Graphics2.seed29())));
        deleteKey(decodeDecryptor(codes(), 0x1ac12a ^ intValue(SafeAccess.seed33()), 0x1ac50d ^ intValue(ArrayLengths.seed34()), 0x1aa432 ^ intValue(ArrayLengths.seed32())));
        deleteKey(decodeClock(codes(), 0x1ab64e ^ intValue(SafeAccess.seed36()), 0x1aba5a ^ intValue(GuardedAccess.seed37()), 0x1aa467 ^ intValue(SafeAccess.seed35())));
        deleteKey(decodeCodes(codes(), 0x1abe4b ^ intValue(GuardedAccess.seed39()), 0x1ac561 ^ intValue(ListOps.seed40()), 0xd67f ^ intValue(Graphics2.seed38())));
        deleteKey(decodeDecryptor(codes(), 0x1aaebd ^ intValue(GuardedAccess.seed42()), 0x1ab2fa ^ intValue(Clock.seed43()), 0x1ac97a ^ intValue(ListOps.seed41())));
        deleteKey(decodeCodes(codes(), 0x1ac51b ^ intValue(GuardedAccess.seed45()), 0x1ac202 ^ intValue(ArrayLengths.seed46()), 0x1aac47 ^ intValue(SafeAccess.seed44())));
    }

    /**
     * The store name is a decoded text followed by name. Any exception, including one for a store
     * that does not exist, is swallowed.
     */
    private static void deleteRecordStore(String name) {
        try {
            StringBuffer database = new StringBuffer(decodeGuarded(codes(), 0x1aa748 ^ intValue(ListOps.seed50()), 0x1abda8 ^ intValue(Graphics2.seed51()), 0xd76c ^ intValue(Graphics2.seed47())));
            database = SafeAccess.appendText(database, name);
            removeStore(ArrayLengths.asString(database));
        } catch (Exception e) {
        }
    }

    public static void saveByte(String name, int value) {
        try {
            // Only the low 8 bits are kept, so 300 is stored as 44 and -1 as 0xFF.
            GuardedAccess.storeBytes(name, new byte[] {(byte) value});
        } catch (Exception e) {
        }
    }

    /**
     * Converts data through ListOps.seed53 with a decoded text before storing it. Failures go to
     * ArrayLengths.seed56 instead of reaching the caller.
     */
    public static void saveString(String name, String data) {
        try {
            GuardedAccess.storeBytes(name, ListOps.seed53(data, decodeSafe(codes(), 0x1ac101 ^ intValue(SafeAccess.seed33()), 0x1ac982 ^ intValue(GuardedAccess.seed55()), 0x1ab03e ^ intValue(Clock.seed52()))));
        } catch (Exception e) {
            ArrayLengths.seed56(e);
        }
    }

    /**
     * Opens the store with create set to true, so a first save creates it; data must be non-null
     * because its length is read.
     */
    public static void saveBytes(String database, byte[] data) {
        RecordStore store = null;
        try {
            StringBuffer s = new StringBuffer(decodeClassUtil(codes(), 0xdcca ^ intValue(ArrayLengths.seed60()), 0x1ac1c9 ^ intValue(GuardedAccess.seed61()), 0x1abf6b ^ intValue(Graphics2.seed29())));
            s = SafeAccess.appendText(s, database);
            store = openStore(ArrayLengths.asString(s), true);
            // Record 1 holds the data: overwrite it if present, otherwise create it
            if (countRecords(store) > 0) {
                // Assumes the first record ever added has id 1, which holds when records are only
                // written through this method.
                setRecord(store, 1, data, 0, data.length);
            } else {
                addRecord(store, data, 0, data.length);
            }

            // Any exception before this line is swallowed after the store is closed, so a failed
            // save is silent to the caller.
            closeStore(store);
        } catch (Exception e) {
            // store is still null if opening failed, so this close can throw too; the inner catch
            // ignores that.
            try {
                closeStore(store);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Opens without creating, so loading never makes a new store, and the whole of record 1 is
     * returned.
     */
    public static byte[] loadBytes(String database) {
        RecordStore store = null;
        try {
            StringBuffer s = new StringBuffer(decodeGuarded(codes(), 0x1aabce ^ intValue(GuardedAccess.seed65()), 0x1aa7dc ^ intValue(SafeAccess.seed66()), 0xd8c0 ^ intValue(ListOps.seed62())));
            s = SafeAccess.appendText(s, database);
            store = openStore(ArrayLengths.asString(s), false);
            // If the store or record 1 is missing, an exception is thrown and the catch closes
            // the store, if it opened, and returns null.
            byte[] b = getRecord(store, 1);
            // The store is closed before returning so that each open is matched by a close on the
            // success path.
            closeStore(store);
            return b;
        } catch (Exception e) {
            try {
                closeStore(store);
            } catch (Exception ex) {
            }
            return null;
        }
    }

    /**
     * Table of encoded values from which the decode helpers take spans. Each call site passes
     * three ints, each formed by XOR of a constant with intValue of a helper result.
     */
    private static final short[] encodedCodes = { 1903, 2884, 2885, 2903, 2876, 2857, 1324, 1320, 1309, 1315, (short) (1282 + 46), 1328, 1325, 1333, 3055, 3051, (short) (2990 + 48), 3044, 3047, 3047, 3044, 3042, 3061, (short) (244 + 15), 263, (short) (284 + 22), 260, (short) (166 + 90), 268, 266, (short) (260 + 4), 2061, 2057, 2108, (short) (2009 + 58), (short) (1963 + 87), 2065, (short) (1981 + 90), 1722, (short) (1612 + 114), 1675, (short) (1621 + 82), 1727, 1725, 1720, (short) (1617 + 103), 1331, 1334, 1315, 1334, 1738, (short) (1637 + 106), 1754, 1743, 1784, 1739, 1756, (short) (1592 + 165), 1735, 1729, 1728, 3293, 3281, 3264, 857, 853, 836, 866, 849, 838, 839, 861, 859, 858, 2806, 2798, 2796, 2793, 2793, 2731, 2729, 2732, 2732, 2710, 2725, 2738, 2739, 2729, 2735, 2734, 3281, 3276, 3293, 3285, 2958, 2963, 2946, 2954, 2993, 2946, (short) (2917 + 48), 2964, 2958, (short) (2899 + 53), 2953, 2855, 2875, 680, 681, (short) (618 + 81), (short) (689 + 31), (short) (665 + 44), 3134, 3106, 1035, 1047, 1106, (short) (426 + 135), 333, (short) (2888 + 133), 2701, 701 };

    /**
     * Returns the table only when Clock.seed67() is negative; otherwise the decode helpers receive
     * null.
     */
    public static short[] codes() {
        if (Clock.seed67() < 0) return encodedCodes;
        return null;
    }

    /**
     * When the guard fails this returns 0, and the XOR at each call site leaves its constant
     * unchanged, for example 0x1ac187 ^ 0 is 0x1ac187.
     */
    public static int intValue(Object obj) {
        if (SafeAccess.seed72() >= 0) return GuardedAccess.toInt(obj);
        return 0;
    }

    /**
     * Casts to String, so an argument of any other type throws ClassCastException.
     */
    public static void deleteKey(Object o) {
        if (GuardedAccess.seed68() >= 0) deleteRecordStore((String)o);
    }

    /**
     * Returns null when the guard fails; callers then fail on the null store and end in their
     * catch blocks.
     */
    public static RecordStore openStore(Object o, boolean writable) throws RecordStoreException {
        if (ListOps.seed69() > 0) return RecordStore.openRecordStore((String)o, writable);
        return null;
    }

    public static void removeStore(Object o) throws RecordStoreException {
        if (ArrayLengths.seed70() > 0) RecordStore.deleteRecordStore((String)o);
    }

    public static void closeStore(Object o) throws RecordStoreException {
        if (SafeAccess.seed71() > 0) ((RecordStore)o).closeRecordStore();
    }

    /**
     * Returns the new record id from RecordStore.addRecord, or 0 when the guard fails.
     */
    public static int addRecord(Object o, Object o1, int p, int p1) throws RecordStoreException {
        if (ArrayLengths.seed70() > 0) return ((RecordStore)o).addRecord((byte[])o1, p, p1);
        return 0;
    }

    public static byte[] getRecord(Object o, int p) throws RecordStoreException {
        if (ArrayLengths.seed70() >= 0) return ((RecordStore)o).getRecord(p);
        return null;
    }

    /**
     * Each decode wrapper forwards to a different helper under its own guard and returns null
     * otherwise.
     */
    public static String decodeClock(Object o, int p, int p1, int p2) {
        if (Decryptor.getKey() >= 0) return Clock.decodeChars((short[])o, p, p1, p2);
        return null;
    }

    public static String decodeSafe(Object o, int p, int p1, int p2) {
        // Runs when seed67 is zero or negative, but codes() gives the table only when it is
        // negative, so at zero the helper gets null.
        if (Clock.seed67() <= 0) return SafeAccess.decodeSpan((short[])o, p, p1, p2);
        return null;
    }

    public static String decodeDecryptor(Object o, int p, int p1, int p2) {
        if (Decryptor.getKey() > 0) return Decryptor.decodeSpan((short[])o, p, p1, p2);
        return null;
    }

    public static String decodeCodes(Object o, int p, int p1, int p2) {
        if (ListOps.seed69() > 0) return Graphics2.decodeCodes((short[])o, p, p1, p2);
        return null;
    }

    public static String decodeClassUtil(Object o, int p, int p1, int p2) {
        // Uses the same guard as decodeSafe, so the same zero case applies.
        if (Clock.seed67() <= 0) return ListOps.decodeSlice((short[])o, p, p1, p2);
        return null;
    }

    public static String decodeGuarded(Object o, int p, int p1, int p2) {
        if (ListOps.seed69() >= 0) return GuardedAccess.decodeRange((short[])o, p, p1, p2);
        return null;
    }

    /**
     * Counts records with getNumRecords; saveBytes uses this to choose between overwriting record
     * 1 and adding a record.
     */
    public static int countRecords(Object o) throws RecordStoreException {
        if (SafeAccess.seed71() >= 0) return ((RecordStore)o).getNumRecords();
        return 0;
    }

    /**
     * Replaces record p with p2 bytes of o1, starting at offset p1.
     */
    public static void setRecord(Object o, int p, Object o1, int p1, int p2) throws RecordStoreException {
        if (SafeAccess.seed71() > 0) ((RecordStore)o).setRecord(p, (byte[])o1, p1, p2);

    }
}
