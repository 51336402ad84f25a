package unnamed;

/**
 * State of the game session kept between screens.
 */
public final class GameState {

    /** The zone of the map that the player is in. */
    public static int zone;

    /** How long auto-play may run, in milliseconds, as set on the time-limit form. */
    public static long timeLimit;

    /**
     * The auto-play's settings, in the order of Strings.autoSettingLabels: the health and mana
     * percentages below which it heals, the food level, then 1 or 0 for each switch (the pick-up
     * entry holds a level: above 2 every special item is picked up).
     */
    public static int[] autoSettings = {50, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 0, 0, 0, 1, 0,
            0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0};

    /** How far from the player the auto-play picks up items; -1 for any distance. */
    public static int range = -1;

    /** The zones the auto-play cycles through, when the player chose some. */
    public static int[] route = new int[0];
}
