package unnamed;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

/**
 * Runnable bound to one zone; each run decides an item slot and asks to change to that zone.
 */
final class ZoneChangeTask implements Runnable {
    /**
     * Fixed when the task is made. Every run schedules a change to this same zone.
     */
    private final int zone;

    public static int zoneOf(Object o) {
        // Gives 0 when the guard value is negative, and schedule then receives zone 0.
        return Decryptor.getKey() >= 0 ? ((ZoneChangeTask) o).zone : 0;
    }

    ZoneChangeTask(final int zone) {
        this.zone = zone;
    }

    /**
     * An enemy of kind 13 that is not of type 15 takes priority and leaves itemSlot at -1. Otherwise
     * the run acts only for commands 99, 103 and 134 to 137.
     */
    public final void run() {
        // Stays -1 when the enemy branch runs, and is then passed to schedule as the slot.
        int itemSlot = -1;
        Enemy enemy = Graphics2.findEnemy(13);
        // An enemy of type 15, like no enemy at all, falls through to the item branch.
        if(enemy != null && GuardedAccess.getTypeId(enemy) != 15) {
            // Moves only when the enemy is more than 22 units away on either axis, so nearby
            // enemies cause no movement.
            if(Graphics2.abs(Graphics2.getX(enemy) - Graphics2.getX(Graphics2.getLocalPlayer())) > 22 || Graphics2.abs(SafeAccess.getY(enemy) - SafeAccess.getY(Graphics2.getLocalPlayer())) > 22) {
                ListOps.moveTo(Graphics2.getX(enemy), SafeAccess.getY(enemy));
            }
        } else {
            if(GuardedAccess.currentLevel() != 99 && GuardedAccess.currentLevel() != 103 && GuardedAccess.currentLevel() != 134 && GuardedAccess.currentLevel() != 135 && GuardedAccess.currentLevel() != 136 && GuardedAccess.currentLevel() != 137) {
                return;
            }

            // Prefers item 37 and falls back to 35; if neither is found, nothing is scheduled.
            int found = ListOps.findIndex(37);
            if(found >= 0) {
                itemSlot = found;
            } else {
                int fallback = ListOps.findIndex(35);
                if(fallback >= 0) {
                    itemSlot = fallback;
                } else {
                    return;
                }
            }
        }

        // Scheduling happens before the tick so the entry carries the pre-tick time.
        SafeAccess.schedule(Clock.now(), zoneOf(this), itemSlot);
        Clock.tick();

        try {
            // A 100 ms pause between runs; an interrupt is passed on rather than ignored.
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            ArrayLengths.handleInterrupt(e);
        }

    }
}
