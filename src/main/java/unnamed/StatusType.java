package unnamed;

/**
 * Kind, flag and amount of one type of status effect, chosen by index when a StatusEffect is built.
 */
public final class  StatusType  {
    /**
     * All three fields start at zero, since nothing here assigns them.
     */
    public byte kind;
    public byte flag;
    public int amount;
}
