/*
 * Runs a one-line announcement bar that slides queued messages in from the right, holds them,
 * slides them out to the left and then takes the next one. request either queues a new BarMessage
 * or merges its text into the shown or a queued message. update advances the phase state machine
 * by one tick, and paint draws the current message at scrollPosition. All state is static and
 * shared, so update must be called once per tick for the bar to move.
 */
package unnamed;

import main.ListOps;
import main.Graphics2;

public final class AnnouncementBar {
    /**
     * Pending messages; update takes index 0 and request trims index 0 when the queue grows too
     * long.
     */
    private static SyncVector queue = new SyncVector();
    private static BarMessage current;
    /**
     * X of the text's left edge; it starts at the screen width, just off the right side.
     */
    private static int scrollPosition;
    private static int phase;
    private static int textWidth;
    private static int phaseTicks;
    private static int originX;
    private static final short[] keyTable;
    /**
     * Starts at 15; on keypad layouts update sets it to 20 while messages run and to 0 once the
     * queue is empty.
     */
    public static int visibleHeight;

    // Phases: 0 scroll in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued message
    public static void update() {
        if (Clock.isKeypadLayout()) visibleHeight = 20;
        if (phase == 0) {
            // Eases in by a third of the remaining distance per tick, truncating toward zero. For
            // example, at width 240 with originX 2, the position goes 240 → 161 → 108 and so
            // on.
            scrollPosition += ((originX) - scrollPosition) / 3;
            // The snap is required because integer division stops moving the text once the gap
            // drops below 3 (a gap of 2 gives 2/3 = 0), so without it phase 0 would never end.
            if (((scrollPosition) - originX) < 3) {
                scrollPosition = (originX) + 2;
                phase = 2;
                phaseTicks = 0;
            }
        } else if (phase == 2) {
            // The pre-increment with a strict > makes the hold last timeoutFor(current) + 1 ticks.
            if (++phaseTicks > Clock.timeoutFor(current)) {
                phase = 3;
                phaseTicks = 0;
            }
        } else if (phase == 3) {
            // The sum textWidth + scrollPosition is the text's right edge. The text moves 6 per
            // tick while that edge is left of width − 160 (plus originX), and 2 per tick
            // otherwise.
            if (((textWidth + scrollPosition) < ((originX + SafeAccess.getWidth()) - 160))) {
                scrollPosition -= 6;
            } else {
                scrollPosition -= 2;
            }
            // The phase ends only once the whole text is left of originX, so a wide message
            // takes longer to leave.
            if (((scrollPosition + textWidth) < originX)) {
                phase = 4;
                phaseTicks = 0;
            }
        } else if (phase == 4) {
            // By the same counting, the pause lasts 11 ticks.
            if (++phaseTicks > 10) {
                phase = 5;
                phaseTicks = 0;
            }
        } else if (phase == 5) {
            // A queued entry whose text equals the current one is removed without a change of
            // phase, so the next tick examines the following entry.
            if (SafeAccess.sizeOf(queue) > 0) {
                BarMessage next = (BarMessage) Clock.getMessage(queue);
                Clock.removeMessageAt(queue, 0);
                if (current == null || !Clock.sameText(next.text, current.text)) {
                    current = next;
                    textWidth = ListOps.fontWidth(current.font, current.text);
                    phaseTicks = 0;
                    phase = 0;
                    scrollPosition = SafeAccess.getWidth();
                }
            } else {
                // Clearing current makes paint draw nothing until a new message arrives.
                current = null;
                if (Clock.isKeypadLayout()) visibleHeight = 0;
            }
        }
    }

    public static void paint(GraphicsHelper g) {
        int w = SafeAccess.getWidth();
        if (current != null) {
            ArrayLengths.clipRect(g, 0, 0, SafeAccess.getWidth(), Graphics2.getScreenHeight());
            if (!Clock.isKeypadLayout()) {
                SafeAccess.drawFrame(-6, -4, w + 10, Clock.getTextHeight() + 8, g);
            } else {
                Graphics2.setColor(g, 0);
                SafeAccess.fillBackground(g, 0, 0, w, Clock.getTextHeight());
            }
            ArrayLengths.clipRect(g, 0, 0, w, Clock.getTextHeight() + 5);
            Clock.drawMessage(current.font, g, current.text, scrollPosition, 5, 0);
        }
    }

    public static void request(String text, int ticks, BitmapFont font) {
        byte absorbed;
        // A text equal to the shown message or to the last queued one is dropped, not queued.
        if (current != null && current.text != null && Clock.sameText(text, current.text)) {
            absorbed = 1;
        } else if (SafeAccess.sizeOf(queue) > 0 && Clock.sameText(text, ((BarMessage) ListOps.itemAt(queue)).text)) {
            absorbed = 1;
        } else if (Graphics2.length(text) >= 8) {
            // Merging applies only while the shown message is not yet leaving (phase below 3) and
            // both texts share their first 8 characters.
            if (current != null && current.text != null && phase < 3 && Graphics2.length(current.text) >= 8 && Clock.sameText(GuardedAccess.substring(text, 0, 8), GuardedAccess.substring(current.text, 0, 8))) {
                // The scan moves past the shared prefix, and tail starts at the first differing
                // index. For example, with "Score: 10" shown and "Score: 12" requested, index 7
                // matches, index 8 differs, and tail is "2".
                int i = 7;
                while (i < Graphics2.length(text) && i < Graphics2.length(current.text) && SafeAccess.charAt(text, i) == SafeAccess.charAt(current.text, i))
                    i++;
                String tail = GuardedAccess.substring(text, i, Graphics2.length(text));
                // The shown text becomes the old text, then a piece decoded from keyTable, then
                // the tail.
                current.text = ArrayLengths.concat(SafeAccess.append(SafeAccess.append(new StringBuffer(GuardedAccess.toChars(current.text)), buildString(keyTable, (checksumOf(Clock.clockOffset()) ^ 0x1aa79f), (checksumOf(SafeAccess.keySeed()) ^ 0x1aa747), (checksumOf(GuardedAccess.getSecondKey()) ^ 0x1ac784))), tail));
                textWidth = ListOps.fontWidth(current.font, current.text);
                // Width is re-measured, and the hold restarts from zero so the longer text stays
                // up its full time; scrollPosition is left unchanged.
                phase = 2;
                phaseTicks = 0;
                absorbed = 1;
            } else if (SafeAccess.sizeOf(queue) > 0) {
                String prev = ((BarMessage) ListOps.itemAt(queue)).text;
                // The same merge applies to a queued message, but its timing is untouched because
                // it is not yet on screen.
                if (Graphics2.length(prev) >= 8 && Clock.sameText(GuardedAccess.substring(text, 0, 8), GuardedAccess.substring(prev, 0, 8))) {
                    int i = 7;
                    while (i < Graphics2.length(text) && i < Graphics2.length(prev) && SafeAccess.charAt(text, i) == SafeAccess.charAt(prev, i)) {
                        i++;
                    }
                    String tail = GuardedAccess.substring(text, i, Graphics2.length(text));
                    ((BarMessage) ListOps.itemAt(queue)).text = ArrayLengths.concat(SafeAccess.append(SafeAccess.append(new StringBuffer(GuardedAccess.toChars(prev)), buildStringAlt(keyTable, (checksumOf(GuardedAccess.labelKey()) ^ 0x1aaafc), (checksumOf(Graphics2.fontIndex()) ^ 0x1ac58b), (checksumOf(SafeAccess.getSeed()) ^ 0x1abbbe))), tail));
                    absorbed = 1;
                } else {
                    absorbed = 0;
                }
            } else {
                absorbed = 0;
            }
        } else {
            absorbed = 0;
        }
        if (absorbed == 0) {
            // originX becomes 1 on 128-wide screens and is never set back.
            if (SafeAccess.getWidth() == 128) originX = 1;
            // Trimming before the add keeps the queue at 11 entries at most: a queue of 11 drops
            // its oldest entry to 10, then grows back to 11.
            if (SafeAccess.sizeOf(queue) > 10) Clock.removeMessageAt(queue, 0);
            ListOps.addItem(queue, new BarMessage(text, font, ticks));
        }
    }

    public static int checksumOf(Object value) {
        return (GuardedAccess.hashOf(value));
    }

    // Decodes a string from the key table
    public static String buildString(Object data, int offset, int length, int encodingMode) {
        return (Graphics2.decodeChars((short[]) data, offset, length, encodingMode));
    }

    public static String buildStringAlt(Object data, int offset, int length, int encodingMode) {
        return (SafeAccess.decodeShorts((short[]) data, offset, length, encodingMode));
    }

    /**
     * Throws ClassCastException if message is not a BarMessage.
     */
    public static BitmapFont getStyle(Object message) {
        return ((BarMessage) message).font;
    }

    static {
        keyTable = new short[]{1430, 1434, 501, 505};
        // Starting in phase 5 makes the first update pull from the queue at once.
        phase = 5;
        originX = 2;
        visibleHeight = 15;
    }

    public static int getPhase() {
        return phase;
    }

    public static int getPhaseTicks() {
        return phaseTicks;
    }

    public static int getTextWidth() {
        return textWidth;
    }

    /**
     * Returns the array itself, so callers share it with the merge code.
     */
    public static short[] getKeyTable() {
        return keyTable;
    }

    public static int getOriginX() {
        return originX;
    }

    public static SyncVector getQueue() {
        return queue;
    }

    public static BarMessage getCurrent() {
        return current;
    }

    public static int getScrollPosition() {
        return scrollPosition;
    }
}
