package unnamed;

import main.ListOps;
import main.Graphics2;

/**
 * Condition that sends its text once through the packet writer for an actor
 * of type 3; in every other case it defers to the superclass.
 */
public final class Announcement extends ActorCondition {

    /**
     * Encoded text, read only through buildMessage with the keys computed at each call site.
     */
    private static final short[] encodedMessage = {2801, 2807, 2803, 2806, 2797, 2799, 2802, 2724, 2730, 2728, 1310, 1322,
            1323, 1328, 1407, 1297, 1335, 1334, 7064, 1330, 1407, 1289, 7098, 1407, 1389, 1391, 1292};

    private String message;
    private boolean sent;

    public Announcement(String msg) {
        super(6);
        // sent starts true unless the clock is paused, so an instance created while not paused
        // never sends and always defers.
        this.sent = !Clock.isPaused();
        this.message = msg;
    }

    /**
     * Converts encoded shorts to a string.
     */
    public static String buildMessage(Object encoded, int length, int mask, int counter) {
        if (SafeAccess.value() < 0) {
            return null;
        }

        return SafeAccess.buildString((short[]) encoded, length, mask, counter);
    }

    public static int sizeOf(Object arr) {
        if (ListOps.level() <= 0) {
            return 0;
        }
        return GuardedAccess.countOf(arr);
    }

    public static String getMessage(Object obj) {
        if (GuardedAccess.limit() <= 0) {
            return null;
        }
        return ((Announcement) obj).message;
    }

    public static short[] getEncoded() {
        if (ArrayLengths.count() <= 0) {
            return null;
        }
        return Announcement.encodedMessage;
    }

    public static boolean isSent(Object obj) {
        if (ArrayLengths.count() <= 0) {
            return false;
        }
        return ((Announcement) obj).sent;
    }

    @Override
    public final void onActorEvent(MapCharacter actor, byte kind, byte data) {
        // Sends only for an actor of type 3 and only once; any other actor, or a later visit, goes
        // to the superclass.
        if (SafeAccess.typeOf(actor) != 3 || isSent(this)) {
            super.onActorEvent(actor, kind, data);
            return;
        }

        ListOps.announceBegin(Clock.packetWriter());

        PacketWriter pw = Clock.packetWriter();
        String msg = getMessage(this);
        short[] enc = getEncoded();
        int l1 = sizeOf(ArrayLengths.current());
        GuardedAccess.sendText(pw, msg, buildMessage(enc, 0x1abade ^ sizeOf(Graphics2.other()), 0x1ab728 ^ sizeOf(ArrayLengths.fallback()), 0x1ac894 ^ l1), Clock.suffix());

        // Blocks the visiting thread for five seconds; sent is set only after the pause ends.
        Graphics2.pause(5000L);
        this.sent = true;
    }

    /**
     * Types 17 and above end the condition.
     */
    @Override
    public final boolean isTerminal(MapCharacter actor) {
        return SafeAccess.typeOf(actor) >= 17;
    }

    @Override
    public final String toString() {
        // Same encoded table as the sent text, decoded with different keys.
        short[] enc = getEncoded();
        int last = sizeOf(Graphics2.second());
        return buildMessage(enc, 0x1aba4e ^ sizeOf(Graphics2.first()),
                0x1aba8c ^ sizeOf(Clock.third()), 0x1accfa ^ last);
    }
}
