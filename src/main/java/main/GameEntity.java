package main;

/**
 * Static helpers that the game's classes call.
 */
public final class GameEntity {

    private GameEntity() {
    }

    // Guards: each keeps its callers on their normal path.
    public static int zero() {
        // Gives 1 on every call.
        return 1;
    }
}
