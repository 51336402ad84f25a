package unnamed;

/**
 * A condition of the auto-play on the actors it meets: each actor event visits it, and it tells
 * whether an actor ends it.
 */
public abstract class ActorCondition {

    /** The kind of event it is for. */
    public final int kind;

    protected ActorCondition() {
        this(0);
    }

    /**
     * The constructor with no arguments uses kind 0. In onActorEvent, the byte parameter kind
     * hides this field.
     */
    protected ActorCondition(int kind) {
        this.kind = kind;
    }

    /** An event of an actor; by default nothing is done. */
    public void onActorEvent(MapCharacter actor, byte kind, byte data) {
    }

    public abstract boolean isTerminal(MapCharacter actor);
}
