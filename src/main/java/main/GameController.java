package main;

import unnamed.Renderable;
import unnamed.Ticker;

/**
 * The game's controller, attached to the canvas when the MIDlet starts. It takes the commands
 * that all screens share (8882 closes the open dialog) and those whose actor names no listener.
 */
public class GameController implements Renderable {

    public static Ticker ticker;

    public static GameController instance;

    public void handleEvent(int commandId, Object payload) {
        if (commandId == 8882)
            GameCanvas.activeDialog = null;
    }
}
