/*
 * Rebuilds the value field from a delimited string by splitting it into entries, splitting each
 * entry into attributes, and choosing a text template by the numeric kind in the second attribute.
 * Each template joins decoded pieces, the entry's code, the trimmed third attribute, a suffix from
 * Clock.suffixes() and the fourth attribute. All decoded pieces come from the one shared short
 * table through six static wrappers. Each wrapper returns null when its guard check fails. Wrapper
 * arguments are constants XORed with intOf results, which are 0 unless Clock.clockMarker() is
 * negative. loadEntries clears value first, then appends one finished entry per pass of its loop.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * Holds text fields that start as Clock.emptyText(); loadEntries replaces value on each call.
 */
public final class EntryLoader {

    public int count;
    /**
     * title, name, alias, value and tag all start from Clock.emptyText(). Of these, only value is
     * rewritten by the code shown here.
     */
    public String title = Clock.emptyText();
    public InventoryItem children[];
    public int depth;
    public String name = Clock.emptyText();
    public int offset;
    public String alias = Clock.emptyText();
    public int limit;
    /**
     * loadEntries resets this to Clock.emptyText() before parsing, so a call whose entries all
     * fail or are blank leaves it empty.
     */
    public String value = Clock.emptyText();
    public int flags;
    public String tag = Clock.emptyText();
    public int mode;
    public int stage;
    public int step;
    public int cursor;
    public int level;

    /**
     * The SyncVector is built only for the effects of its constructor; no reference to it is kept.
     */
    public EntryLoader() {
        new SyncVector();
    }

    /**
     * Returns null when Decryptor.getKey() is zero or negative. Otherwise it casts obj to short[]
     * and hands the span described by i, j and k to SafeAccess.decodeSpan, so a non-short[] obj
     * throws ClassCastException only once the guard passes.
     */
    public static String decodeA(Object obj, int i, int j, int k) {
        String s;
        if (Decryptor.getKey() <= 0) {
            s = null;
        } else {
            s = SafeAccess.decodeSpan((short[]) obj, i, j, k);
        }
        return s;
    }

    /**
     * The guard is strict: a lengthCheck() of exactly 0 still decodes, and only a negative value
     * yields null.
     */
    public static String decodeB(Object obj, int i, int j, int k) {
        String s;
        if (ArrayLengths.lengthCheck() < 0) {
            s = null;
        } else {
            s = Graphics2.decodeSlice((short[]) obj, i, j, k);
        }
        return s;
    }

    /**
     * Uses the same lengthCheck() < 0 guard as decodeB but a different decoder,
     * GuardedAccess.decodeBytes.
     */
    public static String decodeC(Object obj, int i, int j, int k) {
        String s;
        if (ArrayLengths.lengthCheck() < 0) {
            s = null;
        } else {
            s = GuardedAccess.decodeBytes((short[]) obj, i, j, k);
        }
        return s;
    }

    /**
     * Yields GuardedAccess.countOf(obj) only when Clock.clockMarker() is negative, and 0
     * otherwise. With 0, a call site such as 0x1aa743 ^ intOf(...) passes the constant 0x1aa743
     * unchanged.
     */
    public static int intOf(Object obj) {
        int i;
        if (Clock.clockMarker() < 0) {
            i = GuardedAccess.countOf(obj);
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Hands back the static array itself, not a copy, so every decode call in loadEntries reads
     * the same table. A negative lengthCheck() yields null instead.
     */
    public static short[] getShortTable() {
        short as[];
        if (ArrayLengths.lengthCheck() < 0) {
            as = null;
        } else {
            as = shortTable;
        }
        return as;
    }

    /**
     * Null when ListOps.sizeCheck() is zero or negative; otherwise the arguments go to
     * Decryptor.decodeText.
     */
    public static String decodeD(Object obj, int i, int j, int k) {
        String s;
        if (ListOps.sizeCheck() <= 0) {
            s = null;
        } else {
            s = Decryptor.decodeText((short[]) obj, i, j, k);
        }
        return s;
    }

    /**
     * The guard here is GuardedAccess.checkLength() <= 0, and the decoder is Clock.decodeRuns.
     */
    public static String decodeE(Object obj, int i, int j, int k) {
        String s;
        if (GuardedAccess.checkLength() <= 0) {
            s = null;
        } else {
            s = Clock.decodeRuns((short[]) obj, i, j, k);
        }
        return s;
    }

    /**
     * Shares decodeD's sizeCheck() guard but decodes through ListOps.decodeChars.
     */
    public static String decodeF(Object obj, int i, int j, int k) {
        String s;
        if (ListOps.sizeCheck() <= 0) {
            s = null;
        } else {
            s = ListOps.decodeChars((short[]) obj, i, j, k);
        }
        return s;
    }

    /** Rebuilds {@link #value} from the entries in s; entries that fail to parse are skipped. */
    public final void loadEntries(String s) {
        // Fetched before the keys are read, so the table lookup and its guard run ahead of the
        // argument calls on the next lines.
        short table[] = getShortTable();
        int step = intOf(GuardedAccess.rawSource());
        // The entry separator is itself decoded from the table. Java evaluates the three XORed
        // arguments left to right, so keyA() runs before keyB(), and step was taken first of all.
        String fields[] = SafeAccess.splitBy(s, decodeB(table, intOf(ListOps.keyA()) ^ 0x1aa743, intOf(Graphics2.keyB()) ^ 0x1aab80, step ^ 0x1ac96c));
        // Cleared only after the split succeeds, so an exception from splitBy leaves the previous
        // value in place.
        value = Clock.emptyText();
        // The loop has no bound of its own and ends only through the return statements below.
        for (int index = 0; ; index++) {
            String field;
            try {
                if (index >= fields.length) {
                    return;
                }
                // Blank entries are tested after normalization. An entry that normalizes to the
                // empty text is therefore skipped without consuming a kind or touching value.
                field = GuardedAccess.normalize(fields[index]);
                if (Clock.equalsText(field, Clock.emptyText())) {
                    continue;
                }
            } catch (Exception exception) {
                // A failure while indexing or normalizing ends the whole call, keeping whatever
                // entries value already holds. Failures in the later steps skip only the current
                // entry.
                return;
            }
            String attrs[];
            try {
                short parts[] = getShortTable();
                int salt = intOf(SafeAccess.keyC());
                attrs = SafeAccess.splitBy(field, decodeA(parts, 0x1abae5 ^ intOf(Graphics2.keyD()), 0x1abaa2 ^ intOf(GuardedAccess.keyE()), 0x1ac3c1 ^ salt));
            } catch (Exception exception) {
                continue;
            }
            String code = attrs[0];
            try {
                // Reading attrs[1] throws when the entry has a single attribute. The catch at the
                // end of the loop then skips that entry, leaving value unchanged for it.
                int kind = ArrayLengths.parseCode(attrs[1]);
                String colorStr;
                short chunk[];
                int salt;
                String head;
                StringBuffer buffer;
                // Every branch follows the same order: decoded lead plus code, then a suffix,
                // attrs[2], suffixes()[0], and attrs[3] interleaved with decoded pieces. Kinds 0
                // and 4 append their suffix straight after the head; kinds 1, 2, 3 and 5 put a
                // decoded piece before it.
                if (kind == 0) {
                    // Every decoded piece takes its own getShortTable() call and a fresh salt, so
                    // guards and keys are read again for each piece rather than once per entry.
                    chunk = getShortTable();
                    salt = intOf(Clock.keyF());
                    head = ArrayLengths.toStr(SafeAccess.appendTo(new StringBuffer(decodeC(chunk, 0x1aaf62 ^ intOf(ListOps.keyG()), 0x1aab46 ^ intOf(Graphics2.keyH()), 0x1aca75 ^ salt)), code));
                    // The suffix index is kind + 1 in every branch: kind 0 uses suffixes()[1], and
                    // kind 5 uses suffixes()[6]. suffixes()[0] is shared by all kinds just before
                    // attrs[3].
                    buffer = SafeAccess.appendTo(new StringBuffer(GuardedAccess.toText(head)), Clock.suffixes()[1]);
                    chunk = getShortTable();
                    salt = intOf(Graphics2.keyI());
                    // attrs[2] passes through ListOps.trim, while attrs[3] is appended as is. A
                    // kind branch therefore needs at least four attributes, and a shorter entry
                    // throws and is skipped.
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeD(chunk, 0x1aba85 ^ intOf(Clock.keyJ()), 0x1aaf60 ^ intOf(ArrayLengths.keyK()), 0x1ab2bf ^ salt)), ListOps.trim(attrs[2]));
                    chunk = getShortTable();
                    salt = intOf(ListOps.keyL());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeF(chunk, 0x1aae82 ^ intOf(ArrayLengths.keyM()), 0x1ac52d ^ intOf(Graphics2.keyN()), 0xd298 ^ salt)), Clock.suffixes()[0]);
                    chunk = getShortTable();
                    salt = intOf(ListOps.keyO());
                    colorStr = ArrayLengths.toStr(SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeE(chunk, 0xdc06 ^ intOf(Graphics2.keyP()), 0x1ab301 ^ intOf(GuardedAccess.keyQ()), 0x1abc3b ^ salt)), attrs[3]));
                } else if (kind == 1) {
                    chunk = getShortTable();
                    salt = intOf(SafeAccess.keyR());
                    head = ArrayLengths.toStr(SafeAccess.appendTo(new StringBuffer(decodeE(chunk, 0x1aaf74 ^ intOf(ListOps.keyS()), 0x1aaf83 ^ intOf(SafeAccess.keyT()), 0x1acc41 ^ salt)), code));
                    // Unlike kinds 0 and 4, this suffix, suffixes()[2], follows a decoded piece
                    // rather than the head.
                    buffer = new StringBuffer(GuardedAccess.toText(head));
                    chunk = getShortTable();
                    salt = intOf(ArrayLengths.keyU());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeB(chunk, 0x1ac8c5 ^ intOf(ListOps.keyV()), 0x1aaee2 ^ intOf(Graphics2.keyW()), 0x1ac0ab ^ salt)), Clock.suffixes()[2]);
                    chunk = getShortTable();
                    salt = intOf(GuardedAccess.keyX());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeB(chunk, 0x1abdef ^ intOf(GuardedAccess.keyY()), 0x1ac607 ^ intOf(SafeAccess.keyZ()), 0x1aad84 ^ salt)), ListOps.trim(attrs[2]));
                    chunk = getShortTable();
                    salt = intOf(SafeAccess.keyAA());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeD(chunk, 0x1abe4b ^ intOf(Clock.keyAB()), 0x1ac52e ^ intOf(Clock.keyAC()), 0x1aae95 ^ salt)), Clock.suffixes()[0]);
                    chunk = getShortTable();
                    salt = intOf(Clock.keyCN());
                    colorStr = ArrayLengths.toStr(SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeC(chunk, 0x1ab62e ^ intOf(Clock.keyCL()), 0x1abda8 ^ intOf(GuardedAccess.keyCM()), 0x1abaa9 ^ salt)), attrs[3]));
                } else if (kind == 2) {
                    chunk = getShortTable();
                    salt = intOf(Clock.keyAG());
                    head = ArrayLengths.toStr(SafeAccess.appendTo(new StringBuffer(decodeB(chunk, 0xdcf3 ^ intOf(SafeAccess.keyAH()), 0x1abe9d ^ intOf(GuardedAccess.keyAI()), 0x1aaaaa ^ salt)), code));
                    buffer = new StringBuffer(GuardedAccess.toText(head));
                    chunk = getShortTable();
                    salt = intOf(SafeAccess.keyC());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeC(chunk, 0x1abd98 ^ intOf(SafeAccess.keyAJ()), 0x1aaf42 ^ intOf(GuardedAccess.keyAK()), 0x1ac086 ^ salt)), Clock.suffixes()[3]);
                    chunk = getShortTable();
                    salt = intOf(ArrayLengths.keyAL());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeC(chunk, 0x1aaf6b ^ intOf(Graphics2.keyAM()), 0x1ac509 ^ intOf(GuardedAccess.keyAN()), 0x1aa9cf ^ salt)), ListOps.trim(attrs[2]));
                    chunk = getShortTable();
                    salt = intOf(Graphics2.keyAO());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeA(chunk, 0x1ab273 ^ intOf(ListOps.keyAP()), 0xdc40 ^ intOf(GuardedAccess.keyAQ()), 0x1ab2ba ^ salt)), Clock.suffixes()[0]);
                    chunk = getShortTable();
                    salt = intOf(ListOps.keyAR());
                    colorStr = ArrayLengths.toStr(SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeC(chunk, 0x1aae91 ^ intOf(Graphics2.keyAS()), 0x1ab9ca ^ intOf(Clock.keyAT()), 0x1abca4 ^ salt)), attrs[3]));
                } else if (kind == 3) {
                    chunk = getShortTable();
                    salt = intOf(Graphics2.keyAU());
                    head = ArrayLengths.toStr(SafeAccess.appendTo(new StringBuffer(decodeB(chunk, 0x1ac256 ^ intOf(ListOps.keyAV()), 0x1ab2dc ^ intOf(SafeAccess.keyAW()), 0xddcc ^ salt)), code));
                    buffer = new StringBuffer(GuardedAccess.toText(head));
                    chunk = getShortTable();
                    salt = intOf(ListOps.keyAX());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeC(chunk, 0x1aabcd ^ intOf(Clock.keyAY()), 0x1aa77c ^ intOf(GuardedAccess.keyAZ()), 0x1aaef0 ^ salt)), Clock.suffixes()[4]);
                    chunk = getShortTable();
                    salt = intOf(Clock.keyBA());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeF(chunk, 0x1aaf29 ^ intOf(ArrayLengths.keyBB()), 0x1ab33d ^ intOf(Graphics2.keyBC()), 0x1abd14 ^ salt)), ListOps.trim(attrs[2]));
                    chunk = getShortTable();
                    salt = intOf(ArrayLengths.keyBD());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeB(chunk, 0x1aba7b ^ intOf(ArrayLengths.keyBE()), 0x1ac506 ^ intOf(ArrayLengths.keyBF()), 0x1aac10 ^ salt)), Clock.suffixes()[0]);
                    chunk = getShortTable();
                    salt = intOf(ArrayLengths.keyBG());
                    colorStr = ArrayLengths.toStr(SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeC(chunk, 0xdc3c ^ intOf(Graphics2.keyBH()), 0x1aa747 ^ intOf(ArrayLengths.keyBI()), 0x1aada8 ^ salt)), attrs[3]));
                } else if (kind == 4) {
                    chunk = getShortTable();
                    salt = intOf(ListOps.keyBJ());
                    head = ArrayLengths.toStr(SafeAccess.appendTo(new StringBuffer(decodeC(chunk, 0x1ac5b3 ^ intOf(ListOps.keyBK()), 0x1ab6c4 ^ intOf(SafeAccess.keyBL()), 0x1ab3b9 ^ salt)), code));
                    // Kind 4 appends its suffix directly to the head, as kind 0 does, so its
                    // buffer holds one fewer decoded piece before attrs[2] than kinds 1, 2, 3 and
                    // 5.
                    buffer = SafeAccess.appendTo(new StringBuffer(GuardedAccess.toText(head)), Clock.suffixes()[5]);
                    chunk = getShortTable();
                    salt = intOf(ArrayLengths.keyBM());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeE(chunk, 0x1abac1 ^ intOf(Clock.keyBN()), 0x1aba46 ^ intOf(Graphics2.keyBO()), 0x1ac052 ^ salt)), ListOps.trim(attrs[2]));
                    chunk = getShortTable();
                    salt = intOf(Graphics2.keyBP());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeD(chunk, 0x1ac8ed ^ intOf(ListOps.keyBQ()), 0x1ab9ed ^ intOf(GuardedAccess.keyBR()), 0x1ab0e8 ^ salt)), Clock.suffixes()[0]);
                    chunk = getShortTable();
                    salt = intOf(GuardedAccess.keyBS());
                    colorStr = ArrayLengths.toStr(SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeA(chunk, 0x1ab679 ^ intOf(ListOps.keyBT()), 0x1aaee4 ^ intOf(GuardedAccess.keyBU()), 0x1aac8e ^ salt)), attrs[3]));
                } else if (kind == 5) {
                    chunk = getShortTable();
                    salt = intOf(GuardedAccess.keyBV());
                    head = ArrayLengths.toStr(SafeAccess.appendTo(new StringBuffer(decodeA(chunk, 0x1ac953 ^ intOf(GuardedAccess.keyBW()), 0x1aba5d ^ intOf(GuardedAccess.keyBX()), 0x1ab796 ^ salt)), code));
                    buffer = new StringBuffer(GuardedAccess.toText(head));
                    chunk = getShortTable();
                    salt = intOf(Clock.keyBY());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeA(chunk, 0xdc27 ^ intOf(Clock.keyBZ()), 0x1ac8cd ^ intOf(ArrayLengths.keyCA()), 0xdaf0 ^ salt)), Clock.suffixes()[6]);
                    chunk = getShortTable();
                    // This reuses Clock.keyAC(), the same key used in kind 1. The salt for
                    // the two sites is therefore the same.
                    salt = intOf(Clock.keyAC());
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeD(chunk, 0x1abdee ^ intOf(Clock.keyCC()), 0x1ab6df ^ intOf(ListOps.keyCB()), 0x1acc90 ^ salt)), ListOps.trim(attrs[2]));
                    chunk = getShortTable();
                    salt = intOf(Graphics2.keyCD());
                    // Graphics2.keyBO() also feeds the second argument in kind 4, so these two
                    // decode calls share that key.
                    buffer = SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeD(chunk, 0x1aba64 ^ intOf(Graphics2.keyBO()), 0x1aaf5b ^ intOf(SafeAccess.keyCE()), 0xde41 ^ salt)), Clock.suffixes()[0]);
                    chunk = getShortTable();
                    salt = intOf(Clock.keyCF());
                    colorStr = ArrayLengths.toStr(SafeAccess.appendTo(SafeAccess.appendTo(buffer, decodeD(chunk, 0x1ac56c ^ intOf(Graphics2.keyCG()), 0x1ac96a ^ intOf(Clock.keyCH()), 0x1ac2ba ^ salt)), attrs[3]));
                } else {
                    // Kinds outside 0 to 5 use the code alone. Such an entry needs only two
                    // attributes; for example, a kind of 7 with no attrs[2] or attrs[3] still
                    // parses.
                    colorStr = code;
                }
                // ListOps.nameOf(this) is value itself: the entry is added after the ones before.
                buffer = SafeAccess.appendTo(new StringBuffer(GuardedAccess.toText(ListOps.nameOf(this))), colorStr);
                chunk = getShortTable();
                // The trailing separator is decoded the same way for every kind, so each entry
                // added to value ends with that separator.
                salt = intOf(Clock.keyCK());
                // Each entry that parses is appended to value with its decoded separator. For
                // example, with entries "a", "", "b" where "b" fails, value holds "a" only.
                value = ArrayLengths.toStr(SafeAccess.appendTo(buffer, decodeE(chunk, 0x1abaa3 ^ intOf(ArrayLengths.keyCI()), 0x1ab6ff ^ intOf(Graphics2.keyCJ()), 0x1ac0ed ^ salt)));
            } catch (Exception exception) {
                // entries that fail to parse are skipped
            }
        }
    }

    /**
     * Holds the encoded data that all six decode wrappers read, each through offsets computed at
     * its call site. It is returned by getShortTable and never written.
     */
    private static final short shortTable[] = {
        3114, 520, 895, 812, 2233, 2375, 1587, 1325, 1260, 1214, 
        751, 762, 2443, 1162, 493, 444, 323, 561, 446, 1741, 
        401, 451, 2317, 2891, 1907, 2733, 1407, 1325, 1618, 2304, 
        527, 2388, 2309, 1650, 2463, 734, 2866
    };
}
