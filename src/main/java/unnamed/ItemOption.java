/*
 * Represents one item option (a kind byte, an int value and an OptionType category) and renders it
 * as display text. Text fragments come from a fixed short table, passed through one of several
 * external decoders. Each decoder is reached through a wrapper that returns null unless a static
 * guard check passes. buildLabel joins the name from Clock.nameOf(Clock.kindOf(this)), one decoded
 * fragment and ListOps.lookup of Clock.lengthOf(this). buildDetail classifies the kind to pick a
 * step of 50, 10, 5 or 3, then appends a range from pos - step + 1 up to pos, or falls back to the
 * plain label form. Each decode key is a constant XORed with a guarded length, so a zero length
 * leaves the constant unchanged.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * All fields are public and mutable, so any caller can change an option after construction.
 */
public final class ItemOption
{

    /**
     * Shared table handed to every decode call; encodedTable returns this same array reference
     * whenever its guard passes, so writes into it would affect every later decode.
     */
    private static final short[] encodedChars = {
        351, 3251, 468, 476, 394, 778, 473, 445, 1236, 1244, 2531, 561,
        1519, 1450, 1442, 1210, 2123, 1468, 606, 598, 2782, 1339
    };

    /**
     * Neither constructor assigns it, so it stays 0 until written through the public field.
     */
    public byte kind;
    public int value;
    /**
     * Filled from GuardedAccess.categories() at index b by the two-argument constructor; the
     * no-argument constructor leaves it null.
     */
    public OptionType category;

    /**
     * All fields stay at their defaults: kind 0, value 0, category null.
     */
    public ItemOption() {}

    /**
     * Only value and category are set here; kind is left at its default. b must be a valid index
     * into GuardedAccess.categories(), or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public ItemOption(byte b, int value)
    {
        this.value = value;
        category = GuardedAccess.categories()[b];
    }

    /**
     * Each decode wrapper has the same shape: it checks a guard, casts data to short[] and passes
     * the three keys through. When the guard fails the result is null and data is never cast. This
     * one needs SafeAccess.guard() strictly positive, so a zero guard also yields null.
     */
    public static String decodeSafe(Object data, int first, int second, int third)
    {
        String text = null;
        if(SafeAccess.guard() > 0)
        {
            text = SafeAccess.decode((short[])data, first, second, third);
        }
        return text;
    }

    /**
     * Passes when ArrayLengths.guard() is zero, unlike safeLength and decodeList, which need that
     * same guard to be positive.
     */
    public static String decodeClock(Object data, int first, int second, int third)
    {
        String text = null;
        if(ArrayLengths.guard() >= 0)
        {
            text = Clock.decode((short[])data, first, second, third);
        }
        return text;
    }

    /**
     * Accepts a zero guard; a non-short[] data argument throws ClassCastException only once the
     * guard has passed.
     */
    public static String decodeGuarded(Object data, int first, int second, int third)
    {
        String text = null;
        if(GuardedAccess.guard() >= 0)
        {
            text = GuardedAccess.decode((short[])data, first, second, third);
        }
        return text;
    }

    /**
     * Yields 0 unless ArrayLengths.guard() is positive. With a 0 length each caller key is its
     * bare constant, e.g. 0x1ac94b ^ 0 = 0x1ac94b.
     */
    public static int safeLength(Object data)
    {
        int length = 0;
        if(ArrayLengths.guard() > 0)
        {
            length = GuardedAccess.lengthOf(data);
        }
        return length;
    }

    /**
     * Strictly positive ArrayLengths guard, so this fragment can be null in cases where
     * decodeClock on the same guard still returns text.
     */
    public static String decodeList(Object data, int first, int second, int third)
    {
        String text = null;
        if(ArrayLengths.guard() > 0)
        {
            text = ListOps.decode((short[])data, first, second, third);
        }
        return text;
    }

    /**
     * The guard is read from ListOps while the decoding is done by Decryptor.
     */
    public static String decodeDecryptor(Object data, int first, int second, int third)
    {
        String text = null;
        if(ListOps.guard() >= 0)
        {
            text = Decryptor.decode((short[])data, first, second, third);
        }
        return text;
    }

    public static short[] encodedTable()
    {
        // Returns null on a negative guard. Casting null to short[] in the wrappers succeeds, so
        // the decoder then receives null as its table.
        return ArrayLengths.guard() >= 0 ? encodedChars : null;
    }

    /**
     * Joins the kind's name, one decoded fragment and the lookup for this object's value. No
     * range parts are added, so this matches the plain branch of buildDetail.
     */
    public final String buildLabel()
    {
        String name = Clock.nameOf(Clock.kindOf(this));
        short[] table = encodedTable();
        // The third key's length is taken before the call, so the seed accessors run in the order
        // third, first, second; every branch of buildDetail keeps that same order.
        int third = safeLength(ArrayLengths.labelThirdSeed());
        // combine gets the name, the decoded fragment (null if a guard failed) and the lookup
        // result, with no normalize step.
        return GuardedAccess.combine(name, decodeDecryptor(
            table, 0x1ac94b ^ safeLength(
            ListOps.labelFirstSeed()),
            0x1ab629 ^ safeLength(
            Clock.labelSecondSeed()),
            0x1ab7bf ^ third),
            ListOps.lookup(Clock.lengthOf(this)));
    }

    // Each ranged group appends its range start (value - step + 1) and the value itself.
    public final String buildDetail()
    {
        // Declared Object and cast on return; every branch assigns it, so the compiler accepts the
        // final read.
        Object text;
        // classify is evaluated again for each comparison. The first group whose code matches
        // decides the step, and any code not listed in the four groups reaches the plain branch.
        if(GuardedAccess.classify(Clock.kindOf(this)) == 0 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 1 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 21 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 22 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 23 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 24 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 25 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 26)
        {
            // pos, taken from Clock.lengthOf(this), is the inclusive upper bound of the range.
            int pos = Clock.lengthOf(this);
            // Range start for step 50: pos = 120 gives 120 - 50 + 1 = 71, i.e. the 50 values 71 to
            // 120. A pos below 50 gives a start of zero or less.
            int special = pos - 50 + 1;
            String name = Clock.nameOf(Clock.kindOf(this));
            short[] table = encodedTable();
            int k1 = safeLength(SafeAccess.fiftyHeadThirdSeed());
            // Step one builds the header: name, decoded text and the value lookup. It is
            // normalized once, and only the header is normalized.
            StringBuffer sb = new StringBuffer(GuardedAccess.normalize(GuardedAccess.combine(name, decodeClock(
                table, 0x1aab31 ^ safeLength(
                ArrayLengths.fiftyHeadFirstSeed()),
                0x1ac5e5 ^ safeLength(
                Graphics2.fiftyHeadSecondSeed()),
                0x1aae1f ^ k1),
                ListOps.lookup(Clock.lengthOf(this)))));

            // The table is fetched again before each fragment; since encodedTable returns the same
            // field each time, every fetch yields the same array or null.
            table = encodedTable();
            int k2 = safeLength(Clock.fiftyStartThirdSeed());
            // append adds the decoded start text and appendValue adds special. The returned buffer
            // is reassigned to sb so later steps extend it.
            sb = SafeAccess.appendValue(SafeAccess.append(sb, decodeGuarded(
                table, 0x1aaed5 ^ safeLength(
                GuardedAccess.fiftyStartFirstSeed()),
                0xdc83 ^ safeLength(
                Graphics2.fiftyStartSecondSeed()),
                0x1aa978 ^ k2)), special);
            table = encodedTable();
            int k3 = safeLength(ArrayLengths.fiftyEndThirdSeed());
            // Step three appends the closing text with the object's own value as the upper bound.
            sb = SafeAccess.appendValue(SafeAccess.append(sb, decodeSafe(
                table, 0x1aaf16 ^ safeLength(
                ArrayLengths.fiftyEndFirstSeed()),
                0xdcdb ^ safeLength(
                ArrayLengths.fiftyEndSecondSeed()),
                0x1ac8f6 ^ k3)), Clock.lengthOf(this));
            table = encodedTable();
            int k4 = safeLength(Graphics2.fiftyTailThirdSeed());
            // The tail fragment is appended without a number, and ArrayLengths.toText turns the
            // buffer into the result.
            text = ArrayLengths.toText(SafeAccess.append(sb, decodeGuarded(
                table, 0x1aa7ab ^ safeLength(
                SafeAccess.fiftyTailFirstSeed()),
                0x1ac8ea ^ safeLength(
                Clock.fiftyTailSecondSeed()),
                0xd991 ^ k4)));
        } else
        if(GuardedAccess.classify(Clock.kindOf(this)) == 6 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 7 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 8 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 9 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 19)
        {
            int pos = Clock.lengthOf(this);
            // Step 10: pos = 120 gives special = 111, the range 111 to 120.
            int special = pos - 10 + 1;
            String name = Clock.nameOf(Clock.kindOf(this));
            short[] table = encodedTable();
            int k1 = safeLength(Clock.tenHeadThirdSeed());
            // Same four-step layout as the step-50 group (header, start plus special, end plus
            // pos, tail), with different decoders and keys.
            StringBuffer sb = new StringBuffer(GuardedAccess.normalize(GuardedAccess.combine(name, decodeDecryptor(
                table, 0x1ac98a ^ safeLength(
                SafeAccess.tenHeadFirstSeed()),
                0x6e9 ^ safeLength(
                SafeAccess.tenHeadSecondSeed()),
                0x1abbcd ^ k1),
                ListOps.lookup(Clock.lengthOf(this)))));
            table = encodedTable();
            int k2 = safeLength(Graphics2.tenStartThirdSeed());
            sb = SafeAccess.appendValue(SafeAccess.append(sb, decodeDecryptor(
                table, 0x1ac1a9 ^ safeLength(
                ArrayLengths.tenStartFirstSeed()),
                0x1ac626 ^ safeLength(
                Graphics2.tenStartSecondSeed()),
                0x1abf6e ^ k2)), special);
            table = encodedTable();
            int k3 = safeLength(Clock.tenEndThirdSeed());
            sb = SafeAccess.appendValue(SafeAccess.append(sb, decodeGuarded(
                table, 0x1aab4f ^ safeLength(
                Clock.tenEndFirstSeed()),
                0x1ac8cc ^ safeLength(
                GuardedAccess.tenEndSecondSeed()),
                0x1ab95b ^ k3)), Clock.lengthOf(this));
            table = encodedTable();
            int k4 = safeLength(Clock.tenTailThirdSeed());
            text = ArrayLengths.toText(SafeAccess.append(sb, decodeClock(
                table, 0x1aab91 ^ safeLength(
                Graphics2.tenTailFirstSeed()),
                0x1abe85 ^ safeLength(
                Clock.tenTailSecondSeed()),
                0x1abae7 ^ k4)));
        } else
        if(GuardedAccess.classify(Clock.kindOf(this)) == 2 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 3 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 4 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 5 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 10 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 11 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 12 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 13 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 14 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 15 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 17 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 18 ||
            GuardedAccess.classify(Clock.kindOf(this)) == 20)
        {
            int pos = Clock.lengthOf(this);
            // Step 5: pos = 120 gives special = 116, the range 116 to 120.
            int special = pos - 5 + 1;
            String name = Clock.nameOf(Clock.kindOf(this));
            short[] table = encodedTable();
            int k1 = safeLength(SafeAccess.fiveHeadThirdSeed());
            StringBuffer sb = new StringBuffer(GuardedAccess.normalize(GuardedAccess.combine(name, decodeSafe(
                table, 0x1aa819 ^ safeLength(
                Clock.fiveHeadFirstSeed()),
                0x1ac926 ^ safeLength(
                SafeAccess.fiveHeadSecondSeed()),
                0xdd81 ^ k1),
                ListOps.lookup(Clock.lengthOf(this)))));
            table = encodedTable();
            int k2 = safeLength(SafeAccess.fiveStartThirdSeed());
            sb = SafeAccess.appendValue(SafeAccess.append(sb, decodeSafe(
                table, 0x1abe56 ^ safeLength(
                Graphics2.fiveStartFirstSeed()),
                0x1ac243 ^ safeLength(
                ArrayLengths.fiveStartSecondSeed()),
                0x1aaf4c ^ k2)), special);
            table = encodedTable();
            int k3 = safeLength(Clock.fiveEndThirdSeed());
            sb = SafeAccess.appendValue(SafeAccess.append(sb, decodeSafe(
                table, 0x1aa774 ^ safeLength(
                Clock.fiveEndFirstSeed()),
                0x1abaa7 ^ safeLength(
                ListOps.fiveEndSecondSeed()),
                0x1aa2cc ^ k3)), Clock.lengthOf(this));
            table = encodedTable();
            int k4 = safeLength(ArrayLengths.fiveTailThirdSeed());
            text = ArrayLengths.toText(SafeAccess.append(sb, decodeSafe(
                table, 0x1ac921 ^ safeLength(
                SafeAccess.fiveTailFirstSeed()),
                0x1ab71d ^ safeLength(
                ListOps.fiveTailSecondSeed()),
                0x1aacb1 ^ k4)));
        } else
        if(GuardedAccess.classify(Clock.kindOf(this)) == 16)
        {
            // Only code 16 uses step 3, and its range start is computed inline in the second step
            // instead of being stored.
            int pos = Clock.lengthOf(this);
            String name = Clock.nameOf(Clock.kindOf(this));
            short[] table = encodedTable();
            int k1 = safeLength(ListOps.threeHeadThirdSeed());
            StringBuffer sb = new StringBuffer(GuardedAccess.normalize(GuardedAccess.combine(name, decodeDecryptor(
                table, 0x1ac146 ^ safeLength(
                Graphics2.threeHeadFirstSeed()),
                0x1ac58b ^ safeLength(
                SafeAccess.threeHeadSecondSeed()),
                0x1aab4d ^ k1),
                ListOps.lookup(Clock.lengthOf(this)))));
            table = encodedTable();
            int k2 = safeLength(SafeAccess.threeStartThirdSeed());
            // pos - 3 + 1: with pos = 120 the start is 118, so the range is 118 to 120.
            sb = SafeAccess.appendValue(SafeAccess.append(sb, decodeSafe(
                table, 0x1aaf41 ^ safeLength(
                GuardedAccess.threeStartFirstSeed()),
                0x1aba7c ^ safeLength(
                ArrayLengths.threeStartSecondSeed()),
                0x1ac4de ^ k2)), pos - 3 + 1);
            table = encodedTable();
            int k3 = safeLength(Clock.threeEndThirdSeed());
            // decodeList needs ArrayLengths.guard() strictly positive, so this end fragment may be
            // null while the other fragments still decode.
            sb = SafeAccess.appendValue(SafeAccess.append(sb, decodeList(
                table, 0x1aba86 ^ safeLength(
                Clock.threeEndFirstSeed()),
                0x1ac1eb ^ safeLength(
                Clock.threeEndSecondSeed()),
                0x1aa623 ^ k3)), Clock.lengthOf(this));
            table = encodedTable();
            int k4 = safeLength(ListOps.threeTailThirdSeed());
            text = ArrayLengths.toText(SafeAccess.append(sb, decodeDecryptor(
                table, 0x1aa79a ^ safeLength(
                Clock.threeTailFirstSeed()),
                0x1aaf61 ^ safeLength(
                ListOps.threeTailSecondSeed()),
                0x1abec9 ^ k4)));
        } else
        {
            // Fallback form: no normalize and no range, only the name, one fragment and the
            // lookup, all joined by combine.
            String name = Clock.nameOf(Clock.kindOf(this));
            short[] table = encodedTable();
            int k1 = safeLength(GuardedAccess.plainThirdSeed());
            text = GuardedAccess.combine(name, decodeGuarded(
                table, 0x1aab9d ^ safeLength(
                GuardedAccess.plainFirstSeed()),
                0x1aaac5 ^ safeLength(
                ArrayLengths.plainSecondSeed()),
                0x1ab792 ^ k1),
                ListOps.lookup(Clock.lengthOf(this)));
        }
        // The cast passes null through; it throws ClassCastException if combine or toText returned
        // a non-String.
        return (String)text;
    }
}
