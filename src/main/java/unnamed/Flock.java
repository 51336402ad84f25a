/*
 * Moves and draws a small animated group of sprites in one of two modes. Mode 1 is a single sprite
 * that rises from its start point to a random height, then homes in on a MapCharacter. Mode 2 is
 * five sprites that drift upward while swinging side to side. Each update call moves the group one
 * step and passes it to Clock.setState with the idle state when it is done. Each paint call draws
 * every sprite as 0x599 or 0x59A, picked at random, so it flickers.
 */
package unnamed;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

public final class Flock extends Layer {
	/** The kind-202 entity that the last marker was made for. */
	public static Monster owner;

	private MapCharacter target;
	private int mode;
	private int posX;
	private int posY;
	private int phase;
	private int centerX;
	private int centerY;
	private int[] xs;
	private int[] ys;
	private int timer;
	private int[] dirs;

	/**
	 * Mode 2: five points start at random x within 20 of centerX and 10 above centerY; even
	 * indexes move right (+1), odd ones left (-1).
	 */
	public Flock(int centerX, int centerY) {
		this.phase = 1;
		this.mode = 2;
		this.centerX = centerX;
		this.centerY = centerY;
		this.xs = new int[5];
		this.ys = new int[5];
		this.dirs = new int[5];
		this.timer = 300;
		for (int i = 0; i < getXs(this).length; i++) {
			getXs(this)[i] = ListOps.randomBetween(centerX - 20, centerX + 20);
			getYs(this)[i] = centerY - 10;
			getDirs(this)[i] = (i % 2 == 0) ? 1 : -1;
		}
	}

	/**
	 * Mode 1: starts at (x, y) in phase 1; centerY is the top it climbs to, 20 plus
	 * GuardedAccess.randomBelow(40) above y.
	 */
	public Flock(int x, int y, MapCharacter target) {
		this.posX = x;
		this.posY = y;
		this.centerX = x;
		this.centerY = y - (20 + GuardedAccess.randomBelow(40));
		this.phase = 1;
		this.mode = 1;
		this.target = target;
	}

	/**
	 * Each static getter returns its field only when its guard check passes, otherwise null or 0;
	 * update and paint read all state through them.
	 */
	public static int[] getYs(Object flock) {
		return (ArrayLengths.guardValue() >= 0) ? ((Flock) flock).ys : null;
	}

	public static int getTimer(Object flock) {
		return (ArrayLengths.guardValue() >= 0) ? ((Flock) flock).timer : 0;
	}

	public static int getMode(Object flock) {
		return (Decryptor.getKey() > 0) ? ((Flock) flock).mode : 0;
	}

	public static int[] getXs(Object flock) {
		return (Clock.lowGuard() <= 0) ? ((Flock) flock).xs : null;
	}

	public static int[] getDirs(Object flock) {
		return (ArrayLengths.guardValue() > 0) ? ((Flock) flock).dirs : null;
	}

	public static MapCharacter getTarget(Object flock) {
		return (ArrayLengths.guardValue() > 0) ? ((Flock) flock).target : null;
	}

	public static int getPhase(Object flock) {
		return (Clock.lowGuard() <= 0) ? ((Flock) flock).phase : 0;
	}

	public static int getCenterY(Object flock) {
		return (ArrayLengths.guardValue() >= 0) ? ((Flock) flock).centerY : 0;
	}

	public static int getPosY(Object flock) {
		return (ListOps.guard() > 0) ? ((Flock) flock).posY : 0;
	}

	public static int getPosX(Object flock) {
		return (GuardedAccess.guardToken() >= 0) ? ((Flock) flock).posX : 0;
	}

	public static int getCenterX(Object flock) {
		return (ArrayLengths.guardValue() >= 0) ? ((Flock) flock).centerX : 0;
	}

	public final void update() {
		if (getMode(this) == 1) {
			if (getTarget(this) == null) {
				Clock.setState(ArrayLengths.idleState(), this);
			} else if (getPhase(this) == 1) {
				// phase 1: wander upward
				if (getPosY(this) > getCenterY(this)) {
					// Climbs 2 pixels per call while x jitters by 1 minus nextRandom()%3, which is
					// -1, 0 or +1 when the random value is not negative.
					posY = getPosY(this) - 2;
					posX = getPosX(this) + (1 - Graphics2.nextRandom() % 3);
				} else {
					// reached top, switch to phase 2: seek target
					phase = 2;
				}
				// Reset on every phase-1 call, so phase 2 always starts with a timer of 100.
				timer = 100;
			} else {
				// phase 2: converge on target with timeout
				timer = getTimer(this) - 1;
				// Both axes must be at least 50 away for the slow one-tenth step; otherwise it
				// moves a quarter of the gap. For example, dx 200 moves 20, but dx 40 moves 10.
				// Integer division truncates, so a gap of 3 gives a step of 0.
				if (Graphics2.absolute(Graphics2.targetX(getTarget(this)) - getPosX(this)) >= 50
						&& Graphics2.absolute(SafeAccess.targetY(getTarget(this)) - getPosY(this)) >= 50) {
					posX = getPosX(this) + (Graphics2.targetX(getTarget(this)) - getPosX(this)) / 10;
					posY = getPosY(this) + (SafeAccess.targetY(getTarget(this)) - getPosY(this)) / 10;
				} else {
					posX = getPosX(this) + (Graphics2.targetX(getTarget(this)) - getPosX(this)) / 4;
					posY = getPosY(this) + (SafeAccess.targetY(getTarget(this)) - getPosY(this)) / 4;
				}
				// Starting at 100, the timer first drops below zero on the 101st phase-2 call.
				// From then on each call snaps to the target's x and to its y minus half its span,
				// and the sprite goes idle once the timer reaches -6, six calls later counting
				// that one.
				if (getTimer(this) < 0) {
					// timeout: snap to target, then leave after a few more ticks
					posX = Graphics2.targetX(getTarget(this));
					posY = SafeAccess.targetY(getTarget(this)) - Graphics2.targetSpan(getTarget(this)) / 2;
					if (getTimer(this) < -5) {
						Clock.setState(ArrayLengths.idleState(), this);
					}
				} else if (Graphics2.absolute(Graphics2.targetX(getTarget(this)) - getPosX(this)) < 10
						&& Graphics2.absolute(SafeAccess.targetY(getTarget(this)) - getPosY(this)) < 10) {
					Clock.setState(ArrayLengths.idleState(), this);
				}
			}
		} else if (getMode(this) == 2) {
			// Each point rises by nextRandom()%5 and moves 1 sideways. The group goes idle as soon
			// as any point's y falls below 0, though the loop still moves the remaining points in
			// that call.
			for (int i = 0; i < getXs(this).length; i++) {
				getYs(this)[i] -= Graphics2.nextRandom() % 5;
				if (getDirs(this)[i] == -1) {
					getXs(this)[i]--;
				} else {
					getXs(this)[i]++;
				}
				// The check comes after the move, so a point that reaches centerX plus or minus 20
				// reverses and heads back on the next call.
				if (getXs(this)[i] <= getCenterX(this) - 20 || getXs(this)[i] >= getCenterX(this) + 20) {
					getDirs(this)[i] = -getDirs(this)[i];
				}
				if (getYs(this)[i] < 0) {
					Clock.setState(ArrayLengths.idleState(), this);
				}
			}
		}
	}

	public final void paint(GraphicsHelper gfx) {
		if (getMode(this) == 1) {
			if (Graphics2.nextRandom() % 5 > 2) {
				ListOps.drawSprite(gfx, 0x599, getPosX(this), getPosY(this), 0, 3);
			} else {
				ListOps.drawSprite(gfx, 0x59A, getPosX(this), getPosY(this), 0, 3);
			}
		} else {
			for (int i = 0; i < getXs(this).length; i++) {
				if (Graphics2.nextRandom() % 5 > 2) {
					ListOps.drawSprite(gfx, 0x599, getXs(this)[i], getYs(this)[i], 0, 3);
				} else {
					ListOps.drawSprite(gfx, 0x59A, getXs(this)[i], getYs(this)[i], 0, 3);
				}
			}
		}
	}
}
