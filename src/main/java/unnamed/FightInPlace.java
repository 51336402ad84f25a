/*
 * Keeps a unit fighting in place. reset() stores the default goal map, goal zone and return
 * coordinates. Each onUpdate() call takes the first branch that matches in a fixed priority order.
 * chooseTarget() returns the object on the actor's own tile. Each static helper forwards to a
 * GameUnit method only when a status value passes a sign test; otherwise it does nothing, or
 * returns null, 0 or false.
 */
package unnamed;

import main.ListOps;
import main.Graphics2;

public final class FightInPlace extends GameUnit {
    // Encoded characters used by toString()
    private static final short[] encodedTable = {1194, 6671, 1246, 1519, 1055, 1168, 1174};

    @Override
    public final void reset() {
        // Runs before the assignments, so the four defaults set below are the values the unit
        // keeps.
        super.reset();
        this.goalMap = GuardedAccess.defaultPathIndex();
        this.goalZone = Clock.defaultMove();
        this.returnX = Graphics2.getX(Graphics2.defaultSlot());
        this.returnY = SafeAccess.getY(Graphics2.defaultSlot());
    }

    @Override
    public final String toString() {
        // Each of the three decoder keys XORs a constant with a length; when the length check
        // fails it contributes 0, leaving the bare constant.
        return FightInPlace.decodeString(FightInPlace.getEncodedTable(), 0x1ac9a7 ^ FightInPlace.safeLength(Graphics2.getKeyY()), 0x1ab2c0 ^ FightInPlace.safeLength(Graphics2.getKeyZ()), 0x1ab6b4 ^ FightInPlace.safeLength(GuardedAccess.getKeyX()));
    }

    public static Monster findObjectSafe(int n, int n2) {
        return ListOps.status() >= 0 ? GameUnit.findObjectAt(n, n2) : null;
    }

    public static void handleStateSafe(Object object) {
        if (ListOps.status() >= 0) {
            ((GameUnit)object).handleState();
        }
    }

    public static void refreshSafe(boolean bl) {
        if (SafeAccess.probe() > 0) {
            GameUnit.refresh(bl);
        }
    }

    public static void applyActionSafe(Object object, int n, int n2, int n3, int n4) {
        if (ArrayLengths.status() >= 0) {
            ((GameUnit)object).applyAction(n, n2, n3, n4);
        }
    }

    public static void searchPathSafe(Object object, int n, boolean bl) {
        if (ArrayLengths.status() >= 0) {
            ((GameUnit)object).searchPath(n, bl);
        }
    }

    public static void applyMoveSafe(Object object, int n) {
        if (ArrayLengths.status() >= 0) {
            ((GameUnit)object).applyMove(n);
        }
    }

    public static boolean checkLocalIdle() {
        return ArrayLengths.status() >= 0 ? GameUnit.isLocalIdle() : false;
    }

    public static short[] getEncodedTable() {
        return SafeAccess.probe() >= 0 ? FightInPlace.encodedTable : null;
    }

    public static String decodeString(Object object, int n, int n2, int n3) {
        // Decodes only while Clock.ticks() is negative; otherwise it returns null, so toString()
        // can yield null.
        return Clock.ticks() < 0 ? Graphics2.decodeChars((short[])object, n, n2, n3) : null;
    }

    public static void performTurnSafe(Object object, int n, int n2) {
        if (ArrayLengths.status() >= 0) {
            ((GameUnit)object).performTurn(n, n2);
        }
    }

    public static int safeLength(Object object) {
        return SafeAccess.probe() >= 0 ? GuardedAccess.lengthOf(object) : 0;
    }

    @Override
    protected final Monster chooseTarget(MapCharacter actor, int n, int n2, MapCharacter actor2, boolean bl) {
        // Both branches return the object at the actor's coordinates. This one first runs a path
        // search with n2 and bl, but only when there is space and at least one waypoint.
        if (Clock.hasSpace() && SafeAccess.countOf(GuardedAccess.getWaypoints()) > 0) {
            FightInPlace.searchPathSafe(this, n2, bl);
            return FightInPlace.findObjectSafe(Graphics2.getX(actor), SafeAccess.getY(actor));
        }
        return FightInPlace.findObjectSafe(Graphics2.getX(actor), SafeAccess.getY(actor));
    }

    @Override
    public final void onUpdate() {
        // Order of checks: refresh when idle, then state handling when no dialog is open, then
        // move and turn reset at the default path index, then the regular action.
        if (FightInPlace.checkLocalIdle()) {
            if (Graphics2.isCanvasShown()) {
                FightInPlace.refreshSafe(true);
            }
        } else if (!ArrayLengths.isDialogOpen() && Graphics2.checkFlag(Graphics2.defaultSlot())) {
            FightInPlace.handleStateSafe(this);
        } else if (SafeAccess.getPathIndex(this) == GuardedAccess.defaultPathIndex() && (ArrayLengths.hasTargetedBot(this) || GuardedAccess.getCurrentMove(this) == Clock.defaultMove())) {
            FightInPlace.applyMoveSafe(this, -1);
            FightInPlace.performTurnSafe(this, -1, -1);
        } else if (Graphics2.isCanvasShown()) {
            // Feeds the unit's own path index, move, facing and attack step back into applyAction,
            // but only while the canvas is shown.
            FightInPlace.applyActionSafe(this, SafeAccess.getPathIndex(this), GuardedAccess.getCurrentMove(this), Clock.getFacing(this), SafeAccess.getAttackStep(this));
        }
    }
}
