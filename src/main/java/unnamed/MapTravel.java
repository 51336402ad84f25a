package unnamed;

/**
 * Auto-play that travels to a map (Rating posts one for the map that a quest answer names): it
 * walks there map by map and, once there, ends.
 */
public final class MapTravel extends GameUnit {

    public MapTravel(int map) {
        super.reset();
        stateIndex = map;
    }

    protected final void onUpdate() {
        if (isLocalIdle())
            refresh(true);
        else if (GuardedAccess.getState() == stateIndex)
            Streams.post(null);
        else
            applyAction(stateIndex, -2, -1, -1);
    }
}
