/*
 * Lays out a horizontal strip of fixed-size buttons near the bottom of the screen. The user moves
 * a selection with keys, or drags and flings the strip with the pointer, and the chosen button is
 * activated after a short countdown. setItems builds the layout (cell size, margins, limits) and
 * must run before update, animate or paint, which multiply or divide by the cell width. update
 * turns input into a target scroll, a velocity and a timer; animate then coasts, eases the shown
 * scroll towards the target and fires the timer; paint draws from the shown scroll. The two scroll
 * positions and the scroll limit are static, so every instance shares them.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.GameCanvas;
import main.Graphics2;

public final class ScrollMenu implements CommandHandler
{
    /**
     * Button art shared by all menus and loaded once in the static initialiser: normalImage for
     * unselected cells, selectedImage for the chosen one.
     */
    private static Image normalImage;
    private static Image selectedImage;
    /**
     * Scroll offset the strip is heading for, in pixels from the left of the content; it is
     * clamped to 0..scrollLimit wherever it is set.
     */
    private static int targetScroll;
    /**
     * Scroll offset actually drawn; it trails targetScroll through animate's easing and can
     * briefly run past either end while dragging.
     */
    private static int currentScroll;

    /**
     * Largest scroll offset: total strip width minus screen width, never below 0.
     */
    private static int scrollLimit;

    /**
     * Set to 50 in setItems and halved on each animate frame until it reaches 0.
     */
    private static int speedLimit;
    /**
     * Encoded text handed to the decoders in the static initialiser; it is read only through
     * getEncodedStrings.
     */
    private static final short[] encodedStrings = { 1967, 2024, 2020, 1967, 2018, 2036, 2030, 2028, 1986, 2025, 2023,
            1968, 1966, 2032, 2030, 2023, 3186, 3125, 3129, 3186, 3135, 3113, 3123, 3121, 3103, 3124, 3130, 3180, 3187,
            3117, 3123, 3130 };

    /**
     * Index of the chosen cell, or -1 for none, as while dragging or when Clock reports disabled
     * at setup.
     */
    public int selectedIndex;
    private CommandButton header;
    private SyncVector items;

    public boolean animating;
    /**
     * Last three pointer x samples, newest at index 0; the fling estimate in update reads all
     * three.
     */
    private int[] buffer;
    private int leftMargin;

    /**
     * Button whose Clock.isHidden state, while the menu is not dirty, ends the menu in update.
     */
    private CommandButton pendingItem;
    boolean dirty;
    private int topLimit;
    /**
     * Transient button that update rebuilds every frame; it carries command 1000 and a ChatTab
     * payload back to handleEvent.
     */
    private CommandButton overlay;
    private boolean moving;
    private int itemWidth;
    /**
     * Set when a press lands while the strip is still coasting, so that press only stops the fling
     * and never counts as a tap or long press.
     */
    private boolean locked;
    private int itemHeight;

    private int bottomY;
    private int maxOffset;

    /**
     * Frames the current press has lasted; more than 5 turns a still press into a long press.
     */
    private int pressCount;

    /**
     * Pointer x at press time; -1000 marks that the long-press selection already happened, which
     * also makes the release tap test fail.
     */
    private int delay;

    /**
     * Frames left before the selected button is activated; 0 means idle.
     */
    private int timer;

    /**
     * Fling speed in hundredths of a pixel per frame, so 1000 moves 10 px.
     */
    private int velocity;

    /**
     * Easing terms in sixteenths of a pixel; phase carries the leftover fraction between frames so
     * slow moves still advance.
     */
    private int momentum;

    private int phase;
    /**
     * Handles one frame of input while Clock.isActive(this) holds: key slots move or activate the
     * selection, the overlay is rebuilt, and pointer presses start, continue or end a drag. It
     * only changes targetScroll, currentScroll, velocity and timer; animate turns these into
     * motion.
     */
    public final void update()
    {
        if (Clock.isActive(this))
        {
            boolean flag = false;
            if (Graphics2.keyStates()[2] || Graphics2.keyStates()[4])
            {
                flag = true;
                // Steps back one cell; when ListOps.indexOf then reports a negative index the
                // selection wraps to the last cell, so 0 goes to size - 1.
                selectedIndex = ListOps.indexOf(this) - 1;
                if (ListOps.indexOf(this) < 0)
                {
                    selectedIndex = SafeAccess.sizeOf(itemsOf(this)) - 1;
                }
            }
            else if (Graphics2.keyStates()[8] || Graphics2.keyStates()[6])
            {
                flag = true;
                // Steps forward; going past the last cell wraps to 0.
                selectedIndex = ListOps.indexOf(this) + 1;
                if (ListOps.indexOf(this) > SafeAccess.sizeOf(itemsOf(this)) - 1)
                {
                    selectedIndex = 0;
                }
            }
            else if (Graphics2.keyStates()[5])
            {
                // The overlay checked here is the one built on the previous frame, since it is
                // cleared and rebuilt below. Without one, timer 2 activates the selection two
                // animate frames later.
                if (overlayOf(this) == null)
                {
                    timer = 2;
                }
                else if (Graphics2.getX(overlayOf(this)) > 0)
                {
                    // A payload type equal to ListOps.defaultMarker goes out as a global event;
                    // any other type goes through this menu's event path.
                    if (SafeAccess.getTypeOf(overlayOf(this)) == ListOps.defaultMarker())
                    {
                        Graphics2.emitEvent(ListOps.defaultMarker(), Graphics2.getX(overlayOf(this)), SafeAccess.payloadOf(overlayOf(this)));
                    }
                    else
                    {
                        GuardedAccess.sendMenuEvent(this, Graphics2.getX(overlayOf(this)), SafeAccess.payloadOf(overlayOf(this)));
                    }
                }
            }
            else if (Graphics2.keyStates()[12])
            {
                // A header with positive X sends its own event; otherwise the key falls back to
                // the delayed activation of the selection.
                if (Graphics2.getX(headerOf(this)) > 0)
                {
                    GuardedAccess.sendMenuEvent(this, Graphics2.getX(headerOf(this)), SafeAccess.payloadOf(headerOf(this)));
                }
                else
                {
                    timer = 2;
                }
            }
            else if (!isDirty(this) && (Graphics2.keyStates()[13] || Clock.isHidden(pendingItemOf(this))))
            {
                animating = false;
                ArrayLengths.clearKeysAndTaps();
            }
            // Cleared every frame, so an overlay never outlives the selection it was built for.
            overlay = null;
            // Looks up the store entry named by the selected cell's label; only an entry of kind 2
            // gets an overlay, whose command 1000 reaches handleEvent.
            if (ArrayLengths.isEnabled() && !Clock.isDisabled() && ListOps.indexOf(this) != -1)
            {
                CommandButton dt = (CommandButton) GuardedAccess.getAt(itemsOf(this), ListOps.indexOf(this));
                ChatTab ctl = Clock.findEntry(Graphics2.getStore(), GuardedAccess.getLabel(dt));
                if (ctl != null && Graphics2.getKind(ctl) == 2)
                {
                    overlay = new CommandButton(
                            ListOps.getTimeoutName(),
                            this,
                            1000,
                            ctl);
                }
            }
            // Worked numbers: index 3, width 60 and screen 240 give 180 + 60 - 120 = 120, which is
            // then clamped to 0..scrollLimit.
            if (flag)
            {
                // bring the selected item towards the middle of the screen
                targetScroll = ListOps.indexOf(this) * itemWidthOf(this) + itemWidthOf(this) - SafeAccess.getWidth() / 2;
                if (targetScroll > getScrollLimit())
                {
                    targetScroll = getScrollLimit();
                }
                if (getTargetScroll() < 0)
                {
                    targetScroll = 0;
                }
                // At the first or last cell the shown position jumps straight to the target
                // instead of easing.
                if (ListOps.indexOf(this) == SafeAccess.sizeOf(itemsOf(this)) - 1 || ListOps.indexOf(this) == 0)
                {
                    currentScroll = getTargetScroll();
                }
            }
            // Pointer handling runs while dirty, while ListOps.canScroll() is false, while the
            // press lies in the area given by leftMargin, topLimit, maxOffset and itemHeight, or
            // during a drag; otherwise the drag state is reset.
            if (isDirty(this) || !ListOps.canScroll() || ListOps.isHit(leftMarginOf(this), topLimitOf(this), maxOffsetOf(this), itemHeightOf(this)) || isMoving(this))
            {
                if (ArrayLengths.isPointerHeld())
                {
                    // A fresh press inside the area: filling every sample with the same x makes
                    // the first movement deltas 0.
                    if (!isMoving(this) && ListOps.isHit(leftMarginOf(this), topLimitOf(this), maxOffsetOf(this), itemHeightOf(this)))
                    {
                        for (int i = 0; i < bufferOf(this).length; i++)
                        {
                            bufferOf(this)[i] = ArrayLengths.pointerX();
                        }
                        delay = ArrayLengths.pointerX();
                        moving = true;
                        // locked records whether the strip was still coasting; zeroing velocity
                        // then stops it.
                        locked = velocityOf(this) != 0;
                        velocity = 0;
                    }
                    else if (isMoving(this))
                    {
                        pressCount = pressCountOf(this) + 1;
                        // Long press means more than 5 frames with the pointer exactly at the
                        // press x. Example: targetScroll 120, x 70, leftMargin 1 and width 60
                        // select (120 + 70 - 1) / 60 = 3.
                        if (pressCountOf(this) > 5 && delayOf(this) == ArrayLengths.pointerX() && !isLocked(this))
                        {
                            delay = -1000;
                            selectedIndex = (getTargetScroll() + ArrayLengths.pointerX() - leftMarginOf(this)) / itemWidthOf(this);
                        }
                        int m1 = ArrayLengths.pointerX() - bufferOf(this)[0];
                        // Any movement since the last sample drops the selection, so a drag never
                        // activates a cell.
                        if (m1 != 0 && ListOps.indexOf(this) != -1)
                        {
                            selectedIndex = -1;
                        }
                        // keep the most recent positions, newest first
                        for (int i = bufferOf(this).length - 1; i > 0; i--)
                        {
                            bufferOf(this)[i] = bufferOf(this)[i - 1];
                        }
                        bufferOf(this)[0] = ArrayLengths.pointerX();
                        // The target moves against the pointer and is clamped; the shown position
                        // is not clamped, so it can overrun an end until animate eases it back.
                        targetScroll = getTargetScroll() - m1;
                        if (targetScroll < 0)
                        {
                            targetScroll = 0;
                        }
                        if (getTargetScroll() > getScrollLimit())
                        {
                            targetScroll = getScrollLimit();
                        }
                        // past either end the list follows at half speed
                        int step = (getCurrentScroll() < 0 || getCurrentScroll() > getScrollLimit()) ? (m1 / 2) : m1;
                        currentScroll = getCurrentScroll() - step;
                    }
                }
                // Ends the drag when ListOps.canScroll() holds. The three branches handle a tap, a
                // selection kept from a long press, and a fling or bounce back.
                if (ListOps.canScroll() && isMoving(this))
                {
                    // This is the change since the newest sample, not since the press; the press x
                    // is held in delay.
                    int deltaFromStart = ArrayLengths.pointerX() - bufferOf(this)[0];
                    int first = bufferOf(this)[0];
                    GameCanvas.pointerReleased = false;
                    // A tap stays under 20 px both from the newest sample and from the press x,
                    // and does not stop a fling; timer 10 then activates the cell after ten
                    // animate frames.
                    if (Graphics2.absValue(deltaFromStart) < 20 && Graphics2.absValue(ArrayLengths.pointerX() - delayOf(this)) < 20 && !isLocked(this))
                    {
                        velocity = 0;
                        targetScroll = getCurrentScroll();
                        delay = -1000;
                        selectedIndex = ((getTargetScroll() + ArrayLengths.pointerX() - leftMarginOf(this)) / itemWidthOf(this));
                        pressCount = 0;
                        timer = 10;
                    }
                    else if (ListOps.indexOf(this) != -1 && pressCountOf(this) > 5)
                    {
                        pressCount = 0;
                        timer = 1;
                    }
                    else if (ListOps.indexOf(this) == -1 && !isLocked(this))
                    {
                        // Released past an end: only the target is pulled back, and animate eases
                        // the shown position in.
                        if (getCurrentScroll() < 0)
                        {
                            targetScroll = 0;
                        }
                        else if (getCurrentScroll() > getScrollLimit())
                        {
                            targetScroll = getScrollLimit();
                        }
                        else
                        {
                            // The three terms telescope to pointerX minus buffer[2], the travel
                            // over the last three samples. Only travel beyond ±10 flings, and
                            // always with magnitude 1000 (10 px per frame). Anything from -10 to
                            // 10 gives no fling at all.
                            int m2 = ArrayLengths.pointerX() - first + (first - bufferOf(this)[1]) + (bufferOf(this)[1] - bufferOf(this)[2]);
                            velocity = -((m2 > 10) ? 10 : ((m2 < -10) ? -10 : 0)) * 100;
                        }
                    }
                    moving = false;
                    pressCount = 0;
                    GameCanvas.pointerReleased = false;
                }
                // Taps are cleared and Clock ticked after every handled pointer frame, whether or
                // not a drag ended.
                ArrayLengths.clearTaps();
                Clock.tick();
            }
            else
            {
                // With the pointer outside the area and nothing in progress, each drag field is
                // reset so the next press starts fresh.
                delay = 0;
                pressCount = 0;
                moving = false;
                animating = false;
                GameCanvas.pointerReleased = false;
            }
        }
    }
    /**
     * Reacts only to command 1000, the overlay command. The chosen ChatTab is removed from the
     * store by name and added to the store's list, and then every cell is rebuilt. Each list entry
     * becomes a command 12001 button with its list index as payload, followed by one 12006 and one
     * 12008 button. Other ids are ignored.
     */
    @Override
    public final void handleEvent(int i, Object m)
    {
        if (i == 1000)
        {
            ChatTab ctl = (ChatTab) m;
            SafeAccess.clearList(itemsOf(this));
            SafeAccess.removeChat(Graphics2.getStore(), GuardedAccess.nameOf(ctl));
            Clock.addEntry(ArrayLengths.getList(Graphics2.getStore()), ctl);
            for (int i2 = 0; i2 < SafeAccess.sizeOf(ArrayLengths.getList(Graphics2.getStore())); i2++)
            {
                ChatTab dt2 = (ChatTab) GuardedAccess.getAt(ArrayLengths.getList(Graphics2.getStore()), i2);
                ListOps.addActor(itemsOf(this), new CommandButton(
                        GuardedAccess.nameOf(dt2),
                        null,
                        12001,
                        new Integer(i2)));
            }
            ListOps.addActor(itemsOf(this), new CommandButton(
                    SafeAccess.getDefaultLabel(),
                    null,
                    12006,
                    null));
            ListOps.addActor(itemsOf(this), new CommandButton(
                    GuardedAccess.getHeaderLabel(),
                    null,
                    12008,
                    null));
            for (int j2 = 0; j2 < SafeAccess.sizeOf(itemsOf(this)); j2++)
            {
                CommandButton dt2 = (CommandButton) GuardedAccess.getAt(itemsOf(this), j2);
                // Labels wider than the cell minus 8 px of padding are split into lines, which
                // paint stacks.
                if (ListOps.stringWidth(ArrayLengths.getFont(), GuardedAccess.getLabel(dt2)) > itemWidthOf(this) - 8)
                {
                    dt2.lines = ListOps.splitLines(ArrayLengths.getFont(), GuardedAccess.getLabel(dt2), itemWidthOf(this) - 8);
                }
            }
            // Example: 5 cells of 60 on a 240 px screen give 300 - 240 = 60; when all cells fit,
            // the limit is 0.
            scrollLimit = SafeAccess.sizeOf(itemsOf(this)) * itemWidthOf(this) - SafeAccess.getWidth();
            if (scrollLimit < 0)
            {
                scrollLimit = 0;
            }
            // Same centring and clamping as in update, using the selection as it stands after the
            // rebuild; leftMargin and maxOffset keep their setItems values.
            targetScroll = ListOps.indexOf(this) * itemWidthOf(this) + itemWidthOf(this) - SafeAccess.getWidth() / 2;
            if (targetScroll > getScrollLimit())
            {
                targetScroll = getScrollLimit();
            }
            if (getTargetScroll() < 0)
            {
                targetScroll = 0;
            }
            if (ListOps.indexOf(this) == SafeAccess.sizeOf(itemsOf(this)) - 1 || ListOps.indexOf(this) == 0)
            {
                currentScroll = getTargetScroll();
            }
        }
    }

    /**
     * Resets the translation to the origin, shifts left by currentScroll, then draws each cell's
     * art and its centred text lines. The two branches differ only by a 23 px upward shift when
     * Clock is not disabled. Cell i starts at leftMargin + itemWidth * i + 1, so with margin 30
     * and width 60, cell 2 starts at x 151. An exception is logged, and the rest of the frame is
     * skipped.
     */
    public final void paint(GraphicsHelper g)
    {
        try
        {
            // Subtracting the current translation puts the origin back at the screen corner before
            // the scroll shift is applied.
            Graphics2.translateGraphics(g, -GuardedAccess.getTranslateX(g), -ArrayLengths.getTranslateY(g));
            Graphics2.translateGraphics(g, -getCurrentScroll(), 0);
            if (Clock.isDisabled())
            {
                for (int i = 0; i < SafeAccess.sizeOf(itemsOf(this)); i++)
                {
                    if (i == ListOps.indexOf(this))
                    {
                        drawImageAt(g, getSelectedImage(), leftMarginOf(this) + itemWidthOf(this) * i + 1, bottomYOf(this) + 1, 0);
                    }
                    else
                    {
                        drawImageAt(g, getNormalImage(), leftMarginOf(this) + itemWidthOf(this) * i + 1, bottomYOf(this) + 1, 0);
                    }
                    String[] lines = ListOps.getLines((CommandButton) GuardedAccess.getAt(itemsOf(this), i));
                    if (lines == null)
                    {
                        lines = new String[]
                        { GuardedAccess.getLabel((CommandButton) GuardedAccess.getAt(itemsOf(this), i)) };
                    }
                    // Centres the text lines vertically in a 14 px line pitch. For example,
                    // itemHeight 60 with 2 lines starts (60 - 28) / 2 = 16 px below the row top.
                    int textY = bottomYOf(this) + (itemHeightOf(this) - lines.length * 14) / 2 + 1;
                    for (int j = 0; j < lines.length; j++)
                    {
                        if (ArrayLengths.isEnabled())
                        {
                            if (ArrayLengths.hasChat(Graphics2.getStore(), lines[j]))
                            {
                                // For a line that matches a store chat, the small font is chosen
                                // only when randomInt() % 10 is 6 to 9, so the text flickers
                                // between fonts from frame to frame.
                                if (Graphics2.randomInt() % 10 > 5)
                                {
                                    Clock.drawText(
                                            SafeAccess.getSmallFont(),
                                            g,
                                            lines[j],
                                            leftMarginOf(this) + itemWidthOf(this) * i + itemWidthOf(this) / 2 - 2,
                                            textY + j * 14,
                                            2);
                                }
                                else
                                {
                                    Clock.drawText(
                                            ArrayLengths.getFont(),
                                            g,
                                            lines[j],
                                            leftMarginOf(this) + itemWidthOf(this) * i + itemWidthOf(this) / 2 - 2,
                                            textY + j * 14,
                                            2);
                                }
                            }
                            else
                            {
                                Clock.drawText(
                                        ArrayLengths.getFont(),
                                        g,
                                        lines[j],
                                        leftMarginOf(this) + itemWidthOf(this) * i + itemWidthOf(this) / 2 - 2,
                                        textY + j * 14,
                                        2);
                            }
                        }
                        else
                        {
                            Clock.drawText(
                                    ArrayLengths.getFont(),
                                    g,
                                    lines[j],
                                    leftMarginOf(this) + itemWidthOf(this) * i + itemWidthOf(this) / 2 - 2,
                                    textY + j * 14,
                                    2);
                        }
                    }
                }
                
            }
            else
            {
                for (int i = 0; i < SafeAccess.sizeOf(itemsOf(this)); i++)
                {
                    if (i == ListOps.indexOf(this))
                    {
                        drawImageAt(g, getSelectedImage(), leftMarginOf(this) + itemWidthOf(this) * i + 1, bottomYOf(this) + 1 - 23, 0);
                    }
                    else
                    {
                        drawImageAt(g, getNormalImage(), leftMarginOf(this) + itemWidthOf(this) * i + 1, bottomYOf(this) + 1 - 23, 0);
                    }
                    String[] lines = ListOps.getLines((CommandButton) GuardedAccess.getAt(itemsOf(this), i));
                    if (lines == null)
                    {
                        lines = new String[]
                        { GuardedAccess.getLabel((CommandButton) GuardedAccess.getAt(itemsOf(this), i)) };
                    }
                    // Example: itemHeight 60 with one line gives bottomY + 23 + 1 - 23, which is
                    // bottomY + 1.
                    int textY = bottomYOf(this) + (itemHeightOf(this) - lines.length * 14) / 2 + 1 - 23;
                    for (int j = 0; j < lines.length; j++)
                    {
                        if (ArrayLengths.isEnabled())
                        {
                            if (ArrayLengths.hasChat(Graphics2.getStore(), lines[j]))
                            {
                                if (Graphics2.randomInt() % 10 > 5)
                                {
                                    Clock.drawText(
                                            SafeAccess.getSmallFont(),
                                            g,
                                            lines[j],
                                            leftMarginOf(this) + itemWidthOf(this) * i + itemWidthOf(this) / 2 - 2,
                                            textY + j * 14,
                                            2);
                                }
                                else
                                {
                                    Clock.drawText(
                                            ArrayLengths.getFont(),
                                            g,
                                            lines[j],
                                            leftMarginOf(this) + itemWidthOf(this) * i + itemWidthOf(this) / 2 - 2,
                                            textY + j * 14,
                                            2);
                                }
                            }
                            else
                            {
                                Clock.drawText(
                                        ArrayLengths.getFont(),
                                        g,
                                        lines[j],
                                        leftMarginOf(this) + itemWidthOf(this) * i + itemWidthOf(this) / 2 - 2,
                                        textY + j * 14,
                                        2);
                            }
                        }
                        else
                        {
                            Clock.drawText(
                                    ArrayLengths.getFont(),
                                    g,
                                    lines[j],
                                    leftMarginOf(this) + itemWidthOf(this) * i + itemWidthOf(this) / 2 - 2,
                                    textY + j * 14,
                                    2);
                        }
                    }
                }
                
            }
            // Undoes both shifts, so later drawing with g starts from the origin.
            Graphics2.translateGraphics(g, -GuardedAccess.getTranslateX(g), -ArrayLengths.getTranslateY(g));
        }
        catch (Exception f)
        {
            // Cells after the one that failed are not painted this frame.
            ArrayLengths.logError(f);
        }
    }

    /**
     * An empty vector only resets dirty, the speech bubble and queued input; the old items and
     * layout stay. Otherwise it sizes 60 px cells, wraps long labels, centres the strip and resets
     * the shared scroll state.
     */
    public final void setItems(SyncVector vector)
    {
        dirty = false;
        SpeechBubble.current = null;
        ArrayLengths.clearKeysAndTaps();
        if (SafeAccess.sizeOf(vector) != 0)
        {
            items = vector;
            itemWidth = 60;
            itemHeight = 60;
            for (int i = 0; i < SafeAccess.sizeOf(vector); i++)
            {
                CommandButton dt = (CommandButton) GuardedAccess.getAt(vector, i);
                if (ListOps.stringWidth(ArrayLengths.getFont(), GuardedAccess.getLabel(dt)) > itemWidthOf(this) - 8)
                {
                    dt.lines = ListOps.splitLines(ArrayLengths.getFont(), GuardedAccess.getLabel(dt), itemWidthOf(this) - 8);
                }
            }
            // Centres the strip: 3 cells on 240 px give (240 - 180) / 2 = 30; 5 cells give -30,
            // which is raised to 1 so the strip starts at the left edge.
            leftMargin = (SafeAccess.getWidth() - SafeAccess.sizeOf(vector) * itemWidthOf(this)) / 2;
            if (leftMarginOf(this) <= 0)
            {
                leftMargin = 1;
            }
            // Puts the row one cell height plus spacing plus 1 above the screen bottom, and 3 px
            // higher when Clock reports disabled.
            topLimit = Graphics2.getScreenHeight() - itemHeightOf(this) - (ArrayLengths.getSpacing() + 1);
            if (Clock.isDisabled())
            {
                topLimit = topLimitOf(this) - 3;
            }
            // bottomY starts equal to topLimit, so animate's slide has nothing to do until bottomY
            // is set lower on screen.
            bottomY = topLimitOf(this);
            animating = true;
            selectedIndex = 0;
            scrollLimit = SafeAccess.sizeOf(itemsOf(this)) * itemWidthOf(this) - SafeAccess.getWidth();
            if (scrollLimit < 0)
            {
                scrollLimit = 0;
            }
            currentScroll = 0;
            targetScroll = 0;
            speedLimit = 50;
            // Width of the pointer area: the strip width less 1, capped at the screen width less
            // 2.
            maxOffset = SafeAccess.sizeOf(vector) * itemWidthOf(this) - 1;
            if (maxOffsetOf(this) > SafeAccess.getWidth() - 2)
            {
                maxOffset = SafeAccess.getWidth() - 2;
            }
            if (Clock.isDisabled())
            {
                // With Clock disabled the menu opens with no selection.
                selectedIndex = -1;
            }
            return;
        }
    }

    /**
     * Advances one frame of motion in a fixed order: fling coasting, easing, the row slide and the
     * activation countdown. It leaves both scroll positions alone while a drag is in progress.
     */
    public final void animate()
    {
        // coast with the remaining velocity, losing a tenth each frame
        if (velocityOf(this) != 0 && !isMoving(this))
        {
            // Example: velocity 1000 moves 10 px and then decays to 900, 810, 729 and so on,
            // stopping once its size falls below 100.
            targetScroll = getTargetScroll() + velocityOf(this) / 100;
            if (targetScroll < 0)
            {
                // At an end only the target is clamped; inside the range the shown position
                // follows the target directly.
                targetScroll = 0;
            }
            else if (getTargetScroll() > getScrollLimit())
            {
                targetScroll = getScrollLimit();
            }
            else
            {
                currentScroll = getTargetScroll();
            }
            velocity = velocityOf(this) * 9 / 10;
            if (velocityOf(this) < 100 && velocityOf(this) > -100)
            {
                velocity = 0;
            }
        }
        // ease the shown position towards the target in steps of 1/16
        if (getCurrentScroll() != getTargetScroll() && !isMoving(this))
        {
            // Precedence makes this (target - current) << 2, four times the gap in sixteenths, so
            // each frame covers about a quarter of the gap. A gap of 100 from phase 0 adds 25 and
            // leaves phase 0; a gap of -3 gives phase -12, a step of -1 and a new phase of 4.
            momentum = getTargetScroll() - getCurrentScroll() << 2;
            phase = phaseOf(this) + momentumOf(this);
            currentScroll = getCurrentScroll() + (phaseOf(this) >> 4);
            phase = phaseOf(this) & 0xf;
        }
        if (bottomYOf(this) > topLimitOf(this))
        {
            // Halves the distance to topLimit each frame, moving at least 1 px: 40 px away moves
            // 20, then 10.
            int step = bottomYOf(this) - topLimitOf(this) >> 1;
            if (step <= 0)
            {
                step = 1;
            }
            bottomY = bottomYOf(this) - step;
        }
        if (getSpeedLimit() != 0)
        {
            speedLimit = getSpeedLimit() >> 1;
            if (speedLimit < 0)
            {
                speedLimit = 0;
            }
        }
        // When the count reaches 0, animating ends and the selected cell, if there is one, is
        // activated.
        if (timerOf(this) > 0)
        {
            timer = timerOf(this) - 1;
            InputState.blocked = false;
            if (timerOf(this) == 0)
            {
                animating = false;
                if (ListOps.indexOf(this) >= 0)
                {
                    CommandButton item = (CommandButton) GuardedAccess.getAt(itemsOf(this), ListOps.indexOf(this));
                    if (item != null)
                    {
                        GuardedAccess.activate(item);
                    }
                }
            }
        }
    }

    /**
     * Decodes two strings from the shared table, each with three keys mixed from values taken from
     * other classes, and loads them as the normal and selected button art. If the guard check
     * fails or loading returns null, loadImageOf substitutes a blank button.
     */
    static
    {
        short[] encoded = getEncodedStrings();
        final int tableKey = intOf(Graphics2.getTable());
        normalImage = loadImageOf(decodeSafe(
                encoded,
                0x1ab361 ^ intOf(Clock.getLevel()),
                0x1ac979 ^ intOf(Clock.getLengthSeed()),
                0x1ab561 ^ tableKey));
        encoded = getEncodedStrings();
        final int slotKey = intOf(Graphics2.getSlotTable());
        selectedImage = loadImageOf(decodeGuarded(
                encoded,
                0x1ac1d5 ^ intOf(ListOps.seedA()),
                0x1aab14 ^ intOf(Clock.getSecondLengthSeed()),
                0xd05d ^ slotKey));
    }

    /**
     * pendingItem exists only when Clock is not disabled; its numbers come from the screen width
     * minus 71 and the screen height minus the row height plus 1.
     */
    public ScrollMenu()
    {
        header = new CommandButton(
                ArrayLengths.getDefaultName(),
                0);
        pendingItem = ((Clock.isDisabled()) ? null : new CommandButton(
                        ListOps.getDefaultLabel(),
                        SafeAccess.getWidth() - 71,
                        Graphics2.getScreenHeight() - SafeAccess.getRowHeight() + 1));
        overlay = null;
        buffer = new int[3];
    }
    /**
     * Returns the item vector, or null when Decryptor.getKey() is negative; each field accessor
     * below follows this pattern, with its own state check and a default of null, 0 or false.
     */
    public static SyncVector itemsOf(final Object o)
    {
        return (Decryptor.getKey() < 0) ? null : ((ScrollMenu) o).items;
    }
    public static boolean isLocked(final Object o)
    {
        return (Clock.getState() > 0) ? false : ((ScrollMenu) o).locked;
    }
    public static String decodeGuarded(final Object o, final int n, final int n2, final int n3)
    {
        return (Clock.getState() > 0) ? null : GuardedAccess.decodeStr((short[]) o, n, n2, n3);
    }
    public static int itemHeightOf(final Object o)
    {
        return (Decryptor.getKey() < 0) ? 0 : ((ScrollMenu) o).itemHeight;
    }
    public static int momentumOf(final Object o)
    {
        return (ArrayLengths.count() < 0) ? 0 : ((ScrollMenu) o).momentum;
    }
    public static Image getNormalImage()
    {
        return (ListOps.getFlag() < 0) ? null : ScrollMenu.normalImage;
    }
    public static short[] getEncodedStrings()
    {
        return (SafeAccess.getState() < 0) ? null : ScrollMenu.encodedStrings;
    }
    public static int velocityOf(final Object o)
    {
        return (ListOps.getFlag() < 0) ? 0 : ((ScrollMenu) o).velocity;
    }
    public static int itemWidthOf(final Object o)
    {
        return (ArrayLengths.count() < 0) ? 0 : ((ScrollMenu) o).itemWidth;
    }
    public static int timerOf(final Object o)
    {
        return (Decryptor.getKey() < 0) ? 0 : ((ScrollMenu) o).timer;
    }
    public static int topLimitOf(final Object o)
    {
        return (ArrayLengths.count() <= 0) ? 0 : ((ScrollMenu) o).topLimit;
    }
    public static String decodeSafe(final Object o, final int n, final int n2, final int n3)
    {
        return (SafeAccess.getState() < 0) ? null : SafeAccess.decodeRange((short[]) o, n, n2, n3);
    }
    public static CommandButton pendingItemOf(final Object o)
    {
        return (Decryptor.getKey() < 0) ? null : ((ScrollMenu) o).pendingItem;
    }
    /**
     * Unlike most accessors, this one reports the flag only when SafeAccess.getState() is
     * positive, so a state of 0 reads as not moving.
     */
    public static boolean isMoving(final Object o)
    {
        return (SafeAccess.getState() > 0) ? ((ScrollMenu) o).moving : false;
    }
    public static int bottomYOf(final Object o)
    {
        return (SafeAccess.getState() < 0) ? 0 : ((ScrollMenu) o).bottomY;
    }
    public static int delayOf(final Object o)
    {
        return (SafeAccess.getState() < 0) ? 0 : ((ScrollMenu) o).delay;
    }
    /**
     * Loads only when GuardedAccess.getGuard() is positive.
     */
    public static Image loadImageOf(final Object o)
    {
        Image image = (GuardedAccess.getGuard() > 0) ? GameCanvas.loadImage((String) o) : null;
        // Art that the build lacks is a blank button.
        return image != null ? image : GameCanvas.blankButton();
    }
    public static int leftMarginOf(final Object o)
    {
        return (ListOps.getFlag() < 0) ? 0 : ((ScrollMenu) o).leftMargin;
    }
    /**
     * Converts through GuardedAccess.toInt only when Decryptor.getKey() is positive, otherwise 0,
     * which changes the decode keys in the static initialiser.
     */
    public static int intOf(final Object o)
    {
        return (Decryptor.getKey() > 0) ? GuardedAccess.toInt(o) : 0;
    }
    public static int getScrollLimit()
    {
        return (Clock.getState() > 0) ? 0 : ScrollMenu.scrollLimit;
    }
    /**
     * Draws nothing unless ListOps.getFlag() is positive.
     */
    public static void drawImageAt(final Object o, final Object o2, final int n, final int n2, final int n3)
    {
        if (ListOps.getFlag() > 0)
        {
            ((GraphicsHelper) o).drawImage((Image) o2, n, n2, n3);
        }
    }
    public static int pressCountOf(final Object o)
    {
        return (Decryptor.getKey() < 0) ? 0 : ((ScrollMenu) o).pressCount;
    }
    public static CommandButton headerOf(final Object o)
    {
        return (SafeAccess.getState() > 0) ? ((ScrollMenu) o).header : null;
    }
    public static int getSpeedLimit()
    {
        return (SafeAccess.getState() < 0) ? 0 : ScrollMenu.speedLimit;
    }
    /**
     * The static scroll getters read 0 when Clock.getState() is positive, while the fields keep
     * their stored values.
     */
    public static int getTargetScroll()
    {
        return (Clock.getState() > 0) ? 0 : ScrollMenu.targetScroll;
    }
    public static Image getSelectedImage()
    {
        return (ListOps.getFlag() > 0) ? ScrollMenu.selectedImage : null;
    }
    public static boolean isDirty(final Object o)
    {
        return (Decryptor.getKey() < 0) ? false : ((ScrollMenu) o).dirty;
    }
    public static int[] bufferOf(final Object o)
    {
        return (GuardedAccess.getGuard() > 0) ? ((ScrollMenu) o).buffer : null;
    }
    public static CommandButton overlayOf(final Object o)
    {
        return (GuardedAccess.getGuard() < 0) ? null : ((ScrollMenu) o).overlay;
    }
    public static int phaseOf(final Object o)
    {
        return (ArrayLengths.count() < 0) ? 0 : ((ScrollMenu) o).phase;
    }
    public static int maxOffsetOf(final Object o)
    {
        return (GuardedAccess.getGuard() < 0) ? 0 : ((ScrollMenu) o).maxOffset;
    }
    public static int getCurrentScroll()
    {
        return (ArrayLengths.count() < 0) ? 0 : ScrollMenu.currentScroll;
    }
}
