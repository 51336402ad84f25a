/*
 * Keeps a static queue of BarMessage objects and shows one at a time in a bar near the bottom of
 * the screen. addMessage and addStyledMessage enqueue text unless canMerge folds it into the shown
 * or last queued message. tick, called repeatedly, runs a state machine that slides the current
 * message in, holds it, scrolls it out, pauses, then takes the next queued one, while render draws
 * it at scrollX. The getters return their field only when a separate check passes, otherwise 0 or
 * null.
 */
package unnamed;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

public final class InfoBar {
    private static int state;
    private static SyncVector queue;
    private static BarMessage current;
    /**
     * Counts ticks within the hold (state 2) and the pause (state 4) and is reset on each state
     * change.
     */
    private static int stateTimer;
    /**
     * Left x of the drawn text; set to the screen width when a message is taken, so it enters from
     * the right edge.
     */
    private static int scrollX;
    /**
     * Measured pixel width of the current text, used to tell when scrolling out has finished.
     */
    private static int lineWidth;
    /**
     * Resting left x of the text: 2 by default, 1 on 128-wide screens, and x + 2 once render runs
     * in expanded mode.
     */
    private static int textX;
    private static int barHeight;
    /**
     * Code table passed with hash-derived keys to fromCodes or fromCodesAlt, which yield the
     * string inserted between old text and new suffix when merging.
     */
    private static final short[] encodedData = new short[]{1662, 1650, 1177, 1173};

    public static void addMessage(String text) {
        if(!canMerge(text)) {
            if(SafeAccess.getScreenWidth() == 128) {
                textX = 1;
            }

            // Drops the oldest entry first, so the queue never grows past 11: size 11 becomes 10,
            // then 11 again after the add.
            if(SafeAccess.size(getQueue()) > 10) {
                Clock.removeAt(getQueue(), 0);
            }

            ListOps.addItem(getQueue(), new BarMessage(text));
        }
    }

    public static void render(GraphicsHelper g) {
        int x = getTextX();
        int y = Graphics2.getScreenHeight() - 23;
        int width = SafeAccess.getScreenWidth();
        if(Clock.isExpanded()) {
            // Expanded layout leaves side margins, e.g. width 800 gives x 130 and width 540, while
            // width 400 gives x 80 and width 400 - 160 - 10 = 230.
            if(SafeAccess.getScreenWidth() >= 450) {
                x = 130;
                width = SafeAccess.getScreenWidth() - 260;
            } else {
                x = 80;
                width = SafeAccess.getScreenWidth() - 160 - 10;
            }

            y = Graphics2.getScreenHeight();
            // Updating textX here moves the origin that tick slides toward and scrolls past.
            textX = x + 2;
            y -= 60;
        }

        // Draws only while a message is current and there is no target, or the target's id is
        // null.
        if(getCurrent() != null && (Clock.getTarget() == null || GuardedAccess.getTargetId(Clock.getTarget()) == null)) {
            ArrayLengths.drawBackground(g, 0, 0, SafeAccess.getScreenWidth(), Graphics2.getScreenHeight());
            if(Clock.isExpanded()) {
                SafeAccess.drawHeader(x, y - 4, width + 10, getBarHeight() + 8, g);
            } else {
                Graphics2.setColor(g, 0);
                SafeAccess.drawFrame(g, x - 2, y, width + 2, getBarHeight());
            }

            ArrayLengths.drawBackground(g, x, y, width, getBarHeight());
            // Text is drawn at scrollX, so tick alone moves it; y + 3 offsets it inside the bar.
            Clock.drawMessage(getFont(getCurrent()), g, GuardedAccess.getText(getCurrent()), getScrollX(), y + 3, 0);
        }

    }

    // States: 0 slides in, 2 holds, 3 scrolls out, 4 pauses, 5 takes the next queued message
    public static void tick() {
        if(getState() == 0) {
            // Moves scrollX a third of the way toward the text origin each tick. For example,
            // scrollX 302 and origin 2 give 302 + (2 - 302) / 3 = 202. The move snaps to origin + 2
            // once within 3 px.
            scrollX = getScrollX() + (getTextX() - getScrollX()) / 3;
            if(scrollX - getTextX() < 3) {
                scrollX = getTextX() + 2;
                state = 2;
                stateTimer = 0;
            }
        } else if(getState() == 2) {
            stateTimer = getStateTimer() + 1;
            // The hold lasts getDuration + 1 ticks, since the timer must exceed the duration.
            if(stateTimer > Clock.getDuration(getCurrent())) {
                state = 3;
                stateTimer = 0;
            }
        } else if(getState() == 3) {
            // Moves 6 px per tick once the text's right edge is left of origin + screen width -
            // 20, else 2 px. With origin 2, width 512, lineWidth 600 and scrollX 4, 604 is not
            // below 494, so a long line crawls until its end is on screen.
            if(getScrollX() + getLineWidth() < getTextX() + SafeAccess.getScreenWidth() - 20) {
                scrollX = getScrollX() - 6;
            } else {
                scrollX = getScrollX() - 2;
            }

            // Finishes only when the whole line, right edge included, has passed left of the
            // origin.
            if(getScrollX() + getLineWidth() < getTextX()) {
                state = 4;
                stateTimer = 0;
            }
        } else if(getState() == 4) {
            stateTimer = getStateTimer() + 1;
            // The pause lasts 11 ticks before the next message is taken.
            if(stateTimer > 10) {
                state = 5;
                stateTimer = 0;
            }
        } else if(getState() == 5) {
            if(SafeAccess.size(getQueue()) > 0) {
                BarMessage next = (BarMessage)Clock.getFirst(getQueue());
                Clock.removeAt(getQueue(), 0);
                // A queued copy of the shown text is dropped unseen; state stays 5, so the next
                // tick tries the next item.
                if(getCurrent() == null || !Clock.sameText(GuardedAccess.getText(next), GuardedAccess.getText(getCurrent()))) {
                    current = next;
                    // Measures after current is replaced, so the width is that of the new text.
                    lineWidth = ListOps.measureText(getFont(next), GuardedAccess.getText(getCurrent()));
                    stateTimer = 0;
                    state = 0;
                    scrollX = SafeAccess.getScreenWidth();
                }
            } else {
                // Clearing current stops render from drawing the bar.
                current = null;
            }
        }

    }

    /**
     * True only while waiting in state 5 with nothing queued.
     */
    public static boolean isIdle() {
        return getState() == 5 && SafeAccess.size(getQueue()) == 0;
    }

    public static void addStyledMessage(String text, int ticks, BitmapFont font) {
        if(!canMerge(text)) {
            if(SafeAccess.getScreenWidth() == 128) {
                textX = 1;
            }

            if(SafeAccess.size(getQueue()) > 10) {
                Clock.removeAt(getQueue(), 0);
            }

            ListOps.addItem(getQueue(), new BarMessage(text, font, ticks));
        }
    }

    public static int hashOf(Object source) {
        return ArrayLengths.getCount() > 0 ? GuardedAccess.hash(source) : 0;
    }

    public static int getTextX() {
        return Clock.getTimer() <= 0 ? textX : 0;
    }

    public static int getState() {
        return ListOps.getMode() > 0 ? state : 0;
    }

    public static int getLineWidth() {
        return SafeAccess.getOffset() >= 0 ? lineWidth : 0;
    }

    public static int getScrollX() {
        return SafeAccess.getOffset() >= 0 ? scrollX : 0;
    }

    public static SyncVector getQueue() {
        return GuardedAccess.getFlag() >= 0 ? queue : null;
    }

    public static int getStateTimer() {
        return Clock.getTimer() < 0 ? stateTimer : 0;
    }

    public static BitmapFont getFont(Object message) {
        return ArrayLengths.getCount() > 0 ? ((BarMessage)message).font : null;
    }

    // True when the text repeats or extends the shown or the queued message
    private static boolean tryMergeMessage(String text) {
        if(getCurrent() != null && GuardedAccess.getText(getCurrent()) != null && Clock.sameText(text, GuardedAccess.getText(getCurrent()))) {
            return true;
        } else if(SafeAccess.size(getQueue()) <= 0 || !Clock.sameText(text, GuardedAccess.getText((BarMessage)ListOps.lastItem(getQueue())))) {
            // Texts shorter than 8 characters merge only on an exact match.
            if(Graphics2.length(text) < 8) {
                return false;
            } else if(getCurrent() != null && GuardedAccess.getText(getCurrent()) != null && getState() < 3 && Graphics2.length(GuardedAccess.getText(getCurrent())) >= 8 && Clock.sameText(GuardedAccess.substring(text, 0, 8), GuardedAccess.substring(GuardedAccess.getText(getCurrent()), 0, 8))) {
                int i = 7;

                // Scans from index 7 while both strings agree and the character is not a digit 0
                // to 9. For "Score: 12" against "Score: 10", index 7 holds the digit 1, so the
                // suffix is "12".
                while(i < Graphics2.length(text) && i < Graphics2.length(GuardedAccess.getText(getCurrent())) && (SafeAccess.charAt(text, i) < 48 || SafeAccess.charAt(text, i) > 57) && SafeAccess.charAt(text, i) == SafeAccess.charAt(GuardedAccess.getText(getCurrent()), i)) {
                    ++i;
                }

                String suffix = GuardedAccess.substring(text, i, Graphics2.length(text));
                BarMessage message = getCurrent();
                StringBuffer buffer = new StringBuffer(GuardedAccess.copyString(GuardedAccess.getText(getCurrent())));
                short[] codes = getEncodedData();
                int key = hashOf(ArrayLengths.getSource());
                // The shown text becomes its old text, then the decoded string, then the suffix.
                message.text = ArrayLengths.makeString(SafeAccess.append(SafeAccess.append(buffer, fromCodesAlt(codes, 0x1aaf05 ^ hashOf(ArrayLengths.getSourceB()), 0x1ac588 ^ hashOf(SafeAccess.getSourceC()), 0x1ac342 ^ key)), suffix));
                lineWidth = ListOps.measureText(getFont(message), message.text);
                // Returning to the hold with a zeroed timer gives the extended text a full hold
                // again.
                state = 2;
                stateTimer = 0;
                return true;
            } else {
                if(SafeAccess.size(getQueue()) > 0) {
                    // Compares against the queue item ListOps.lastItem returns.
                    String last = GuardedAccess.getText((BarMessage)ListOps.lastItem(getQueue()));
                    // Same prefix rule for the last queued item, with no state check since it is
                    // not yet shown; its width is measured when dequeued.
                    if(Graphics2.length(last) >= 8 && Clock.sameText(GuardedAccess.substring(text, 0, 8), GuardedAccess.substring(last, 0, 8))) {
                        int i = 7;

                        while(i < Graphics2.length(text) && i < Graphics2.length(last) && (SafeAccess.charAt(text, i) < 48 || SafeAccess.charAt(text, i) > 57) && SafeAccess.charAt(text, i) == SafeAccess.charAt(last, i)) {
                            ++i;
                        }

                        String suffix = GuardedAccess.substring(text, i, Graphics2.length(text));
                        StringBuffer buffer = new StringBuffer(GuardedAccess.copyString(last));
                        short[] codes = getEncodedData();
                        int key = hashOf(GuardedAccess.getSourceD());
                        ((BarMessage)ListOps.lastItem(getQueue())).text = ArrayLengths.makeString(SafeAccess.append(SafeAccess.append(buffer, fromCodes(codes, 0x1aba81 ^ hashOf(GuardedAccess.getSourceE()), 0x1ab2dc ^ hashOf(SafeAccess.getSourceF()), 0x1abaf7 ^ key)), suffix));
                        return true;
                    }
                }

                return false;
            }
        } else {
            // Text equal to the last queued message is discarded.
            return true;
        }
    }

    public static int getBarHeight() {
        return Clock.getTimer() < 0 ? barHeight : 0;
    }

    public static boolean canMerge(Object text) {
        // When the flag is not positive, nothing merges and every text is enqueued.
        return GuardedAccess.getFlag() > 0 ? tryMergeMessage((String)text) : false;
    }

    public static BarMessage getCurrent() {
        return Decryptor.getKey() > 0 ? current : null;
    }

    public static String fromCodesAlt(Object codes, int start, int end, int key) {
        return ListOps.getMode() > 0 ? Decryptor.fromCodes((short[])codes, start, end, key) : null;
    }

    public static String fromCodes(Object codes, int start, int end, int key) {
        return SafeAccess.getOffset() > 0 ? Graphics2.fromCodes((short[])codes, start, end, key) : null;
    }

    public static short[] getEncodedData() {
        return SafeAccess.getOffset() > 0 ? encodedData : null;
    }

    static {
        queue = new SyncVector();
        // Starting in state 5 makes the first tick pull from the queue.
        state = 5;
        textX = 2;
        barHeight = 20;
    }
}
