package unnamed;

/**
 * One frame of a SpriteAnimator animation: the parts of group 0 and the parts of the other groups.
 */
public final class FrameGroup {
    /**
     * The vector is kept as passed, not copied, so later changes the caller makes to it show here
     * too.
     */
    public SyncVector parts;
    public SyncVector others;

    /**
     * Both references are stored as given; either may be null if the caller passes null.
     */
    public FrameGroup(SyncVector parts, SyncVector others) {
        this.parts = parts;
        this.others = others;
    }
}
