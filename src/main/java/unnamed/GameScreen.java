package unnamed;

/**
 * The in-game screen, shown once a character is chosen: the map around the player, its characters,
 * monsters and effects. It also keeps the state that the pre-game screens share: the backdrop they
 * scroll and the panel origin.
 */
public final class GameScreen extends BaseScreen {

    /** The in-game screen while it is shown, else null. */
    public static GameScreen instance;

    /** The backdrop's scroll offset, from 100 up to three screen widths plus 100. */
    public static int backdropScroll;

    /** The screen height that the backdrop fills. */
    public static int backdropHeight;

    /** The origin and the size of the character creation panel. */
    public static int panelX;
    public static int panelY;
    public static int panelWidth;
    public static int panelHeight;

    /** The entry chosen in the screen's list; the on-screen pad puts it back to the first. */
    public static int selectedIndex;

    /** The attack-target cursor, which a monster's strike on the player resets. */
    public static int cursorX;
    public static int cursorY;

    public void show() {
        // Set whenever the screen is shown, so static code such as the other screens can reach the
        // one that is up.
        instance = this;
    }

    /**
     * Each frame: the map's objects with their speech bubbles, the camera that follows the player
     * once there is one, the server-info bar, the announcements.
     */
    public void onResume() {
        // Objects and their speech bubbles move before the camera, so the camera centres on the
        // player's new position.
        Layer.updateScene();
        // Centring follows the player, so it is skipped until a player exists.
        if (MapCharacter.player != null)
            GameDisplay.centerCamera();
        InfoBar.tick();
        AnnouncementBar.update();
    }

    /** The map once it is opened (drawn into its back buffer) and its objects, under the camera. */
    public void paint(GraphicsHelper g) {
        // The backdrop goes first and in screen coordinates, so the map and its objects paint over
        // it.
        paintBackdrop(g);
        int x = GameDisplay.getCameraX(), y = GameDisplay.getCameraY();
        // Shifting by minus the camera puts map points on screen: with the camera at (40, 16), map
        // point (50, 20) lands at (10, 4).
        g.translate(-x, -y);
        // The map is drawn only once its back buffer exists; until then only the objects show over
        // the backdrop.
        if (GameDisplay.backBuffer != null)
            GameDisplay.drawMap(g);
        Layer.paintScene(g);
        // The shift is undone before the screen's own commands and the bars, which draw in screen
        // coordinates; the two translates must stay paired.
        g.translate(x, y);
        super.paint(g);
        AnnouncementBar.paint(g);
        InfoBar.render(g);
    }

    /** The backdrop of the screens: its art is not in the build, so it is a plain fill. */
    public static void paintBackdrop(GraphicsHelper g) {
        g.setColor(0);
        // The whole screen is filled each frame, so nothing from the previous frame stays under
        // the map.
        g.fillRect(0, 0, main.GameCanvas.screenWidth(), main.GameCanvas.screenHeight());
    }
}
