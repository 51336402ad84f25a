package unnamed;

import main.Decryptor;
import main.GameCanvas;
import main.Graphics2;
import main.ListOps;

/**
 * A queued effect that plays frames at a fixed offset or follows a target, then removes itself.
 */
public final class AnimationTask extends Layer {
	private int frameIndex;
	private MapCharacter target;
	private int offsetY;
	private int offsetX;
	private int step;
	private short repeat;
	private Effect effect;
	private long deadline;

	public AnimationTask() {
		// A step of 1 draws unflipped; any other value selects transform 2 in paint and scales the
		// frame's left offset.
		this.step = 1;
		this.repeat = 0;
		this.deadline = 0L;
	}

	public static void schedule(int effectIndex, int x, int y, int repeat) {
		AnimationTask task = new AnimationTask();
		task.effect = GuardedAccess.effects()[effectIndex];
		task.offsetX = x;
		task.offsetY = y;
		task.repeat = (short)repeat;
		ListOps.add(Graphics2.queue(), task);
	}

	public static void scheduleWithStep(int effectIndex, int x, int y, int repeat, byte step) {
		AnimationTask task = new AnimationTask();
		task.effect = GuardedAccess.effects()[effectIndex];
		task.offsetX = x;
		task.offsetY = y;
		task.repeat = (short)repeat;
		task.step = step;
		ListOps.add(Graphics2.queue(), task);
	}

	public static void scheduleOn(int effectIndex, MapCharacter target, int repeat) {
		AnimationTask task = new AnimationTask();
		task.effect = GuardedAccess.effects()[effectIndex];
		task.target = target;
		task.repeat = (short)repeat;
		ListOps.add(Graphics2.queue(), task);
	}

	/**
	 * For example, seconds = 3 gives a deadline 3000 ms after now; the int multiply overflows
	 * above about 2.1 million seconds.
	 */
	public static void scheduleDelayed(int effectIndex, MapCharacter target, int seconds) {
		AnimationTask task = new AnimationTask();
		task.effect = GuardedAccess.effects()[effectIndex];
		task.target = target;
		task.deadline = Clock.now() + (long)(seconds * 1000);
		ListOps.add(Graphics2.queue(), task);
	}

	// Timed tasks loop until the deadline passes; the others play their frames "repeat" times.
	@Override
	public final void update() {
		// A nonzero deadline marks a timed task, which loops its frames and ignores repeat.
		if (getDeadline(this) != 0L) {
			this.frameIndex = getFrameIndex(this) + 1;
			if (getFrameIndex(this) >= GuardedAccess.framesOf(getEffect(this)).length) {
				this.frameIndex = 0;
			}

			if (Clock.now() - getDeadline(this) > 0L) {
				// Finishing an effect whose first key is 120 also stops the canvas loop.
				if (ArrayLengths.firstKey(getEffect(this)) == 120) {
					GameCanvas.running = false;
				}

				Clock.removeItem(Graphics2.queue(), this);
			}
		} else {
			this.frameIndex = getFrameIndex(this) + 1;
			if (getFrameIndex(this) >= GuardedAccess.framesOf(getEffect(this)).length) {
				// A repeat of 0 behaves like 1: the task ends after one pass.
				this.repeat = (short)(getRepeat(this) - 1);
				if (getRepeat(this) <= 0) {
					if (ArrayLengths.firstKey(getEffect(this)) == 120) {
						GameCanvas.running = false;
					}

					Clock.removeItem(Graphics2.queue(), this);
				} else {
					this.frameIndex = 0;
				}
			}
		}

		// Every 11th tick, a task whose target is neither the local target nor in the key list
		// removes itself, so effects do not outlive their actor.
		if (Graphics2.frameTick() % 11 == 0 && getTarget(this) != null) {
			if (getTarget(this) == Graphics2.localTarget()) {
				return;
			}

			if (GuardedAccess.contains(ArrayLengths.actors(), getTarget(this))) {
				return;
			}

			Clock.removeItem(Graphics2.queue(), this);
		}

	}

	@Override
	public final void paint(GraphicsHelper graphics) {
		int frame;
		if (getTarget(this) != null) {
			this.offsetX = Graphics2.xOf(getTarget(this));
			this.offsetY = SafeAccess.yOf(getTarget(this));
		}

		// With step -1 the frame's left offset is mirrored, e.g. left 5 becomes x - 5.
		int x = getOffsetX(this) + SafeAccess.cellLeft(GuardedAccess.framesOf(getEffect(this))[getFrameIndex(this)]) * getStep(this);
		int y = getOffsetY(this) + SafeAccess.cellTop(GuardedAccess.framesOf(getEffect(this))[getFrameIndex(this)]);
		// Frames outside the bounds are skipped, but the task still advances.
		if (ArrayLengths.inBounds(x, y)) {
			frame = ArrayLengths.cellIndex(GuardedAccess.framesOf(getEffect(this))[getFrameIndex(this)]);
			int transform = getStep(this) == 1 ? 0 : 2;
			ListOps.drawFrame(graphics, frame, x, y, transform, 3);
		}

	}

	public static long getDeadline(Object obj) {
		long result;
		if (SafeAccess.guardFlag() >= 0) {
			result = ((AnimationTask)obj).deadline;
		} else {
			result = 0L;
		}

		return result;
	}

	public static int getFrameIndex(Object obj) {
		int result;
		if (Clock.phase() <= 0) {
			result = ((AnimationTask)obj).frameIndex;
		} else {
			result = 0;
		}

		return result;
	}

	public static Effect getEffect(Object obj) {
		Effect result;
		if (SafeAccess.guardFlag() >= 0) {
			result = ((AnimationTask)obj).effect;
		} else {
			result = null;
		}

		return result;
	}

	public static int getStep(Object obj) {
		int result;
		if (Decryptor.getKey() > 0) {
			result = ((AnimationTask)obj).step;
		} else {
			result = 0;
		}

		return result;
	}

	public static int getOffsetY(Object obj) {
		int result;
		if (Decryptor.getKey() > 0) {
			result = ((AnimationTask)obj).offsetY;
		} else {
			result = 0;
		}

		return result;
	}

	public static int getOffsetX(Object obj) {
		int result;
		if (Clock.phase() < 0) {
			result = ((AnimationTask)obj).offsetX;
		} else {
			result = 0;
		}

		return result;
	}

	public static MapCharacter getTarget(Object obj) {
		MapCharacter result;
		if (SafeAccess.guardFlag() > 0) {
			result = ((AnimationTask)obj).target;
		} else {
			result = null;
		}

		return result;
	}

	public static short getRepeat(Object obj) {
		short result;
		if (ListOps.queueState() > 0) {
			result = ((AnimationTask)obj).repeat;
		} else {
			result = 0;
		}

		return result;
	}
}
