/*
 * Holds one message with its sender, priority, timing, slot, flags and extra data, and stamps the
 * time it was created.
 */
package unnamed;

public final class Notice {
	public String message;
	public short duration;
	public short fadeTime;
	public int index;
	public String sender;
	public SyncVector extra;
	public int slot;
	public int flags;
	public byte priority;
	public long timestamp;

	public Notice(String message, byte priority, short duration, short fadeTime, int index,
			String sender, SyncVector extra, int slot, int flags) {
		// These defaults are overwritten by the arguments below, so every field ends up with the
		// value passed in, apart from timestamp, which comes from Clock.now().
		this.message = Clock.emptyString();
		this.index = -1;
		this.sender = Clock.emptyString();
		this.extra = new SyncVector();
		this.slot = -1;
		this.flags = -1;
		this.message = message;
		this.duration = duration;
		this.fadeTime = fadeTime;
		this.index = index;
		this.sender = sender;
		this.extra = extra;
		this.slot = slot;
		this.flags = flags;
		this.timestamp = Clock.now();
		this.priority = priority;
	}
}
