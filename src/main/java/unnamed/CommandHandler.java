package unnamed;

/**
 * Takes the commands of the soft keys, buttons and menu items (Actor) that name it.
 */
public interface CommandHandler {

    /** Runs the command with the given id; the payload is the one the Actor carries. */
    void handleEvent(int commandId, Object payload);
}
