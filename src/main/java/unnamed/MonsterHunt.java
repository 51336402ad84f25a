/*
 * Drives a unit that hunts one monster kind toward a goal map and zone set by huntAt(). Each
 * onUpdate() steps through a priority chain that refreshes, handles state, re-plans a path or
 * applies the current action. toString() describes the hunt with a decoded label, adding a name
 * from Clock.getNames() when the unit's index is in range. The static helpers forward to GameUnit
 * methods only when a status value passes a sign test.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class MonsterHunt extends GameUnit {
    // Encoded characters used by toString()
    private static final short[] encodedTable = {2820, 2992, 2878, 2928, 2851, 2993, 2852, 2928, 620, 728, 598, 536, 587, 729, 588};
    /**
     * Set only through huntAt() in this class.
     */
    public int monsterKind;

    @Override
    public final String toString() {
        // An index below 0, or at or past the names length (for example 3 with three names),
        // yields the plain decoded label. Index 2 yields a second decoded label followed by that
        // name.
        return Graphics2.getIndex(this) < 0 || Graphics2.getIndex(this) >= Clock.getNames().length ? MonsterHunt.decodeString(MonsterHunt.getEncodedTable(), 0x1aba02 ^ MonsterHunt.safeLength(GuardedAccess.getMapWidth()), 0x1abe03 ^ MonsterHunt.safeLength(GuardedAccess.getMapHeight()), 0x1ab0f9 ^ MonsterHunt.safeLength(Clock.getDefaultIndex())) : ArrayLengths.concat(SafeAccess.wrap(new StringBuffer(MonsterHunt.decodeString(MonsterHunt.getEncodedTable(), 0xdc1f ^ MonsterHunt.safeLength(SafeAccess.getSeed()), 0x1ac256 ^ MonsterHunt.safeLength(Graphics2.getRef()), 0x1ab5d5 ^ MonsterHunt.safeLength(Graphics2.getTail()))), SafeAccess.nameOf(Clock.getNames()[Graphics2.getIndex(this)])));
    }

    public static String decodeString(Object object, int n, int n2, int n3) {
        return SafeAccess.probe() >= 0 ? ListOps.decode((short[])object, n, n2, n3) : null;
    }

    public static int safeLength(Object object) {
        return ListOps.status() > 0 ? GuardedAccess.lengthOf(object) : 0;
    }

    public static short[] getEncodedTable() {
        return Decryptor.getKey() >= 0 ? MonsterHunt.encodedTable : null;
    }

    public static void applyMoveSafe(Object object, int n) {
        if (ListOps.status() >= 0) {
            ((GameUnit)object).applyMove(n);
        }
    }

    public static boolean checkLocalIdle() {
        return GuardedAccess.verify() >= 0 ? GameUnit.isLocalIdle() : false;
    }

    public static void applyActionSafe(Object object, int n, int n2, int n3, int n4) {
        if (Decryptor.getKey() >= 0) {
            ((GameUnit)object).applyAction(n, n2, n3, n4);
        }
    }

    public static void refreshSafe(boolean bl) {
        if (Decryptor.getKey() > 0) {
            GameUnit.refresh(bl);
        }
    }

    public static void handleStateSafe(Object object) {
        if (ArrayLengths.status() > 0) {
            ((GameUnit)object).handleState();
        }
    }

    public static void performTurnSafe(Object object, int n, int n2) {
        if (ArrayLengths.status() >= 0) {
            ((GameUnit)object).performTurn(n, n2);
        }
    }

    public static void adjustCameraIfReady() {
        // Moves the camera only while Clock.ticks() is negative.
        if (Clock.ticks() < 0) {
            GameUnit.adjustCamera();
        }
    }

    /**
     * Resets inherited state first so the fields assigned afterwards are not overwritten; the lock
     * flag is derived from the map.
     */
    public final void huntAt(int monsterKind, int map, int zone) {
        super.reset();
        this.goalMap = map;
        this.goalZone = zone;
        // Locks the hunt whenever Clock reports the goal map as blocked.
        this.isLocked = Clock.isBlockedMap(map);
        this.monsterKind = monsterKind;
    }

    @Override
    public final void onUpdate() {
        if (MonsterHunt.checkLocalIdle()) {
            if (Graphics2.isCanvasShown()) {
                MonsterHunt.refreshSafe(true);
            }
        } else if (!ArrayLengths.isDialogOpen() && Graphics2.checkFlag(Graphics2.defaultSlot())) {
            MonsterHunt.handleStateSafe(this);
        } else if (SafeAccess.getPathIndex(this) == GuardedAccess.defaultPathIndex() && (ArrayLengths.hasTargetedBot(this) || GuardedAccess.getCurrentMove(this) == Clock.defaultMove())) {
            // Near a target (distance under 5, so 4 passes and 5 does not) and with the default
            // path tile free, the camera is adjusted instead of re-planning the route.
            if (SafeAccess.isEnabled() && Graphics2.hasTarget() && Graphics2.getDistance() < 5 && !GuardedAccess.isOccupied(GuardedAccess.defaultPathIndex())) {
                MonsterHunt.adjustCameraIfReady();
            } else {
                // Passes the unit's index and a path search from start to goal tile, within the
                // default limit, to performTurn, then applies move -1.
                MonsterHunt.performTurnSafe(this, Graphics2.getIndex(this), ListOps.findPath(this, Graphics2.getStartTile(), ArrayLengths.defaultLimit(), Graphics2.getGoalTile()));
                MonsterHunt.applyMoveSafe(this, -1);
            }
        } else {
            // Unlike the branches above, this fallback applies the current action with no canvas
            // check.
            MonsterHunt.applyActionSafe(this, SafeAccess.getPathIndex(this), GuardedAccess.getCurrentMove(this), Clock.getFacing(this), SafeAccess.getAttackStep(this));
        }
    }
}
