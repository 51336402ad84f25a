/*
 * Serves as EntityCache's shared store for entities.
 */
package unnamed;

import java.util.Hashtable;

// Hashtable whose basic operations additionally lock on the table itself
public final class SynchronizedTable extends Hashtable {

	@Override
	public final void clear() {
		// Hashtable's own synchronized methods lock this same monitor, so the block re-enters it;
		// callers can also synchronize on the table to group several calls into one atomic step.
		synchronized (this) {
			super.clear();
		}
	}

	@Override
	public final Object get(Object key) {
		synchronized (this) {
			return super.get(key);
		}
	}

	@Override
	public final Object put(Object key, Object value) {
		synchronized (this) {
			return super.put(key, value);
		}
	}

	@Override
	public final Object remove(Object key) {
		synchronized (this) {
			return super.remove(key);
		}
	}
}
