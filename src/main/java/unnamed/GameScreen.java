package unnamed;

/**
 * Globals of the screens: the attack-target cursor that a monster's strike on the player resets.
 */
public final class GameScreen {
    public static int cursorX;
    public static int cursorY;

    private GameScreen() {
    }
}
