package main;

import unnamed.Ticker;

/**
 * The game's controller, attached to the canvas when the MIDlet starts.
 */
public class GameController {

    public static Ticker ticker;

    public static GameController instance;
}
