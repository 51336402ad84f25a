package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.GraphicsHelper;

/**
 * The MIDlet's canvas: runs the game loop, paints each frame and records the keys that the
 * screens read by keypad digit (2, 4, 6, 8 the directions, 5 fire, 10 '*', 11 '#', 12 and 13 the
 * left and right soft keys).
 */
public class GameCanvas extends Canvas implements Runnable {

    /** Time of one frame of the loop, in milliseconds. */
    private static final int FRAME_TIME = 50;

    public static GameCanvas instance;

    /** The loop runs while this is set; clearing it ends the loop. */
    public static boolean running;

    public static int frameCount;

    /** Keys pressed since the last frame. */
    public static boolean[] keyPressed = new boolean[14];

    /** Keys held down now. */
    public static boolean[] keyHeld = new boolean[14];

    public GameController controller;

    public GameCanvas() {
        setFullScreenMode(true);
    }

    public void run() {
        running = true;
        while (running) {
            long start = System.currentTimeMillis();
            frameCount++;
            repaint();
            serviceRepaints();
            for (int i = 0; i < keyPressed.length; i++)
                keyPressed[i] = false;
            long rest = FRAME_TIME - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 1 ? rest : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected void paint(Graphics g) {
        GraphicsHelper helper = new GraphicsHelper(g);
        helper.setColor(0);
        helper.fillRect2(0, 0, getWidth(), getHeight());
    }

    protected void keyPressed(int keyCode) {
        int key = keyIndex(keyCode);
        if (key >= 0) {
            keyPressed[key] = true;
            keyHeld[key] = true;
        }
    }

    protected void keyReleased(int keyCode) {
        int key = keyIndex(keyCode);
        if (key >= 0)
            keyHeld[key] = false;
    }

    /** The keypad digit that a key code stands for, or -1 for a key the game does not use. */
    private int keyIndex(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
            return keyCode - KEY_NUM0;
        if (keyCode == KEY_STAR)
            return 10;
        if (keyCode == KEY_POUND)
            return 11;
        if (keyCode == -6)
            return 12;
        if (keyCode == -7)
            return 13;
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
