/*
 * Builds and animates a layer of jagged line chains that run from an anchor point out to a list of
 * target points. The static start method drops targets too far from the anchor, lays out the rest
 * in ordered mode and adds the layer to the main queue. layout gives each target a group of points
 * that step toward it with a small random angle wobble, plus short random side spurs; each point
 * stores the index in its group that it links back to. update re-runs layout on every other tick,
 * and paint draws one segment for each valid point-to-link pair.
 */
package unnamed;

import main.ListOps;
import main.Graphics2;

public final class TargetLines extends Layer
{
    /**
     * Target points; in ordered active mode update removes the front element and uses it as the
     * next anchor.
     */
    private SyncVector path;
    private Point anchor;
    /**
     * One point list per target index, filled by layout; paint only joins points that are in the
     * same group.
     */
    private SyncVector[] groups;
    /**
     * Index 0 is the base line color and index 1 the highlight color, which start overrides.
     */
    private int[] colors;
    /**
     * Advanced once per paint and wrapped back to 0 at 12.
     */
    private int phase;
    private int rebuilds;
    /**
     * Kept in units of Clock.now() divided by 10.
     */
    private long lastTime;
    private boolean active;
    private boolean ordered;
    private int linksDrawn;
    private int limit;
    
    /**
     * Keeps only points within a box around the anchor: a point is dropped when its x differs by
     * 100 or more or its y by 50 or more, so with the anchor at (0,0) the point (99,49) stays and
     * (100,0) goes. Layout here is always ordered.
     */
    public static void start(final SyncVector points, final Point anchor, final int color) {
        final TargetLines lines = new TargetLines();
        getColors(lines)[1] = color;
        for (int i = 0; i < SafeAccess.size(points); ++i) {
            final Point p = (Point)GuardedAccess.elementAt(points, i);
            if (p != null && (Graphics2.abs(GuardedAccess.getX(p) - GuardedAccess.getX(anchor)) >= 100 || Graphics2.abs(SafeAccess.getY(p) - SafeAccess.getY(anchor)) >= 50)) {
                Clock.removeAt(points, i);
                // the next point has moved into this index
                --i;
            }
        }
        callLayout(lines, points, anchor, true);
        ListOps.add(Graphics2.mainQueue(), lines);
    }
    
    public TargetLines() {
        this.path = new SyncVector();
        this.colors = new int[] { 16579837, 11188220 };
        this.lastTime = 0L;
        this.ordered = false;
        this.active = true;
        this.rebuilds = 0;
        this.phase = 0;
        this.linksDrawn = 0;
        // Same starting value that update restores after repeated rebuilds.
        this.limit = 7;
    }
    
    private void layout(final SyncVector points, final Point anchor, final boolean ordered) {
        // An empty list leaves every field untouched, so groups keeps its earlier contents.
        if (SafeAccess.size(points) == 0) {
            return;
        }
        this.ordered = ordered;
        if (!ordered) {
            // sort the points by x
            final int n = SafeAccess.size(points);
            // Each later point with a smaller x is swapped into position i; x values 5,3,1 become
            // 1,5,3 after i=0 and 1,3,5 after i=1.
            for (int i = 0; i < n - 1; ++i) {
                Point minPoint = (Point)GuardedAccess.elementAt(points, i);
                for (int j = i + 1; j < n; ++j) {
                    final Point p = (Point)GuardedAccess.elementAt(points, j);
                    if (GuardedAccess.getX(minPoint) > GuardedAccess.getX(p)) {
                        ListOps.setAt(points, minPoint, j);
                        ListOps.setAt(points, p, i);
                        minPoint = p;
                    }
                }
            }
        }
        this.path = points;
        this.anchor = anchor;
        this.groups = new SyncVector[SafeAccess.size(points)];
        for (int g = 0; g < getGroups(this).length; ++g) {
            getGroups(this)[g] = new SyncVector();
        }
        anchor.slot = -1;
        // Group 0 starts with the anchor, so the first chain point in that group links back to it
        // at index 0.
        ListOps.add(getGroups(this)[0], anchor);
        int runner = -1;
        for (int limit = 0; limit < SafeAccess.size(points); ++limit) {
            int px = GuardedAccess.getX(anchor);
            int py = SafeAccess.getY(anchor);
            // In ordered mode every chain after the first starts from the previous target, so the
            // chains join into one continuous path; the first chain still starts at the anchor.
            if (ordered && runner != -1) {
                final Point last = (Point)GuardedAccess.elementAt(points, runner);
                px = GuardedAccess.getX(last);
                py = SafeAccess.getY(last);
            }
            if (!ordered) {
                // pick a random point that is still unmarked and mark it
                int count = 0;
                for (int i2 = 0; i2 < SafeAccess.size(points); ++i2) {
                    if (ArrayLengths.getState((Point)GuardedAccess.elementAt(points, i2)) == -1) {
                        ++count;
                    }
                }
                if (count != 0) {
                    // Takes the sel-th point that is not yet taken, counting in list order, and
                    // sets its mark to 0.
                    final int sel = GuardedAccess.nextInt(count);
                    int cur = 0;
                    runner = -1;
                    for (int i3 = 0; i3 < SafeAccess.size(points); ++i3) {
                        final Point p2 = (Point)GuardedAccess.elementAt(points, i3);
                        if (ArrayLengths.getState(p2) == -1) {
                            if (sel == cur) {
                                p2.mark = 0;
                                runner = i3;
                                break;
                            }
                            ++cur;
                        }
                    }
                }
                else {
                    runner = -1;
                }
            }
            else {
                ++runner;
            }
            // link begins at groupSize-1, so the first new point links to the group's current last
            // element; in an empty group that is -1, which paint skips.
            final int groupSize = SafeAccess.size(getGroups(this)[runner]);
            final Point target = (Point)GuardedAccess.elementAt(points, runner);
            // The y difference is negated so that the angle treats upward as positive on a screen
            // whose y grows downward.
            int baseAngle = ListOps.angleOf(GuardedAccess.getX(target) - px, -(SafeAccess.getY(target) - py));
            // The step length per level is between 10 and 24 pixels.
            final int step = GuardedAccess.nextInt(15) + 10;
            int link = -1 + groupSize;
            int level = 0;
            while (true) {
                int angle = 0;
                // Level 0 sits exactly on the start point; later levels move baseAngle by -5 to
                // +4.
                if (level != 0) {
                    angle = baseAngle - 5 + GuardedAccess.nextInt(10);
                }
                final int ci = Clock.angleIndex(angle);
                // The trig values are fixed-point, scaled by 1024 and shifted back by 10 bits;
                // with step 20, level 3 and a cosine of 1024, cx is px+60.
                final int cx = px + (step * level * SafeAccess.cosValue(ci) >> 10);
                final int cy = py + (-(ListOps.sinValue(ci) * (step * level)) >> 10);
                final Point np = new Point(cx, cy, link);
                ListOps.add(getGroups(this)[runner], np);
                // Stops once the point's squared distance reaches the target's squared distance
                // minus 20; a target 100 away gives 9980, so with step 20 the chain ends at level
                // 5 (10000).
                if (ArrayLengths.distanceSq(px, py, cx, cy) >= ArrayLengths.distanceSq(px, py, GuardedAccess.getX(target), SafeAccess.getY(target)) - 20) {
                    break;
                }
                ++level;
                ++link;
            }
        }
        for (int g2 = 0; g2 < getGroups(this).length; ++g2) {
            final int size = SafeAccess.size(getGroups(this)[g2]);
            final Point ap = (Point)GuardedAccess.elementAt(points, g2);
            // Records the index of the chain's last point; it is computed before the target copy
            // below is appended.
            ap.slot = (byte)(SafeAccess.size(getGroups(this)[g2]) - 1);
            ap.mark = -1;
            // The copy keeps the target's own link value and is marked -1.
            final Point on = new Point(GuardedAccess.getX(ap), SafeAccess.getY(ap), Graphics2.getLink(ap));
            on.mark = -1;
            ListOps.add(getGroups(this)[g2], on);
            // Each chain point except the first gets zero or one spur, at an angle of 180 to 359
            // and a length of 5 to 14, linking back to point k.
            for (int k = 1; k < size; ++k) {
                final Point anch = (Point)GuardedAccess.elementAt(getGroups(this)[g2], k);
                for (int extra = GuardedAccess.nextInt(2), i4 = 0; i4 < extra; ++i4) {
                    final int angle2 = GuardedAccess.nextInt(180) + 180;
                    final int len = GuardedAccess.nextInt(10) + 5;
                    final int cx2 = SafeAccess.cosValue(Clock.angleIndex(angle2));
                    final int cy2 = -(ListOps.sinValue(Clock.angleIndex(angle2)) * len);
                    final Point np2 = new Point(GuardedAccess.getX(anch) + (cx2 * len >> 10), SafeAccess.getY(anch) + (cy2 >> 10), k);
                    np2.mark = 0;
                    ListOps.add(getGroups(this)[g2], np2);
                }
            }
        }
    }
    
    @Override
    public final void update() {
        // With no anchor there is nothing to lay out, so the layer is handed to the default queue
        // instead.
        if (getAnchor(this) == null) {
            ListOps.add(ArrayLengths.defaultQueue(), this);
            return;
        }
        try {
            // Rebuilds happen only on odd counter values, which is every other tick.
            if (Graphics2.counter() % 2 == 1) {
                // Marks and slots on the anchor and on every path point are cleared before layout
                // runs again.
                getAnchor(this).slot = -1;
                getAnchor(this).mark = -1;
                for (int i = 0; i < SafeAccess.size(getPath(this)); ++i) {
                    final Point point = (Point)GuardedAccess.elementAt(getPath(this), i);
                    point.mark = -1;
                    point.slot = -1;
                }
                // In ordered active mode with at least two points, the path advances at most once
                // per 30 time units; for example, now/10 of 1000 against a lastTime of 969 is a
                // difference of 31, so it advances.
                if (isOrdered(this) && isActive(this) && SafeAccess.size(getPath(this)) > 1 && Clock.now() / 10L - getLastTime(this) > 30L) {
                    this.lastTime = Clock.now() / 10L;
                    this.anchor = (Point)GuardedAccess.elementAt(getPath(this), 0);
                    Clock.removeAt(getPath(this), 0);
                }
                callLayout(this, getPath(this), getAnchor(this), isOrdered(this));
                // After more than three rebuilds the reveal limit goes back to 7 and the layer is
                // rescheduled.
                if (getRebuilds(this) > 3) {
                    this.limit = 7;
                    Clock.unschedule(Graphics2.mainQueue(), this);
                }
                // The count rises after the check, so the reset first fires on the fifth rebuild
                // and then on every rebuild after it.
                this.rebuilds = getRebuilds(this) + 1;
            }
        }
        catch (Exception ex) {
            // An exception is logged and swallowed, so fields keep whatever state they had when it
            // was thrown.
            ArrayLengths.logError(ex);
        }
    }
    
    @Override
    public final void paint(final GraphicsHelper g) {
        // Reset on every paint, so the reveal limit is counted from the start of each frame.
        this.linksDrawn = 0;
        final int nextPhase = getPhase(this) + 1;
        this.phase = nextPhase;
        if (nextPhase >= 12) {
            this.phase = 0;
        }
        if (getGroups(this) == null) {
            return;
        }
        for (int gni = 0; gni < getGroups(this).length; ++gni) {
            for (int i = 0; i < SafeAccess.size(getGroups(this)[gni]); ++i) {
                final Point from = (Point)GuardedAccess.elementAt(getGroups(this)[gni], i);
                // A link must point inside its own group; -1 links are skipped.
                if (Graphics2.getLink(from) >= 0 && Graphics2.getLink(from) < SafeAccess.size(getGroups(this)[gni])) {
                    final Point to = (Point)GuardedAccess.elementAt(getGroups(this)[gni], Graphics2.getLink(from));
                    // A segment is drawn only when both of its endpoints pass inBounds.
                    if (ArrayLengths.inBounds(GuardedAccess.getX(from), SafeAccess.getY(from)) && ArrayLengths.inBounds(GuardedAccess.getX(to), SafeAccess.getY(to))) {
                        Graphics2.setColor(g, getColors(this)[0]);
                        ArrayLengths.drawLine(g, GuardedAccess.getX(from), SafeAccess.getY(from), GuardedAccess.getX(to), SafeAccess.getY(to));
                        // Highlighted points get a second line one pixel to the left and, in
                        // ordered active mode, a third one pixel to the right.
                        if (ArrayLengths.getState(from) == -1) {
                            Graphics2.setColor(g, getColors(this)[1]);
                            ArrayLengths.drawLine(g, GuardedAccess.getX(from) - 1, SafeAccess.getY(from), GuardedAccess.getX(to) - 1, SafeAccess.getY(to));
                            if (isOrdered(this) && isActive(this)) {
                                ArrayLengths.drawLine(g, GuardedAccess.getX(from) + 1, SafeAccess.getY(from), GuardedAccess.getX(to) + 1, SafeAccess.getY(to));
                            }
                        }
                    }
                    // Off-screen links are counted as well; on reaching the limit, the limit grows
                    // by 7 and painting stops, so frames show 7, then 14, then 21 links.
                    if (isOrdered(this) && isActive(this)) {
                        this.linksDrawn = getLinksDrawn(this) + 1;
                        if (getLinksDrawn(this) >= getLimit(this)) {
                            this.limit = getLimit(this) + 7;
                            return;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Each accessor casts its argument to TargetLines and returns the field only when the named
     * guard() value passes its test; otherwise it returns false, null or 0. getLimit and getColors
     * pass only on a negative or non-positive value.
     */
    public static boolean isOrdered(final Object o) {
        return ArrayLengths.guard() > 0 && ((TargetLines)o).ordered;
    }
    
    public static SyncVector getPath(final Object o) {
        return (GuardedAccess.guard() <= 0) ? null : ((TargetLines)o).path;
    }
    
    public static long getLastTime(final Object o) {
        return (ArrayLengths.guard() < 0) ? 0L : ((TargetLines)o).lastTime;
    }
    
    public static int getLimit(final Object o) {
        return (Clock.guard() >= 0) ? 0 : ((TargetLines)o).limit;
    }
    
    public static SyncVector[] getGroups(final Object o) {
        return (ListOps.guard() < 0) ? null : ((TargetLines)o).groups;
    }
    
    public static Point getAnchor(final Object o) {
        return (ListOps.guard() <= 0) ? null : ((TargetLines)o).anchor;
    }
    
    public static int[] getColors(final Object o) {
        return (Clock.guard() > 0) ? null : ((TargetLines)o).colors;
    }
    
    public static boolean isActive(final Object o) {
        return SafeAccess.guard() >= 0 && ((TargetLines)o).active;
    }
    
    public static int getLinksDrawn(final Object o) {
        return (SafeAccess.guard() < 0) ? 0 : ((TargetLines)o).linksDrawn;
    }
    
    public static int getRebuilds(final Object o) {
        return (ArrayLengths.guard() <= 0) ? 0 : ((TargetLines)o).rebuilds;
    }
    
    public static int getPhase(final Object o) {
        return (ListOps.guard() <= 0) ? 0 : ((TargetLines)o).phase;
    }
    
    public static void callLayout(final Object o, final Object list, final Object anchor, final boolean ordered) {
        // layout runs only when SafeAccess.guard() is positive; otherwise the call does nothing.
        if (SafeAccess.guard() > 0) {
            ((TargetLines)o).layout((SyncVector)list, (Point)anchor, ordered);
        }
    }
}
