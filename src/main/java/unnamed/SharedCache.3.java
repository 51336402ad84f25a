package unnamed;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * Each instance steps an animation sequence and moves toward a target. The static get...Of
 * accessors cast their argument to SharedCache, so any other type throws ClassCastException. Each
 * returns a fallback of 0, false or null whenever its ready or key check fails.
 */
public final class SharedCache extends EntityLayer {
    private static Cursor holder;
    public static Resources[] animations;
    private static byte[][] bitPatternTable;
    private static long delay;
    private static byte[][] bitPatternTableB;
    private byte animIndex;
    private long startTime;
    private MenuItem target;
    private SharedCache owner;
    private byte bitDepth;
    private byte animFrame;
    public int posX;
    private long elapsedTicks;
    private Actor2 frame;
    private SyncVector anchor;
    public int depth;
    private Actor2 altFrame;
    private short shiftAmount;

    public int facing = 1;
    public int phase;
    public int speed;
    public boolean attacking;
    private boolean closedFlag;
    private int frameIndex;
    private int scale = 1;
    private int moving;
    private int counter;
    private int cooldown;
    private int countdown;
    private int lane;
    private int stage;

    /**
     * Runs one step. With moving 0 it plays the sequence in place and may drift toward the target.
     * With moving 1 it walks toward ListOps.getTargetX and Graphics2.getTargetY until it is within
     * 5 pixels on both axes.
     */
    private void updateAnimation() {
        int sign = -1;
        if (getMovingOf(this) == 0) {
            int targetX;
            int targetY;
            // The target comes from the owner. If there is no owner, the target is (0, 0).
            if (getOwnerOf(this) != null) {
                targetX = ArrayLengths.getPosX(getOwnerOf(this));
                targetY = Graphics2.getPosY(getOwnerOf(this));
            } else {
                targetY = 0;
                targetX = 0;
            }

            // altFrame, when set, takes precedence over the owner as the target source.
            if (getAltFrameOf(this) != null) {
                targetX = Graphics2.getFrameWidth(getAltFrameOf(this));
                targetY = SafeAccess.getFrameHeight(getAltFrameOf(this));
            }

            // lane is set from animIndex here, so the length check and the frameIndex lookup below
            // read the same row of tiles.
            lane = getAnimIndexOf(this);

            int newFacing;
            // A tie goes to facing 0, so facing is 1 only while strictly left of the target.
            if (ArrayLengths.getPosX(this) >= targetX) {
                newFacing = 0;
            } else {
                newFacing = 1;
            }

            facing = newFacing;

            int side;
            if (GuardedAccess.isActive(this)) {
                stage = getStageOf(this) + 1;
                // stage is compared after the increment. Reaching the row length ends the
                // sequence: stage returns to 0, phase becomes 2, and owner, altFrame, moving and
                // counter are cleared.
                if (getStageOf(this) >= Clock.getTiles(Clock.getResourceTable()[Clock.getTypeIndex(this)])[getLaneOf(this)].length) {
                    stage = 0;
                    phase = 2;
                    owner = null;
                    altFrame = null;
                    moving = 0;
                    counter = 0;
                }

                // Two stages before the end of the sequence the effect is fired
                if (getStageOf(this) == Clock.getTiles(Clock.getResourceTable()[Clock.getTypeIndex(this)])[getLaneOf(this)].length - 2) {
                    short shift;
                    if (getBitDepthOf(this) == 0) {
                        // A shiftAmount of -1 selects 59. bitDepth 1 fires nothing when
                        // shiftAmount is negative.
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

                        Graphics2.applyShift(shift, targetX, targetY, (byte)1, (short)-1, side);
                    }
                }

                // This runs after any reset, so a sequence that just ended shows the entry at
                // stage 0.
                frameIndex = Clock.getTiles(Clock.getResourceTable()[Clock.getTypeIndex(this)])[getAnimIndexOf(this)][getStageOf(this)];
            }

            if (SafeAccess.getTemplateFlags(Clock.getResourceTable()[Clock.getTypeIndex(this)]) != 0 && !GuardedAccess.isBlocked(this) && ListOps.isBusy(this) && Clock.isOnLane(this)) {
                // Closes a third of the gap per step; for example, 30 toward 90 becomes 50.
                // Integer division stops the drift once the gap is under 3.
                posX = ArrayLengths.getPosX(this) + (targetX - ArrayLengths.getPosX(this)) / 3;
            }

            // Leaving the band targetX ± template span in either direction switches to walking.
            // The check sees posX after the drift above.
            if (ArrayLengths.getPosX(this) > ListOps.getTargetX(this) + ListOps.getTemplateSpan(Clock.getResourceTable()[Clock.getTypeIndex(this)])) {
                moving = 1;
            }

            if (ArrayLengths.getPosX(this) < ListOps.getTargetX(this) - ListOps.getTemplateSpan(Clock.getResourceTable()[Clock.getTypeIndex(this)])) {
                moving = 1;
            }
        } else if (getMovingOf(this) == 1) {
            if (SafeAccess.getTemplateFlags(Clock.getResourceTable()[Clock.getTypeIndex(this)]) != 0 && !GuardedAccess.isBlocked(this) && !ListOps.isBusy(this) && !Clock.isOnLane(this)) {
                // Closes a quarter of the gap on each axis; for example, 20 toward 100 becomes 40.
                // Gaps under 4 give a step of 0, but the arrival test below treats any gap under 5
                // as arrived, so the walk always ends.
                posX = ArrayLengths.getPosX(this) + (ListOps.getTargetX(this) - ArrayLengths.getPosX(this)) / 4;
                depth = Graphics2.getPosY(this) + (Graphics2.getTargetY(this) - Graphics2.getPosY(this)) / 4;
            }

            // Both axes must be strictly within 5 pixels.
            if (Graphics2.abs(ListOps.getTargetX(this) - ArrayLengths.getPosX(this)) < 5 && Graphics2.abs(Graphics2.getTargetY(this) - Graphics2.getPosY(this)) < 5) {
                phase = 2;
                stage = 0;
                moving = 0;
                counter = 0;
            }
        }

    }

    public static byte getAnimIndexOf(Object instance) {
        byte value;
        if (SafeAccess.ready() > 0) {
            value = ((SharedCache)instance).animIndex;
        } else {
            value = 0;
        }

        return value;
    }

    public static int getFrameByteOf(Object instance, int index) {
        int value;
        if (Clock.ready() < 0) {
            value = ((SharedCache)instance).getFrameByte(index);
        } else {
            value = 0;
        }

        return value;
    }

    public static int getScaleOf(Object instance) {
        int value;
        if (ArrayLengths.ready() >= 0) {
            value = ((SharedCache)instance).scale;
        } else {
            value = 0;
        }

        return value;
    }

    public static Cursor getHolder() {
        Cursor value;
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
            value = ((SharedCache)instance).shiftAmount;
        } else {
            value = 0;
        }

        return value;
    }

    public static int getSubtypeOf(Object instance, int index) {
        int value;
        if (GuardedAccess.ready() >= 0) {
            value = ((SharedCache)instance).getSubtype(index);
        } else {
            value = 0;
        }

        return value;
    }

    public static long getStartTimeOf(Object instance) {
        long value;
        if (ArrayLengths.ready() > 0) {
            value = ((SharedCache)instance).startTime;
        } else {
            value = 0L;
        }

        return value;
    }

    public static boolean getClosedFlagOf(Object instance) {
        boolean value;
        if (Decryptor.getKey() >= 0) {
            value = ((SharedCache)instance).closedFlag;
        } else {
            value = false;
        }

        return value;
    }

    public static Actor2 getAltFrameOf(Object instance) {
        Actor2 value;
        if (ArrayLengths.ready() > 0) {
            value = ((SharedCache)instance).altFrame;
        } else {
            value = null;
        }

        return value;
    }

    public static long getDelay() {
        long value;
        if (Decryptor.getKey() > 0) {
            value = delay;
        } else {
            value = 0L;
        }

        return value;
    }

    public static int getFrameIndexOf(Object instance) {
        int value;
        if (GuardedAccess.ready() >= 0) {
            value = ((SharedCache)instance).frameIndex;
        } else {
            value = 0;
        }

        return value;
    }

    public static Actor2 getFrameOf(Object instance) {
        Actor2 value;
        if (ListOps.ready() >= 0) {
            value = ((SharedCache)instance).frame;
        } else {
            value = null;
        }

        return value;
    }

    public static long getElapsedTicksOf(Object instance) {
        long value;
        if (ArrayLengths.ready() >= 0) {
            value = ((SharedCache)instance).elapsedTicks;
        } else {
            value = 0L;
        }

        return value;
    }

    /**
     * When the check fails, nothing is drawn.
     */
    public static void drawRegionOn(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
        if (ListOps.ready() >= 0) {
            ((GraphicsHelper)graphics).drawRegion2((Image)image, srcX, srcY, width, height, transform, destX, destY, anchor);
        }

    }

    public static int getCountdownOf(Object instance) {
        int value;
        if (ListOps.ready() >= 0) {
            value = ((SharedCache)instance).countdown;
        } else {
            value = 0;
        }

        return value;
    }

    public static int scaledWidthOf(Object image) {
        int value;
        if (ArrayLengths.ready() >= 0) {
            value = GraphicsHelper.getScaledWidth((Image)image);
        } else {
            value = 0;
        }

        return value;
    }

    public static byte getAnimFrameOf(Object instance) {
        byte value;
        if (Decryptor.getKey() > 0) {
            value = ((SharedCache)instance).animFrame;
        } else {
            value = 0;
        }

        return value;
    }

    public static byte[][] getBitPatternTable() {
        byte[][] value;
        if (Decryptor.getKey() >= 0) {
            value = bitPatternTable;
        } else {
            value = null;
        }

        return value;
    }

    public static int scaledHeightOf(Object image) {
        int value;
        if (ArrayLengths.ready() > 0) {
            value = GraphicsHelper.getScaledHeight((Image)image);
        } else {
            value = 0;
        }

        return value;
    }

    public static int getMovingOf(Object instance) {
        int value;
        if (ArrayLengths.ready() >= 0) {
            value = ((SharedCache)instance).moving;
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
            value = ((SharedCache)instance).lane;
        } else {
            value = 0;
        }

        return value;
    }

    public static SharedCache getOwnerOf(Object instance) {
        SharedCache value;
        if (Decryptor.getKey() > 0) {
            value = ((SharedCache)instance).owner;
        } else {
            value = null;
        }

        return value;
    }

    public static byte getBitDepthOf(Object instance) {
        byte value;
        if (ArrayLengths.ready() > 0) {
            value = ((SharedCache)instance).bitDepth;
        } else {
            value = 0;
        }

        return value;
    }

    public static int getCounterOf(Object instance) {
        int value;
        if (ArrayLengths.ready() > 0) {
            value = ((SharedCache)instance).counter;
        } else {
            value = 0;
        }

        return value;
    }

    public static int getCooldownOf(Object instance) {
        int value;
        if (ListOps.ready() > 0) {
            value = ((SharedCache)instance).cooldown;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * This check accepts 0, unlike the strict Clock.ready() < 0 tests elsewhere.
     */
    public static MenuItem getTargetOf(Object instance) {
        MenuItem value;
        if (Clock.ready() <= 0) {
            value = ((SharedCache)instance).target;
        } else {
            value = null;
        }

        return value;
    }

    public static SyncVector getAnchorOf(Object instance) {
        SyncVector value;
        if (ListOps.ready() >= 0) {
            value = ((SharedCache)instance).anchor;
        } else {
            value = null;
        }

        return value;
    }

    /**
     * updateAnimation reads stage only through this accessor. While Clock.ready() is not negative,
     * it reports 0 whatever the field holds.
     */
    public static int getStageOf(Object instance) {
        int value;
        if (Clock.ready() < 0) {
            value = ((SharedCache)instance).stage;
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Only levels 2 and 3 have their own values. Every other level, including 1 and below, gets
     * the last value.
     */
    public final int getColor() {
        if (Clock.getLevel(this) > 1) {
            if (Clock.getLevel(this) == 2) {
                return 33023;
            }

            if (Clock.getLevel(this) == 3) {
                return 7443811;
            }
        }

        return 16711680;
    }

    public final Resources getTemplate() {
        return Clock.getResourceTable()[Clock.getTypeIndex(this)];
    }

    /**
     * Only starts when the hold count is positive; otherwise countdown and phase are left
     * unchanged.
     */
    public final void startHold() {
        if (Graphics2.getHoldCount(this) > 0) {
            countdown = 4;
            phase = 7;
        }

    }

    /**
     * Switches to phase 3 on lane 1. stage is left as it was.
     */
    public final void setTarget(MenuItem target) {
        this.target = target;
        moving = 0;
        counter = 0;
        phase = 3;
        lane = 1;
    }

    // The starting stage of the attack sequence depends on the type index
    public final void setFrame(Actor2 frame) {
        attacking = true;
        this.frame = frame;
        moving = 0;
        counter = 0;
        phase = 3;
        // Types 209 and 210 start at 0; 168, 176, 177 and 179 at 6; 169, 171, 172 and 182 at 2;
        // 175 at 7; 181, 185, 188, 192 and 194 at 3; 183, 170 and 193 at 4. Of the types still
        // left, 187 and 174 take the default subtype, and any other type starts at 0.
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
                            stage = getSubtypeOf(this, Graphics2.getDefaultSubtype());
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

        // lane is always 0 after this, whichever branch set the stage.
        lane = 0;
    }

    /**
     * The owner supplies the target position in updateAnimation and is cleared when a sequence
     * ends.
     */
    public final void setParent(SharedCache owner) {
        this.owner = owner;
    }
}
