package unnamed;

import main.ListOps;
import main.Graphics2;

public final class SharedCache extends EntityLayer {
	private long elapsedTicks;

	private byte animFrame;

	public int facing = 1;

	private int scale = 1;

	private int frameIndex;

	private int cooldown;

	private int moving;

	private int counter;

	public int phase;

	public int posX;

	public int depth;

	private static long delay;

	/**
	 * Chooses this tick's movement, facing, phase and frame from the current opcode's class. Any
	 * exception ends the step, and fields already assigned keep their new values.
	 */
	private void selectStep() {
		try {
			if (Clock.isIdle()) {
				return;
			}

			// The reset runs before the stopped check, so a stopped entity still gets its
			// first-tick values.
			if (Graphics2.isFirstTick(this)) {
				this.phase = 1;
				// Shift by 3 multiplies by 8, so a size of 5 gives 40.
				this.counter = Clock.sizeOf(Clock.slotOf(this)) << 3;
				this.moving = -5;
				this.cooldown = 0;
			}

			if (ListOps.isStopped(this)) {
				return;
			}

			// Airborne or locked entities only reset the frame and do not move.
			if (GuardedAccess.isAirborne(this) || Clock.isLocked(this)) {
				this.frameIndex = 0;
			} else {
				// Classes without a case, and class 4's fall-through into case 0, are decided
				// here. An unlisted class leaves every field unchanged.
				switch (SafeAccess.classify(Clock.opcodes()[Clock.opcodeAt(this)])) {
				case 1:
				case 2:
				case 3: {
					byte target = ArrayLengths
							.groupOf(Clock.opcodes()[Clock.opcodeAt(this)]);

					// Group 1 breaks out on a random half of ticks, skipping the position, facing
					// and frame updates.
					if (ArrayLengths.groupOf(Clock.opcodes()[Clock
							.opcodeAt(this)]) == 1) {
						if (Graphics2.nextRandom() % 2 == 1) {
							break;
						}
					} else if (target > 2) {
						target = (byte) (target + (ListOps.parity(this) % 2));
					} else if (Graphics2.nextRandom() % 2 == 1) {
						target = (byte) (target - 1);
					}

					// For example, target 2 with stride 16 places posX 32 past the current x.
					this.posX = ArrayLengths.getX(this)
							+ (target * SafeAccess.stride(this));

					if (ListOps.clamp(0, ListOps.frameSize(Clock.opcodes()[Clock
							.opcodeAt(this)]))
							== ListOps.frameSize(Clock.opcodes()[Clock
									.opcodeAt(this)]) / 3) {
						this.phase = 2;
						this.elapsedTicks = Clock.nowTicks();
					}

					// Facing only flips once x leaves the band of threshold ± frameSize. With
					// threshold 100 and size 20, that means above 120 or below 80.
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
				case 5: {
					byte target = (byte) ArrayLengths
							.groupOf(Clock.opcodes()[Clock.opcodeAt(this)]);
					target = (byte) (target + (ListOps.parity(this) % 2));

					this.posX = ArrayLengths.getX(this)
							+ (target * SafeAccess.stride(this));

					byte offset = (byte) (target + ((Graphics2.nextRandom()
							+ ListOps.parity(this)) % 2));
					if (Graphics2.nextRandom() % 10 > 2) {
						this.depth = Graphics2.posY(this) + (offset * getStep(this));
					}

					if (ArrayLengths.getX(this) > ListOps.threshold(this)
							+ ListOps.frameSize(Clock.opcodes()[Clock.opcodeAt(this)])) {
						this.facing = -1;
						// Unlike the other cases, leaving the band here always stops movement, and
						// phase becomes 9 or 2.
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

					// Between the upper and lower limits scale keeps its value, so it does not
					// flip every tick.
					if (Graphics2.posY(this) > Graphics2.baseY(this) + 24) {
						this.scale = -1;
					} else if (Graphics2.posY(this) < Graphics2.baseY(this)
							- (Graphics2.nextRandom() % 10 + 20)) {
						this.scale = 1;
					}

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
							// This class uses frame 3 where the others use 0.
							this.frameIndex = (Graphics2.nextRandom() % 4 > 1) ? 3 : 1;
						} else {
							this.frameIndex = pickFrame(this, Graphics2.nextRandom());
						}
					}
					break;
				}
				case 4: {
					byte target = (byte) ArrayLengths
							.groupOf(Clock.opcodes()[Clock.opcodeAt(this)]);
					target = (byte) (target + (ListOps.parity(this) % 2));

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

				case 0: {
					// Class 0 always shows frame 0. Only opcode 176 also ends in phase 9.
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

}
