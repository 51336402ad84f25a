/*
 * Two jobs share this class: static state for a timed, named panel drawn at the top centre of the
 * screen, and per-instance state for an on-screen stick in the lower-left quarter that turns a
 * drag into held key slots. update reads the pointer each frame, keeps the knob within a square
 * around its anchor, and, when recent samples are steady, maps the drag angle to one of five slots
 * in ListOps.heldKeys() and Graphics2.highlights(). start, decrement and reset drive the panel's
 * countdown, and draw renders it. Every field read goes through a guarded static accessor that
 * returns 0, false or null when its outside condition fails.
 */
package unnamed;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

public final class Tracker {


    public Tracker() {
        tracking = false;
    }


    public static boolean loaded;
    /**
     * The auto-play's place in its lists: the waypoint it talks to next, the step of its own route
     * of zones, when it last started over, and the map name its queues belong to.
     */
    public static int waypointIndex;
    public static int routeStep;
    public static long lastResetTime;
    public static Object lastZoneName;
    private boolean tracking;
    static boolean active;
    private static String name;
    private static String label;
    private static int count;
    /**
     * Knob position that is drawn; anchor is where the drag began and stays fixed while tracking.
     */
    int x, y;
    int anchorX, anchorY;
    private int pointerX, pointerY;
    /**
     * Last knob position that fell inside the sector square, reused when a new position does not.
     */
    private int targetX, targetY;
    private int dx, dy;
    private int distSq;
    private int distance;
    private int angle;
    /**
     * Half the side of the square the knob is kept in, so the square is 56 pixels across.
     */
    private int sectorSize = 28;

    /**
     * Returns true without checking when Codec.classify gives 3. Otherwise the loop compares
     * history[2] with history[1], then history[1] with history[0], and reports unsteady only when
     * both coordinates moved by more than 2 between one pair; any exception is logged and counted
     * as steady.
     */
    private static boolean isSteady() {
        boolean steady = true;
        if (Codec.classify(Graphics2.canvas()) != 3) {
            for (int i = 2; i > 0; i--) {
                try {
                    if (Graphics2.abs(Streams.sampleAt(Streams.history()[i]) - Streams.sampleAt(Streams.history()[i - 1])) > 2 &&
                        Graphics2.abs(Clock.sampleY(Streams.history()[i]) - Clock.sampleY(Streams.history()[i - 1])) > 2) {
                        steady = false;
                        break;
                    }
                } catch (Exception ex) {
                    Streams.logError(ex);
                    steady = true;
                    break;
                }
            }
        }
        return steady;
    }

    /**
     * A null name leaves the previous panel state in place, so start cannot switch the panel off.
     */
    public static void start(String trackerName, String spawnName, int timer) {
        if (trackerName != null) {
            active   = true;
            name     = trackerName;
            label  = spawnName;
            count = timer;
        }
    }

    public static void showMessage(String message) {
        ListOps.showTimedMessage(message, null, 5000);
        loaded = true;
    }

    public static void showFallback() {
        ListOps.showTimedMessage(Graphics2.fallbackText(), null, 5000);
        loaded = true;
    }

    /**
     * Counts down once per call and calls Streams.fire() exactly on the step from 1 to 0; at 0 it
     * does nothing, so firing does not repeat until start sets a new count.
     */
    public static void decrement() {
        if (count() > 0) {
            count = count() - 1;
            if (count == 0) {
                Streams.fire();
            }
        }
    }

    public static void reset() {
        name     = Clock.defaultName();
        label  = null;
        loaded  = false;
        count = 0;
        active = false;
    }

    /**
     * Clears the same five slots that update can set, leaving slots 0 and 5 untouched.
     */
    private static void clearSlots() {
        ListOps.heldKeys()[1] = false;
        ListOps.heldKeys()[2] = false;
        ListOps.heldKeys()[3] = false;
        ListOps.heldKeys()[4] = false;
        ListOps.heldKeys()[6] = false;
    }

    public final void update() {
        // While the pointer is up, knob and anchor rest at 50 pixels in from the lower-left
        // corner, and tracking is dropped so the next touch sets a fresh anchor.
        if (!Streams.isPointerDown() || ListOps.isPointerReleased()) {
            x = 50;
            anchorX = 50;
            y = Graphics2.viewHeight() - 50;
            anchorY = y;
            tracking = false;
            clearSlotsIfActive();
        } else {
            pointerX = Graphics2.pointerX();
            pointerY = Graphics2.pointerY();

            // Region test: x at most 100 pixels left of the screen's middle and y in the lower
            // half of the view.
            if (pointerXOf(this) <= (CacheControl.width() >> 1) - 100 && pointerYOf(this) >= Graphics2.viewHeight() >> 1) {
                // the pointer lies in the lower-left part of the screen

                if (!isTrackingOf(this)) {
                    x = pointerXOf(this);
                    anchorX = x;
                    y = pointerYOf(this);
                    anchorY = y;
                }

                tracking = true;

                dx = Streams.pointerX() - anchorXOf(this);
                dy = Codec.pointerY() - anchorYOf(this);

                distSq  = dxOf(this) * dxOf(this) + dyOf(this) * dyOf(this);
                distance = Codec.sqrt(distSqOf(this));

                // Drags of 4 pixels or less on both axes are ignored, which leaves the knob and
                // held slots as they were.
                if (Graphics2.magnitudeOf(dxOf(this)) > 4 || Graphics2.magnitudeOf(dyOf(this)) > 4) {
                    angle = ListOps.dragAngle(dxOf(this), dyOf(this));

                    // When ListOps.intersects reports true for the 56-pixel square around the
                    // anchor, the knob follows the pointer directly.
                    if (ListOps.intersects(anchorXOf(this) - sectorSizeOf(this), anchorYOf(this) - sectorSizeOf(this), sectorSizeOf(this) << 1, sectorSizeOf(this) << 1)) {
                        x = Streams.pointerX();
                        y = Codec.pointerY();
                    } else if (distanceOf(this) != 0) {
                        // The offset is scaled to the sector radius, using integer division. If
                        // distance were 50 and dx 30, x becomes 30 * 28 / 50 = 16 before the anchor
                        // is added.
                        y = dyOf(this) * sectorSizeOf(this) / distanceOf(this);
                        x = dxOf(this) * sectorSizeOf(this) / distanceOf(this);

                        x = xOf(this) + anchorXOf(this);
                        y = yOf(this) + anchorYOf(this);

                        // If the scaled point lies outside the square, the knob falls back to the
                        // last good target; otherwise that point becomes the new target.
                        if (!Clock.overlaps(anchorXOf(this) - sectorSizeOf(this), anchorYOf(this) - sectorSizeOf(this), sectorSizeOf(this) << 1, sectorSizeOf(this) << 1, xOf(this), yOf(this))) {
                            x = targetXOf(this);
                            y = targetYOf(this);
                        } else {
                            targetX = xOf(this);
                            targetY = yOf(this);
                        }
                    } else {
                        x = targetXOf(this);
                        y = targetYOf(this);
                    }

                    // Slots are cleared before one is set, so at most one of the five is held
                    // after each frame.
                    clearSlotsIfActive();

                    if (isSteadyNow()) {
                        // Angle bands: (340,360] and (0,90] set slot 6, (290,340] slot 3,
                        // (250,290] slot 2, (200,250] slot 1, (90,200] slot 4. For example, 300
                        // lands in slot 3, and an angle of exactly 0 matches no band, so nothing
                        // is held.
                        if (angleOf(this) > 340 && angleOf(this) <= 360 || angleOf(this) > 0 && angleOf(this) <= 90) {
                            GameScreen.selectedIndex = 0;
                            ListOps.heldKeys()[6] = true;
                            Graphics2.highlights()[6] = true;
                        } else if (angleOf(this) > 290 && angleOf(this) <= 340) {
                            GameScreen.selectedIndex = 0;
                            ListOps.heldKeys()[3] = true;
                            Graphics2.highlights()[3] = true;
                        } else if (angleOf(this) > 250 && angleOf(this) <= 290) {
                            GameScreen.selectedIndex = 0;
                            ListOps.heldKeys()[2] = true;
                            Graphics2.highlights()[2] = true;
                        } else if (angleOf(this) > 200 && angleOf(this) <= 250) {
                            GameScreen.selectedIndex = 0;
                            ListOps.heldKeys()[1] = true;
                            Graphics2.highlights()[1] = true;
                        } else if (angleOf(this) >  90 && angleOf(this) <= 200) {
                            GameScreen.selectedIndex = 0;
                            ListOps.heldKeys()[4] = true;
                            Graphics2.highlights()[4] = true;
                        }
                    } else clearSlotsIfActive();
                }
            }
        }
    }

    public static void draw(GraphicsHelper graphics) {
        String name = getName();

        // an override text, when set, replaces the name
        if (Streams.overrideText() != null) name = Streams.overrideText();

        if (isActive()) {
            // Once the tracker is loaded, the panel only shows after the count falls to 4990 or
            // below.
            if (!CacheControl.isTrackerLoaded() || count() <= 4990) {
                if (!Clock.isHidden()) {
                    // Panel is 128 by 40 pixels, centred horizontally at y 10; the text positions
                    // below fall inside it.
                    CacheControl.drawPanelBox(Streams.midX() - 64, 10, 128, 40, graphics);
                    if (CacheControl.isTrackerLoaded()) {
                        // In loaded mode a title is drawn just left of the centred name, and the
                        // name shifts 5 pixels right to make room.
                        Graphics2.drawTitle(Streams.midX() - ListOps.textWidth(Streams.labelFont(), name) / 2 - 10, 30, graphics);
                        Clock.drawLabel(Streams.labelFont(), graphics, name, Streams.midX() + 5, 23, 2);
                    } else {
                        // With a label the panel shows two lines, the name at y 18 and the label
                        // in the small font at y 32; without one, the name alone sits at y 23.
                        if (getLabel() != null) {
                            Clock.drawLabel(Streams.labelFont(), graphics, name, Streams.midX(), 18, 2);
                            Clock.drawLabel(Codec.smallFont(), graphics, getLabel(), Streams.midX(), 32, 2);
                        } else {
                            Clock.drawLabel(Streams.labelFont(), graphics, name, Streams.midX(), 23, 2);
                        }
                    }
                }
            }
        }
    }


    /**
     * Each instance accessor casts its argument to Tracker, so any other object throws
     * ClassCastException; each checks a different outside condition before returning the field.
     */
    public static int xOf(Object o) { return Clock.level() < 0 ? ((Tracker)o).x : 0; }
    public static int anchorXOf(Object o) { return ListOps.count() > 0 ? ((Tracker)o).anchorX : 0; }
    public static int yOf(Object o) { return Clock.level() < 0 ? ((Tracker)o).y : 0; }
    public static int anchorYOf(Object o) { return ListOps.count() > 0 ? ((Tracker)o).anchorY : 0; }
    public static int pointerXOf(Object o) { return Codec.stateFlag() > 0 ? ((Tracker)o).pointerX : 0; }
    public static int pointerYOf(Object o) { return CacheControl.depth() >= 0 ? ((Tracker)o).pointerY : 0; }
    public static int targetXOf(Object o) { return ListOps.count() >= 0 ? ((Tracker)o).targetX : 0; }
    public static int targetYOf(Object o) { return Clock.level() < 0 ? ((Tracker)o).targetY : 0; }
    public static int dxOf(Object o) { return CacheControl.depth() > 0 ? ((Tracker)o).dx : 0; }
    public static int dyOf(Object o) { return Streams.pendingCount() > 0 ? ((Tracker)o).dy : 0; }
    public static int distSqOf(Object o) { return CacheControl.depth() >= 0 ? ((Tracker)o).distSq : 0; }
    public static int distanceOf(Object o) { return Codec.stateFlag() > 0 ? ((Tracker)o).distance : 0; }
    public static int angleOf(Object o) { return CacheControl.depth() >= 0 ? ((Tracker)o).angle : 0; }
    public static int sectorSizeOf(Object o) { return Clock.level() <= 0 ? ((Tracker)o).sectorSize : 0; }
    public static boolean isTrackingOf(Object o) { return CacheControl.depth() >= 0 && ((Tracker)o).tracking; }
    public static boolean isActive() { return Clock.level() < 0 && active; }
    public static String getName() { return Codec.stateFlag() >= 0 ? name : null; }
    public static String getLabel() { return Decryptor.getKey() >= 0 ? label : null; }
    public static int count() { return Codec.stateFlag() > 0 ? count : 0; }
    /**
     * Steadiness is only tested when Streams.pendingCount() is above zero; otherwise the drag
     * counts as unsteady and no slot is set.
     */
    public static boolean isSteadyNow() { return Streams.pendingCount() > 0 && isSteady(); }
    /**
     * Clearing happens only while CacheControl.depth() is above zero.
     */
    public static void clearSlotsIfActive() { if (CacheControl.depth() > 0) clearSlots(); }


}
