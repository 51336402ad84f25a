package unnamed;

/**
 * Takes the commands of the soft keys, buttons and menu items (CommandButton) that name it.
 */
public interface CommandHandler {

    /** Runs the command with the given id; the payload is the one the CommandButton carries. */
    void handleEvent(int commandId, Object payload);
}
