package unnamed;

/**
 * A part whose effect the auto-play shows on the targets of an attack (GameUnit.updateBots): its
 * 1-based index in the effect table.
 */
public final class Part {
    /**
     * This index is 1-based, so the table's first effect is 1, not 0.
     */
    public int index;
}
