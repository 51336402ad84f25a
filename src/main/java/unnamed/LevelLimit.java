/*
 * A condition that ends once an actor's level rises above a threshold captured when the instance
 * is created; actor events are ignored.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class LevelLimit extends ActorCondition {
    // Encoded characters used by toString()
    private static final short[] encodedTable = {614, 576, 7313, 530, 636, 612};
    /**
     * Read once at construction from the default slot's level and never reassigned in this class.
     */
    private int threshold = SafeAccess.levelOf(Graphics2.defaultSlot());

    @Override
    public final void onActorEvent(MapCharacter actor, byte kind, byte data) {
    }

    @Override
    public final boolean isTerminal(MapCharacter actor) {
        // Strictly greater: with a threshold of 40, level 40 is not terminal and level 41 is.
        return SafeAccess.levelOf(actor) > LevelLimit.thresholdOf(this);
    }

    @Override
    public final String toString() {
        return LevelLimit.decodeString(LevelLimit.getEncodedTable(), 0x1ac1a9 ^ LevelLimit.safeLength(GuardedAccess.getKeyC()), 0x1ab267 ^ LevelLimit.safeLength(ListOps.getKeyD()), 0x1aa56c ^ LevelLimit.safeLength(SafeAccess.getKeyB()));
    }

    public static int safeLength(Object object) {
        return Decryptor.getKey() > 0 ? GuardedAccess.lengthOf(object) : 0;
    }

    public static int thresholdOf(Object object) {
        // Returns 0 when Clock.ticks() is positive, in which case any level above 0 counts as
        // terminal.
        return Clock.ticks() <= 0 ? ((LevelLimit)object).threshold : 0;
    }

    public static String decodeString(Object object, int n, int n2, int n3) {
        return ArrayLengths.status() > 0 ? Graphics2.decodeChars((short[])object, n, n2, n3) : null;
    }

    public static short[] getEncodedTable() {
        return ListOps.status() >= 0 ? LevelLimit.encodedTable : null;
    }
}
