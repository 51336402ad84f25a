/*
 * Keeps the movement, attack and animation state of each entity in the shared item list, and draws
 * it. Each call to update() first runs a chain of early exits, then dispatches on
 * Clock.stateOf(this); the numbered states move posX and depth and pick frameIndex, some through
 * updateState(), selectStep() and updateAnimation(). attack(), setTarget(), setParent() and
 * setTags() set up an attack: phase 3, a start stage, a lane, a victim or target, and an effect
 * id. update() then carries that attack through an approach, a strike and a return to homeX/homeY,
 * after which phase drops back to 2. render() reads the same fields to choose an image, then draws
 * a health bar, icons and random overlays. All instances share static state: the cursor holder,
 * the delay drawn by the latest constructor, and the per-kind frame tables.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Graphics2;
import main.Decryptor;

/**
 * Per-entity animation and attack state, stepped by update(). moving, stage and counter mean
 * different things in different states.
 * Each instance steps an animation sequence and moves toward a target. The static get...Of
 * accessors cast their argument to Monster, so any other type throws ClassCastException. Each
 * returns a fallback of 0, false or null whenever its ready or key check fails.
 */
public final class Monster extends EntityLayer {
	public static MapCharacter defaultCodec;
	/**
	 * Set only by the kind 202 constructor and read back through newKey(). It stays null until
	 * such an entity is built, and each new kind 202 entity replaces it.
	 */
	private static Flock holder;
	/**
	 * Shared wait drawn between 2000 and 3500 in every constructor, so all instances see the value
	 * drawn by the most recent construction. graceWindow() returns it, and update() state 2 moves
	 * to phase 5 only once Clock.now() has passed elapsedTicks plus this wait.
	 */
	private static long delay;
	public static SyncVector all = new SyncVector();
	public int speed;
	/**
	 * Timestamp from Clock.nowTicks() taken in reset(); getLastHit returns it. render() shrinks
	 * sprites 98 and 99 in steps of 400 by its age, and update() state 1 sets phase 0 once it is
	 * more than 1200 old.
	 */
	private long startTime = 0;
	public short angle;
	public boolean visible;
	public int hits;
	public MapCharacter outputCodec;
	public short variant;
	public boolean flipped;
	/**
	 * Index into SafeAccess.getFrameOffsets() for the vertical offset added in render(); -1 means
	 * no offset. render() cycles it for sprite ids 205 to 208, selectStep() case 4 may put it back
	 * to -1, and update() state 3 takes its approach path only while it is negative.
	 */
	private byte animFrame = -1;
	public int posX;
	private SyncVector anchor = new SyncVector();
	public short tag;
	public boolean dead;
	public int posY;
	public boolean hidden;
	/**
	 * Starts at 1. selectStep(), updateState() and most of update() store -1 or 1, while
	 * updateAnimation() and the moving == 0 attack path in update() store 0 or 1, and the facing
	 * != 0 tests on that path read the second form.
	 */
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
	/**
	 * Image index that render() draws through getSubIndex(). Every state picks it, often from tile
	 * or pattern rows, so it must stay within the images or layers of the current resources.
	 */
	private int frameIndex;
	/**
	 * Its meaning depends on the state: a call count in states 1, 2 and 4, the fall speed in state
	 * 6, and in the attack path 0 while approaching or striking and 1 while returning home.
	 * selectStep() and updateState() set it to -5 on a restart, and a bounce in state 1 makes it
	 * negative.
	 */
	private int moving;
	/**
	 * Read through velocity(). In state 1 it is the horizontal offset from baseX; in the attack
	 * path it counts approach calls, and a value over 12 forces the strike.
	 */
	private int counter;
	/**
	 * Calls left before state 1 may bounce again off a flagged tile. It is read through
	 * delay(Object) and lowered by one per call while positive.
	 */
	private int cooldown;
	/**
	 * Hold counter read through stepsOf(). startHold() sets it to 4, and each updateState() call
	 * lowers it by one until the hold ends.
	 */
	private int countdown;
	/**
	 * Position within the current attack or pattern sequence, read through frameOffset(). attack()
	 * sets its start, and the sequence code wraps it to 0 once it passes the end of its row.
	 */
	private int stage = 0;
	/**
	 * The Clock.nowTicks() value stored when selectStep() rolls phase 2; deadlineOf() returns it
	 * for the exit test in state 2.
	 */
	private long elapsedTicks;
	/**
	 * Sign of the vertical drift in selectStep() cases 4 and 5, read through getStep(). It flips
	 * to -1 when posY passes baseY + 24, and back to 1 when posY drops below baseY minus 20 to 29.
	 */
	private int scale = 1;
    /**
     * Per-kind data indexed by kind in update(). Its tiles rows hold the attack frame sequences,
     * width limits how far posX may stray from homeX, mode must be nonzero for the position to
     * move, and the length of data sets the cycle of stage in state 5.
     */
    public static Resources[] animations;
    private static byte[][] bitPatternTable;
    private static byte[][] bitPatternTableB;
    private byte animIndex;
    /**
     * Menu item chosen by setTarget(). When lane is 1, update() aims at it through aimTarget() and
     * marks it selected once the unit is close.
     */
    private MenuItem target;
    /**
     * Entity set by setParent(). While it is set, update() state 3 hands control to
     * updateAnimation(), which aims at its position; it is cleared when the sequence ends.
     */
    private Monster owner;
    /**
     * Effect mode from setTags(). 0 schedules the effect through a step call, 1 creates a sprite
     * when shiftAmount is not negative, and any other value fires nothing.
     */
    private byte bitDepth;
    /**
     * Character set by attack() and read through actor(). Outside state 3, update() notifies it
     * and then drops it; the strike code moves it or spawns effects at its position.
     */
    private MapCharacter victim;
    private MapCharacter altFrame;
    /**
     * Effect id from setTags(); in mode 0, updateAnimation() replaces a value of -1 with 59.
     */
    private short shiftAmount;
    /**
     * Selects what the attack path aims at: 0 for victim, as set by attack(), and 1 for target, as
     * set by setTarget(). updateAnimation() also copies animIndex into it.
     */
    private int lane;
    private static long lastTick;
    public int groupIndex;
    public int cursorX2;
    private static byte[][] rowTables;
    /**
     * Per-kind frame rows indexed by kind - 168 and returned by getTables(). They supply random
     * frames, so any kind that reaches them must be at least 168 and have a row.
     */
    private static byte[][] altTables;
    private byte altTag;
    public int xStart;
    private byte valueData;
    private Constant duration;
    public int xCursor;
    public boolean started;
    private int offsetX;
    private int offsetY;
    public int cursorX;
    public short channelCount;
    public short gainLevel;
    public int homeX;
    public boolean attackPending;
    public int homeY;
    public int cursorY;
    public int stateTicks;
    private int attackMode;

	/**
	 * Copies the arguments, records the spawn point as homeX/homeY for the attack states to return
	 * to, and makes sure this kind's images are loaded. kind must be a valid index of
	 * Clock.getTable(), or construction throws ArrayIndexOutOfBoundsException.
	 */
	public Monster(short angle, boolean visible, boolean flipped, boolean dead, boolean hidden, boolean flipped2,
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
		homeX = posX;
		this.posY = posY;
		homeY = posY;
		// These five kinds start in phase 8 whatever phase is passed in. update() also forces
		// kinds 168, 179 and 175 into phase 8 while they have no victim.
		if (kind != 168 && kind != 179 && kind != 175 && kind != 177 && kind != 202) {
			this.phase = phase;
		} else {
			this.phase = 8;
		}
		this.hits = hits;
		this.variant = variant;
		this.attackPending = attacking;
		if (kind == 202) {
			// Only kind 202 creates the shared cursor, 100 units above the entity. Holder and
			// Flock.owner are static, so the most recently built kind 202 entity owns it.
			holder = new Flock(ListOps.getX(this), Graphics2.getY(this) - 100);
			ListOps.addLayer(Graphics2.getCurrent(), newKey());
			Flock.owner = this;
		}
		// load the images of this kind on first use
		if (ListOps.getImages(Clock.getTable()[kind]) == null) {
			Clock.getTable()[kind].images = new Image[0];
			Graphics2.loadImages(Clock.getResources(), kind);
		}
		delay = ListOps.randomBetween(2000, 3500);
		this.closedFlag = closedFlag;
	}

	/**
	 * Picks a frame from this kind's row of getTables(), using ticker modulo the row length; kinds
	 * 198 to 201, 203 and 204 always get 0. The row length is read before that test, so every
	 * caller needs a row at kind - 168 even when 0 comes back. For a row of length 4 and a ticker
	 * of 9, the index is 1.
	 */
	private int getFrameByte(int ticker) {
		int length = getTables()[Clock.getKind(this) - 168].length;
		if (	Clock.getKind(this) == 198 || Clock.getKind(this) == 199
				|| Clock.getKind(this) == 200|| Clock.getKind(this) == 201
				|| Clock.getKind(this) == 203|| Clock.getKind(this) == 204
				) return 0;
		return getTables()[Clock.getKind(this) - 168][ticker % length];
	}

	/**
	 * Looks for the entity with the given id, searching the list from its end.
	 * 
	 * @param id
	 *            entity identifier
	 * @return null if not found, or {@link Monster} instance otherwise
	 */
	public static Monster findByIndex(int id) {
		// The search runs from the end, so with duplicate ids the last added entry wins. Null
		// slots are skipped, and every other element must be a Monster.
		for (int z = SafeAccess.size(ListOps.getItems()) - 1; z >= 0; z--) {
			Object data = GuardedAccess.elementAt(ListOps.getItems(), z);
			if (data == null) continue;
			Monster e = (Monster) data;
			if (ListOps.getId(e) == id)
				return (Monster) e;
		}
		return null;
	}

	// frame number for the given tick, cycling through five frames per kind
	private int getSubtype(int t) {
		// A negative t gives a negative step, so every kind falls through to 0. Kind 178 has no
		// entry for step 4 and also yields 0. For kind 176 with t = 12, step is 2 and the frame is
		// 4.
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

	/**
	 * Same backward scan as findByIndex, but it matches on Graphics2.getGroup and skips entries
	 * for which GuardedAccess.isActive holds. It returns the last matching entry in the list, or
	 * null.
	 */
	public static Monster findActive(int id) {
		for (int z = SafeAccess.size(ListOps.getItems()) - 1; z >= 0; z--) {
			Object o = GuardedAccess.elementAt(ListOps.getItems(), z);
			if (o == null) continue;
			Monster e = (Monster) o;
			if (Graphics2.getGroup(e) == id && !GuardedAccess.isActive(e))
				return (Monster) e;
		}
		return null;
	}

	/**
	 * Called from update() state 7. It picks an idle frame by type code, counts countdown down,
	 * nudges posX while the count lasts, and on the closing call chooses the next phase. With
	 * countdown set to 4 by startHold(), the fourth call brings it to 0 and ends the hold.
	 */
	private void updateState() {
		if (Clock.isPaused()) return;
		if (GuardedAccess.isActive(this)) {
			// The first chain gives active units a frame by type code, 10 by default, and inactive
			// units frame 2. The chain below then overrides both for the codes it lists, so for
			// those codes activity makes no difference.
			if (Clock.kindCode(GuardedAccess.getType(this)) == 204) frameIndex = 9;
			else if (Clock.kindCode(GuardedAccess.getType(this)) == 203) frameIndex = 9;
			else if (Clock.kindCode(GuardedAccess.getType(this)) == 139) frameIndex = 4;
			else if (Clock.kindCode(GuardedAccess.getType(this)) == 160) frameIndex = 12;
			else frameIndex = 10;
		} else frameIndex = 2;
		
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
		
		// The decrement comes before the test, so the closing branch runs on the call that brings
		// countdown to 0 or below. The phase 5 path of that branch also puts it back to 0.
		countdown = stepsOf(this) - 1;
		if (stepsOf(this) > 0) {
			
			if (SafeAccess.getCount(Clock.getTable()[Clock.getKind(this)]) != 0) {
				// While the unit's x lies strictly within the kind's range around getX, posX is
				// pushed two units in the direction the target faces. dis is the negated facing,
				// so a target facing 1 gives posX = getPosX + 2.
				int dis = -Clock.facingOf(Clock.getTarget(this));
					if (ArrayLengths.getPosX(this) > ListOps.getX(this) - ListOps
							.getRange(Clock.getTable()[Clock.getKind(this)])
							&& ArrayLengths.getPosX(this) < ListOps.getX(this) + ListOps
									.getRange(Clock.getTable()[Clock.getKind(this)]))
						posX = ArrayLengths.getPosX(this) - (dis << 1);
			}
		} else {
			// && binds tighter than ||, so a zero count restarts at phase 1 even when there is no
			// target.
			if (Clock.getTarget(this) != null && Graphics2.isReady(this) || Graphics2.getCount(this) == 0) {
				phase = 1;
				// Shifting by 3 multiplies the target's facing by 8, so a facing of -1 gives
				// counter -8. moving -5 and cooldown 0 restart the step counters.
				counter = Clock.facingOf(Clock.getTarget(this)) << 3;
				moving = -5;
				cooldown = 0;
			} else {
				phase = 5;
				if (Clock.getTarget(this) != null) {
					facing = -Clock.facingOf(Clock.getTarget(this));
					// facing is set opposite to the target's facing. Within 24 units of the target
					// horizontally, the unit takes phase 2 instead of phase 5.
					if (Graphics2.abs(ArrayLengths.getPosX(this) - Graphics2.getPos(Clock.getTarget(this))) < 24) {
						phase = 2;
					}
				}

				// The chained assignment zeroes all four counters, which ends the hold.
				counter = cooldown = moving = countdown = 0;
			}
			outputCodec = null;
		}

	}

	/**
	 * Called from update() state 5 to take one wander step. The opcode class decides how far the
	 * unit walks, whether it drifts in depth, where it turns at the edges of its band, and which
	 * frame it shows. Any exception is caught and ignored, and the fields already set in that call
	 * keep their values.
	 */
	private void selectStep() {
		try {
			if (Clock.isIdle()) {
				return;
			}

			// On the first tick the unit restarts at phase 1, with counter at eight times the slot
			// size and moving at -5. The stop check below still applies on that tick.
			if (Graphics2.isFirstTick(this)) {
				this.phase = 1;
				this.counter = Clock.sizeOf(Clock.slotOf(this)) << 3;
				this.moving = -5;
				this.cooldown = 0;
			}

			if (ListOps.isStopped(this)) {
				return;
			}

			// Airborne or locked units show frame 0 and take no step.
			if (GuardedAccess.isAirborne(this) || Clock.isLocked(this)) {
				this.frameIndex = 0;
			} else {
				// Classes 1 to 3 step sideways only, classes 5 and 4 also drift in depth, and
				// class 0 stays still. Any other class changes nothing.
				switch (SafeAccess.classify(Clock.opcodes()[Clock.opcodeAt(this)])) {
				case 1:
				case 2:
				case 3: {
					byte target = ArrayLengths
							.groupOf(Clock.opcodes()[Clock.opcodeAt(this)]);

					// Group 1 walks only on even random values and otherwise breaks out, leaving
					// posX unchanged. Groups above 2 add the tag's parity, and groups 2 and below
					// subtract one on odd random values.
					if (ArrayLengths.groupOf(Clock.opcodes()[Clock
							.opcodeAt(this)]) == 1) {
						if (Graphics2.nextRandom() % 2 == 1) {
							break;
						}
					} else if (target > 2) {
						target = (byte) (target + (ListOps.tagOf(this) % 2));
					} else if (Graphics2.nextRandom() % 2 == 1) {
						target = (byte) (target - 1);
					}

					// posX is the base x plus target strides. Group 3 with an odd tag gives a
					// target of 4, so posX = x + 4 * stride.
					this.posX = ArrayLengths.getX(this)
							+ (target * SafeAccess.stride(this));

					// Phase 2 is rolled when the random pick equals a third of the frame size, and
					// the tick is stored for the exit test in state 2. With a frame size of 9,
					// that is a draw of 3.
					if (ListOps.randomFrom(0, ListOps.frameSize(Clock.opcodes()[Clock
							.opcodeAt(this)]))
							== ListOps.frameSize(Clock.opcodes()[Clock
									.opcodeAt(this)]) / 3) {
						this.phase = 2;
						this.elapsedTicks = Clock.nowTicks();
					}

					// The band is threshold ± frameSize. Past its right edge the unit faces -1 and
					// past its left edge it faces 1; opcodes 168 and 177 also switch to phase 9
					// and reset moving.
					if (ArrayLengths.getX(this) > ListOps.threshold(this)
							+ ListOps.frameSize(Clock.opcodes()[Clock.opcodeAt(this)])) {
						this.facing = -1;
						if (Clock.opcodeAt(this) == 168 || Clock.opcodeAt(this) == 177) {
							this.phase = 9;
							this.moving = 0;
						}

					} else if (ArrayLengths.getX(this) < ListOps.threshold(this)
							- ListOps.frameSize(Clock.opcodes()[Clock.opcodeAt(this)])) {
						this.facing = 1;
						if (Clock.opcodeAt(this) == 168 || Clock.opcodeAt(this) == 177) {
							this.phase = 9;
							this.moving = 0;
						}
					}

					// Blocked units take their frame from the template's table at the current
					// stage. Others roll one: opcodes below 168 get frame 0 or 1, and higher
					// opcodes draw from their kind's row through pickFrame().
					if (GuardedAccess.isBlocked(this)) {
						this.frameIndex = Graphics2.frameTable(Clock.opcodes()[Clock
								.opcodeAt(this)])[frameOffset(this)];
					} else {
						if (Clock.opcodeAt(this) < 168) {
							// Random values of 2 or 3 modulo 4 give frame 0, and values of 0 or 1
							// give frame 1.
							this.frameIndex = (Graphics2.nextRandom() % 4 > 1) ? 0 : 1;
						} else {
							this.frameIndex = pickFrame(this, Graphics2.nextRandom());
						}
					}
					break;
				}
				// Unlike cases 1 to 3, this step always adds the tag's parity, and depth may drift
				// by the offset times scale.
				case 5: {
					byte target = (byte) ArrayLengths
							.groupOf(Clock.opcodes()[Clock.opcodeAt(this)]);
					target = (byte) (target + (ListOps.tagOf(this) % 2));

					this.posX = ArrayLengths.getX(this)
							+ (target * SafeAccess.stride(this));

					// For non-negative sums, offset is either target or target + 1, decided by the
					// parity of the random value plus the tag.
					byte offset = (byte) (target + ((Graphics2.nextRandom()
							+ ListOps.tagOf(this)) % 2));
					// Values 3 to 9 modulo 10 move depth, so the drift happens on seven of the ten
					// values.
					if (Graphics2.nextRandom() % 10 > 2) {
						this.depth = Graphics2.posY(this) + (offset * getStep(this));
					}

					if (ArrayLengths.getX(this) > ListOps.threshold(this)
							+ ListOps.frameSize(Clock.opcodes()[Clock.opcodeAt(this)])) {
						this.facing = -1;
						if (Clock.opcodeAt(this) == 179 || Clock.opcodeAt(this) == 175) {
							this.phase = 9;
						} else {
							this.phase = 2;
						}
						this.moving = 0;
					} else if (ArrayLengths.getX(this) < ListOps.threshold(this)
							- ListOps.frameSize(Clock.opcodes()[Clock.opcodeAt(this)])) {
						this.facing = 1;
						if (Clock.opcodeAt(this) == 179 || Clock.opcodeAt(this) == 175) {
							this.phase = 9;
						} else {
							this.phase = 2;
						}
						this.moving = 0;
					}

					// scale reverses the drift whenever posY leaves the band that runs from 20 to
					// 29 below baseY up to 24 above it.
					if (Graphics2.posY(this) > Graphics2.baseY(this) + 24) {
						this.scale = -1;
					} else if (Graphics2.posY(this) < Graphics2.baseY(this)
							- (Graphics2.nextRandom() % 10 + 20)) {
						this.scale = 1;
					}

					// Near a point found by Clock.inRange, scale becomes -1. On values 6 to 9 of
					// ten, depth also moves to Clock.directionOf and the unit enters phase 4.
					if (Clock.inRange(ArrayLengths.getX(this),
							Graphics2.posY(this), 2)) {
						if (Graphics2.nextRandom() % 10 > 5) {
							this.depth = Clock.directionOf(Graphics2.posY(this));
							this.phase = 4;
							this.moving = 0;
						}
						this.scale = -1;
					}

					if (GuardedAccess.isBlocked(this)) {
						this.frameIndex = Graphics2.frameTable(Clock.opcodes()[Clock
								.opcodeAt(this)])[frameOffset(this)];
					} else {
						if (Clock.opcodeAt(this) < 168) {
							this.frameIndex = (Graphics2.nextRandom() % 4 > 1) ? 3 : 1;
						} else {
							this.frameIndex = pickFrame(this, Graphics2.nextRandom());
						}
					}
					break;
				}
				// Works like case 5 without the inRange test. Depth moves on seven of ten values
				// except for opcodes 205 to 208, and that move also sets animFrame to -1 so
				// render() adds no vertical offset.
				case 4: {
					byte target = (byte) ArrayLengths
							.groupOf(Clock.opcodes()[Clock.opcodeAt(this)]);
					target = (byte) (target + (ListOps.tagOf(this) % 2));

					this.posX = ArrayLengths.getX(this)
							+ (target * SafeAccess.stride(this));

					if (Graphics2.nextRandom() % 10 > 2
							&& Clock.opcodeAt(this) != 205
							&& Clock.opcodeAt(this) != 206
							&& Clock.opcodeAt(this) != 207
							&& Clock.opcodeAt(this) != 208) {
						this.animFrame = -1;
						this.depth = Graphics2.posY(this) + (target * getStep(this));
					}

					// Unlike case 5, kinds other than 179 and 175 keep their phase at the band
					// edges and only reset moving.
					if (ArrayLengths.getX(this) > ListOps.threshold(this)
							+ ListOps.frameSize(Clock.opcodes()[Clock.opcodeAt(this)])) {
						this.facing = -1;
						if (Clock.opcodeAt(this) == 179 || Clock.opcodeAt(this) == 175) {
							this.phase = 9;
						}
						this.moving = 0;
					} else if (ArrayLengths.getX(this) < ListOps.threshold(this)
							- ListOps.frameSize(Clock.opcodes()[Clock.opcodeAt(this)])) {
						this.facing = 1;
						if (Clock.opcodeAt(this) == 179 || Clock.opcodeAt(this) == 175) {
							this.phase = 9;
						}
						this.moving = 0;
					}

					if (Graphics2.posY(this) > Graphics2.baseY(this) + 24) {
						this.scale = -1;
					} else if (Graphics2.posY(this) < Graphics2.baseY(this)
							- (Graphics2.nextRandom() % 10 + 20)) {
						this.scale = 1;
					}

					if (GuardedAccess.isBlocked(this)) {
						this.frameIndex = Graphics2.frameTable(Clock.opcodes()[Clock
								.opcodeAt(this)])[frameOffset(this)];
					} else {
						if (Clock.opcodeAt(this) < 168) {
							this.frameIndex = (Graphics2.nextRandom() % 4 > 1) ? 0 : 1;
						} else {
							this.frameIndex = pickFrame(this, Graphics2.nextRandom());
						}
					}

					break;
				}

				// Still units show frame 0, and opcode 176 also enters phase 9.
				case 0: {
					if (Clock.opcodeAt(this) == 176) {
						this.phase = 9;
					}
					this.frameIndex = 0;
				}
				}
			}

		} catch (Exception e) {

		}
	}

    /**
     * Steps an attack that aims at owner or altFrame rather than at the victim; update() state 3
     * calls it only when one of them is set. While moving is 0 it advances stage through the tile
     * row, fires the effect near the end and may step toward the target. While moving is 1 it
     * closes on ListOps.getTargetX/getTargetY by quarters and ends the attack within 5 units.
     */
    private void updateAnimation() {
        int sign = -1;
        if (stepIndex(this) == 0) {
            int targetX;
            int targetY;
            if (getOwnerOf(this) != null) {
                targetX = ArrayLengths.getPosX(getOwnerOf(this));
                targetY = Graphics2.getPosY(getOwnerOf(this));
            } else {
                targetY = 0;
                targetX = 0;
            }

            // altFrame takes priority over owner when both are set; with neither, the target is
            // the origin.
            if (getAltFrameOf(this) != null) {
                targetX = Graphics2.getFrameWidth(getAltFrameOf(this));
                targetY = SafeAccess.getFrameHeight(getAltFrameOf(this));
            }

            // lane takes the value of animIndex here, so the row used for the end test is the same
            // row the frames are read from.
            lane = getAnimIndexOf(this);

            int newFacing;
            // facing is 0 when the unit stands at or to the right of the target and 1 otherwise,
            // unlike the -1/1 convention of the wander code.
            if (ArrayLengths.getPosX(this) >= targetX) {
                newFacing = 0;
            } else {
                newFacing = 1;
            }

            facing = newFacing;

            int side;
            if (GuardedAccess.isActive(this)) {
                // The stage advances before it is checked. With a row of 6, stages run from 1 to
                // 5, the effect fires at stage 4, and the step to 6 resets stage to 0, sets phase
                // 2 and clears both targets.
                stage = frameOffset(this) + 1;
                if (frameOffset(this) >= Clock.getTiles(Clock.getResourceTable()[Clock.getTypeIndex(this)])[getLaneOf(this)].length) {
                    stage = 0;
                    phase = 2;
                    owner = null;
                    altFrame = null;
                    moving = 0;
                    counter = 0;
                }

                // Two stages before the end of the sequence the effect is fired
                if (frameOffset(this) == Clock.getTiles(Clock.getResourceTable()[Clock.getTypeIndex(this)])[getLaneOf(this)].length - 2) {
                    short shift;
                    // Mode 0 schedules effect shift at the target, with a step of +1 when the hit
                    // state is nonzero and -1 otherwise. Mode 1 needs a non-negative shift and
                    // creates a sprite, choosing its side the same way.
                    if (getBitDepthOf(this) == 0) {
                        if (getShiftAmountOf(this) == -1) {
                            shift = 59;
                        } else {
                            shift = getShiftAmountOf(this);
                        }

                        if (SafeAccess.getHitState(this) != 0) {
                            sign = 1;
                        }

                        ArrayLengths.applyParams(shift, targetX, targetY, 1, (byte) sign);
                    } else if (getBitDepthOf(this) == 1 && getShiftAmountOf(this) >= 0) {
                        shift = getShiftAmountOf(this);
                        if (SafeAccess.getHitState(this) == 0) {
                            side = -1;
                        } else {
                            side = 1;
                        }

                        Graphics2.createSprite(shift, targetX, targetY, (byte)1, (short)-1, side);
                    }
                }

                // Only active units read a frame here; inactive units keep the frame they had.
                frameIndex = Clock.getTiles(Clock.getResourceTable()[Clock.getTypeIndex(this)])[getAnimIndexOf(this)][frameOffset(this)];
            }

            if (SafeAccess.getTemplateFlags(Clock.getResourceTable()[Clock.getTypeIndex(this)]) != 0 && !GuardedAccess.isBlocked(this) && ListOps.isBusy(this) && Clock.isOnLane(this)) {
                // Moves a third of the way to the target x each call: from 90 toward 30, the unit
                // lands at 70.
                posX = ArrayLengths.getPosX(this) + (targetX - ArrayLengths.getPosX(this)) / 3;
            }

            // Straying more than the template span from getTargetX, on either side, switches to
            // the return leg.
            if (ArrayLengths.getPosX(this) > ListOps.getTargetX(this) + ListOps.getTemplateSpan(Clock.getResourceTable()[Clock.getTypeIndex(this)])) {
                moving = 1;
            }

            if (ArrayLengths.getPosX(this) < ListOps.getTargetX(this) - ListOps.getTemplateSpan(Clock.getResourceTable()[Clock.getTypeIndex(this)])) {
                moving = 1;
            }
        } else if (stepIndex(this) == 1) {
            // The return leg moves a quarter of the remaining distance in x and in depth, so from
            // 100 toward 60 posX goes to 90 and then 83. Integer division stops moving once a gap
            // is under 4, and the < 5 test below ends the leg before that matters.
            if (SafeAccess.getTemplateFlags(Clock.getResourceTable()[Clock.getTypeIndex(this)]) != 0 && !GuardedAccess.isBlocked(this) && !ListOps.isBusy(this) && !Clock.isOnLane(this)) {
                posX = ArrayLengths.getPosX(this) + (ListOps.getTargetX(this) - ArrayLengths.getPosX(this)) / 4;
                depth = Graphics2.getPosY(this) + (Graphics2.getTargetY(this) - Graphics2.getPosY(this)) / 4;
            }

            // Within 5 units on both axes the attack ends: phase becomes 2 and the attack counters
            // go back to 0.
            if (Graphics2.abs(ListOps.getTargetX(this) - ArrayLengths.getPosX(this)) < 5 && Graphics2.abs(Graphics2.getTargetY(this) - Graphics2.getPosY(this)) < 5) {
                phase = 2;
                stage = 0;
                moving = 0;
                counter = 0;
            }
        }

    }

    /**
     * The accessors below read their field only when another class's ready or key check passes,
     * and the passing sign differs between them. pickFrame, getLaneOf, frameOffset and
     * getBitPatternTableB need Clock.ready() < 0, aimTarget accepts <= 0, and the rest want >= 0
     * or > 0 from ArrayLengths, ListOps, GuardedAccess, SafeAccess or Decryptor.
     */
    public static byte getAnimIndexOf(Object instance) {
        byte value;
        if (SafeAccess.ready() > 0) {
            value = ((Monster)instance).animIndex;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * pickFrame passes index straight to getFrameByte, so it inherits that method's modulo and
     * per-kind row rules.
     */
    public static int pickFrame(Object instance, int index) {
        int value;
        if (Clock.ready() < 0) {
            value = ((Monster)instance).getFrameByte(index);
        } else {
            value = 0;
        }

        return value;
    }

    public static int getStep(Object instance) {
        int value;
        if (ArrayLengths.ready() >= 0) {
            value = ((Monster)instance).scale;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Returns the shared cursor built by the kind 202 constructor, which passes it to
     * ListOps.addLayer right after building it.
     */
    public static Flock newKey() {
        Flock value;
        if (ArrayLengths.ready() >= 0) {
            value = holder;
        } else {
            value = null;
        }

        return value;
    }

    public static short getShiftAmountOf(Object instance) {
        short value;
        if (ArrayLengths.ready() > 0) {
            value = ((Monster)instance).shiftAmount;
        } else {
            value = 0;
        }

        return value;
    }

    public static int getSubtypeOf(Object instance, int index) {
        int value;
        if (GuardedAccess.ready() >= 0) {
            value = ((Monster)instance).getSubtype(index);
        } else {
            value = 0;
        }

        return value;
    }

    public static long getLastHit(Object instance) {
        long value;
        if (ArrayLengths.ready() > 0) {
            value = ((Monster)instance).startTime;
        } else {
            value = 0L;
        }

        return value;
    }

    /**
     * Returns the closedFlag given to the constructor. Once it holds and no time remains, update()
     * removes the entity from ListOps.queue().
     */
    public static boolean isAnimating(Object instance) {
        boolean value;
        if (Decryptor.getKey() >= 0) {
            value = ((Monster)instance).closedFlag;
        } else {
            value = false;
        }

        return value;
    }

    public static MapCharacter getAltFrameOf(Object instance) {
        MapCharacter value;
        if (ArrayLengths.ready() > 0) {
            value = ((Monster)instance).altFrame;
        } else {
            value = null;
        }

        return value;
    }

    /**
     * Returns the shared delay, which update() state 2 adds to deadlineOf() for its timed exit.
     */
    public static long graceWindow() {
        long value;
        if (Decryptor.getKey() > 0) {
            value = delay;
        } else {
            value = 0L;
        }

        return value;
    }

    public static int getSubIndex(Object instance) {
        int value;
        if (GuardedAccess.ready() >= 0) {
            value = ((Monster)instance).frameIndex;
        } else {
            value = 0;
        }

        return value;
    }

    public static MapCharacter actor(Object instance) {
        MapCharacter value;
        if (ListOps.ready() >= 0) {
            value = ((Monster)instance).victim;
        } else {
            value = null;
        }

        return value;
    }

    /**
     * Returns elapsedTicks, the tick stored when selectStep() rolled phase 2.
     */
    public static long deadlineOf(Object instance) {
        long value;
        if (ArrayLengths.ready() >= 0) {
            value = ((Monster)instance).elapsedTicks;
        } else {
            value = 0L;
        }

        return value;
    }

    /**
     * Draws a region of image through GraphicsHelper.drawRegion. Both arguments are cast, so they
     * must be a GraphicsHelper and an Image, and nothing is drawn when ListOps.ready() is
     * negative.
     */
    public static void drawLayerSprite(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
        if (ListOps.ready() >= 0) {
            ((GraphicsHelper)graphics).drawRegion((Image)image, srcX, srcY, width, height, transform, destX, destY, anchor);
        }

    }

    public static int stepsOf(Object instance) {
        int value;
        if (ListOps.ready() >= 0) {
            value = ((Monster)instance).countdown;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Measures through GraphicsHelper.getScaledWidth. spriteHeight below needs
     * ArrayLengths.ready() > 0 rather than >= 0, so when ready is 0 the height comes back as 0
     * while the width is still measured.
     */
    public static int spriteWidth(Object image) {
        int value;
        if (ArrayLengths.ready() >= 0) {
            value = GraphicsHelper.getScaledWidth((Image)image);
        } else {
            value = 0;
        }

        return value;
    }

    public static byte getFrameIndex(Object instance) {
        byte value;
        if (Decryptor.getKey() > 0) {
            value = ((Monster)instance).animFrame;
        } else {
            value = 0;
        }

        return value;
    }

    public static byte[][] getTables() {
        byte[][] value;
        if (Decryptor.getKey() >= 0) {
            value = altTables;
        } else {
            value = null;
        }

        return value;
    }

    public static int spriteHeight(Object image) {
        int value;
        if (ArrayLengths.ready() > 0) {
            value = GraphicsHelper.getScaledHeight((Image)image);
        } else {
            value = 0;
        }

        return value;
    }

    public static int stepIndex(Object instance) {
        int value;
        if (ArrayLengths.ready() >= 0) {
            value = ((Monster)instance).moving;
        } else {
            value = 0;
        }

        return value;
    }

    public static byte[][] getBitPatternTableB() {
        byte[][] value;
        if (Clock.ready() < 0) {
            value = bitPatternTableB;
        } else {
            value = null;
        }

        return value;
    }

    public static int getLaneOf(Object instance) {
        int value;
        if (Clock.ready() < 0) {
            value = ((Monster)instance).lane;
        } else {
            value = 0;
        }

        return value;
    }

    public static Monster getOwnerOf(Object instance) {
        Monster value;
        if (Decryptor.getKey() > 0) {
            value = ((Monster)instance).owner;
        } else {
            value = null;
        }

        return value;
    }

    public static byte getBitDepthOf(Object instance) {
        byte value;
        if (ArrayLengths.ready() > 0) {
            value = ((Monster)instance).bitDepth;
        } else {
            value = 0;
        }

        return value;
    }

    public static int velocity(Object instance) {
        int value;
        if (ArrayLengths.ready() > 0) {
            value = ((Monster)instance).counter;
        } else {
            value = 0;
        }

        return value;
    }

    public static int delay(Object instance) {
        int value;
        if (ListOps.ready() > 0) {
            value = ((Monster)instance).cooldown;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Returns the menu target set by setTarget(). When lane is 1, update() uses its width and
     * height as the aim point.
     */
    public static MenuItem aimTarget(Object instance) {
        MenuItem value;
        if (Clock.ready() <= 0) {
            value = ((Monster)instance).target;
        } else {
            value = null;
        }

        return value;
    }

    public static SyncVector linked(Object instance) {
        SyncVector value;
        if (ListOps.ready() >= 0) {
            value = ((Monster)instance).anchor;
        } else {
            value = null;
        }

        return value;
    }

    public static int frameOffset(Object instance) {
        int value;
        if (Clock.ready() < 0) {
            value = ((Monster)instance).stage;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Variants 2 and 3 each have their own value; every other variant, including 0, 1 and anything
     * above 3, gets the default.
     */
    public final int getColor() {
        if (Clock.variantOf(this) > 1) {
            if (Clock.variantOf(this) == 2) {
                return 33023;
            }

            if (Clock.variantOf(this) == 3) {
                return 7443811;
            }
        }

        return 16711680;
    }

    public final Resources getTemplate() {
        return Clock.getResourceTable()[Clock.getTypeIndex(this)];
    }

    /**
     * Enters phase 7 for four updateState() calls, but only when Graphics2.getHoldCount is
     * positive; otherwise nothing changes.
     */
    public final void startHold() {
        if (Graphics2.getHoldCount(this) > 0) {
            countdown = 4;
            phase = 7;
        }

    }

    /**
     * Starts an attack on a menu item. lane 1 makes update() aim at the item and end the strike by
     * selecting it or firing Missile.spawn at it. Unlike attack(), this leaves stage and
     * attackPending as they were.
     */
    public final void setTarget(MenuItem target) {
        this.target = target;
        moving = 0;
        counter = 0;
        phase = 3;
        lane = 1;
    }

    // The starting stage of the attack sequence depends on the type index
    public final void attack(MapCharacter victim) {
        attackPending = true;
        this.victim = victim;
        moving = 0;
        counter = 0;
        phase = 3;
        // Start stages: 209 and 210 begin at 0; 168, 176, 177 and 179 at 6; 169, 171, 172 and 182
        // at 2; 175 at 7; 181, 185, 188, 192 and 194 at 3; 183, 170 and 193 at 4; 187 and 174 at a
        // subtype of the frame count; all others at 0. Earlier branches take 168, 175, 176 and 179
        // before the innermost list is reached.
        if (Clock.getTypeIndex(this) != 209 && Clock.getTypeIndex(this) != 210) {
            if (Clock.getTypeIndex(this) == 168 || Clock.getTypeIndex(this) == 176 || Clock.getTypeIndex(this) == 177 || Clock.getTypeIndex(this) == 179) {
                stage = 6;
            } else if (Clock.getTypeIndex(this) != 169 && Clock.getTypeIndex(this) != 171 && Clock.getTypeIndex(this) != 172 && Clock.getTypeIndex(this) != 182) {
                if (Clock.getTypeIndex(this) == 175) {
                    stage = 7;
                } else if (Clock.getTypeIndex(this) != 181 && Clock.getTypeIndex(this) != 185 && Clock.getTypeIndex(this) != 188 && Clock.getTypeIndex(this) != 194 && Clock.getTypeIndex(this) != 192) {
                    if (Clock.getTypeIndex(this) != 183 && Clock.getTypeIndex(this) != 170 && Clock.getTypeIndex(this) != 193) {
                        if (Clock.getTypeIndex(this) != 187 && Clock.getTypeIndex(this) != 168 && Clock.getTypeIndex(this) != 175 && Clock.getTypeIndex(this) != 176 && Clock.getTypeIndex(this) != 179 && Clock.getTypeIndex(this) != 174) {
                            stage = 0;
                        } else {
                            stage = getSubtypeOf(this, Graphics2.frameCount());
                        }
                    } else {
                        stage = 4;
                    }
                } else {
                    stage = 3;
                }
            } else {
                stage = 2;
            }
        } else {
            stage = 0;
        }

        // lane 0 makes update() aim at victim.
        lane = 0;
    }

    /**
     * With an owner set, update() state 3 runs updateAnimation(), which aims at the owner's
     * position.
     */
    public final void setParent(Monster owner) {
        this.owner = owner;
    }

    /**
     * Draws the unit when it is visible. It draws the body image, or the layered cells for large
     * units, then a health bar when the local player targets the unit, then icons and a badge, and
     * finally random overlays for the highlight, showShield, status effect and special effect
     * checks. Exceptions raised while drawing the body are logged, so the bar and overlays are
     * still drawn.
     */
    public final void render(final GraphicsHelper gh)
    {
        if (Graphics2.isVisible(this))
        {
            // sx is the screen y used by every draw below; the frame offset is added to it first.
            int sx = Graphics2.getBaseY(this);
            // These sprite ids cycle through a table of vertical frame offsets
            if (Clock.getSpriteId(this) == 205 || Clock.getSpriteId(this) == 206 || Clock.getSpriteId(this) == 207 || Clock.getSpriteId(this) == 208)
            {
                // The frame advances once per render and wraps. With 4 offsets it runs from -1 to
                // 0, 1, 2 and 3, and then 4 > 3 resets it to 0.
                this.animFrame = (byte)(getFrameIndex(this) + 1);
                if (getFrameIndex(this) > SafeAccess.getFrameOffsets().length - 1)
                {
                    this.animFrame = 0;
                }
            }

            // A negative animFrame, as left by the constructor or selectStep(), adds no offset.
            if (getFrameIndex(this) >= 0)
            {
                sx += SafeAccess.getFrameOffsets()[getFrameIndex(this)];
            }
            final Resources r = Clock.getResourceTable()[Clock.getSpriteId(this)];
            // For ordinary units, a zero size is filled in from the first image: hits takes its
            // width and groupIndex its height. Large units use a fixed 40 for both.
            if (!GuardedAccess.isLarge(this))
            {
                if (GuardedAccess.getSpriteSize(this) == 0)
                {
                    this.hits = spriteWidth(ListOps.imagesOf(r)[0]);
                }
                if (ListOps.getOffsetY(this) == 0)
                {
                    this.groupIndex = spriteHeight(ListOps.imagesOf(r)[0]);
                }
            }
            else
            {
                this.groupIndex = (this.hits = 40);
            }
            Graphics2.drawUnit(this, gh, ArrayLengths.getScreenX(this), sx);
            try
            {
                int flip;
                // getFlip chooses between transform 0 and transform 2 for drawRegion; sprite 219
                // always uses 0.
                if (SafeAccess.getFlip(this) > 0)
                {
                    flip = 0;
                }
                else
                {
                    flip = 2;
                }
                if (Clock.getSpriteId(this) == 219)
                {
                    flip = 0;
                }
                if ((Clock.getSpriteId(this) == 98 || Clock.getSpriteId(this) == 99) && Clock.getActionState(this) == 1)
                {
                    // The sprite shrinks in steps as time passes, with a flickering overlay
                    final long ams = Clock.now();
                    // Measured from reset(): under 400 the full image is drawn, under 800 three
                    // fifths of its height, under 1200 a third, and after that nothing. At 1000, a
                    // 30-pixel image is cut to 10 rows. update() state 1 sets phase 0 after the
                    // same 1200.
                    if (ams - getLastHit(this) < 400L)
                    {
                        drawLayerSprite(gh, ListOps.imagesOf(r)[getSubIndex(this)], 0, 0, spriteWidth(ListOps.imagesOf(r)[getSubIndex(this)]), spriteHeight(ListOps.imagesOf(r)[getSubIndex(this)]), flip, ArrayLengths.getScreenX(this), sx, ListOps.getDrawFlags());
                    }
                    else if (ams - getLastHit(this) < 800L)
                    {
                        drawLayerSprite(gh, ListOps.imagesOf(r)[getSubIndex(this)], 0, 0, spriteWidth(ListOps.imagesOf(r)[getSubIndex(this)]), spriteHeight(ListOps.imagesOf(r)[getSubIndex(this)]) * 3 / 5, flip, ArrayLengths.getScreenX(this), sx, ListOps.getDrawFlags());
                    }
                    else if (ams - getLastHit(this) < 1200L)
                    {
                        drawLayerSprite(gh, ListOps.imagesOf(r)[getSubIndex(this)], 0, 0, spriteWidth(ListOps.imagesOf(r)[getSubIndex(this)]), spriteHeight(ListOps.imagesOf(r)[getSubIndex(this)]) / 3, flip, ArrayLengths.getScreenX(this), sx, ListOps.getDrawFlags());
                    }
                    // Up to three calls to nextRandom choose among sprites 457, 458 and 459; if
                    // none of the tests matches, no overlay is drawn in that frame.
                    if (Graphics2.nextRandom() % 8 < 2)
                    {
                        ListOps.drawSprite(gh, 457, ArrayLengths.getScreenX(this), sx, 0, ListOps.getDrawFlags());
                    }
                    else if (Graphics2.nextRandom() % 8 < 4)
                    {
                        ListOps.drawSprite(gh, 458, ArrayLengths.getScreenX(this), sx, 0, ListOps.getDrawFlags());
                    }
                    else if (Graphics2.nextRandom() % 8 < 6)
                    {
                        ListOps.drawSprite(gh, 459, ArrayLengths.getScreenX(this), sx, 0, ListOps.getDrawFlags());
                    }
                }
                else if (GuardedAccess.isLarge(this))
                {
                    // Large units are assembled from cells of a shared sprite sheet
                    if (ListOps.getLayers(GuardedAccess.getResources(this)) != null)
                    {
                        // The current frame selects a layout, and each of its bytes indexes a cell
                        // of the sheet, drawn at the layout's offset. Mirrored units subtract the
                        // x offset and use transform 2 with a different anchor, so their cells are
                        // placed on the other side of the unit's x.
                        final FrameLayout p = ListOps.getLayers(GuardedAccess.getResources(this))[getSubIndex(this)];
                        for (int i = 0; i < SafeAccess.getOffsetsX(p).length; ++i)
                        {
                            final Resources lr = GuardedAccess.getResources(this);
                            final byte c = Graphics2.getLayerBytes(p)[i];
                            final ImageRegion cell = SafeAccess.getCells(lr)[c];
                            if (SafeAccess.getFlip(this) > 0)
                            {
                                drawLayerSprite(gh, ListOps.imagesOf(GuardedAccess.getResources(this))[0], Graphics2.getCellLeft(cell), SafeAccess.getCellTop(cell), Clock.getCellTile(cell), ArrayLengths.getCellWidth(cell), 0, ArrayLengths.getScreenX(this) + SafeAccess.getOffsetsX(p)[i], SafeAccess.getOffsetsY(p)[i] + sx - 1, 20);
                            }
                            else
                            {
                                drawLayerSprite(gh, ListOps.imagesOf(GuardedAccess.getResources(this))[0], Graphics2.getCellLeft(cell), SafeAccess.getCellTop(cell), Clock.getCellTile(cell), ArrayLengths.getCellWidth(cell), 2, ArrayLengths.getScreenX(this) - SafeAccess.getOffsetsX(p)[i], SafeAccess.getOffsetsY(p)[i] + sx - 1, 24);
                            }
                        }
                    }
                }
                else
                {
                    if (Clock.getSpriteId(this) == 168)
                    {
                        Clock.getActionState(this);
                    }
                    drawLayerSprite(gh, ListOps.imagesOf(r)[getSubIndex(this)], 0, 0, spriteWidth(ListOps.imagesOf(r)[getSubIndex(this)]), spriteHeight(ListOps.imagesOf(r)[getSubIndex(this)]), flip, ArrayLengths.getScreenX(this), sx, ListOps.getDrawFlags());
                }
                // Extra layers are drawn on top of the body inside the same try, so an exception
                // there is logged as well.
                ListOps.renderLayers(this, gh, ArrayLengths.getScreenX(this), sx);
            }
            catch (Exception ex)
            {
                ArrayLengths.logError(ex);
            }
            // The health bar appears only when the local player's target is this unit and its
            // action state is not 1, the state in which sprites 98 and 99 shrink.
            if (ListOps.getTarget(Graphics2.getLocalPlayer()) != null && Graphics2.isTargetOf(ListOps.getTarget(Graphics2.getLocalPlayer()), this) && Clock.getActionState(this) != 1)
            {
                // Health bar above the targeted unit
                int sy;
                if (GuardedAccess.isLarge(this))
                {
                    int ellipseColor = Graphics2.getHealth(this);
                    if (Graphics2.getHealth(this) < Graphics2.getMaxHealth(this))
                    {
                        ellipseColor = Graphics2.getMaxHealth(this);
                    }
                    // r2 is the health as a percentage of the larger of health and max health,
                    // so it never exceeds 100. With health 50 and max 100 it is 50. The long
                    // multiply keeps health*100 from overflowing int.
                    final int r2 = (int)(Graphics2.getHealth(this) * 100L / ellipseColor);
                    // isLarge already holds inside this branch, so when the text colour is not 1
                    // to 3 the else-if below always widens the bar by half and makes it 6 high.
                    int hg = GuardedAccess.getSpriteSize(this);
                    int ww = 4;
                    if (Graphics2.getTextColor(this) == 1 || Graphics2.getTextColor(this) == 2 || Graphics2.getTextColor(this) == 3)
                    {
                        ww = 6;
                        hg += hg / 2;
                    }
                    else if (GuardedAccess.isLarge(this))
                    {
                        ww = 6;
                        hg += hg / 2;
                    }
                    // Two pixels are added after widening, and the bar starts hg / 2 + 1 to the
                    // left of the unit's x so it sits centred.
                    hg += 2;
                    // hw is the filled part of the bar and is never under 2 px. For a sprite size
                    // of 20 with a 1.5x widening, hg is 32, and with r2 of 50 hw is 16.
                    int hw = hg * r2 / 100;
                    // A minimum filled width of 2 keeps a sliver visible even at very low health.
                    if (hw < 2)
                    {
                        hw = 2;
                    }
                    sy = sx;
                    // Sprites 140 and 160 draw their bar and icons 20 higher; sprites 142 and 143
                    // draw sprite 988 instead of a bar.
                    if (Clock.getSpriteId(this) == 140 || Clock.getSpriteId(this) == 160)
                    {
                        sy = sx - 20;
                    }
                    if (Clock.getSpriteId(this) == 142 || Clock.getSpriteId(this) == 143)
                    {
                        ListOps.drawSprite(gh, 988, ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this), 0, 33);
                    }
                    else
                    {
                        // Drawn in three passes: the full width in one fixed colour, then the
                        // filled width hw in the unit's text colour value, then an outline of the
                        // full width, all 12 above sy minus getOffsetY.
                        Graphics2.setColor(gh, 16777215);
                        SafeAccess.fillRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hg, ww);
                        Graphics2.setColor(gh, Graphics2.getTextColorValue(this));
                        SafeAccess.fillRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hw, ww);
                        Graphics2.setColor(gh, 0);
                        Graphics2.drawRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hg, ww);
                    }
                }
                else
                {
                    int ellipseColor = Graphics2.getHealth(this);
                    if (Graphics2.getHealth(this) < Graphics2.getMaxHealth(this))
                    {
                        ellipseColor = Graphics2.getMaxHealth(this);
                    }
                    final int r2 = (int)(Graphics2.getHealth(this) * 100L / ellipseColor);
                    int hg = GuardedAccess.getSpriteSize(this);
                    // Sprite ids above 167 halve the base width. With a size of 40, sprite id 170
                    // and no text colour, hg is 22, and health 30 of 60 gives r2 = 50 and hw = 11.
                    if (Clock.getSpriteId(this) > 167)
                    {
                        hg = GuardedAccess.getSpriteSize(this) / 2;
                    }
                    int ww = 4;
                    if (Graphics2.getTextColor(this) == 1 || Graphics2.getTextColor(this) == 2 || Graphics2.getTextColor(this) == 3)
                    {
                        ww = 6;
                        hg += hg / 2;
                    }
                    else if (GuardedAccess.isLarge(this))
                    {
                        ww = 6;
                        hg += hg / 2;
                    }
                    hg += 2;
                    int hw = hg * r2 / 100;
                    if (hw < 2)
                    {
                        hw = 2;
                    }
                    sy = sx;
                    if (Clock.getSpriteId(this) == 140 || Clock.getSpriteId(this) == 160)
                    {
                        sy = sx - 20;
                    }
                    if (Clock.getSpriteId(this) == 142 || Clock.getSpriteId(this) == 143)
                    {
                        ListOps.drawSprite(gh, 988, ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this), 0, 33);
                    }
                    else
                    {
                        Graphics2.setColor(gh, 16777215);
                        SafeAccess.fillRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hg, ww);
                        Graphics2.setColor(gh, Graphics2.getTextColorValue(this));
                        SafeAccess.fillRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hw, ww);
                        Graphics2.setColor(gh, 0);
                        Graphics2.drawRect(gh, ArrayLengths.getScreenX(this) - hg / 2 - 1, sy - ListOps.getOffsetY(this) - 12, hg, ww);
                    }
                }
                // Text colours 1 and 2 draw from the icon image and colour 3 from the item icon
                // image, 26 above the bar's base; the badge goes 28 above.
                if (Graphics2.getTextColor(this) > 0)
                {
                    if (Graphics2.getTextColor(this) == 1)
                    {
                        Clock.drawImage(ArrayLengths.getIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 26, 2, Clock.getIconFlags());
                    }
                    else if (Graphics2.getTextColor(this) == 2)
                    {
                        Clock.drawImage(ArrayLengths.getIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 26, 2, Clock.getIconFlags());
                    }
                    else if (Graphics2.getTextColor(this) == 3)
                    {
                        Clock.drawImage(ListOps.getItemIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 26, 2, Clock.getIconFlags());
                    }
                    if (ArrayLengths.hasBadge(this))
                    {
                        ListOps.drawSprite(gh, 494, ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 28, 0, 33);
                    }
                }
                else if (ArrayLengths.hasBadge(this))
                {
                    ListOps.drawSprite(gh, 494, ArrayLengths.getScreenX(this), sy - ListOps.getOffsetY(this) - 15, 0, 33);
                }
            }
            else if (Graphics2.getTextColor(this) > 0)
            {
                // Without a bar, the icon sits 20 above and the badge 22 above; with neither a bar
                // nor an icon, the badge drops to 5 above.
                if (Graphics2.getTextColor(this) == 1)
                {
                    Clock.drawImage(ArrayLengths.getIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 20, 2, Clock.getIconFlags());
                }
                else if (Graphics2.getTextColor(this) == 2)
                {
                    Clock.drawImage(ArrayLengths.getIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 20, 2, Clock.getIconFlags());
                }
                else if (Graphics2.getTextColor(this) == 3)
                {
                    Clock.drawImage(ListOps.getItemIconImage(), gh, SafeAccess.getIconIds()[Graphics2.getTextColor(this)], ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 20, 2, Clock.getIconFlags());
                }
                if (ArrayLengths.hasBadge(this))
                {
                    ListOps.drawSprite(gh, 494, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 22, 0, 33);
                }
            }
            else if (ArrayLengths.hasBadge(this))
            {
                ListOps.drawSprite(gh, 494, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 5, 0, 33);
            }
            if (GuardedAccess.isHighlighted(this))
            {
                // Chooses at random between sprites 1082 and 1084 each frame, drawn half way up
                // the unit.
                if (Graphics2.nextRandom() % 2 == 0)
                {
                    ListOps.drawSprite(gh, 1082, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) / 2, 0, 3);
                }
                else
                {
                    ListOps.drawSprite(gh, 1084, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) / 2, 0, 3);
                }
            }
            if (ListOps.showShield(this))
            {
                ListOps.drawSprite(gh, 290, ArrayLengths.getScreenX(this), sx, 0, 33);
            }
            if (Clock.hasStatusEffect(this))
            {
                // Each pair of the six values picks one of sprites 998, 999 and 1000, so for
                // non-negative values each sprite takes a third of them.
                switch (Graphics2.nextRandom() % 6)
                {
                    case 0:
                    case 1:
                    {
                        ListOps.drawSprite(gh, 998, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 5, 0, 3);
                        break;
                    }
                    case 2:
                    case 3:
                    {
                        ListOps.drawSprite(gh, 999, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 5, 0, 3);
                        break;
                    }
                    case 4:
                    case 5:
                    {
                        ListOps.drawSprite(gh, 1000, ArrayLengths.getScreenX(this), sx - ListOps.getOffsetY(this) - 5, 0, 3);
                        break;
                    }
                }
            }
            if (SafeAccess.hasSpecialEffect(this))
            {
                // One of four sprites at one of four positions around the unit, picked at random
                switch (Graphics2.nextRandom() % 16)
                {
                    // Cases 0 to 3 sit on the left three quarters up, 4 to 7 on the right at the
                    // top, 8 to 11 on the left at the base, and 12 to 15 on the right a quarter
                    // up; within each group of four the sprite runs from 1013 to 1016.
                    case 0:
                    {
                        ListOps.drawSprite(gh, 1013, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) + ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 1:
                    {
                        ListOps.drawSprite(gh, 1014, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) + ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 2:
                    {
                        ListOps.drawSprite(gh, 1015, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) + ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 3:
                    {
                        ListOps.drawSprite(gh, 1016, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) + ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 4:
                    {
                        ListOps.drawSprite(gh, 1013, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this), 0, 3);
                        break;
                    }
                    case 5:
                    {
                        ListOps.drawSprite(gh, 1014, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this), 0, 3);
                        break;
                    }
                    case 6:
                    {
                        ListOps.drawSprite(gh, 1015, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this), 0, 3);
                        break;
                    }
                    case 7:
                    {
                        ListOps.drawSprite(gh, 1016, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this), 0, 3);
                        break;
                    }
                    case 8:
                    {
                        ListOps.drawSprite(gh, 1013, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx, 0, 3);
                        break;
                    }
                    case 9:
                    {
                        ListOps.drawSprite(gh, 1014, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx, 0, 3);
                        break;
                    }
                    case 10:
                    {
                        ListOps.drawSprite(gh, 1015, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx, 0, 3);
                        break;
                    }
                    case 11:
                    {
                        ListOps.drawSprite(gh, 1016, ArrayLengths.getScreenX(this) - GuardedAccess.getSpriteSize(this) / 2, sx, 0, 3);
                        break;
                    }
                    case 12:
                    {
                        ListOps.drawSprite(gh, 1013, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 13:
                    {
                        ListOps.drawSprite(gh, 1014, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 14:
                    {
                        ListOps.drawSprite(gh, 1015, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                    case 15:
                    {
                        ListOps.drawSprite(gh, 1016, ArrayLengths.getScreenX(this) + GuardedAccess.getSpriteSize(this) / 2, sx - ListOps.getOffsetY(this) / 4, 0, 3);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the effect id, the effect mode and the tile row that the attack sequences read. They
     * are read on every update of an attack, so they must be set before the sequence reaches its
     * effect frame.
     */
    public final void setTags(short group, byte tag, byte value) {
        this.shiftAmount = group;
        this.bitDepth = tag;
        this.animIndex = value;
    }

    // True when the entry lies inside the visible area and its slot may be used.
    public final boolean canContinue() {
        // The x test runs from origin to origin + extent, both ends included, while the depth test
        // allows 30 extra units beyond base + span.
        if (ArrayLengths.cursor(this) < ArrayLengths.origin()
                || ArrayLengths.cursor(this) > ArrayLengths.origin() + DTranspose.extent()) {
            return false;
        }
        if (Graphics2.depthOf(this) < GuardedAccess.base()
                || Graphics2.depthOf(this) > GuardedAccess.base() + GuardedAccess.span() + 30) {
            return false;
        }
        if (Clock.buffers()[Clock.opcodeAt(this)] == null) {
            return false;
        }
        // Entries that are not locked also need a frame index inside the buffer's entries and a
        // non-null entry there. Opcodes 179, 175 and 202 are rejected when flags is 8, and opcode
        // 176 is rejected at frames 0 and 1.
        if (!GuardedAccess.isLocked(this)) {
            if (getSubIndex(this) >= ListOps.entries(Clock.buffers()[Clock.opcodeAt(this)]).length) {
                return false;
            }
            if (ListOps.entries(Clock.buffers()[Clock.opcodeAt(this)])[getSubIndex(this)] == null) {
                return false;
            }
            if (Clock.opcodeAt(this) == 179 || Clock.opcodeAt(this) == 175 || Clock.opcodeAt(this) == 202) {
                if (Clock.flagsOf(this) == 8) {
                    return false;
                }
            } else if (Clock.opcodeAt(this) == 176) {
                if (getSubIndex(this) == 1 || getSubIndex(this) == 0) {
                    return false;
                }
            }
        }
        // Every remaining case passes only when the flags are nonzero.
        return Clock.flagsOf(this) != 0;
    }

    /**
     * Both branches set started. Without a Clock.current entry, the unit also restarts its cursor
     * and offsets.
     */
    public final void reset() {
        this.xStart = 0;
        this.startTime = Clock.nowTicks();
        if (Clock.current(this) != null) {
            this.started = true;
        } else {
            this.started = true;
            this.xStart = 0;
            this.xCursor = 1;
            this.offsetX = -5;
            // Unary minus applies before the shift, so a width of 10 gives -40.
            this.offsetY = -DTranspose.widthOf(this) << 2;
            this.counter = 0;
        }
    }

    public final void setHandler(Constant handler) {
        this.duration = handler;
    }

    /**
     * Only opcodes 140 and 161 emit with a count of 2. Opcodes 141, 162, 144 and 163 all emit code
     * 121, and opcodes outside the listed set emit nothing.
     */
    public final void writeOpcode() {

        if(Clock.opcodeAt(this) == 116) {
            Clock.emit(84, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 115) {
            Clock.emit(81, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 138) {
            Clock.emit(90, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 139) {
            Clock.emit(91, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 140 || Clock.opcodeAt(this) == 161) {
            Clock.emit(110, Graphics2.defaultArg(), 2);
        } else if(Clock.opcodeAt(this) == 141 || Clock.opcodeAt(this) == 162) {
            Clock.emit(121, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 144 || Clock.opcodeAt(this) == 163) {
            Clock.emit(121, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 160) {
            Clock.emit(124, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 164 || Clock.opcodeAt(this) == 165) {
            // Opcodes 164 to 167 pass the entry's own argument rather than the shared default.
            Clock.emit(126, actor(this), 1);
        } else if(Clock.opcodeAt(this) == 166) {
            Clock.emit(103, actor(this), 1);
        } else if(Clock.opcodeAt(this) == 167) {
            Clock.emit(105, actor(this), 1);
        }
    }

    /**
     * Advances the entity by one step. After the early exits it dispatches on Clock.stateOf(this);
     * then, unless a branch returned, it removes a closed entity whose time is up and records the
     * state through ListOps.markState.
     */
    public final void update() {
        int dir = -1;
        int zero = 0;
        // Returns without marking state when the kind has no template or no tiles. The next check
        // also requires animIndex to name an existing, non-null row unless hasFlag holds.
        if (Clock.templates()[Clock.kindOf(this)] == null
                || ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)]) == null) {
            return;
        }
        if (!GuardedAccess.hasFlag(this)
                && (getAnimIndexOf(this) >= ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)]).length
                || ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)])[getAnimIndexOf(this)] == null)) {
            return;
        }
        if (Clock.stateOf(this) == 0) {
            return;
        }
        // Kinds 168, 179 and 175 drop to phase 8 whenever they have no victim, even if a later
        // check in this call returns.
        if (actor(this) == null && (Clock.kindOf(this) == 168 || Clock.kindOf(this) == 179
                || Clock.kindOf(this) == 175)) {
            phase = 8;
        }
        if (Clock.isSilent() && Graphics2.remainingTime(this) > 0) {
            return;
        }
        // linked() returns the anchor vector created with each instance, so this return happens
        // only when ListOps.ready() is negative and the template size is nonzero.
        if (linked(this) == null && ListOps.sizeOf(Clock.templates()[Clock.kindOf(this)]) != 0) {
            return;
        }
        // Outside state 3, an actor that can act is notified once and victim is dropped.
        // attackPending is cleared even when there is no actor.
        if (Clock.stateOf(this) != 3 && GuardedAccess.canAct(this)) {
            if (actor(this) != null) {
                ArrayLengths.emit(actor(this), Clock.idOf(this), ArrayLengths.height(this),
                        GuardedAccess.hasFlag(this), Clock.codeOf(GuardedAccess.entry(this)));
                victim = null;
            }
            attackPending = false;
        }
        // With no time left and a spread other than -1, phase becomes 1 before the switch, which
        // still follows Clock.stateOf for this call.
        if (Graphics2.remainingTime(this) <= 0 && ListOps.spread(this) != -1) {
            phase = 1;
        }
        switch (Clock.stateOf(this)) {
            case 1:
                // State 1 clears visible, flipped, active, dead and hidden; flipped, dead and
                // hidden are the flags that stop movement in state 3.
                visible = false;
                flipped = false;
                active = false;
                dead = false;
                hidden = false;
                if (Clock.kindOf(this) != 98 && Clock.kindOf(this) != 99) {
                    // moving counts calls, and depth is set to baseY plus that count until a
                    // bounce below makes moving negative.
                    moving = stepIndex(this) + 1;
                    depth = Graphics2.baseY(this) + stepIndex(this);
                    // The drift of counter depends on the weight of the current target's item, or
                    // the player's when there is no current target. Above 72, random values
                    // divisible by 9 push counter 5 further from zero; otherwise even values pull
                    // it one step toward zero. Counter 8 becomes 13 or 7, and values from -1 to 1
                    // never change.
                    if (ListOps.currentTarget() != null) {
                        if (Clock.entryOf(ListOps.currentTarget()) != null) {
                            if (SafeAccess.weight(ListOps.itemOf(Clock.entryOf(ListOps.currentTarget()))) > 72) {
                                if (Graphics2.random() % 9 == 0) {
                                    if (velocity(this) > 1) {
                                        counter = velocity(this) + 5;
                                    } else if (velocity(this) < -1) {
                                        counter = velocity(this) - 5;
                                    }
                                }
                            } else if (Graphics2.random() % 2 == 0) {
                                if (velocity(this) > 1) {
                                    counter = velocity(this) - 1;
                                } else if (velocity(this) < -1) {
                                    counter = velocity(this) + 1;
                                }
                            }
                        }
                    } else if (Graphics2.playerActor() != null && Clock.entryOf(Graphics2.playerActor()) != null) {
                        if (SafeAccess.weight(ListOps.itemOf(Clock.entryOf(Graphics2.playerActor()))) > 72) {
                            if (Graphics2.random() % 9 == 0) {
                                if (velocity(this) > 1) {
                                    counter = velocity(this) + 5;
                                } else if (velocity(this) < -1) {
                                    counter = velocity(this) - 5;
                                }
                            }
                        } else if (Graphics2.random() % 2 == 0) {
                            if (velocity(this) > 1) {
                                counter = velocity(this) - 1;
                            } else if (velocity(this) < -1) {
                                counter = velocity(this) + 1;
                            }
                        }
                    }
                    // posX follows baseX, offset by counter.
                    posX = ArrayLengths.baseX(this) + velocity(this);
                    int pick;
                    // pick is the walking frame for the kind; units with hasFlag use 10 and the
                    // rest use 2.
                    if (Clock.kindOf(this) == 209 || Clock.kindOf(this) == 210) {
                        pick = 6;
                    } else if (Clock.kindOf(this) == 168 || Clock.kindOf(this) == 176 || Clock.kindOf(this) == 177
                            || Clock.kindOf(this) == 179 || Clock.kindOf(this) == 180 || Clock.kindOf(this) == 191) {
                        pick = 7;
                    } else if (Clock.kindOf(this) == 178 || Clock.kindOf(this) == 181 || Clock.kindOf(this) == 183
                            || Clock.kindOf(this) == 185 || Clock.kindOf(this) == 188 || Clock.kindOf(this) == 192
                            || Clock.kindOf(this) == 194) {
                        pick = 4;
                    } else if (Clock.kindOf(this) == 173 || Clock.kindOf(this) == 184) {
                        pick = 6;
                    } else if (Clock.kindOf(this) == 175) {
                        pick = 8;
                    } else if (Clock.kindOf(this) == 170 || Clock.kindOf(this) == 195 || Clock.kindOf(this) == 196
                            || Clock.kindOf(this) == 197 || Clock.kindOf(this) == 186 || Clock.kindOf(this) == 189
                            || Clock.kindOf(this) == 190) {
                        pick = 3;
                    } else if (Clock.kindOf(this) == 187) {
                        pick = 9;
                    } else if (Clock.kindOf(this) == 193) {
                        pick = 5;
                    } else if (Clock.kindOf(this) == 174) {
                        pick = 10;
                    } else if (GuardedAccess.hasFlag(this)) {
                        pick = 10;
                    } else {
                        pick = 2;
                    }
                    frameIndex = pick;
                    // The unit counts as inside the map, in cells of 24 units, when it is at or
                    // above row maxRow and between columns minColumn and maxColumn.
                    if (Graphics2.baseY(this) <= SafeAccess.maxRow() * 24
                            && ArrayLengths.baseX(this) >= Clock.minColumn() * 24
                            && ArrayLengths.baseX(this) <= ListOps.maxColumn() * 24) {
                        if (delay(this) == 0
                                && (Graphics2.tileFlags(ArrayLengths.baseX(this), Graphics2.baseY(this)) & 2) == 2) {
                            // A tile with bit 2 set reverses moving, capped at -4: moving 7
                            // becomes -4 and moving 3 becomes -3. The next statement lowers
                            // cooldown from 16 to 15 in the same call, so another bounce can come
                            // no sooner than 16 calls later.
                            moving = (stepIndex(this) > 4) ? -4 : -stepIndex(this);
                            cooldown = 16;
                        }
                        if (delay(this) > 0) {
                            cooldown = delay(this) - 1;
                        }
                        break;
                    }
                    // Outside the map: reset and skip the end-of-update bookkeeping.
                    moving = 0;
                    counter = 0;
                    depth = 0;
                    posX = 0;
                    cursorX = ArrayLengths.indexOf(GuardedAccess.entry(this));
                    phase = 0;
                    if (Clock.kindOf(this) < 168) {
                        frameIndex = 0;
                    } else {
                        // The first random value is discarded and the second picks a frame from
                        // the kind's row of getTables(); kinds below 168 simply take frame 0.
                        Graphics2.random();
                        int roll = Graphics2.random();
                        int length = getTables()[Clock.kindOf(this) - 168].length;
                        frameIndex = getTables()[Clock.kindOf(this) - 168][roll % length];
                    }
                    stateTicks = 0;
                    // Returning here skips the closed-entity removal and the markState call at the
                    // end.
                    return;
                }
                // Kinds 98 and 99 stay in place and return to phase 0 once more than 1200 has
                // passed since reset(), the same 1200 after which render() stops drawing their
                // body.
                if (Clock.now() - getLastHit(this) > 1200L) {
                    phase = 0;
                }
                break;
            case 2:
                // State 2 picks a frame by kind, counts calls in moving, and leaves for phase 5 on
                // a timed condition.
                stateTicks = 0;
                switch (SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)])) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        if (Clock.kindOf(this) == 209 || Clock.kindOf(this) == 210) {
                            frameIndex = 1;
                        } else if (Clock.kindOf(this) == 173 || Clock.kindOf(this) == 175 || Clock.kindOf(this) == 176
                                || Clock.kindOf(this) == 177 || Clock.kindOf(this) == 179 || Clock.kindOf(this) == 180
                                || Clock.kindOf(this) == 181 || Clock.kindOf(this) == 183 || Clock.kindOf(this) == 184
                                || Clock.kindOf(this) == 185) {
                            frameIndex = 1;
                        } else if (Clock.kindOf(this) == 168 || Clock.kindOf(this) == 179) {
                            frameIndex = 6;
                        } else if (Clock.kindOf(this) == 174) {
                            frameIndex = 4;
                        } else {
                            frameIndex = 0;
                        }
                        moving = stepIndex(this) + 1;
                        // For templates of types 0 to 3, leaving needs more than spread % 10 + 10
                        // calls and also the shared delay to have passed since elapsedTicks. A
                        // spread of 23 gives 13 calls, followed by a wait of 2000 to 3500.
                        if (stepIndex(this) > ListOps.spread(this) % 10 + 10
                                && Clock.now() - (deadlineOf(this) + graceWindow()) >= 0L) {
                            phase = 5;
                        }
                        if (GuardedAccess.hasFlag(this)) {
                            // Units with hasFlag show frame 0 for random values 2 to 100 of 101,
                            // and frame 1 for values 0 and 1.
                            frameIndex = Graphics2.random() % 101 > 1 ? 0 : 1;
                        }
                        break;
                    case 4:
                    case 5:
                        if (!GuardedAccess.hasFlag(this)) {
                            if (Clock.kindOf(this) < 168) {
                                frameIndex = Graphics2.random() % 4 > 1 ? zero : 1;
                            } else {
                                frameIndex = pickFrame(this, Graphics2.random());
                            }
                        } else {
                            frameIndex = Graphics2.frameTable(Clock.templates()[Clock.kindOf(this)])[frameOffset(this)];
                        }
                        moving = stepIndex(this) + 1;
                        // Types 4 and 5 leave after more than spread % 3 calls, so a spread of 5
                        // leaves once moving reaches 3.
                        if (stepIndex(this) > ListOps.spread(this) % 3) {
                            phase = 5;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // Without owner or altFrame the attack is handled here; otherwise
                // updateAnimation() below runs. A negative animFrame selects the approach code,
                // and a non-negative one the in-place sequence further down.
                if (getOwnerOf(this) == null && getAltFrameOf(this) == null) {
                    if (getFrameIndex(this) < 0) {
                        // Default attack frame by kind. In the subtype list, only 187, 168 and 174
                        // get past the earlier tests; all remaining kinds roll frame 1, or else 0,
                        // or 3 for type 5 templates.
                        if (Clock.kindOf(this) == 209 || Clock.kindOf(this) == 210) {
                            frameIndex = 6;
                        } else if (Clock.kindOf(this) == 176 || Clock.kindOf(this) == 177 || Clock.kindOf(this) == 179) {
                            frameIndex = 6;
                        } else if (Clock.kindOf(this) == 175) {
                            frameIndex = 7;
                        } else if (Clock.kindOf(this) == 180 || Clock.kindOf(this) == 181 || Clock.kindOf(this) == 183
                                || Clock.kindOf(this) == 184 || Clock.kindOf(this) == 173 || Clock.kindOf(this) == 188
                                || Clock.kindOf(this) == 192 || Clock.kindOf(this) == 194 || Clock.kindOf(this) == 202) {
                            frameIndex = 3;
                        } else if (Clock.kindOf(this) == 193) {
                            frameIndex = 4;
                        } else if (Clock.kindOf(this) == 187 || Clock.kindOf(this) == 168 || Clock.kindOf(this) == 175
                                || Clock.kindOf(this) == 176 || Clock.kindOf(this) == 179 || Clock.kindOf(this) == 174) {
                            frameIndex = getSubtypeOf(this, Graphics2.random());
                        } else {
                            frameIndex = Graphics2.random() % 4 > 1
                                    ? (SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 5 ? 3 : 0)
                                    : 1;
                        }
                        if (stepIndex(this) == 0) {
                            int tx;
                            int ty;
                            // lane 0 aims at the victim's position and lane 1 at the menu target's
                            // width and height; any other lane aims at 0, 0.
                            if (getLaneOf(this) == 0) {
                                tx = Graphics2.xOf(actor(this));
                                ty = SafeAccess.rowOf(actor(this));
                            } else if (getLaneOf(this) == 1) {
                                tx = ArrayLengths.widthOf(aimTarget(this));
                                ty = Clock.heightOf(aimTarget(this));
                            } else {
                                ty = 0;
                                tx = 0;
                            }
                            // Within 24 in x, or for type 0 templates, the strike frame replaces
                            // the approach frame. In its subtype list only 187 and 174 are
                            // reached, and kinds not listed use frame 0 when the tile set has
                            // three rows and 3 otherwise.
                            if (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 24
                                    || Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 5
                                    || SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 0) {
                                if (Clock.kindOf(this) == 168 || Clock.kindOf(this) == 176 || Clock.kindOf(this) == 177
                                        || Clock.kindOf(this) == 179) {
                                    frameIndex = 6;
                                } else if (Clock.kindOf(this) == 175) {
                                    frameIndex = 7;
                                } else if (Clock.kindOf(this) == 180 || Clock.kindOf(this) == 181
                                        || Clock.kindOf(this) == 183 || Clock.kindOf(this) == 184
                                        || Clock.kindOf(this) == 173 || Clock.kindOf(this) == 202) {
                                    frameIndex = 3;
                                } else if (Clock.kindOf(this) == 187 || Clock.kindOf(this) == 168
                                        || Clock.kindOf(this) == 179 || Clock.kindOf(this) == 174) {
                                    frameIndex = getSubtypeOf(this, Graphics2.random());
                                } else {
                                    frameIndex = ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)]).length == 3 ? 0 : 3;
                                }
                            }
                            // Units with hasFlag get the same frame choice with a wider reach of
                            // 48.
                            if (GuardedAccess.hasFlag(this) && (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 48
                                    || Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 10
                                    || SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 0)) {
                                frameIndex = ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)]).length == 3 ? 0 : 3;
                            }
                            // Units with hasFlag step through pattern row 1 while far away (at
                            // least 48 in x and at least 10 in depth) and through row 0 otherwise,
                            // wrapping stage to 0 past the end of the row.
                            if (GuardedAccess.hasFlag(this)) {
                                stage = frameOffset(this) + 1;
                                if (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) >= 48
                                        && Graphics2.magnitude(ty - Graphics2.baseY(this)) >= 10) {
                                    if (frameOffset(this) >= Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[1].length) {
                                        stage = 0;
                                    }
                                    frameIndex = Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[1][frameOffset(this)];
                                } else {
                                    if (frameOffset(this) >= Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[0].length) {
                                        stage = 0;
                                    }
                                    frameIndex = Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[0][frameOffset(this)];
                                }
                            }
                            // Tile rows 3, 6 and 7 switch to the return leg after this call.
                            if (getAnimIndexOf(this) == 3 || getAnimIndexOf(this) == 6 || getAnimIndexOf(this) == 7) {
                                moving = 1;
                            }
                            if (SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) != 0
                                    && !GuardedAccess.isStatic(this) && !ListOps.isGrounded(this) && !Clock.isLocked(this)) {
                                // Moves a third of the way to tx when the template type is nonzero
                                // and none of the blocking checks hold; from 90 toward 30, posX
                                // becomes 70.
                                posX = ArrayLengths.baseX(this) + (tx - ArrayLengths.baseX(this)) / 3;
                            }
                            // Straying more than the template size from ListOps.centerX, on either
                            // side, switches to the return leg.
                            if (ArrayLengths.baseX(this) > ListOps.centerX(this)
                                    + ListOps.sizeOf(Clock.templates()[Clock.kindOf(this)])) {
                                moving = 1;
                            }
                            if (ArrayLengths.baseX(this) < ListOps.centerX(this)
                                    - ListOps.sizeOf(Clock.templates()[Clock.kindOf(this)])) {
                                moving = 1;
                            }
                            if ((SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 4
                                    || SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 5)
                                    && !GuardedAccess.isStatic(this)) {
                                // Types 4 and 5 close a twentieth of the depth gap per call; from
                                // 100 toward 60, depth becomes 98.
                                depth = Graphics2.baseY(this) + (ty - Graphics2.baseY(this)) / 20;
                            }
                            // counter counts approach calls. Starting from 0 after attack(), the
                            // 13th call passes 12 and forces the strike even when the target is
                            // still out of reach.
                            counter = velocity(this) + 1;
                            // The strike happens on any of these: the hasFlag reach of 48 by 15, a
                            // 12 by 12 reach, the count above, moving already at 1, or the
                            // second-to-last frame of pattern row 0 for entry codes 166 and 167.
                            if ((GuardedAccess.hasFlag(this) && Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 48
                                    && Graphics2.magnitude(ty - Graphics2.baseY(this)) < 15)
                                    || (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 12
                                    && Graphics2.magnitude(ty - Graphics2.baseY(this)) < 12)
                                    || velocity(this) > 12 || stepIndex(this) == 1
                                    || (Clock.templates() != null
                                    && Clock.patternsOf(Clock.templates()[Clock.kindOf(this)]) != null
                                    && frameOffset(this) == Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[0].length - 2
                                    && (Clock.codeOf(GuardedAccess.entry(this)) == 166
                                    || Clock.codeOf(GuardedAccess.entry(this)) == 167))) {
                                moving = 1;
                                // On lane 0, units with hasFlag in close reach notify the victim
                                // through ArrayLengths.emit and spawn effects for their code.
                                // Farther away, they spawn ranged effects or missiles. Units in
                                // reach without hasFlag move the victim directly.
                                if (getLaneOf(this) == 0) {
                                    if (GuardedAccess.hasFlag(this) && Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 48
                                            && Graphics2.magnitude(ty - Graphics2.baseY(this)) < 15) {
                                        ArrayLengths.emit(actor(this), Clock.idOf(this), ArrayLengths.height(this),
                                                GuardedAccess.hasFlag(this), Clock.codeOf(GuardedAccess.entry(this)));
                                        attackPending = false;
                                        // Effects at the unit's side spawn through scheduleAt when
                                        // the actor is to the right and through emitStep with a
                                        // step of -1 when it is to the left, mostly offset half
                                        // the body size toward the actor.
                                        if (Clock.codeOf(GuardedAccess.entry(this)) == 210) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(142, ArrayLengths.baseX(this), Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(142, ArrayLengths.baseX(this), Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 209) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(108, ArrayLengths.baseX(this), Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(108, ArrayLengths.baseX(this), Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 114) {
                                            Clock.scheduleOn(79, actor(this), 3);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 115) {
                                            // Code 115 sets GameScreen.cursorX only when the actor
                                            // is the player, but it always clears cursorY; its
                                            // three effects land at the actor's x and 40 to each
                                            // side.
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                            }
                                            GameScreen.cursorY = 0;
                                            GuardedAccess.scheduleAt(81, Graphics2.xOf(actor(this)),
                                                    Graphics2.yOf(this) + ArrayLengths.groundOffset(), 2);
                                            GuardedAccess.scheduleAt(81, Graphics2.xOf(actor(this)) - 40,
                                                    Graphics2.yOf(this) + ArrayLengths.groundOffset(), 2);
                                            GuardedAccess.scheduleAt(81, Graphics2.xOf(actor(this)) + 40,
                                                    Graphics2.yOf(this) + ArrayLengths.groundOffset(), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 116) {
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                                GameScreen.cursorY = 0;
                                            }
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(86, ArrayLengths.baseX(this),
                                                        Graphics2.baseY(this) - ListOps.height(this) / 2 + 5, 1);
                                            } else {
                                                GuardedAccess.scheduleAt(88, ArrayLengths.baseX(this),
                                                        Graphics2.baseY(this) - ListOps.height(this) / 2 + 5, 1);
                                            }
                                            // The three hit effects sit at the actor's x and 40 to
                                            // either side, half the actor's height above its row.
                                            GuardedAccess.scheduleAt(87, Graphics2.xOf(actor(this)),
                                                    SafeAccess.rowOf(actor(this)) - Graphics2.heightOf(actor(this)) / 2, 2);
                                            GuardedAccess.scheduleAt(87, Graphics2.xOf(actor(this)) - 40,
                                                    SafeAccess.rowOf(actor(this)) - Graphics2.heightOf(actor(this)) / 2, 2);
                                            GuardedAccess.scheduleAt(87, Graphics2.xOf(actor(this)) + 40,
                                                    SafeAccess.rowOf(actor(this)) - Graphics2.heightOf(actor(this)) / 2, 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 138) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(89, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this) - ListOps.height(this) / 2 - 5, 1);
                                            } else {
                                                ArrayLengths.emitStep(89, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this) - ListOps.height(this) / 2 - 5, 1, (byte) -1);
                                            }
                                            Clock.scheduleOn(90, actor(this), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 139) {
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                                GameScreen.cursorY = 0;
                                            }
                                            Clock.scheduleOn(91, actor(this), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 140
                                                || Clock.codeOf(GuardedAccess.entry(this)) == 161) {
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                                GameScreen.cursorY = 0;
                                            }
                                            Clock.scheduleOn(112, actor(this), 2);
                                            // Four effects surround the actor: two 40 to the sides
                                            // and 40 up with a count of 1, and two 20 to the sides
                                            // at its row with a count of 2.
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) - 40,
                                                    SafeAccess.rowOf(actor(this)) - 40, 1);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) + 40,
                                                    SafeAccess.rowOf(actor(this)) - 40, 1);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) - 20,
                                                    SafeAccess.rowOf(actor(this)), 2);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) + 20,
                                                    SafeAccess.rowOf(actor(this)), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 141
                                                || Clock.codeOf(GuardedAccess.entry(this)) == 162) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(108, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(108, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                            // A second effect at the unit's own position takes its
                                            // step from SafeAccess.facingOf.
                                            ArrayLengths.emitStep(122, ArrayLengths.baseX(this), Graphics2.baseY(this), 1,
                                                    (byte) SafeAccess.facingOf(this));
                                            Clock.scheduleOn(91, actor(this), 1);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 144
                                                || Clock.codeOf(GuardedAccess.entry(this)) == 163) {
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                                GameScreen.cursorY = 0;
                                            }
                                            Clock.scheduleOn(112, actor(this), 2);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) - 40,
                                                    SafeAccess.rowOf(actor(this)) - 40, 1);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) + 40,
                                                    SafeAccess.rowOf(actor(this)) - 40, 1);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) - 20,
                                                    SafeAccess.rowOf(actor(this)), 2);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) + 20,
                                                    SafeAccess.rowOf(actor(this)), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 160) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(123, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this) - 5, 1);
                                            } else {
                                                ArrayLengths.emitStep(123, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this) - 5, 1, (byte) -1);
                                            }
                                            Clock.scheduleOn(91, actor(this), 1);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 164
                                                || Clock.codeOf(GuardedAccess.entry(this)) == 165) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(125, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(125, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                            Clock.scheduleOn(90, actor(this), 1);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 167) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(125, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(125, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 166) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(108, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(108, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 198) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(143, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(143, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 199) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(144, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(144, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 200) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(142, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(142, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 201) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(144, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(144, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 203) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(159, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                                // Codes 203 and 204 add a hit effect on the actor,
                                                // whose last argument follows the side: 1 or -1.
                                                GuardedAccess.scheduleAt(156, Graphics2.xOf(actor(this)), SafeAccess.rowOf(actor(this)), 1);
                                            } else {
                                                ArrayLengths.emitStep(159, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                                GuardedAccess.scheduleAt(156, Graphics2.xOf(actor(this)), SafeAccess.rowOf(actor(this)), -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 204) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(159, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                                GuardedAccess.scheduleAt(173, Graphics2.xOf(actor(this)), SafeAccess.rowOf(actor(this)), 1);
                                            } else {
                                                ArrayLengths.emitStep(159, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                                GuardedAccess.scheduleAt(173, Graphics2.xOf(actor(this)), SafeAccess.rowOf(actor(this)), -1);
                                            }
                                        }
                                    } else if (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) >= 24
                                            || Graphics2.magnitude(ty - Graphics2.baseY(this)) >= 15) {
                                        // Ranged strikes. Units with hasFlag choose by entry code
                                        // or by template flags, either spawning a missile or
                                        // scheduling effects on the victim before moving it with
                                        // moveTo. Other units always fire Missile.spawnHoming with
                                        // gainLevel.
                                        if (GuardedAccess.hasFlag(this)) {
                                            if (Clock.codeOf(GuardedAccess.entry(this)) == 210) {
                                                if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                    GuardedAccess.scheduleAt(178, Graphics2.xOf(actor(this)),
                                                            SafeAccess.rowOf(actor(this)), 1);
                                                } else {
                                                    ArrayLengths.emitStep(178, Graphics2.xOf(actor(this)),
                                                            SafeAccess.rowOf(actor(this)), 1, (byte) -1);
                                                }
                                            } else if (Clock.codeOf(GuardedAccess.entry(this)) == 209) {
                                                if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                    GuardedAccess.scheduleAt(179, Graphics2.xOf(actor(this)),
                                                            SafeAccess.rowOf(actor(this)), 1);
                                                } else {
                                                    ArrayLengths.emitStep(179, Graphics2.xOf(actor(this)),
                                                            SafeAccess.rowOf(actor(this)), 1, (byte) -1);
                                                }
                                            } else if (Clock.codeOf(GuardedAccess.entry(this)) == 114
                                                    || Clock.codeOf(GuardedAccess.entry(this)) == 115) {
                                                // The missile's start shifts with facing: facing 1
                                                // starts at posX and facing -1 at posX - 30, in both
                                                // cases 20 above depth.
                                                Missile.spawnHoming(posX + (facing - 1) * 15, depth - 20, flipped2, channelCount,
                                                        getTemplate().flags, cursorX2, cursorY, victim);
                                            } else if (Clock.codeOf(GuardedAccess.entry(this)) == 116) {
                                                Clock.scheduleOn(84, actor(this), 2);
                                                attackPending = false;
                                                actor(this).moveTo(Clock.idOf(this), ArrayLengths.height(this),
                                                        GuardedAccess.hasFlag(this), Clock.codeOf(GuardedAccess.entry(this)));
                                            } else if (getTemplate().flags == 138) {
                                                // When the victim is MapCharacter.none(), the screen
                                                // cursor is reset before the effect is scheduled.
                                                if (victim == MapCharacter.none()) {
                                                    GameScreen.cursorX = 1;
                                                    GameScreen.cursorY = 0;
                                                }
                                                AnimationTask.scheduleOn(83, victim, 2);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 139) {
                                                Missile.spawnHoming(posX + (facing - 1) * 30, depth - 30, flipped2, channelCount,
                                                        getTemplate().flags, cursorX2, cursorY, victim);
                                            } else if (getTemplate().flags == 140 || getTemplate().flags == 161) {
                                                if (victim == MapCharacter.none()) {
                                                    GameScreen.cursorX = 1;
                                                    GameScreen.cursorY = 0;
                                                }
                                                AnimationTask.scheduleOn(110, victim, 2);
                                                AnimationTask.schedule(104, victim.posX - 20, victim.posY, 2);
                                                AnimationTask.schedule(104, victim.posX + 20, victim.posY, 2);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 141 || getTemplate().flags == 162) {
                                                if (victim == MapCharacter.none()) {
                                                    GameScreen.cursorX = 1;
                                                    GameScreen.cursorY = 0;
                                                }
                                                AnimationTask.scheduleOn(121, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 144 || getTemplate().flags == 163) {
                                                Missile.spawnHoming(posX + (facing - 1) * 15, depth - 20, flipped2, channelCount,
                                                        getTemplate().flags, cursorX2, cursorY, victim);
                                            } else if (getTemplate().flags == 160) {
                                                AnimationTask.scheduleOn(124, victim, 2);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 164 || getTemplate().flags == 165) {
                                                AnimationTask.scheduleOn(126, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 167) {
                                                AnimationTask.schedule(112, victim.posX + 5, victim.posY, 1);
                                                AnimationTask.schedule(112, victim.posX - 5, victim.posY, 1);
                                                AnimationTask.scheduleOn(112, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 166) {
                                                AnimationTask.schedule(92, victim.posX + 5, victim.posY, 1);
                                                AnimationTask.schedule(92, victim.posX - 5, victim.posY, 1);
                                                AnimationTask.scheduleOn(92, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 198) {
                                                AnimationTask.schedule(142, victim.posX + 5, victim.posY, 1);
                                                AnimationTask.schedule(142, victim.posX - 5, victim.posY, 1);
                                                AnimationTask.scheduleOn(142, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 199) {
                                                AnimationTask.schedule(143, victim.posX + 5, victim.posY, 1);
                                                AnimationTask.schedule(143, victim.posX - 5, victim.posY, 1);
                                                AnimationTask.scheduleOn(143, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 200) {
                                                AnimationTask.schedule(144, victim.posX + 5, victim.posY, 1);
                                                AnimationTask.schedule(144, victim.posX - 5, victim.posY, 1);
                                                AnimationTask.scheduleOn(144, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 201) {
                                                AnimationTask.schedule(108, victim.posX + 5, victim.posY, 1);
                                                AnimationTask.schedule(108, victim.posX - 5, victim.posY, 1);
                                                AnimationTask.scheduleOn(108, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 203) {
                                                AnimationTask.schedule(149, victim.posX + 5, victim.posY, 1);
                                                AnimationTask.schedule(149, victim.posX - 5, victim.posY, 1);
                                                AnimationTask.scheduleOn(149, victim, 1);
                                                AnimationTask.scheduleOn(156, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 204) {
                                                AnimationTask.schedule(153, victim.posX + 5, victim.posY, 1);
                                                AnimationTask.schedule(153, victim.posX - 5, victim.posY, 1);
                                                AnimationTask.scheduleOn(153, victim, 1);
                                                AnimationTask.scheduleOn(173, victim, 1);
                                                attackPending = false;
                                                victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            }
                                        } else {
                                            Missile.spawnHoming(posX - 5, depth + facing * 10, flipped2, gainLevel,
                                                    getTemplate().flags, cursorX2, cursorY, victim);
                                        }
                                        attackPending = false;
                                    } else {
                                        // In reach but without hasFlag, the victim is moved
                                        // directly and no effect is spawned.
                                        victim.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                        attackPending = false;
                                    }
                                } else if (lane == 1) {
                                    // On lane 1 the menu target is selected within 24 by 15;
                                    // farther away a missile is spawned at it, 20 higher when
                                    // flipped2 is set.
                                    if (TrigMath.abs(tx - posX) < 24 && TrigMath.abs(ty - depth) < 15) {
                                        target.selected = true;
                                    } else if (flipped2) {
                                        Missile.spawn(posX - 5, depth + facing * 10 - 20, target);
                                    } else {
                                        Missile.spawn(posX - 5, depth + facing * 10, target);
                                    }
                                    attackPending = false;
                                }
                            }
                            // facing ends up pointing at the target: 1 when it lies to the right,
                            // -1 otherwise.
                            facing = ArrayLengths.baseX(this) < tx ? 1 : -1;
                            break;
                        }
                        // On the return leg the unit moves a quarter of the way home in x and in
                        // depth per call, but only when mode is nonzero and none of flipped, dead
                        // or hidden is set.
                        if (moving == 1) {
                            if (animations[kind].mode != 0 && !flipped && !dead && !hidden) {
                                posX += (homeX - posX) / 4;
                                depth += (homeY - depth) / 4;
                            }
                            // From 100 toward a home of 60, posX goes to 90 and then 83. Once a
                            // gap is under 4, integer division moves nothing, so this < 5 test is
                            // what ends the leg.
                            if (TrigMath.abs(homeX - posX) < 5 && TrigMath.abs(homeY - depth) < 5) {
                                phase = 2;
                                moving = 0;
                                counter = 0;
                            }
                        }
                        break;
                    }
                    // In-place sequence, used while animFrame is not negative. It aims at the
                    // victim and steps stage through tile row lane when flipped2 is set; otherwise
                    // it fires the effect on every call.
                    if (moving == 0) {
                        int targetX = victim.posX;
                        int targetY = victim.posY;
                        lane = this.animIndex;
                        facing = posX >= targetX ? 0 : 1;
                        // Here the effect fires on the last frame. With a row of 5, stages run
                        // from 1 to 4, the effect fires at 4, and the step to 5 resets stage to 0
                        // with phase 2.
                        if (flipped2) {
                            stage++;
                            if (stage >= animations[kind].tiles[lane].length) {
                                stage = 0;
                                phase = 2;
                                owner = null;
                                altFrame = null;
                                moving = 0;
                                counter = 0;
                            }
                            // Last frame of the attack triggers its effect.
                            if (stage == animations[kind].tiles[lane].length - 1) {
                                if (bitDepth == 0) {
                                    short effect = this.shiftAmount;
                                    if (this.facing != 0) {
                                        dir = 1;
                                    }
                                    AnimationTask.scheduleWithStep(effect, targetX, targetY, 1, (byte) dir);
                                } else if (bitDepth == 1 && this.shiftAmount >= 0) {
                                    short effect = this.shiftAmount;
                                    int side = this.facing == 0 ? -1 : 1;
                                    Sprite.create(effect, targetX, targetY, (byte) 1, (short) -1, side);
                                }
                            }
                            frameIndex = animations[kind].tiles[this.animIndex][stage];
                        } else {
                            // Without flipped2, the effect is scheduled on every call while moving
                            // stays 0.
                            short effect = this.shiftAmount;
                            if (this.facing != 0) {
                                dir = 1;
                            }
                            AnimationTask.scheduleWithStep(effect, targetX, targetY, 1, (byte) dir);
                        }
                        // posX closes a third of the gap each call, and leaving homeX ± the kind's
                        // width switches to the return leg.
                        if (animations[kind].mode != 0 && !flipped && !dead && !hidden) {
                            posX += (targetX - posX) / 3;
                        }
                        if (posX > homeX + animations[kind].width) {
                            moving = 1;
                        }
                        if (posX < homeX - animations[kind].width) {
                            moving = 1;
                        }
                        break;
                    }
                    if (moving == 1) {
                        if (animations[kind].mode != 0 && !flipped && !dead && !hidden) {
                            posX += (homeX - posX) / 4;
                            depth += (homeY - depth) / 4;
                        }
                        if (TrigMath.abs(homeX - posX) < 5 && TrigMath.abs(homeY - depth) < 5) {
                            phase = 2;
                            stage = 0;
                            moving = 0;
                            counter = 0;
                        }
                    }
                    break;
                }
                // Reached only when owner or altFrame is set.
                updateAnimation();
                break;
            case 4:
                // State 4 counts calls until angle % 5 + 40 is passed, then lifts depth by 2 and
                // enters phase 5. An angle of 12 gives 42, so the 43rd call leaves.
                stateTicks = 0;
                frameIndex = 0;
                moving++;
                if (moving > angle % 5 + 40) {
                    depth -= 2;
                    phase = 5;
                    moving = 0;
                }
                break;
            case 5:
                // Every fourth canvas frame, and only with flipped2, stage cycles through the
                // length of the kind's data before selectStep() takes its step.
                if (main.GameCanvas.frameCount % 4 == 0 && flipped2) {
                    stage++;
                    if (stage > animations[kind].data.length - 1) {
                        stage = 0;
                    }
                }
                stateTicks = 0;
                selectStep();
                break;
            case 6:
                stateTicks = 0;
                // State 6 accelerates: moving grows by one each call and is added to depth. From
                // 94 toward a homeY of 100, depth goes to 95, then 97, then 100, where it is
                // clamped and phase 5 begins.
                moving++;
                depth += moving;
                if (depth >= homeY) {
                    depth = homeY;
                    moving = 0;
                    phase = 5;
                }
                break;
            case 7:
                // State 7 is the hold started by startHold().
                updateState();
                break;
            case 8:
                frameIndex = 0;
                break;
            case 9: {
                int ticks = main.GameCanvas.frameCount;
                int frameTick = main.GameCanvas.frameCount;
                // State 9 plays the kind's row of altTables by canvas frame count and moves to
                // phase 8 when frame 1 comes up; kind must be at least 168.
                int length = altTables[kind - 168].length;
                frameIndex = altTables[kind - 168][frameTick % length];
                if (frameIndex == 1) {
                    phase = 8;
                }
                break;
            }
            default:
                break;
        }
        // Closed entities with no time left are removed from the queue, and markState then records
        // the state on every call that got this far.
        if (isAnimating(this) && Graphics2.remainingTime(this) <= 0) {
            Clock.removeItem(ListOps.queue(), this);
        }
        ListOps.markState(this, (byte) 1, Clock.stateOf(this));
    }
}
