package unnamed;

import main.GameCanvas;

/**
 * A screen or dialog that the canvas runs: each frame it takes the input step, then its update
 * step, then paints. It holds three soft-key commands (left, middle, right) that run on their key
 * or a tap and are drawn along the bottom edge.
 */
public class BaseScreen {

    public CommandButton primaryCommand;
    public CommandButton secondaryCommand;
    public CommandButton tertiaryCommand;

    /** Called when the screen becomes the current one. */
    public void show() {
    }

    /** Input step: runs the command of the soft key (12 left, 5 fire, 13 right) or button tapped. */
    public void handleKeys() {
        CommandButton command = null;
        // Keys are checked before taps and only the first match runs, so at most one command fires
        // per frame. A pressed key whose slot is null still blocks taps.
        if (GameCanvas.keyPressed[12])
            command = primaryCommand;
        else if (GameCanvas.keyPressed[5])
            command = secondaryCommand;
        else if (GameCanvas.keyPressed[13])
            command = tertiaryCommand;
        else if (tapped(primaryCommand))
            command = primaryCommand;
        else if (tapped(secondaryCommand))
            command = secondaryCommand;
        else if (tapped(tertiaryCommand))
            command = tertiaryCommand;
        if (command != null)
            command.update();
    }

    /** A command placed on the screen (drawn by itself, see Painter.drawSlots) that is tapped. */
    private static boolean tapped(CommandButton command) {
        // A command with either offset at zero or below never counts as tapped. The null check
        // runs first, so collides is never called on null.
        return command != null && command.offsetX > 0 && command.offsetY > 0 && command.collides();
    }

    /** A key code as the canvas received it. */
    public void onKeyPressed(int keyCode) {
    }

    /** Update step, after the input step. */
    public void onResume() {
    }

    public void paint(GraphicsHelper g) {
        Painter.drawSlots(g, primaryCommand, secondaryCommand, tertiaryCommand);
    }
}
