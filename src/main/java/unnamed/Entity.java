package unnamed;

import main.Graphics2;
import main.ListOps;

/**
 * Timed hit overlay; drawn is cleared once the hit duration has elapsed during a draw.
 */
public final class Entity {
	public int index;
	public EntityDef info;
	public short tag;
	public boolean drawn;
	public LabelCodec[] labels;
	public int posX;
	public int posY;
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;
	public long lastHitTime;

	public Entity() {
		this.drawn = false;
	}

	/**
	 * Uses the shared active tick count when ready, otherwise this entity's own ticks.
	 */
	public final int getTicks() {
		return (ArrayLengths.isReady()) ? SafeAccess.activeTicks() : Clock.ticksOf(this);
	}

	/**
	 * Draws the sprite, then an 18-pixel grey overlay while the hit is still within its duration.
	 */
	public final void draw(int viewX, int viewY, GraphicsHelper gfx) {
		ListOps.drawSprite(gfx, GuardedAccess.imageOf(ListOps.spriteOf(this)),
				viewX, viewY, 0, ListOps.spriteFlags());
		long timeSinceHit = Clock.now() - ArrayLengths.hitStamp(this);
		if (timeSinceHit < SafeAccess.durationOf(this)) {
			Graphics2.setColor(gfx, 0x333333);
			// randomly switch to a lighter grey
			if (GuardedAccess.isFlashing(this) && (Graphics2.nextRandom() % 6) > 2) {
				Graphics2.setColor(gfx, 0x444444);
			}
			// the overlay shrinks as the time since the hit grows
			int boxSize = 18;
			// Grows from 0 toward 18 as the hit ages; at half the duration it is 9, so the
			// overlay's height is 9.
			int elapsedHeight = (int) ((timeSinceHit * boxSize) / SafeAccess.durationOf(this));
			// The top edge moves down by elapsedHeight, so the overlay stays anchored at the bottom of
			// the 18x18 box.
			SafeAccess.fillBar(gfx, viewX - boxSize / 2, viewY - boxSize / 2 + elapsedHeight, boxSize, boxSize - elapsedHeight);
		} else {
			// Only draw() clears this flag; isActive() uses the same test but changes nothing.
			drawn = false;
		}
	}

	public final boolean isActive() {
		return (Clock.now() - ArrayLengths.hitStamp(this) < SafeAccess.durationOf(this));
	}

	public final int getWidth() {
		return (Graphics2.useAlt()) ? Clock.defaultWidth() : SafeAccess.widthOf(this);
	}

	public final int getHeight() {
		return (ArrayLengths.useDefaultHeight()) ? Graphics2.defaultHeight() : SafeAccess.heightOf(this);
	}
}
