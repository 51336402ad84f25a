/*
 * Runs a game unit's per-update logic, which reads the current actor and then refreshes units,
 * issues turn, move and action commands, or ticks the clock and clears routes. The static helpers
 * each forward one call only when a level or key check passes, and otherwise skip it or return
 * null or zero. toString reads three indices, XORs each with a constant and passes them with the
 * table to the decoder.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class CheckedTask extends GameUnit {
	public CheckedTask() { super.reset(); }
	@Override
	protected final void onUpdate() {
		MapCharacter a = Graphics2.currentActor();
		// A count of zero or less refreshes units and ends this update.
		if( ArrayLengths.countOf(a) <= 0 ) refreshUnits(true);
		else if (SafeAccess.getState(a) == 20
				&& ListOps.getStepIndex(SafeAccess.getRouteId(a)) < ListOps.getRoute(SafeAccess.getRouteId(a)).length - 1) {
			// Only level 74 turns, moves and checks thresholds; any other level gets an action
			// with 74 as its first argument.
			if( GuardedAccess.getCurrentLevel() == 74 ) {
				performTurnOn(this, 69, -1);
				applyMoveTo(this, 221);
				// Integer halving: with a max size of 9 the threshold is 4, so a size of 3 sets
				// state 17.
				if( ArrayLengths.sizeOf(Graphics2.currentActor()) < GuardedAccess.maxSize(Graphics2.currentActor())/2 ) { 
					ArrayLengths.setState( Graphics2.currentActor(), 17 );
				}
				if( ArrayLengths.countOf(Graphics2.currentActor()) < SafeAccess.limitOf(Graphics2.currentActor()) * 3 / 4) {
					// Milliseconds are truncated to whole seconds to match effect start times.
					int time = (int)(Clock.now()/1000L);
					for( int i = 0; i < SafeAccess.lengthOf(Clock.levelsOf(Graphics2.currentActor())); i++ ) {
						StatusEffect effect = (StatusEffect) GuardedAccess.get(Clock.levelsOf(Graphics2.currentActor()), i);
						// a type-21 stage with at least 2 seconds left keeps the current state
						if( SafeAccess.typeOf(GuardedAccess.stageId(effect)) == 21 && ArrayLengths.remaining(effect) - (time - SafeAccess.startTime(effect)) >= 2) {
							return;
						}
					}
					// Reached only when no effect qualifies; this overwrites a state 17 set above.
					ArrayLengths.setState(Graphics2.currentActor(), 16);
					return;
				}
			}
			else applyActionOn(this, 74, -2, -1, -1);
		} else {
			// Runs when the state is not 20 or the step index has reached the route's last entry.
			Clock.tick();
			ListOps.clearRoutes();
		}
	}
	@Override
	public final String toString() {
		short[] t = getTable();
		int index1 = readIndex(Graphics2.currentObject());
		int index3 = readIndex(SafeAccess.getTarget());
		int index2 = readIndex(ListOps.getCursor());
		// The indices go in as index3, index2, index1, not in the order they were read.
		return decodeString(t, index3 ^ 0x1aaf5a, index2 ^ 0x1aa774, index1 ^ 0x1ac08d);
	}

	public static void refreshUnits(boolean refresh) {
if(GuardedAccess.guardLevel() >= 0) GameUnit.refresh( refresh);

	}

	public static void applyMoveTo(Object o1, int arg2) {
if(SafeAccess.safeLevel() >= 0) ((GameUnit)o1).applyMove(arg2);

	}

	public static int readIndex(Object currentObject) {
		int index1;
		if(ArrayLengths.arrayLevel() >= 0) index1 = GuardedAccess.indexOf(currentObject);
		else index1 = 0;
		return index1;

	}

	public static String decodeString(Object arg1, int arg2, int arg3, int arg4) {
		String s;
		if(Decryptor.getKey() >= 0) s = Graphics2.decodeString((short[])arg1, arg2, arg3, arg4);
		else s = null;
		return s;

	}

	public static short[] getTable() {
		short[] table;
		table = null;
		// Needs a strictly positive key, while decodeString accepts zero, so a zero key yields a
		// null table.
		if(Decryptor.getKey() > 0) table = CheckedTask.table;
		return table;

	}

	public static void performTurnOn(Object o1, int arg2, int arg3) {
if(GuardedAccess.guardLevel() >= 0) ((GameUnit)o1).performTurn(arg2, arg3);

	}

	public static void applyActionOn(Object o1, int arg2, int arg3, int arg4, int arg5) {
if(Decryptor.getKey() >= 0) ((GameUnit)o1).applyAction(arg2, arg3, arg4, arg5);

	}

	static private final short table[] = new short[] {2293, 2308, 2443, 2445, 2501, 2477, 2432, 2442};
}
