/*
 * Turns pointer input into scrolling for a list or grid laid out along one axis. configure sets
 * the item size, the axis and the maximum offset. computeScroll runs once per input frame and
 * turns a press, drag and release into a clamped scroll offset, a chosen item index and a momentum
 * value. advance runs every frame to apply that momentum and to ease position and targetY toward
 * the offset. draw and drawInBounds then clip and translate a GraphicsHelper by the eased values,
 * so items can be painted in content coordinates. The gesture state lives in instance fields
 * shared by these methods, so computeScroll must see every frame of a gesture for the sample
 * history and the frame counter to stay consistent.
 */
package unnamed;

import main.Decryptor;
import main.GameCanvas;
import main.Graphics2;
import main.ListOps;

public final class Scroller {
    public static Scroller instance;

    private boolean flinging;
    private boolean moving;
    /**
     * The three latest pointer samples on the active axis, newest at index 0; a press fills all
     * three with the press coordinate.
     */
    private int[] velocityHistory = new int[3];
    /**
     * Holds the pointer coordinate at the press, or -1000 once a hold or a tap has resolved an
     * item, so later press-distance checks fail.
     */
    private int flingDuration;
    /**
     * Counts frames since the press while the pointer stays down; past 5 a still pointer becomes a
     * long press.
     */
    private int frameCount;
    /**
     * Momentum in hundredths of a pixel per frame; computeScroll sets it to 0 or ±1000 on release
     * and advance decays it.
     */
    private int residual;
    /**
     * Index of the item under the pointer, or -1 when none; any pointer movement resets it to -1.
     */
    private int targetIndex;
    // above 1 the items are laid out as a grid
    private int columns;

    /**
     * The scroll offsets that input and momentum change, always clamped to 0..max on the active
     * axis; position and targetY ease toward them in advance.
     */
    private int horizontalOffset;
    private int verticalOffset;
    public int position;
    public int targetY;
    private boolean vertical = true;
    public int rangeStart;
    public int rangeEnd;
    public int itemSize;
    /**
     * configure subtracts one of these paddings from the content length to get the maximum offset.
     */
    public int startPadding;
    public int endPadding;

    /**
     * Four times the gap between the offset and the eased value, in sixteenths of a pixel.
     */
    private int scrollVelocityX;
    private int scrollVelocityY;
    /**
     * Sub-pixel remainders of the easing, kept in 0..15 sixteenths between frames.
     */
    private int fractionX;
    private int fractionY;
    private int maxHorizontalOffset;
    private int maxVerticalOffset;

    /**
     * Each static accessor casts its argument to Scroller and returns the field only when a static
     * check in another class meets its comparison; otherwise it returns 0, false or null. A
     * non-Scroller argument throws ClassCastException when the check passes.
     */
    public static int getTargetIndex(Object scroller) {
        int result = 0;
        if (GuardedAccess.sizeGuard() > 0) {
            result = ((Scroller) scroller).targetIndex;
        }
        return result;
    }

    public static boolean isVertical(Object scroller) {
        boolean result = false;
        if (Clock.clockGuard() <= 0) {
            result = ((Scroller) scroller).vertical;
        }
        return result;
    }

    public static int getFrameCount(Object scroller) {
        int result = 0;
        if (ArrayLengths.lengthGuard() > 0) {
            result = ((Scroller) scroller).frameCount;
        }
        return result;
    }

    public static int getMaxVerticalOffset(Object scroller) {
        int result = 0;
        if (SafeAccess.safeGuard() > 0) {
            result = ((Scroller) scroller).maxVerticalOffset;
        }
        return result;
    }

    public static int getVerticalOffset(Object scroller) {
        int result = 0;
        if (ListOps.listGuard() > 0) {
            result = ((Scroller) scroller).verticalOffset;
        }
        return result;
    }

    public static int[] getVelocityHistory(Object scroller) {
        int[] result = null;
        if (ArrayLengths.lengthGuard() >= 0) {
            result = ((Scroller) scroller).velocityHistory;
        }
        return result;
    }

    public static boolean isFlinging(Object scroller) {
        boolean result = false;
        if (Decryptor.getKey() >= 0) {
            result = ((Scroller) scroller).flinging;
        }
        return result;
    }

    public static int getFractionY(Object scroller) {
        int result = 0;
        if (ArrayLengths.lengthGuard() >= 0) {
            result = ((Scroller) scroller).fractionY;
        }
        return result;
    }

    public static boolean isMoving(Object scroller) {
        boolean result = false;
        if (ListOps.listGuard() >= 0) {
            result = ((Scroller) scroller).moving;
        }
        return result;
    }

    public static int getScrollVelocityY(Object scroller) {
        int result = 0;
        if (SafeAccess.safeGuard() >= 0) {
            result = ((Scroller) scroller).scrollVelocityY;
        }
        return result;
    }

    public static int getHorizontalOffset(Object scroller) {
        int result = 0;
        if (GuardedAccess.sizeGuard() > 0) {
            result = ((Scroller) scroller).horizontalOffset;
        }
        return result;
    }

    public static int getFractionX(Object scroller) {
        int result = 0;
        if (ListOps.listGuard() > 0) {
            result = ((Scroller) scroller).fractionX;
        }
        return result;
    }

    public static int getMaxHorizontalOffset(Object scroller) {
        int result = 0;
        if (ArrayLengths.lengthGuard() > 0) {
            result = ((Scroller) scroller).maxHorizontalOffset;
        }
        return result;
    }

    public static int getScrollVelocityX(Object scroller) {
        int result = 0;
        if (Clock.clockGuard() < 0) {
            result = ((Scroller) scroller).scrollVelocityX;
        }
        return result;
    }

    public static int getFlingDuration(Object scroller) {
        int result = 0;
        if (SafeAccess.safeGuard() >= 0) {
            result = ((Scroller) scroller).flingDuration;
        }
        return result;
    }

    public static int getColumns(Object scroller) {
        int result = 0;
        if (GuardedAccess.sizeGuard() >= 0) {
            result = ((Scroller) scroller).columns;
        }
        return result;
    }

    public static int getResidual(Object scroller) {
        int result = 0;
        if (Decryptor.getKey() >= 0) {
            result = ((Scroller) scroller).residual;
        }
        return result;
    }

    /**
     * Runs one input frame. The press starts a drag, a move scrolls and tracks history, and the
     * release resolves a tap, long press or momentum. Returns index -1 when no item is
     * targeted. The vertical and horizontal branches mirror each other, with only the active axis
     * updated.
     */
    public final Selection computeScroll() {
        Selection selState = null;
        boolean selected = false;
        // The vertical branch uses GuardedAccess.lastPointerY as the pointer coordinate; the
        // viewport rectangle is read fresh each frame.
        if (isVertical(this)) {
            int viewportX = ListOps.getX(this);
            int viewportY = ArrayLengths.getY(this);
            int viewportW = ArrayLengths.getViewportWidth(this);
            int viewportH = ListOps.getViewportHeight(this);
            if (ArrayLengths.isEnabled()) {
                // A press inside the viewport starts a gesture. Momentum that is still running
                // when the press arrives sets moving, and the next release then neither selects an
                // item nor flings.
                if (!isFlinging(this) && ListOps.intersects(viewportX, viewportY, viewportW, viewportH)) {
                    for (int index = 0; index < getVelocityHistory(this).length; index++) {
                        getVelocityHistory(this)[index] = GuardedAccess.lastPointerY();
                    }
                    flingDuration = GuardedAccess.lastPointerY();
                    flinging = true;
                    targetIndex = -1;
                    // Read residual before clearing it; clearing it stops the momentum under the
                    // finger.
                    moving = getResidual(this) != 0;
                    residual = 0;
                } else if (isFlinging(this)) {
                    frameCount = getFrameCount(this) + 1;
                    // Long press: more than 5 held frames with the pointer exactly at the press
                    // coordinate picks the item under it; setting flingDuration to -1000 makes it
                    // fire only once.
                    if (getFrameCount(this) > 5 && getFlingDuration(this) == GuardedAccess.lastPointerY()
                        && !isMoving(this)) {
                        flingDuration = -1000;
                        // Grid: row from the vertical offset, column from the horizontal offset.
                        // For example, offset 40, pointer y 130, viewport y 10 and item size 30
                        // give row 160/30 = 5; with x 75, viewport x 15 and 3 columns, the column
                        // is 60/30 = 2 and the index is 5*3+2 = 17.
                        if (getColumns(this) > 1) {
                            int vIdx = (getVerticalOffset(this) + GuardedAccess.lastPointerY() - viewportY) / GuardedAccess
                                .getItemSize(this);
                            int hIdx = (getHorizontalOffset(this) + ArrayLengths.currentValue() - viewportX)
                                / GuardedAccess.getItemSize(this);
                            targetIndex = vIdx * getColumns(this) + hIdx;
                        } else {
                            targetIndex = (getVerticalOffset(this) + GuardedAccess.lastPointerY() - viewportY)
                                / GuardedAccess.getItemSize(this);
                        }
                    }

                    // delta is the movement since the last sampled frame; it must be taken before
                    // the history shifts, because index 0 is then overwritten.
                    int delta = GuardedAccess.lastPointerY() - getVelocityHistory(this)[0];
                    if (delta != 0 && getTargetIndex(this) != -1) {
                        targetIndex = -1;
                    }

                    // shift the history by one sample
                    for (int index = getVelocityHistory(this).length - 1; index > 0; index--) {
                        getVelocityHistory(this)[index] = getVelocityHistory(this)[index - 1];
                    }
                    getVelocityHistory(this)[0] = GuardedAccess.lastPointerY();
                    // Dragging down (positive delta) lowers the offset, so content follows the
                    // finger.
                    verticalOffset = getVerticalOffset(this) - delta;
                    if (getVerticalOffset(this) < 0) {
                        verticalOffset = 0;
                    }

                    if (getVerticalOffset(this) > getMaxVerticalOffset(this)) {
                        verticalOffset = getMaxVerticalOffset(this);
                    }

                    // targetY moves by the full delta inside 0..max but only by half when the
                    // value read through Clock.getTargetY lies outside that range, so an
                    // overscroll past either end moves half as fast. For example, delta 10 at -5
                    // moves it by 5, not 10.
                    targetY = Clock.getTargetY(this) - (Clock.getTargetY(this) < 0 || Clock.getTargetY(this)
                        > getMaxVerticalOffset(this) ? delta / 2 : delta);
                }
            }

            // Release handling runs only for a gesture that started inside the viewport.
            if (ListOps.isPointerReleased() && isFlinging(this)) {
                int current = GuardedAccess.lastPointerY();
                int last = getVelocityHistory(this)[0];
                GameCanvas.pointerReleased = false;
                // Tap: the pointer is within 20 of its last sample and of the press coordinate,
                // and no momentum was running at the press. A long press has already set
                // flingDuration to -1000, so it fails the second test.
                if (Graphics2.abs(current - last) < 20 && Graphics2.abs(
                    GuardedAccess.lastPointerY() - getFlingDuration(this)) < 20 && !isMoving(this)) {
                    selected = true;
                    residual = 0;
                    // Snap the offset to the drawn value first, so the item index is computed
                    // against what the user saw.
                    verticalOffset = Clock.getTargetY(this);
                    flingDuration = -1000;
                    if (getColumns(this) > 1) {
                        int v = (getVerticalOffset(this) + GuardedAccess.lastPointerY() - viewportY) / GuardedAccess
                            .getItemSize(this);
                        int h = (getHorizontalOffset(this) + ArrayLengths.currentValue() - viewportX) / GuardedAccess
                            .getItemSize(this);
                        targetIndex = v * getColumns(this) + h;
                    } else {
                        targetIndex = (getVerticalOffset(this) + GuardedAccess.lastPointerY() - viewportY) / GuardedAccess
                            .getItemSize(this);
                    }
                    frameCount = 0;
                } else if (getTargetIndex(this) != -1 && getFrameCount(this) > 5) {
                    frameCount = 0;
                    selected = true;
                } else if (getTargetIndex(this) == -1 && !isMoving(this)) {
                    if (Clock.getTargetY(this) < 0) {
                        verticalOffset = 0;
                    } else if (Clock.getTargetY(this) > getMaxVerticalOffset(this)) {
                        verticalOffset = getMaxVerticalOffset(this);
                    } else {
                        // The sum telescopes to the pointer minus history[2], the movement over
                        // the last three samples. For example, samples 100, 92 and 85 with pointer
                        // 110 give 25.
                        int velocity = GuardedAccess.lastPointerY() - getVelocityHistory(this)[0]
                            + (getVelocityHistory(this)[0] - getVelocityHistory(this)[1])
                            + (getVelocityHistory(this)[1] - getVelocityHistory(this)[2]);
                        int clamped;
                        // Only a release faster than 10 pixels over those samples flings; anything
                        // from -10 to 10 gives no momentum.
                        if (velocity > 10) {
                            clamped = 10;
                        } else if (velocity < -10) {
                            clamped = -10;
                        } else {
                            clamped = 0;
                        }

                        // Negated because a positive pointer movement lowers the offset; for
                        // example, velocity 25 gives residual -1000, so advance first moves the
                        // offset by -10.
                        residual = -clamped * 100;
                    }
                }

                // Ends the gesture whatever the release outcome, so the next press inside the
                // viewport starts a new one.
                flinging = false;
                frameCount = 0;
                GameCanvas.pointerReleased = false;
            }

            // A new Selection each call: index is -1 or the item, pressed marks a tap or a long
            // press this frame, and hovered marks whether a gesture is still in progress.
            selState = new Selection();
            selState.index = getTargetIndex(this);
            selState.pressed = selected;
            selState.hovered = isFlinging(this);
            return selState;
        } else {
            // The horizontal branch takes ArrayLengths.currentValue as the pointer coordinate and
            // computes the index from the horizontal offset alone, so columns plays no part here.
            int viewportX = ListOps.getX(this);
            int viewportY = ArrayLengths.getY(this);
            int viewportW = ArrayLengths.getViewportWidth(this);
            int viewportH = ListOps.getViewportHeight(this);
            if (ArrayLengths.isEnabled()) {
                if (!isFlinging(this) && ListOps.intersects(viewportX, viewportY, viewportW, viewportH)) {
                    for (int index = 0; index < getVelocityHistory(this).length; index++) {
                        getVelocityHistory(this)[index] = ArrayLengths.currentValue();
                    }
                    flingDuration = ArrayLengths.currentValue();
                    flinging = true;
                    targetIndex = -1;
                    moving = getResidual(this) != 0;
                    residual = 0;
                } else if (isFlinging(this)) {
                    frameCount = getFrameCount(this) + 1;
                    if (getFrameCount(this) > 5 && getFlingDuration(this) == ArrayLengths.currentValue()
                        && !isMoving(this)) {
                        flingDuration = -1000;
                        targetIndex = (getHorizontalOffset(this) + ArrayLengths.currentValue() - viewportX)
                            / GuardedAccess.getItemSize(this);
                    }

                    int delta = ArrayLengths.currentValue() - getVelocityHistory(this)[0];
                    if (delta != 0 && getTargetIndex(this) != -1) {
                        targetIndex = -1;
                    }

                    // shift the history by one sample
                    for (int index = getVelocityHistory(this).length - 1; index > 0; index--) {
                        getVelocityHistory(this)[index] = getVelocityHistory(this)[index - 1];
                    }
                    getVelocityHistory(this)[0] = ArrayLengths.currentValue();
                    horizontalOffset = getHorizontalOffset(this) - delta;
                    if (getHorizontalOffset(this) < 0) {
                        horizontalOffset = 0;
                    }

                    if (getHorizontalOffset(this) > getMaxHorizontalOffset(this)) {
                        horizontalOffset = getMaxHorizontalOffset(this);
                    }

                    // Same half-speed rule as the vertical branch, applied to position against the
                    // horizontal maximum.
                    position = Graphics2.getTargetX(this) - (Graphics2.getTargetX(this) < 0
                        || Graphics2.getTargetX(this) > getMaxHorizontalOffset(this) ? delta / 2 : delta);
                }
            }

            if (ListOps.isPointerReleased() && isFlinging(this)) {
                int current = ArrayLengths.currentValue();
                int last = getVelocityHistory(this)[0];
                GameCanvas.pointerReleased = false;
                if (Graphics2.abs(current - last) < 20 && Graphics2.abs(
                    ArrayLengths.currentValue() - getFlingDuration(this)) < 20 && !isMoving(this)) {
                    selected = true;
                    residual = 0;
                    horizontalOffset = Graphics2.getTargetX(this);
                    flingDuration = -1000;
                    targetIndex = (getHorizontalOffset(this) + ArrayLengths.currentValue() - viewportX) / GuardedAccess
                        .getItemSize(this);
                    frameCount = 0;
                } else if (getTargetIndex(this) != -1 && getFrameCount(this) > 5) {
                    frameCount = 0;
                    selected = true;
                } else if (getTargetIndex(this) == -1 && !isMoving(this)) {
                    if (Graphics2.getTargetX(this) < 0) {
                        horizontalOffset = 0;
                    } else if (Graphics2.getTargetX(this) > getMaxHorizontalOffset(this)) {
                        horizontalOffset = getMaxHorizontalOffset(this);
                    } else {
                        // Telescopes to the pointer minus history[2], as on the vertical axis.
                        int velocity = ArrayLengths.currentValue() - getVelocityHistory(this)[0]
                            + (getVelocityHistory(this)[0] - getVelocityHistory(this)[1])
                            + (getVelocityHistory(this)[1] - getVelocityHistory(this)[2]);
                        int clamped;
                        if (velocity > 10) {
                            clamped = 10;
                        } else if (velocity < -10) {
                            clamped = -10;
                        } else {
                            clamped = 0;
                        }

                        residual = -clamped * 100;
                    }
                }

                flinging = false;
                frameCount = 0;
                GameCanvas.pointerReleased = false;
            }

            selState = new Selection();
            selState.index = getTargetIndex(this);
            selState.pressed = selected;
            selState.hovered = isFlinging(this);
            return selState;
        }
    }

    /**
     * Zeroes offsets, eased values, easing state, maxima and paddings; gesture fields such as
     * flinging, residual, targetIndex and the history keep their values, so a gesture in progress
     * is not ended here.
     */
    public final void reset() {
        horizontalOffset = verticalOffset = 0;
        targetY = position = scrollVelocityY = scrollVelocityX = fractionX = fractionY = maxVerticalOffset
            = maxHorizontalOffset = startPadding = endPadding = 0;
    }

    /**
     * Places the item that starts at target in the middle of the viewport. For example, target
     * 300, viewport height 200 and item size 40 give 300 - 80 = 220 before clamping. Only the
     * offset changes; advance then eases the drawn value to it.
     */
    public final void centerOn(int target) {
        if (isVertical(this)) {
            verticalOffset = target - (ListOps.getViewportHeight(this) - GuardedAccess.getItemSize(this)) / 2;
            if (getVerticalOffset(this) < 0) {
                verticalOffset = 0;
            }

            if (getVerticalOffset(this) > getMaxVerticalOffset(this)) {
                verticalOffset = getMaxVerticalOffset(this);
            }
        } else {
            horizontalOffset = target - (ArrayLengths.getViewportWidth(this) - GuardedAccess.getItemSize(this)) / 2;
            if (getHorizontalOffset(this) < 0) {
                horizontalOffset = 0;
            }

            if (getHorizontalOffset(this) > getMaxHorizontalOffset(this)) {
                horizontalOffset = getMaxHorizontalOffset(this);
            }
        }
    }

    /**
     * Only the active axis gets a new maximum; the other axis keeps its previous maximum, which is
     * then clamped to at least 0 with it.
     */
    public final void configure(int count, int itemSize, int rangeStart, int rangeEnd, int startPadding,
        int endPadding, boolean vertical, int columns) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.itemSize = itemSize;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.vertical = vertical;
        this.columns = columns;
        if (vertical) {
            // For example, 10 items of 30 with end padding 200 give 100; 5 items give -50, which
            // becomes 0 below, so short content cannot scroll.
            maxVerticalOffset = count * itemSize - endPadding;
        } else {
            maxHorizontalOffset = count * itemSize - startPadding;
        }

        if (getMaxVerticalOffset(this) < 0) {
            maxVerticalOffset = 0;
        }

        if (getMaxHorizontalOffset(this) < 0) {
            maxHorizontalOffset = 0;
        }
    }

    /**
     * Clips to the viewport (one pixel shorter), cancels any earlier translation read from g, then
     * shifts by the negated eased scroll, so items drawn at content coordinates appear scrolled.
     */
    public final void draw(GraphicsHelper g) {
        ArrayLengths.setClipRect(g, ListOps.getX(this), ArrayLengths.getY(this), ArrayLengths.getViewportWidth(this),
            ListOps.getViewportHeight(this) - 1);
        Graphics2.translate(g, -GuardedAccess.getTranslateX(g), -ArrayLengths.getTranslateY(g));
        Graphics2.translate(g, -Graphics2.getTargetX(this), -Clock.getTargetY(this));
    }

    /**
     * Same as draw but with a caller-given clip rectangle instead of the viewport.
     */
    public final void drawInBounds(GraphicsHelper g, int x, int y, int width, int height) {
        ArrayLengths.setClipRect(g, x, y, width, height - 1);
        Graphics2.translate(g, -GuardedAccess.getTranslateX(g), -ArrayLengths.getTranslateY(g));
        Graphics2.translate(g, -Graphics2.getTargetX(this), -Clock.getTargetY(this));
    }

    /**
     * Call once per frame. Momentum applies only while no gesture is in progress; the easing below
     * also pauses during a gesture, because computeScroll moves the drawn values directly then.
     */
    public final void advance() {
        if (getResidual(this) != 0 && !isFlinging(this)) {
            if (isVertical(this)) {
                // The per-frame step is residual/100 pixels. At either end the offset is clamped
                // and the drawn value is left for the easing below.
                verticalOffset = getVerticalOffset(this) + getResidual(this) / 100;
                if (getVerticalOffset(this) < 0) {
                    verticalOffset = 0;
                } else if (getVerticalOffset(this) > getMaxVerticalOffset(this)) {
                    verticalOffset = getMaxVerticalOffset(this);
                } else {
                    // Inside the range, momentum moves the drawn value in lockstep with the
                    // offset, so the easing step does nothing this frame.
                    targetY = getVerticalOffset(this);
                }
            } else {
                horizontalOffset = getHorizontalOffset(this) + getResidual(this) / 100;
                if (getHorizontalOffset(this) < 0) {
                    horizontalOffset = 0;
                } else if (getHorizontalOffset(this) > getMaxHorizontalOffset(this)) {
                    horizontalOffset = getMaxHorizontalOffset(this);
                } else {
                    position = getHorizontalOffset(this);
                }
            }

            // Decays by a tenth per frame with integer truncation, for example -1000, -900, -810,
            // -729, and stops once it is within ±99, so steps smaller than one pixel are not kept.
            residual = getResidual(this) * 9 / 10;
            if (getResidual(this) < 100 && getResidual(this) > -100) {
                residual = 0;
            }
        }

        if (Graphics2.getTargetX(this) != getHorizontalOffset(this) && !isFlinging(this)) {
            // Subtraction binds tighter than the shift, so this is the gap times 4, in sixteenths
            // of a pixel, or about a quarter of the gap per frame.
            scrollVelocityX = getHorizontalOffset(this) - Graphics2.getTargetX(this) << 2;
            fractionX = getFractionX(this) + getScrollVelocityX(this);
            // Whole pixels go to the drawn value and the low 4 bits carry over. For example, a gap
            // of 30 gives 120, a move of 7 and a remainder of 8; a gap of -10 gives -40, then -3
            // by the arithmetic shift and 8 left.
            position = Graphics2.getTargetX(this) + (getFractionX(this) >> 4);
            fractionX = getFractionX(this) & 15;
        }

        if (Clock.getTargetY(this) != getVerticalOffset(this) && !isFlinging(this)) {
            // The same quarter-gap easing on the vertical axis, using fractionY.
            scrollVelocityY = getVerticalOffset(this) - Clock.getTargetY(this) << 2;
            fractionY = getFractionY(this) + getScrollVelocityY(this);
            targetY = Clock.getTargetY(this) + (getFractionY(this) >> 4);
            fractionY = getFractionY(this) & 15;
        }
    }
}
