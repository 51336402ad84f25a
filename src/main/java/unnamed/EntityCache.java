/*
 * Keeps entities in one shared SynchronizedTable keyed by a Short: putEntity keys by the entity's
 * index and getEntity by a tag, so the two must carry the same number to match.
 */
package unnamed;

import main.ListOps;

public final class EntityCache {
	private static SynchronizedTable cache = new SynchronizedTable();

	public static Entity getEntity(short tag) {
		return (Entity) Clock.lookup(getCache(), new Short(tag));
	}

	public static void putEntity(Entity entity) {
		ListOps.store(getCache(), new Short(GuardedAccess.indexOf(entity)), entity);
	}

	public static SynchronizedTable getCache() {
		return (ListOps.guard() >= 0) ? cache : null;
	}
}
