package main;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.BaseScreen;
import unnamed.GraphicsHelper;
import unnamed.ScrollMenu;
import unnamed.TextEditor;

/**
 * The MIDlet's canvas: runs the game loop, paints each frame and records the keys that the
 * screens read by keypad digit (2, 4, 6, 8 the directions, 5 fire, 10 '*', 11 '#', 12 and 13 the
 * left and right soft keys) and the pointer. Each frame the popup menu, else the open dialog, else
 * the current screen takes the input; then the screen and the dialog update, and all three are
 * painted, screen first.
 */
public class GameCanvas extends Canvas implements Runnable {

    /** Time of one frame of the loop, in milliseconds. */
    private static final int FRAME_TIME = 50;

    public static GameCanvas instance;

    /** The loop runs while this is set; clearing it ends the loop. */
    public static boolean running;

    public static int frameCount;

    /** Keys pressed since the frame before. */
    public static boolean[] keyPressed = new boolean[14];

    /** Keys held down now. */
    public static boolean[] keyHeld = new boolean[14];

    /** The pointer's last position, in the scaled units that the screens draw in. */
    public static int pointerX;
    public static int pointerY;

    /** The pointer's last three positions (x, y), newest last. */
    public static int[][] pointerHistory = new int[3][2];

    /** The pointer is held down now. */
    public static boolean pointerDown;

    /** The pointer went down since the last frame. */
    public static boolean pointerPressed;

    /** The pointer was lifted since the last frame; the screen that takes the tap clears it. */
    public static boolean pointerReleased;

    /** Keys pressed and pointer taps that came in during a frame: the screens see them from the next one. */
    private static final boolean[] keysQueued = new boolean[14];
    private static boolean pressQueued;
    private static boolean releaseQueued;

    /** The full screen shown, or null. */
    public static BaseScreen screen;

    /** The dialog open over the screen, or null. */
    public static BaseScreen activeDialog;

    /** Cleared when the seven-field form (FormScreen) is sent. */
    public static boolean interactive = true;

    /** Set when a character is chosen to play. */
    public static boolean characterChosen;

    /** The popup menu, shown while it is animating. */
    public static ScrollMenu menu;

    /** The frame being painted. */
    private static GraphicsHelper frame;

    private static Image button;
    private static Image effects;

    public GameController controller;

    public GameCanvas() {
        // Full screen, so getWidth and getHeight cover the whole display that screenWidth and
        // screenHeight divide.
        setFullScreenMode(true);
    }

    public void run() {
        // Set before start, so the screens that start shows already see the loop running.
        running = true;
        GameController.start();
        while (running) {
            long start = System.currentTimeMillis();
            // Counted before input and update, so everything in one frame sees the same number.
            frameCount++;
            // Key and pointer events arrive on the event thread. Copying and clearing under the
            // lock means a press that lands during the copy is kept for the next frame, not lost.
            synchronized (keysQueued) {
                for (int i = 0; i < keyPressed.length; i++) {
                    keyPressed[i] = keysQueued[i];
                    keysQueued[i] = false;
                }
                pointerPressed = pressQueued;
                pointerReleased = releaseQueued;
                pressQueued = false;
                releaseQueued = false;
            }
            // Read once, so the dialog that takes the keys is the one updated, even if handleKeys
            // closes or replaces activeDialog.
            BaseScreen dialog = activeDialog;
            // While the popup menu animates it takes all the input. The screen and the dialog
            // still update below.
            if (menu != null && menu.animating) {
                menu.update();
                menu.animate();
            } else if (dialog != null) {
                dialog.handleKeys();
            } else if (screen != null) {
                screen.handleKeys();
            }
            if (screen != null)
                screen.onResume();
            if (dialog != null)
                dialog.onResume();
            repaint();
            // This blocks until paint has run, so the frame's drawing counts toward the time
            // measured for the sleep.
            serviceRepaints();
            // The sleep is what is left of the 50 ms frame. A frame of 50 ms or more still sleeps
            // 1 ms, which gives the event thread a turn; a 38 ms frame sleeps 12 ms.
            long rest = FRAME_TIME - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 1 ? rest : 1);
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good.
                return;
            }
        }
    }

    protected void paint(Graphics g) {
        GraphicsHelper helper = new GraphicsHelper(g);
        // Kept so clearFrame can reset the Graphics this paint uses.
        frame = helper;
        // The frame is cleared to black first, so a screen that paints only part of it leaves
        // black there rather than the last frame.
        helper.setColor(0);
        helper.fillRect(0, 0, getWidth(), getHeight());
        if (screen != null)
            screen.paint(helper);
        BaseScreen dialog = activeDialog;
        if (dialog != null) {
            // The screen's translation and clip are reset first, so the dialog paints from the top
            // left of the whole screen.
            clearFrame();
            dialog.paint(helper);
        }
        if (menu != null && menu.animating) {
            clearFrame();
            menu.paint(helper);
        }
    }

    /** Undoes the translation and the clip that the frame's earlier painting left. */
    public static void clearFrame() {
        // Translating by minus the current offset returns to the origin; an offset of (12, 30)
        // gets translate(-12, -30).
        frame.translate(-frame.getTranslateX(), -frame.getTranslateY());
        frame.setClip(0, 0, screenWidth(), screenHeight());
    }

    public static int screenWidth() {
        // The width in drawing units is the pixel width divided by the scale factor, rounded down;
        // 480 px at a factor of 2 is 240.
        return instance.getWidth() / GraphicsHelper.scaleFactor;
    }

    public static int screenHeight() {
        return instance.getHeight() / GraphicsHelper.scaleFactor;
    }

    public static boolean[] keyStates() {
        // This is the live array, not a copy. Writes to it are seen by every other reader until
        // the next frame overwrites it.
        return keyPressed;
    }

    public static int actorX(TextEditor editor) {
        return editor.left;
    }

    /** The pointer's last position lies in the rectangle. */
    public static boolean inRect(int x, int y, int w, int h) {
        // The left and top edges are inside and the right and bottom edges outside; x = 10 with w
        // = 5 covers 10 to 14.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** An image of the MIDlet's jar, or null when there is none. */
    public static Image loadImage(String path) {
        try {
            // Only an IOException becomes null; other errors of createImage go to the caller.
            return Image.createImage(path);
        } catch (IOException e) {
            return null;
        }
    }

    /** A transparent image in place of art that the build lacks. */
    public static Image blankImage(int width, int height) {
        // A new int array is all zeros, so with alpha on every pixel is fully transparent.
        return Image.createRGBImage(new int[width * height], width, height, true);
    }

    /** The art of the buttons and soft keys, which the build lacks: a blank of their size. */
    public static Image blankButton() {
        if (button == null)
            button = blankImage(70, 25);
        return button;
    }

    /**
     * The strips of the effects and missiles, which the build lacks: one blank as wide as their
     * widest frame (31) and as tall as their longest strip (4 frames of 20).
     */
    public static Image blankEffects() {
        if (effects == null)
            effects = blankImage(31, 80);
        return effects;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object getHintA() {
        return "";
    }

    public static Object getHintB() {
        return "";
    }

    protected void keyPressed(int keyCode) {
        // A key with no slot (-1) sets no flag, but its raw code still reaches onKeyPressed below.
        int key = keyIndex(keyCode);
        if (key >= 0) {
            synchronized (keysQueued) {
                // Queued until the next frame, whereas keyHeld changes at once because it tracks
                // the key as it is now.
                keysQueued[key] = true;
            }
            keyHeld[key] = true;
        }
        // The dialog takes the raw key in place of the screen. Nothing takes it while the popup
        // menu animates, the same order the loop uses.
        BaseScreen target = activeDialog != null ? activeDialog : screen;
        if (target != null && (menu == null || !menu.animating))
            target.onKeyPressed(keyCode);
    }

    protected void keyReleased(int keyCode) {
        int key = keyIndex(keyCode);
        if (key >= 0)
            keyHeld[key] = false;
    }

    protected void pointerPressed(int x, int y) {
        // The position and history are set before the flags, so a frame that sees the press also
        // sees where it was.
        pointerDragged(x, y);
        pointerDown = true;
        synchronized (keysQueued) {
            pressQueued = true;
        }
    }

    protected void pointerDragged(int x, int y) {
        // Pixels become drawing units by integer division; x = 301 at a factor of 2 is 150.
        pointerX = x / GraphicsHelper.scaleFactor;
        pointerY = y / GraphicsHelper.scaleFactor;
        // The three rows are rotated rather than reallocated. The oldest row's array is reused for
        // the newest point, so a caller that holds a row sees it change.
        int[] oldest = pointerHistory[0];
        pointerHistory[0] = pointerHistory[1];
        pointerHistory[1] = pointerHistory[2];
        pointerHistory[2] = oldest;
        oldest[0] = pointerX;
        oldest[1] = pointerY;
    }

    protected void pointerReleased(int x, int y) {
        pointerDragged(x, y);
        pointerDown = false;
        synchronized (keysQueued) {
            releaseQueued = true;
        }
    }

    /** The keypad digit that a key code stands for, or -1 for a key the game does not use. */
    private int keyIndex(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
            return keyCode - KEY_NUM0;
        if (keyCode == KEY_STAR)
            return 10;
        if (keyCode == KEY_POUND)
            return 11;
        // These codes are checked before the game actions, so they are never read as directions.
        if (keyCode == -6)
            return 12;
        if (keyCode == -7)
            return 13;
        // Keys that are not digits map by game action, so the arrow and select keys fill the same
        // slots as 2, 4, 6, 8 and 5.
        switch (getGameAction(keyCode)) {
            case UP:
                return 2;
            case DOWN:
                return 8;
            case LEFT:
                return 4;
            case RIGHT:
                return 6;
            case FIRE:
                return 5;
            default:
                return -1;
        }
    }
}
