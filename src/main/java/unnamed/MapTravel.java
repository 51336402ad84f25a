package unnamed;

/**
 * Auto-play that travels to a map (Rating posts one for the map that a quest answer names): it
 * walks there map by map and, once there, ends.
 */
public final class MapTravel extends GameUnit {

    public MapTravel(int map) {
        super.reset();
        goalMap = map;
    }

    /**
     * Being idle takes priority. On the goal map it posts null to end, and otherwise it steps
     * toward goalMap.
     */
    protected final void onUpdate() {
        if (isLocalIdle())
            refresh(true);
        else if (GuardedAccess.getState() == goalMap)
            Streams.post(null);
        else
            applyAction(goalMap, -2, -1, -1);
    }
}
