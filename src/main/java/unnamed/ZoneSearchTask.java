package unnamed;

import main.ListOps;
import main.Graphics2;

/**
 * Walks zones 15 through 29, stopping early as soon as any active item with positive weight and
 * nonzero kind is found.
 */
final class ZoneSearchTask implements Runnable {

    @Override
    public final void run() {
        // Zones 15 to 29 are visited in order; a found item ends the walk at once, so later zones
        // are never entered.
        int i = 15;

        while (i < 30) {
            // The zone already current is not entered again, but its items are still checked
            // below.
            if (Clock.currentZone() != i) {
                Enemy enemy = Graphics2.getEnemy(13);

                // Without enemy 13 no zone change is made, and the loop still moves on to the next
                // zone.
                if (enemy != null) {
                    // Moves only when the enemy is more than 22 units from the player on either
                    // axis; closer enemies leave the position unchanged.
                    if ((Graphics2.abs(Graphics2.xOf(enemy) - Graphics2.xOf(Graphics2.player())) > 22
                            || Graphics2.abs(SafeAccess.posYOf(enemy) - SafeAccess.posYOf(Graphics2.player())) > 22)) {
                        ListOps.walkTo(Graphics2.xOf(enemy), SafeAccess.posYOf(enemy));
                    }

                    SafeAccess.changeZone(Clock.packetWriter(), i, -1);
                    Clock.tick();
                    // Waits 100 ms after each handled phase; an interruption is ignored and the
                    // loop continues.
                    Graphics2.pause(100L);
                }
            }

            // The item check runs after every zone, whether or not a change was made.
            for (int j = 0; j < SafeAccess.lengthOf(ListOps.items()); j++) {
                Monster weapon = (Monster) GuardedAccess.getAt(ListOps.items(), j);

                if (GuardedAccess.isActive(weapon) && Graphics2.weight(weapon) > 0 && Clock.kindOf(weapon) != 0) {
                    return;
                }
            }

            i++;
        }
    }
}
