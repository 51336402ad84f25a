package unnamed;

/**
 * State of the game session kept between screens.
 */
public final class GameState {

    /** How long auto-play may run, in milliseconds, as set on the time-limit form. */
    public static long timeLimit;
}
