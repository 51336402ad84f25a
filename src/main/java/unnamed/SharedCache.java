package unnamed;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Graphics2;

public final class SharedCache extends EntityLayer {
	public static Actor2 defaultCodec;
	private static Cursor holder;
	private static long delay;
	public static SyncVector buffer = new SyncVector();
	public int speed;
	private long startTime = 0;
	public short angle;
	public boolean visible;
	public int hits;
	public Actor2 outputCodec;
	public short variant;
	public boolean flipped;
	private byte animFrame = -1;
	public int posX;
	private SyncVector anchor = new SyncVector();
	public short tag;
	public boolean dead;
	public int posY;
	public boolean hidden;
	public int facing = 1;
	public boolean flipped2;
	public int phase;
	public boolean attacking;
	public int originX;
	public boolean active = true;
	public int originY;
	public boolean active2 = false;
	public int timer;
	private boolean closedFlag;
	public int kind;
	public int depth;
	private int frameIndex;
	private int moving;
	private int counter;
	private int cooldown;
	private int countdown;
	private int stage = 0;

	public SharedCache(short angle, boolean visible, boolean flipped, boolean dead, boolean hidden, boolean flipped2,
			int kind, int depth, int speed, int tag, int hits, short posX, short posY, byte phase, byte variant,
			boolean attacking, boolean closedFlag) {
		this.visible = visible;
		this.flipped = flipped;
		this.dead = dead;
		this.hidden = hidden;
		this.flipped2 = flipped2;
		this.depth = depth;
		this.angle = angle;
		this.kind = kind;
		this.speed = speed;
		this.tag = (short) tag;
		this.posX = posX;
		originX = posX;
		this.posY = posY;
		originY = posY;
		// These five kinds always start in phase 8, whatever phase the caller passes.
		if (kind != 168 && kind != 179 && kind != 175 && kind != 177 && kind != 202) {
			this.phase = phase;
		} else {
			this.phase = 8;
		}
		this.hits = hits;
		this.variant = variant;
		this.attacking = attacking;
		if (kind == 202) {
			// Only kind 202 creates the shared cursor, 100 units above the entity. Holder and
			// Cursor.owner are static, so the most recently built kind 202 entity owns it.
			holder = new Cursor(ListOps.getX(this), Graphics2.getY(this) - 100);
			ListOps.register(Graphics2.getCurrent(), newKey());
			Cursor.owner = this;
		}
		// load the images of this kind on first use
		if (ListOps.getImages(Clock.getTable()[kind]) == null) {
			Clock.getTable()[kind].images = new Image[0];
			Graphics2.loadImages(Clock.getResources(), kind);
		}
		// The delay is static and shared, so every new entity redraws it between 2000 and 3500.
		delay = ListOps.randomBetween(2000, 3500);
		this.closedFlag = closedFlag;
	}

	private int getFrameByte(int ticker) {
		// Kinds are indexed from 168. The length is read before the zero-frame kinds return, so
		// even those kinds need a table row. For example, a row of length 4 with ticker 10 gives
		// entry 2.
		int length = getTables()[Clock.getKind(this) - 168].length;
		if (	Clock.getKind(this) == 198 || Clock.getKind(this) == 199
				|| Clock.getKind(this) == 200|| Clock.getKind(this) == 201
				|| Clock.getKind(this) == 203|| Clock.getKind(this) == 204
				) return 0;
		// A negative ticker would give a negative index here.
		return getTables()[Clock.getKind(this) - 168][ticker % length];
	}

	/**
	 * Looks for the entity with the given id, searching the list from its end.
	 * 
	 * @param id
	 *            entity identifier
	 * @return null if not found, or {@link SharedCache} instance otherwise
	 */
	public static SharedCache findByIndex(int id) {
		// The search runs from the end, so with duplicate ids the last added entry wins. Null
		// slots are skipped, and every other element must be a SharedCache.
		for (int z = SafeAccess.size(ListOps.getItems()) - 1; z >= 0; z--) {
			Object data = GuardedAccess.elementAt(ListOps.getItems(), z);
			if (data == null) continue;
			SharedCache e = (SharedCache) data;
			if (ListOps.getId(e) == id)
				return (SharedCache) e;
		}
		return null;
	}

	// frame number for the given tick, cycling through five frames per kind
	private int getSubtype(int t) {
		// For example, kind 176 with t = 7 gives step 2, which returns frame 4. For kind 178, step
		// 4 and every unlisted kind fall through to frame 0.
		int step = t % 5;
		if (Clock.getKind(this) == 178) {
			switch (step) {
			case 0:
				return 5;
			case 1:
				return 6;
			case 2:
				return 7;
			case 3:
				return 8;
			default:
				break;
			}
		} else if (Clock.getKind(this) == 168) {
			switch (step) {
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			default:
				break;
			}
		} else if (Clock.getKind(this) == 179) {
			switch (step) {
			case 0:
				return 0;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			default:
				break;
			}
		} else if (Clock.getKind(this) == 175) {
			switch (step) {
			case 0:
				return 0;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			default:
				break;
			}
		} else if (Clock.getKind(this) == 176) {
			switch (step) {
			case 0:
				return 2;
			case 1:
				return 3;
			case 2:
				return 4;
			case 3:
				return 5;
			case 4:
				return 6;
			default:
				break;
			}
		} else if (Clock.getKind(this) == 177) {
			switch (step) {
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			default:
				break;
			}
		} else if (Clock.getKind(this) == 174) {
			switch (step) {
			case 0:
				return 5;
			case 1:
				return 6;
			case 2:
				return 7;
			case 3:
				return 8;
			case 4:
				return 9;
			default:
				break;
			}
		}
		return 0;
	}

	public static SharedCache findActive(int id) {
		for (int z = SafeAccess.size(ListOps.getItems()) - 1; z >= 0; z--) {
			Object o = GuardedAccess.elementAt(ListOps.getItems(), z);
			if (o == null) continue;
			SharedCache e = (SharedCache) o;
			// This returns the last entry in the group for which isActive reports false.
			if (Graphics2.getGroup(e) == id && !GuardedAccess.isActive(e))
				return (SharedCache) e;
		}
		return null;
	}

	private void updateState() {
		// While paused, nothing changes, not even the frame index.
		if (Clock.isPaused()) return;
		if (GuardedAccess.isActive(this)) {
			if (Clock.kindCode(GuardedAccess.getType(this)) == 204) frameIndex = 9;
			else if (Clock.kindCode(GuardedAccess.getType(this)) == 203) frameIndex = 9;
			else if (Clock.kindCode(GuardedAccess.getType(this)) == 139) frameIndex = 4;
			else if (Clock.kindCode(GuardedAccess.getType(this)) == 160) frameIndex = 12;
			else frameIndex = 10;
		} else frameIndex = 2;
		
		// These kind checks override the frame index set from the active state just above.
		if (Clock.kindCode(GuardedAccess.getType(this)) == 209
				|| Clock.kindCode(GuardedAccess.getType(this)) == 210) frameIndex = 3;
		else if (Clock.kindCode(GuardedAccess.getType(this)) == 141) frameIndex = 13;
		else if (Clock.kindCode(GuardedAccess.getType(this)) == 169
				|| Clock.kindCode(GuardedAccess.getType(this)) == 170
				|| Clock.kindCode(GuardedAccess.getType(this)) == 171
				|| Clock.kindCode(GuardedAccess.getType(this)) == 172
				|| Clock.kindCode(GuardedAccess.getType(this)) == 182) frameIndex = 3;
		else if (Clock.kindCode(GuardedAccess.getType(this)) == 168
				|| Clock.kindCode(GuardedAccess.getType(this)) == 176
				|| Clock.kindCode(GuardedAccess.getType(this)) == 177
				|| Clock.kindCode(GuardedAccess.getType(this)) == 179
				|| Clock.kindCode(GuardedAccess.getType(this)) == 180) frameIndex = 7;
		else if (Clock.kindCode(GuardedAccess.getType(this)) == 173
				|| Clock.kindCode(GuardedAccess.getType(this)) == 184) frameIndex = 6;
		else if (Clock.kindCode(GuardedAccess.getType(this)) == 181
				|| Clock.kindCode(GuardedAccess.getType(this)) == 178
				|| Clock.kindCode(GuardedAccess.getType(this)) == 185
				|| Clock.kindCode(GuardedAccess.getType(this)) == 202) frameIndex = 4;
		else if (Clock.kindCode(GuardedAccess.getType(this)) == 174) frameIndex = 10;
		else if (Clock.kindCode(GuardedAccess.getType(this)) == 183) frameIndex = 5;
		else if (Clock.kindCode(GuardedAccess.getType(this)) == 175) frameIndex = 8;
		
		// The countdown is -1 when the entity has no steps.
		countdown = stepsOf(this) - 1;
		if (stepsOf(this) > 0) {
			
			if (SafeAccess.getCount(Clock.getTable()[Clock.getKind(this)]) != 0) {
				int dis = -Clock.getDistance(Clock.getTarget(this));
					if (ArrayLengths.getPosX(this) > ListOps.getX(this) - ListOps
							.getRange(Clock.getTable()[Clock.getKind(this)])
							&& ArrayLengths.getPosX(this) < ListOps.getX(this) + ListOps
									.getRange(Clock.getTable()[Clock.getKind(this)]))
						posX = ArrayLengths.getPosX(this) - (dis << 1);
			}
		} else {
			// This reads as (target present and ready) or count zero.
			if (Clock.getTarget(this) != null && Graphics2.isReady(this) || Graphics2.getCount(this) == 0) {
				phase = 1;
				// The counter is eight times the distance to the target.
				counter = Clock.getDistance(Clock.getTarget(this)) << 3;
				moving = -5;
				cooldown = 0;
			} else {
				phase = 5;
				if (Clock.getTarget(this) != null) {
					facing = -Clock.getDistance(Clock.getTarget(this));
					// Targets within 24 units horizontally switch to phase 2 instead of 5.
					if (Graphics2.abs(ArrayLengths.getPosX(this) - Graphics2.getPos(Clock.getTarget(this))) < 24) {
						phase = 2;
					}
				}

				counter = cooldown = moving = countdown = 0;
			}
			outputCodec = null;
		}

	}
}
