package unnamed;

/**
 * Input state shared by the screens.
 */
public final class InputState {

    /** Cleared while the popup menu counts down to running its chosen item. */
    public static boolean blocked;

    /**
     * No instances are made; blocked is read and set as a static field.
     */
    private InputState() {
    }
}
