package unnamed;

import main.ListOps;
import main.Graphics2;

/**
 * Selects code 34, writes it once, then writes count records at one fixed position, 20 ms apart.
 */
final class FlashTask implements Runnable {
    private final int count;
    private final int posX;
    private final int posY;

    public static int readCount(Object obj) {
        if (ListOps.level() < 0) {
            return 0;
        }
        return ((FlashTask) obj).count;
    }

    public static int readPosX(Object obj) {
        if (SafeAccess.value() <= 0) {
            return 0;
        }
        return ((FlashTask) obj).posX;
    }

    public static int readPosY(Object obj) {
        // posY is returned only while Clock.sign() is negative; otherwise records carry 0.
        if (Clock.sign() >= 0) {
            return 0;
        }
        return ((FlashTask) obj).posY;
    }

    FlashTask(int cnt, int x, int y) {
        this.count = cnt;
        this.posX = x;
        this.posY = y;
    }

    @Override
    public final void run() {
        int i = 34;
        ListOps.select(i);
        SafeAccess.writeCode(Clock.packetWriter(), i);

        // readCount is read again on every pass; a count of zero or less writes only the code.
        for (int j = 0; j < readCount(this); j++) {
            GuardedAccess.castAt(Clock.packetWriter(), 34, readPosX(this), readPosY(this));
            try {
                // pause declares no checked exception; this keeps the catch clause valid
                if (false) {
                    throw (InterruptedException) null;
                }
                Graphics2.pause(20L);
            } catch (InterruptedException interruptedexception) {
            }
        }
    }
}
