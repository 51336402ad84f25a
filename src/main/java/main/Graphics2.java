/*
 * Static accessors that let the game's classes read and change shared state held elsewhere: the
 * canvas's keys, pointer, frame counter and screen size, the MIDlet's flags and strings, the
 * player and the map's characters, the scene's layers, the map's grid and the auto-play settings.
 * Many groups return the same field under several names, such as the key array, the frame counter
 * and MapCharacter.player, so a change to one getter's source changes all of its aliases. The
 * class also keeps its own state: a random generator, the list of chat tabs, the chat on view and
 * the party vector. A few methods compute rather than forward: the map cell lookup, the angle and
 * adjacency tests, the enemy search, the next map and the pickup wait, which blocks its caller.
 */
package main;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.SocketConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.MapCharacter;
import unnamed.CommandButton;
import unnamed.DroppedItem;
import unnamed.BitmapFont;
import unnamed.CharacterChoiceScreen;
import unnamed.ImageRegion;
import unnamed.ChatTab;
import unnamed.Clock;
import unnamed.ConnectionManager;
import unnamed.Descriptor;
import unnamed.DialogBox;
import unnamed.Effect;
import unnamed.Enemy;
import unnamed.Entity;
import unnamed.EntityDef;
import unnamed.MonsterHunt;
import unnamed.GameDisplay;
import unnamed.GameScreen;
import unnamed.GameState;
import unnamed.GameUnit;
import unnamed.GraphicsHelper;
import unnamed.SpriteAtlas;
import unnamed.Particle;
import unnamed.PartCell;
import unnamed.LabelCodec;
import unnamed.FrameLayout;
import unnamed.Layer;
import unnamed.StatusType;
import unnamed.MainMenuScreen;
import unnamed.PacketWriter;
import unnamed.Painter;
import unnamed.Point;
import unnamed.Position;
import unnamed.Rect;
import unnamed.CommandHandler;
import unnamed.Resources;
import unnamed.TargetLines;
import unnamed.ScrollMenu;
import unnamed.Scroller;
import unnamed.Monster;
import unnamed.Sprite;
import unnamed.SpriteAnimator;
import unnamed.StatusEffect;
import unnamed.StoreEntry;
import unnamed.StreamBuffer;
import unnamed.Strings;
import unnamed.SyncVector;
import unnamed.TextEditor;
import unnamed.TextTable;
import unnamed.SpeechBubble;
import unnamed.Tracker;
import unnamed.TrigMath;
import unnamed.InventoryItem;

/**
 * Static helpers that the game's classes call for the MIDlet, text and threads.
 */
public final class Graphics2 {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private Graphics2() {
    }

    public static GameMidlet getMidlet() {
        return GameMidlet.instance;
    }

    /**
     * True from the moment GameCanvas.run starts its loop until the flag is cleared, after which
     * that loop ends at its next check.
     */
    public static boolean isRunning() {
        return GameCanvas.running;
    }

    /**
     * Starts the thread at once; Thread.start throws IllegalThreadStateException if the same
     * thread is started twice, so each call needs a fresh Thread. runInBackground does the same.
     */
    public static void startThread(Thread thread) {
        thread.start();
    }

    /**
     * Throws NullPointerException for a null text; lengthOf makes the same call.
     */
    public static int length(String text) {
        return text.length();
    }

    /**
     * Only a testflag of exactly 1 counts as debug; getMode hands back the raw value.
     */
    public static boolean isDebug() {
        return GameMidlet.testflag == 1;
    }

    /**
     * Reads the same byte as serverFlag, but is true only when that byte is 1.
     */
    public static boolean isQuiet() {
        return GameMidlet.payload == 1;
    }

    /** The chosen server's flag, kept by the connection with its host and port. */
    public static byte serverFlag() {
        return GameMidlet.payload;
    }

    /**
     * Reads the connection's field directly, with no call into the connection.
     */
    public static boolean isActive(ConnectionManager connection) {
        return connection.connected;
    }

    public static SocketConnection getSocket(ConnectionManager connection) {
        return connection.socket;
    }

    public static boolean canSchedule() {
        return ConnectionManager.started;
    }

    public static Object seed74(StoreEntry entry) {
        return entry.owner;
    }

    /**
     * Passes the text unchanged to the writer's chat method.
     */
    public static void sendText(PacketWriter writer, String text) {
        writer.chat(text);
    }

    /** Resource requests go out through the writer; the handler is the one that their reply reaches. */
    public static void requestResource(CommandHandler handler, byte kind, short id) {
        // The handler argument is not read. The request goes out through the writer that Clock
        // holds, and the reply comes back as a server message that GameController.handleEvent
        // stores by its kind (7 to 11), with the id first and the rest of the bytes after it.
        Clock.getWriter().requestResource(kind, id);
    }

    /**
     * Returns StatusEffect's own array, so a change to an element is seen by every holder of it.
     */
    public static StatusType[] getLevelRules() {
        return StatusEffect.types;
    }

    /**
     * These four casts need an InventoryItem: any other object throws ClassCastException, and null
     * throws NullPointerException on the field read.
     */
    public static SyncVector getEntries(Object unit) {
        return ((InventoryItem) unit).entries;
    }

    public static int getCount(Object unit) {
        return ((InventoryItem) unit).count;
    }

    public static int getSpeed(Object unit) {
        return ((InventoryItem) unit).speed;
    }

    public static boolean isModified(Object unit) {
        return ((InventoryItem) unit).modified;
    }

    /**
     * One generator, used only by randomInt; random and nextRandom draw from TrigMath instead, so
     * the two sources do not share a sequence.
     */
    private static final Random RANDOM = new Random();

    /**
     * The open chat tabs. GameController's chat message looks a tab up here by name through
     * Clock.findEntry and adds a new tab when none matches. Nothing in this class removes a tab,
     * so the list grows with each new tab name for the whole run.
     */
    private static final SyncVector CHATS = new SyncVector();

    /** The chat whose lines a screen shows, or null, and the line that its view ends at. */
    public static ChatTab chat;

    /**
     * A plain int with no bound kept here; the screen that shows the chat must keep it within the
     * tab's lines.
     */
    public static int chatLine;

    public static int lengthOf(String text) {
        return text.length();
    }

    /**
     * Math.abs leaves Integer.MIN_VALUE negative, because its positive value does not fit in an
     * int; the same holds for absValue, absDiff, absOf and magnitudeOf.
     */
    public static int abs(int value) {
        return Math.abs(value);
    }

    public static int absValue(int value) {
        return Math.abs(value);
    }

    /**
     * Any int, negative ones included, unlike random and nextRandom.
     */
    public static int randomInt() {
        return RANDOM.nextInt();
    }

    /**
     * The live array that GameCanvas.run refills at the start of each frame from the keys queued
     * since the last frame, so an entry is true for one frame per press. Writing into it changes
     * what every screen reads this frame.
     */
    public static boolean[] keyStates() {
        return GameCanvas.keyPressed;
    }

    /**
     * The canvas height divided by GraphicsHelper.scaleFactor, in the units the screens draw in:
     * 320 pixels at a factor of 2 give 160. getScreenHeight, graphicsHeight, screenBottom,
     * screenHeight and viewHeight give the same value.
     */
    public static int getHeight() {
        return GameCanvas.screenHeight();
    }

    public static int getScreenHeight() {
        return GameCanvas.screenHeight();
    }

    public static void setColor(GraphicsHelper g, int rgb) {
        g.setColor(rgb);
    }

    public static void drawRect(GraphicsHelper g, int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    /**
     * Translations add up on the graphics; beginFrame undoes them all at once.
     */
    public static void translate(GraphicsHelper g, int dx, int dy) {
        g.translate(dx, dy);
    }

    public static void translateGraphics(GraphicsHelper g, int dx, int dy) {
        g.translate(dx, dy);
    }

    /**
     * Resets the translation of the frame that GameCanvas.paint last made to zero, and its clip to
     * the whole screen in drawing units. It works on that stored frame, not on a graphics passed
     * in, so a paint must have run first; before one, the frame is null.
     */
    public static void beginFrame() {
        GameCanvas.clearFrame();
    }

    /** A small mark above a dialog's text. */
    public static void drawCursor(int x, int y, GraphicsHelper g) {
        // The square is 5 by 5, with x at its middle column (x - 2 to x + 2) and y at its top row.
        // It leaves the colour set to white for whatever g draws next.
        g.setColor(0xFFFFFF);
        g.fillRect(x - 2, y, 5, 5);
    }

    /** TOP | RIGHT: the anchor of a panel's top-right corner. */
    public static int getTextAnchor() {
        return Graphics.TOP | Graphics.RIGHT;
    }

    public static void prepare(BitmapFont font) {
        font.loadImage();
    }

    /**
     * Gives the button's command id; getX returns that same field.
     */
    public static int getIndex(CommandButton actor) {
        return actor.commandId;
    }

    public static int getX(CommandButton actor) {
        return actor.commandId;
    }

    public static Object getIcon(CommandButton actor) {
        return actor.icon;
    }

    public static Object getIconOf(CommandButton actor) {
        return actor.icon;
    }

    /** The pointer is over the actor. */
    public static boolean isMoving(CommandButton actor) {
        // Delegates to CommandButton.isActive, the one test of the button here that is not a plain
        // field read.
        return CommandButton.isActive(actor);
    }

    /** Runs a command on the listener it names. */
    public static void dispatchEvent(Object listener, int id, Object payload) {
        ((CommandHandler) listener).handleEvent(id, payload);
    }

    /**
     * Same as dispatchEvent. The listener must implement CommandHandler or the cast throws
     * ClassCastException. For GameController, id 8882 clears the open dialog, 8885 ends the
     * MIDlet, and other ids do nothing.
     */
    public static void emitEvent(Object listener, int id, Object payload) {
        ((CommandHandler) listener).handleEvent(id, payload);
    }

    public static int getCountdown(DialogBox dialog) {
        return dialog.countdown;
    }

    // Hidden text: not decoded.
    public static Object nextDialogId() {
        return "";
    }

    /**
     * Boxes the code in a new Integer on each call, so two results compare equal with equals but
     * not with ==.
     */
    public static Object codeOf(LabelCodec codec) {
        return new Integer(codec.code);
    }

    public static int getKind(ChatTab chat) {
        return chat.kind;
    }

    /** The chats open, to which the popup menu adds its entries. */
    public static Object getStore() {
        // Typed as Object; GameController casts it back to SyncVector before adding a tab, and any
        // other caller must do the same.
        return CHATS;
    }

    /**
     * Null when no chat is on view.
     */
    public static Object currentChat() {
        return chat;
    }

    /**
     * The first call makes the one popup menu and keeps it on GameCanvas; later calls return that
     * same menu. Making it does not show it: the canvas only updates and paints the menu while its
     * animating flag is set, and while that flag is set the menu takes the input before the dialog
     * and the screen.
     */
    public static ScrollMenu getMenu() {
        if (GameCanvas.menu == null)
            GameCanvas.menu = new ScrollMenu();
        return GameCanvas.menu;
    }

    public static int getTargetX(Scroller scroller) {
        return scroller.position;
    }

    public static int graphicsHeight() {
        return GameCanvas.screenHeight();
    }

    /** The language chosen (0 the first set of texts, 1 English): Strings reads it under this name too. */
    public static int languageId() {
        return Strings.languageId;
    }

    /**
     * The same field that GameCanvas.actorX returns.
     */
    public static int boundsX(TextEditor editor) {
        return editor.left;
    }

    /**
     * Fills the whole screen in drawing units from the current origin, so any translation in force
     * shifts the filled area; calling beginFrame first gives full cover. The colour stays set
     * afterwards.
     */
    public static void clearRect(GraphicsHelper g, int rgb) {
        g.setColor(rgb);
        g.fillRect(0, 0, GameCanvas.screenWidth(), GameCanvas.screenHeight());
    }

    public static String defaultMessage() {
        return Strings.waitText;
    }

    /**
     * MIDP's drawRect outlines w + 1 by h + 1 pixels, so a 10 by 10 call reaches x + 10 and y +
     * 10. drawRect and strokeRect here behave the same.
     */
    public static void drawBorder(GraphicsHelper g, int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    /**
     * pressedKeys, getKeyStates, keysDown, keyStates and highlights all return
     * GameCanvas.keyPressed itself.
     */
    public static boolean[] pressedKeys() {
        return GameCanvas.keyPressed;
    }

    public static boolean[] getKeyStates() {
        return GameCanvas.keyPressed;
    }

    public static boolean[] keysDown() {
        return GameCanvas.keyPressed;
    }

    /**
     * The fifth part id of each character slot, three entries in slot order, as GameController's
     * character list message filled it.
     */
    public static int[] yPositionsOf(CharacterChoiceScreen board) {
        return board.fallbackHairLayers;
    }

    /**
     * One byte per slot, three entries, read from the same character list message.
     */
    public static byte[] flagsOf(CharacterChoiceScreen board) {
        return board.flags;
    }

    public static boolean isVisible(short code) {
        return SpriteAtlas.isCacheReady(code);
    }

    public static void flushCache() {
        SpriteAtlas.purgeStaleEntries();
    }

    public static String getBackLabel() {
        return Strings.cancel;
    }

    public static String continueText() {
        return Strings.continueText;
    }

    public static int getContentHeight() {
        return GameScreen.panelHeight;
    }

    public static int getOriginX() {
        return GameScreen.panelX;
    }

    public static BitmapFont getFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static BitmapFont smallFont() {
        return BitmapFont.FONT_SMALL;
    }

    /**
     * GameCanvas.run adds one on each pass of its loop, about every 50 ms when a frame fits its
     * time, so 20 counts make about a second; a slow frame stretches that. counter, frameTick,
     * frameCount, getTick, getTimes and frameIndex read the same counter.
     */
    public static int getFrameCounter() {
        return GameCanvas.frameCount;
    }

    /** The servers' hosts, and their names. */
    public static String[] getLabels() {
        return GameMidlet.strings;
    }

    public static String[] getStrings() {
        return GameMidlet.strings;
    }

    /** A test build lists one more server. */
    public static int getMode() {
        return GameMidlet.testflag;
    }

    /** The account that the server made for a new play, not yet kept. */
    public static String newAccountName() {
        // Set from the first of the two texts in GameController's account message; the second text
        // goes to MainMenuScreen.nullText.
        return MainMenuScreen.blankText;
    }

    public static String[] statLabels() {
        return Strings.statLabels;
    }

    public static int screenBottom() {
        return GameCanvas.screenHeight();
    }

    public static int screenHeight() {
        return GameCanvas.screenHeight();
    }

    /**
     * Only true asks for a repaint; false does nothing. Canvas.repaint only queues the paint, and
     * the game loop repaints every frame in any case.
     */
    public static void setDirty(boolean dirty) {
        if (dirty)
            GameCanvas.instance.repaint();
    }

    /**
     * Only sets the colour; nothing is filtered.
     */
    public static void applyFilter(GraphicsHelper g, int rgb) {
        g.setColor(rgb);
    }

    /** Keeps a text under the name. */
    public static void setTextPair(String name, String text) {
        // Forwards to StoreEntry.saveString, with the name as the key.
        StoreEntry.saveString(name, text);
    }

    public static byte slotOf(Object cell) {
        return ((PartCell) cell).dx;
    }

    public static int getByteValue(Object cell) {
        // The byte widens with its sign, so a dx of -3 gives -3, not 253; slotOf returns the byte
        // itself.
        return ((PartCell) cell).dx;
    }

    public static Object titleImage() {
        // The 70 by 25 blank that GameCanvas makes once and shares, typed here as Object.
        return GameCanvas.blankButton();
    }

    // Hidden text: not decoded.
    public static String titleText() {
        return "";
    }

    public static int absolute(int value) {
        return TrigMath.abs(value);
    }

    public static int angleDiff(int difference) {
        // Adds 180 before normalizing, takes it off after, then takes the magnitude, so the result
        // is how far apart two directions are, whichever way round. When normalizeAngle folds its
        // input into 0 to 359, a difference of 350 gives 530, then 170, then -10, then 10.
        return TrigMath.abs(TrigMath.normalizeAngle(difference + 180) - 180);
    }

    public static void createSprite(short effect, int x, int y, byte loops, short seconds, int layer) {
        Sprite.create(effect, x, y, loops, seconds, layer);
    }

    public static int baseY(Monster e) {
        return e.depth;
    }

    public static SpriteAtlas[] cellsFrom(StreamBuffer record) {
        // In records made by GameController.storeAnimation, chunks holds the parsed animator's
        // cells, count its maxIndex and data its sequence.
        return record.chunks;
    }

    public static int counter() {
        return GameCanvas.frameCount;
    }

    public static MapCharacter defaultArg() {
        return MapCharacter.player;
    }

    public static int defaultHeight() {
        return 18;
    }

    public static void drawUnit(Monster e, GraphicsHelper g, int x, int y) {
        e.paintEntities(g, x, y);
    }

    public static int[][] entries() {
        // Never null: before SpriteAtlas has a table, this makes a new empty array on each call,
        // so a loop over the result simply runs zero times.
        return SpriteAtlas.entryTable == null ? new int[0][] : SpriteAtlas.entryTable;
    }

    public static byte[] frameTable(Resources template) {
        return template.data;
    }

    public static int frameTick() {
        return GameCanvas.frameCount;
    }

    public static MapCharacter getActor() {
        return MapCharacter.player;
    }

    public static int getActorHeight(MapCharacter actor) {
        return actor.height;
    }

    public static int getActorId(MapCharacter actor) {
        // The only actor accessor here that allows null, giving -1; the others throw
        // NullPointerException on a null actor.
        return actor == null ? -1 : actor.id;
    }

    public static int getActorX(MapCharacter actor) {
        return actor.posX;
    }

    public static SyncVector getActors() {
        // The vector of the map's characters that findEnemy scans; getItems returns it too.
        return MapCharacter.actors;
    }

    public static int getBaseY(Monster e) {
        return e.depth;
    }

    public static byte[] getBytes(FrameLayout layer) {
        return layer.cellIndices;
    }

    public static int getCellLeft(ImageRegion cell) {
        return cell.x;
    }

    public static int getCount(Monster e) {
        return e.hits;
    }

    public static SyncVector getCurrent() {
        // Layer.scene; scene, getObjects, mainQueue, queue, getTrackList and getItemList return
        // this same vector.
        return Layer.scene;
    }

    public static int frameCount() {
        return GameCanvas.frameCount;
    }

    public static int getDirection(Enemy enemy) {
        return enemy.direction;
    }

    public static int getFrameWidth(MapCharacter actor) {
        return actor.posX;
    }

    public static int getGroup(Monster e) {
        return e.gainLevel;
    }

    public static int getHealth(Monster e) {
        return e.hits;
    }

    public static int getHeight(MapCharacter actor) {
        return actor.height;
    }

    public static int getHoldCount(Monster e) {
        return e.xCursor;
    }

    public static int getImageHeight(Monster e) {
        return e.depth;
    }

    public static int getImageInsetY(MapCharacter actor) {
        return actor.height;
    }

    public static int getImageWidth(MapCharacter actor) {
        return actor.posX;
    }

    public static byte[] getLayerBytes(FrameLayout layer) {
        return layer.cellIndices;
    }

    public static int getLayerIndexOf(TextTable npc) {
        return npc.columnCount;
    }

    public static int getLeft(ImageRegion cell) {
        return cell.x;
    }

    public static int scaleFactor() {
        // The divisor from device pixels to drawing units: GameCanvas divides the pointer's
        // coordinates and the canvas size by it.
        return GraphicsHelper.scaleFactor;
    }

    public static SyncVector scene() {
        return Layer.scene;
    }

    public static MapCharacter getLocalPlayer() {
        return MapCharacter.player;
    }

    public static int getMaxHealth(Monster e) {
        return e.hits;
    }

    public static int getMode(Enemy enemy) {
        return enemy.mode;
    }

    public static SyncVector getObjects() {
        return Layer.scene;
    }

    public static MapCharacter getPlayerSlot() {
        return MapCharacter.player;
    }

    public static int getPos(MapCharacter actor) {
        return actor.posX;
    }

    public static int getPosY(Monster e) {
        return e.depth;
    }

    public static MapCharacter targetOf(MapCharacter actor) {
        return actor.target;
    }

    public static int getSpan(PartCell part) {
        return part.dx;
    }

    public static int getTargetY(Monster e) {
        return e.homeY;
    }

    public static int getTextColor(Monster e) {
        return e.variant;
    }

    public static int getTextColorValue(Monster e) {
        return e.getColor();
    }

    public static int getTick() {
        return GameCanvas.frameCount;
    }

    public static int getTimes() {
        return GameCanvas.frameCount;
    }

    /** The party, as Unit entries. */
    private static SyncVector units = new SyncVector();

    /**
     * Starts empty, and nothing in this class adds to it; getPartyList returns this same vector.
     */
    public static SyncVector getUnits() {
        return units;
    }

    public static int getX(MapCharacter actor) {
        return actor.posX;
    }

    public static int getY(Monster e) {
        return e.depth;
    }

    public static int groupOf(Position part) {
        return part.flags;
    }

    public static boolean hasMore(Enumeration e) {
        return e.hasMoreElements();
    }

    public static byte[] headerOf(SpriteAnimator sprite) {
        return sprite.header;
    }

    public static int heightOf(MapCharacter actor) {
        return actor.height;
    }

    public static Image imageA() {
        // imageA, imageB and imageC all return the one 31 by 80 blank. createRGBImage makes an
        // immutable image, so callers can draw it but not draw into it.
        return GameCanvas.blankEffects();
    }

    public static Image imageB() {
        return GameCanvas.blankEffects();
    }

    public static Image imageC() {
        return GameCanvas.blankEffects();
    }

    public static boolean isAdjacent(MapCharacter player, MapCharacter actor) {
        // A box test, not a circle: it holds when the horizontal gap is at most 48 and the
        // vertical gap at most 24, ends included. Positions 48 and 24 apart pass; positions 49
        // apart across fail whatever the vertical gap.
        return TrigMath.abs(player.posX - actor.posX) <= 48 && TrigMath.abs(player.posY - actor.posY) <= 24;
    }

    public static boolean isFirstTick(Monster e) {
        return e.started;
    }

    public static boolean isReady(Monster e) {
        return e.active;
    }

    public static boolean isTargetOf(Object target, Monster e) {
        // Tests identity, so an equal but different object does not count.
        return target == e;
    }

    public static boolean isVisible(MapCharacter actor) {
        return actor.visible;
    }

    public static boolean isVisible(Monster e) {
        return e.visible;
    }

    /** The images of a monster kind have hidden names, so none load and the kind keeps no images. */
    public static void loadImages(Resources[] table, int kind) {
    }

    public static MapCharacter localTarget() {
        return MapCharacter.player;
    }

    public static int magnitude(int value) {
        return TrigMath.abs(value);
    }

    public static SyncVector mainQueue() {
        return Layer.scene;
    }

    public static int absInt(int value) {
        return TrigMath.abs(value);
    }

    public static int maxIndexFrom(StreamBuffer record) {
        return record.count;
    }

    public static Object namesKey() {
        return "";
    }

    public static boolean needsRemoval(Object sprite) {
        return ((SpriteAnimator) sprite).finished;
    }

    public static Object newArray(Object type, int[] dimensions) {
        // The type is not read: the result is always an int array of the first two sizes. Fewer
        // than two sizes throw ArrayIndexOutOfBoundsException, further sizes are ignored, and a
        // negative size throws NegativeArraySizeException.
        return new int[dimensions[0]][dimensions[1]];
    }

    /**
     * Throws NoSuchElementException once the enumeration is used up; check hasMore first.
     */
    public static Object next(Enumeration e) {
        return e.nextElement();
    }

    public static int nextRandom() {
        // Draws from TrigMath, as random does, not from the RANDOM field.
        return TrigMath.randomBelow(Integer.MAX_VALUE);
    }

    public static void paintEffect(SpriteAnimator sprite, GraphicsHelper g, int x, int y) {
        // Draws the effect through the animator's flipped painting.
        sprite.paintFlipped(g, x, y);
    }

    public static void pause(long milliseconds) {
        // Sleeps on the calling thread. An interrupt ends the wait early and is swallowed, so the
        // caller cannot tell a short sleep from a full one.
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
        }
    }

    public static MapCharacter playerActor() {
        return MapCharacter.player;
    }

    public static int posY(Monster e) {
        return e.depth;
    }

    public static SyncVector queue() {
        return Layer.scene;
    }

    public static int random() {
        return TrigMath.randomBelow(Integer.MAX_VALUE);
    }

    public static int remainingTime(Monster e) {
        return e.timer;
    }

    public static void removeElementAt(Vector list, int index) {
        // The index must lie from 0 to size - 1, else ArrayIndexOutOfBoundsException; later
        // elements shift down by one.
        list.removeElementAt(index);
    }

    public static byte[] sequenceFrom(StreamBuffer record) {
        return record.data;
    }

    public static int targetSpan(MapCharacter actor) {
        return actor.height;
    }

    public static int targetX(MapCharacter actor) {
        return actor.posX;
    }

    public static int tileFlags(int x, int y) {
        return getCellFlags(x, y);
    }

    public static Object titlesKey() {
        return "";
    }

    public static boolean useAlt() {
        // Always false.
        return false;
    }

    public static int xOf(MapCharacter actor) {
        return actor.posX;
    }

    public static int depthOf(Monster e) {
        return e.depth;
    }

    public static int yOf(Monster e) {
        return e.depth;
    }

    public static int getLink(Point point) {
        return point.link;
    }

    /** The speech bubbles are layers of the scene. */
    public static SyncVector getTrackList() {
        return Layer.scene;
    }

    public static CommandButton createOutput(SpeechBubble player) {
        return player.nextCommand;
    }

    /** The map's size in columns and rows, and its tile size. */
    public static int mapColumns() {
        // GameDisplay.mapColumns, the number of cells in a row of mapFlags; columnCount,
        // getColumns, getColumnCount and getMapStride give the same value.
        return GameDisplay.mapColumns;
    }

    public static int columnCount() {
        return GameDisplay.mapColumns;
    }

    public static int getColumns() {
        return GameDisplay.mapColumns;
    }

    public static int getColumnCount() {
        return GameDisplay.mapColumns;
    }

    public static int getMapStride() {
        return GameDisplay.mapColumns;
    }

    /**
     * mapRows, rowCount, getRows, getRowCount and getMapBottom all give GameDisplay.mapRows, a
     * count of rows.
     */
    public static int mapRows() {
        return GameDisplay.mapRows;
    }

    public static int rowCount() {
        return GameDisplay.mapRows;
    }

    public static int getRows() {
        return GameDisplay.mapRows;
    }

    public static int getRowCount() {
        return GameDisplay.mapRows;
    }

    public static int getMapBottom() {
        return GameDisplay.mapRows;
    }

    /**
     * GameDisplay.tileSize, the pixel size of a cell that getCellFlags divides by; cellSize,
     * getCellSize and tileScale give the same value.
     */
    public static int cellSize() {
        return GameDisplay.tileSize;
    }

    public static int getCellSize() {
        return GameDisplay.tileSize;
    }

    public static int tileScale() {
        return GameDisplay.tileSize;
    }

    /** The flags of the map cell under a pixel; 0 outside the map. */
    public static int getCellFlags(int x, int y) {
        // Row-major: pixel (50, 30) with 24-pixel tiles and 40 columns is row 1, column 2, so the
        // index is 1 * 40 + 2 = 42. It needs a nonzero tileSize.
        int i = y / GameDisplay.tileSize * GameDisplay.mapColumns + x / GameDisplay.tileSize;
        // An index below 0 or past the end of mapFlags gives 0 instead of throwing.
        return i >= 0 && i < GameDisplay.mapFlags.length ? GameDisplay.mapFlags[i] : 0;
    }

    /** The player, whom the camera and the route follow. */
    public static MapCharacter display() {
        return MapCharacter.player;
    }

    public static int widthOf(MapCharacter actor) {
        return actor.posX;
    }

    /** The player's level is known (its values came), and the level. */
    public static boolean hasEntries(MapCharacter actor) {
        // False when the values are null or empty; the actor itself must not be null.
        return actor.values != null && actor.values.length > 0;
    }

    public static int frameIndex() {
        return GameCanvas.frameCount;
    }

    public static void fillBackground(GraphicsHelper g, int color) {
        // Fills the map's full pixel size from the current origin, unlike clearRect, which covers
        // the screen; the colour stays set.
        g.setColor(color);
        g.fillRect(0, 0, GameDisplay.mapWidth, GameDisplay.mapHeight);
    }

    public static int manaOf(InventoryItem unit) {
        return unit.mana;
    }

    /** The player's party (Unit), whose characters the overview marks. */
    public static SyncVector getBlockList() {
        // Descriptor.entityList, a different vector from the one getUnits returns.
        return Descriptor.entityList;
    }

    public static int getCellX(MapCharacter actor) {
        return actor.posX;
    }

    public static int getDescType(Monster monster) {
        return monster.kind;
    }

    public static int getDescY(Monster monster) {
        return monster.posY;
    }

    /** The player's cell on the overview. */
    public static MapCharacter getEmptyTileId() {
        return MapCharacter.player;
    }

    /** The scene's objects, where the map's weather goes. */
    public static SyncVector getItemList() {
        return Layer.scene;
    }

    /** The characters of the map: the NPCs the route talks to. */
    public static SyncVector getItems() {
        return MapCharacter.actors;
    }

    public static int getRectRight(Rect rect) {
        return rect.right;
    }

    public static int getSelectedId() {
        // GameDisplay.selectedIndex as stored.
        return GameDisplay.selectedIndex;
    }

    public static void runInBackground(Thread thread) {
        // Same as startThread.
        thread.start();
    }

    public static int posXOf(Enemy enemy) {
        return enemy.posX;
    }

    public static void strokeRect(GraphicsHelper g, int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    /** The canvas shows the game. */
    public static boolean isCanvasShown() {
        // Displayable.isShown is false when another displayable is current or the MIDlet is in the
        // background; isEffectsDisabled is its negation.
        return GameCanvas.instance.isShown();
    }

    /** The layer of a weather particle: 0 behind, up to 2 in front. */
    public static int layerOf(Particle item) {
        return item.type;
    }

    public static int getScrollPos(Scroller scroller) {
        return scroller.position;
    }

    // The auto-play (GameUnit and its kinds) reads the player, the map's characters and monsters,
    // the party and its settings through these.

    public static MapCharacter localPlayer() {
        // localPlayer, currentActor, selectedTarget, defaultSlot and player all return
        // MapCharacter.player.
        return MapCharacter.player;
    }

    public static MapCharacter currentActor() {
        return MapCharacter.player;
    }

    public static MapCharacter selectedTarget() {
        return MapCharacter.player;
    }

    public static MapCharacter defaultSlot() {
        return MapCharacter.player;
    }

    public static MapCharacter player() {
        return MapCharacter.player;
    }

    public static int absDiff(int value) {
        return Math.abs(value);
    }

    public static int absOf(int value) {
        return Math.abs(value);
    }

    public static int magnitudeOf(int value) {
        return Math.abs(value);
    }

    public static void sleep(long milliseconds) {
        pause(milliseconds);
    }

    /** The first character of the given type on the map (13: the one the player escorts), or null. */
    public static Enemy findEnemy(int type) {
        // Scans in list order and stops at the first match, reading the size again on each pass.
        // With actors holding an Enemy of type 5, a plain MapCharacter and an Enemy of type 13,
        // findEnemy(13) returns the third; elements that are not Enemy objects are skipped.
        for (int i = 0; i < MapCharacter.actors.size(); i++) {
            Object actor = MapCharacter.actors.elementAt(i);
            if (actor instanceof Enemy && ((Enemy) actor).type == type)
                return (Enemy) actor;
        }
        return null;
    }

    public static Enemy getEnemy(int type) {
        // Same as findEnemy.
        return findEnemy(type);
    }

    public static SyncVector getPartyList() {
        return units;
    }

    public static int getId(MapCharacter actor) {
        return actor.id;
    }

    public static int getType(MapCharacter actor) {
        // getType and getTeam both read the actor's type.
        return actor.type;
    }

    public static int getTeam(MapCharacter actor) {
        return actor.type;
    }

    public static int getGroupId(MapCharacter actor) {
        return actor.id;
    }

    public static MapCharacter getTarget(MapCharacter actor) {
        return actor.target;
    }

    public static boolean isMoving(MapCharacter actor) {
        return actor.moving;
    }

    /** Half the height of the player's view, in which it picks a character or monster to fight. */
    public static int getRadius(MapCharacter actor) {
        // The actor is not read: the result is half the screen height in drawing units, 80 for a
        // 160-unit screen.
        return GameCanvas.screenHeight() / 2;
    }

    public static int getKind(Monster e) {
        return e.channelCount;
    }

    public static int getTileY(Monster e) {
        return e.depth;
    }

    public static int getTileY2(Monster e) {
        return e.depth;
    }

    public static int getTimeout(Monster e) {
        return e.timer;
    }

    public static int weight(Monster e) {
        return e.hits;
    }

    public static boolean isSame(Object a, Object b) {
        // Identity, as in isTargetOf.
        return a == b;
    }

    public static int getItemCode(InventoryItem item) {
        // getItemCode and getUnitId both read the power of the item's skill, so the item must have
        // a skill.
        return item.skill.power;
    }

    public static int getUnitId(InventoryItem item) {
        return item.skill.power;
    }

    public static int getEntityKind(Object info) {
        // The object must be an EntityDef; kindOf makes the same cast.
        return ((EntityDef) info).kind;
    }

    public static int kindOf(Object info) {
        return ((EntityDef) info).kind;
    }

    /** The skill is cooling down. */
    public static boolean isCoolingDown(Entity skill) {
        // isCoolingDown and isOnCooldown both ask the skill's isActive.
        return skill.isActive();
    }

    public static boolean isOnCooldown(Entity skill) {
        return skill.isActive();
    }

    /** The effect that each skill code plays on its caster. */
    public static Effect[] getSkillEffects() {
        // Effect's own array; allEffects returns it too.
        return Effect.all;
    }

    public static Effect[] allEffects() {
        return Effect.all;
    }

    /** The index of the next waypoint that the auto-play talks to. */
    public static int waypointIndex() {
        return Tracker.waypointIndex;
    }

    /** Waits until the item asked for is picked up (it flies to the player); false after a second. */
    public static boolean waitPickup() {
        // The drop is read once. If pickupTarget is null the method returns false at once, and a
        // new target set during the wait is not followed.
        DroppedItem drop = MapCharacter.player.pickupTarget;
        // Up to 10 polls of 100 ms each, about a second, stopping early when the drop's state
        // reaches 2. It blocks the calling thread all that time, so it belongs on a thread other
        // than the frame loop's.
        for (int i = 0; i < 10 && drop != null && drop.state != 2; i++)
            pause(100L);
        // The state is read again after the last poll, so a pickup that finishes during the tenth
        // sleep still counts.
        return drop != null && drop.state == 2;
    }

    /** A dialog is open over the game: the auto-play waits. */
    public static boolean isPaused() {
        // Reads activeDialog directly; once command 8882 clears the dialog, the next call reads as
        // not paused.
        return GameCanvas.activeDialog != null;
    }

    /** The pet flag: the player wants its pet out and has none. */
    public static boolean checkFlag(MapCharacter actor) {
        // Setting 6 is tested with != 0, so any nonzero value turns it on; the actor must not be
        // null.
        return GameState.autoSettings[6] != 0 && actor.pet == null;
    }

    /**
     * Call this before getDistance, which reads the target without a check.
     */
    public static boolean hasTarget() {
        return MapCharacter.player.target != null;
    }

    /** How far, in tiles of 24 px, the character that targets the player is. */
    public static int getDistance() {
        MapCharacter me = MapCharacter.player;
        // TrigMath's distance divided by 24 with the remainder dropped: a distance of 100 gives 4,
        // and anything under 24 gives 0. The player's target must be set.
        return TrigMath.distance(me.posX, me.posY, me.target.posX, me.target.posY) / 24;
    }

    public static boolean isTeamMode() {
        // Setting 27; getStartTile reads the same entry, and any nonzero value counts as on.
        return GameState.autoSettings[27] != 0;
    }

    public static boolean getStartTile() {
        return GameState.autoSettings[27] != 0;
    }

    public static boolean isKind2Enabled() {
        // Setting 29; getGoalTile reads the same entry.
        return GameState.autoSettings[29] != 0;
    }

    public static boolean getGoalTile() {
        return GameState.autoSettings[29] != 0;
    }

    public static boolean isAutoSkill() {
        return GameState.autoSettings[3] != 0;
    }

    public static boolean useHealthThreshold() {
        // Strictly positive, so a negative setting 0 counts as off, unlike the flags tested with
        // != 0.
        return GameState.autoSettings[0] > 0;
    }

    /** Skill effects are drawn on the game's screen only. */
    public static boolean isEffectsDisabled() {
        return !isCanvasShown();
    }

    /** The pick-up level: above 2 every special item is picked up. */
    public static int pickUpLevel() {
        // The raw value of setting 15.
        return GameState.autoSettings[15];
    }

    /** How far from the player items are picked up; below 0, at any distance. */
    public static int getMaxDistance() {
        return GameState.range;
    }

    /** The zones the auto-play cycles through, as the player set them. */
    public static boolean hasRoute() {
        // GameState.route must not be null; an empty array means no route.
        return GameState.route.length > 0;
    }

    public static int[] getRouteSteps() {
        return GameState.route;
    }

    public static void clearZoneCache() {
        // Clears, through GameUnit, the players that the auto-play avoids.
        GameUnit.clearAvoidedPlayers();
    }

    public static Object getLastZoneName() {
        return Tracker.lastZoneName;
    }

    public static int pointerX() {
        // In drawing units, the last position the pointer was at, kept after release; the event
        // thread writes it while the loop reads it.
        return GameCanvas.pointerX;
    }

    public static int pointerY() {
        return GameCanvas.pointerY;
    }

    public static int viewHeight() {
        return GameCanvas.screenHeight();
    }

    /** The keys that the on-screen pad presses this frame. */
    public static boolean[] highlights() {
        return GameCanvas.keyPressed;
    }

    public static Object canvas() {
        return GameCanvas.instance;
    }

    public static String fallbackText() {
        return Strings.waitText;
    }

    /** The icon before the name on the tracker's panel: its art is not in the build. */
    public static void drawTitle(int x, int y, GraphicsHelper g) {
        // The image's right edge sits at x and its middle row at y, so the 70 by 25 blank spans x
        // - 70 to x - 1 across and y - 12 to y + 12 down.
        g.drawImage(GameCanvas.blankButton(), x, y, Graphics.VCENTER | Graphics.RIGHT);
    }

    /** Half a second between the passes of a countdown. */
    public static long delay() {
        // In milliseconds, for a caller to sleep on.
        return 500L;
    }

    /** The kind of monster the unit hunts. */
    public static int getIndex(MonsterHunt unit) {
        return unit.monsterKind;
    }

    /** The name of the map the player is on. */
    public static String getZoneName() {
        // Indexes the zone name table by GameDisplay.currentLevel; a level outside the table
        // throws ArrayIndexOutOfBoundsException.
        return Clock.getZoneNames()[GameDisplay.currentLevel];
    }

    /** The map next to this one that a sweep of the maps goes on to, or -1. */
    public static int nextMapOf(int map) {
        short[] next = GameDisplay.getAdjacency()[map];
        // Takes the first neighbour only: a row of {7, 3} gives 7, and an empty row gives -1. The
        // map must be a valid index into the adjacency table.
        return next.length > 0 ? next[0] : -1;
    }

    /** Shows the lines that join the targets of an attack, in the given colour. */
    public static void showRoute(SyncVector points, Point anchor, int color) {
        // Passes the points, anchor and colour to TargetLines.start unchanged.
        TargetLines.start(points, anchor, color);
    }

    // Guards: each keeps its callers on their normal path.
    // Seeds of the encoded texts: their values are not recovered.
    public static Object attackKeySeed() {
        return "";
    }

    public static Object buttonDataOffsetSeed() {
        return "";
    }

    public static Object calendarStart() {
        return "";
    }

    public static Object ceil() {
        return "";
    }

    public static Object codeDataKeySeed() {
        return "";
    }

    public static Object currentMenu() {
        return "";
    }

    public static Object currentObject() {
        return "";
    }

    public static Object cverLength() {
        return "";
    }

    public static Object cverOffset() {
        return "";
    }

    public static Object encodingLength() {
        return "";
    }

    public static Object endKey() {
        return "";
    }

    public static Object errorImageKeySeed() {
        return "";
    }

    public static Object errorNameKeySeed() {
        return "";
    }

    public static Object fiftyHeadSecondSeed() {
        return "";
    }

    public static Object fiftyStartSecondSeed() {
        return "";
    }

    public static Object fiftyTailThirdSeed() {
        return "";
    }

    public static Object first() {
        return "";
    }

    public static Object fiveStartFirstSeed() {
        return "";
    }

    public static Object fontIndex() {
        return "";
    }

    public static Object getDisplayKey() {
        return "";
    }

    public static Object getErrorCode1() {
        return "";
    }

    public static Object getErrorCode2() {
        return "";
    }

    public static Object getKeyE() {
        return "";
    }

    public static Object getKeyY() {
        return "";
    }

    public static Object getKeyZ() {
        return "";
    }

    public static Object getMaskB() {
        return "";
    }

    public static Object getMaskD() {
        return "";
    }

    public static Object getMaskE() {
        return "";
    }

    public static Object getMetricKey() {
        return "";
    }

    public static Object getRef() {
        return "";
    }

    public static Object getSaltKey() {
        return "";
    }

    public static Object getSlotTable() {
        return "";
    }

    public static Object getTable() {
        return "";
    }

    public static Object getTail() {
        return "";
    }

    public static Object getUserKey() {
        return "";
    }

    public static Object headerDataKeySeed() {
        return "";
    }

    public static Object headerDataLengthSeed() {
        return "";
    }

    public static Object hint2Key() {
        return "";
    }

    public static Object hint4Offset() {
        return "";
    }

    public static Object hintImageKeySeed() {
        return "";
    }

    public static Object hintImageOffsetSeed() {
        return "";
    }

    public static Object hourKeys() {
        return "";
    }

    public static Object italicImageOffsetSeed() {
        return "";
    }

    public static Object keyA() {
        return "";
    }

    public static Object keyAA() {
        return "";
    }

    public static Object keyAM() {
        return "";
    }

    public static Object keyAO() {
        return "";
    }

    public static Object keyAS() {
        return "";
    }

    public static Object keyAU() {
        return "";
    }

    public static Object keyB() {
        return "";
    }

    public static Object keyBC() {
        return "";
    }

    public static Object keyBH() {
        return "";
    }

    public static Object keyBO() {
        return "";
    }

    public static Object keyBP() {
        return "";
    }

    public static Object keyCD() {
        return "";
    }

    public static Object keyCG() {
        return "";
    }

    public static Object keyCJ() {
        return "";
    }

    public static Object keyD() {
        return "";
    }

    public static Object keyH() {
        return "";
    }

    public static Object keyI() {
        return "";
    }

    public static Object keyJ() {
        return "";
    }

    public static Object keyK() {
        return "";
    }

    public static Object keyL() {
        return "";
    }

    public static Object keyM() {
        return "";
    }

    public static Object keyN() {
        return "";
    }

    public static Object keyO() {
        return "";
    }

    public static Object keyP() {
        return "";
    }

    public static Object keyQ() {
        return "";
    }

    public static Object keyR() {
        return "";
    }

    public static Object keyS() {
        return "";
    }

    public static Object keySeed() {
        return "";
    }

    public static Object keyT() {
        return "";
    }

    public static Object keyU() {
        return "";
    }

    public static Object keyV() {
        return "";
    }

    public static Object keyW() {
        return "";
    }

    public static Object keyX() {
        return "";
    }

    public static Object keyY() {
        return "";
    }

    public static Object keyZ() {
        return "";
    }

    public static Object label0Offset() {
        return "";
    }

    public static Object label1Key() {
        return "";
    }

    public static Object label4Length() {
        return "";
    }

    public static Object label4Offset() {
        return "";
    }

    public static Object labelImageLengthSeed() {
        return "";
    }

    public static Object labelImageOffsetSeed() {
        return "";
    }

    public static Object labelKey() {
        return "";
    }

    public static Object longDaysLongHoursSuffixStart() {
        return "";
    }

    public static Object longDaysShortHoursMiddleStart() {
        return "";
    }

    public static Object longDaysShortHoursSuffixLength() {
        return "";
    }

    public static Object longHoursLongMinutesMiddleKey() {
        return "";
    }

    public static Object longHoursLongMinutesSuffixKey() {
        return "";
    }

    public static Object longHoursShortMinutesMiddleKey() {
        return "";
    }

    public static Object longHoursShortMinutesSuffixStart() {
        return "";
    }

    public static Object longHoursSuffixStart() {
        return "";
    }

    public static Object longMinutesShortSecondsSuffixKey() {
        return "";
    }

    public static Object longSecondsSuffixKey() {
        return "";
    }

    public static Object longSecondsSuffixStart() {
        return "";
    }

    public static Object menuDataOffsetSeed() {
        return "";
    }

    public static Object menuImageOffsetSeed() {
        return "";
    }

    public static Object monoDataOffsetSeed() {
        return "";
    }

    public static Object other() {
        return "";
    }

    public static Object pick() {
        return "";
    }

    public static Object prefixOffsetSeed() {
        return "";
    }

    public static Object refreshKeySeed() {
        return "";
    }

    public static Object resourcePathOffset() {
        return "";
    }

    public static Object second() {
        return "";
    }

    public static Object seed102() {
        return "";
    }

    public static Object seed17() {
        return "";
    }

    public static Object seed18() {
        return "";
    }

    public static Object seed19() {
        return "";
    }

    public static Object seed22() {
        return "";
    }

    public static Object seed29() {
        return "";
    }

    public static Object seed38() {
        return "";
    }

    public static Object seed47() {
        return "";
    }

    public static Object seed51() {
        return "";
    }

    public static Object seed6() {
        return "";
    }

    public static Object seedG() {
        return "";
    }

    public static Object shortDaysShortHoursMiddleStart() {
        return "";
    }

    public static Object shortDaysSuffixKey() {
        return "";
    }

    public static Object shortDaysSuffixLength() {
        return "";
    }

    public static Object shortDaysSuffixStart() {
        return "";
    }

    public static Object shortHoursShortMinutesSuffixStart() {
        return "";
    }

    public static Object shortHoursSuffixLength() {
        return "";
    }

    public static Object shortHoursSuffixStart() {
        return "";
    }

    public static Object smallImageKeySeed() {
        return "";
    }

    public static Object spanKey() {
        return "";
    }

    public static Object stateKey() {
        return "";
    }

    public static Object string3Offset() {
        return "";
    }

    public static Object string4Key() {
        return "";
    }

    public static Object symbolImageLengthSeed() {
        return "";
    }

    public static Object symbolNameLengthSeed() {
        return "";
    }

    public static Object symbolNameOffsetSeed() {
        return "";
    }

    public static Object systemNameKeySeed() {
        return "";
    }

    public static Object systemNameOffsetSeed() {
        return "";
    }

    public static Object tableA() {
        return "";
    }

    public static Object tableB() {
        return "";
    }

    public static Object tableD() {
        return "";
    }

    public static Object tag() {
        return "";
    }

    public static Object tailKey() {
        return "";
    }

    public static Object tenStartSecondSeed() {
        return "";
    }

    public static Object tenStartThirdSeed() {
        return "";
    }

    public static Object tenTailFirstSeed() {
        return "";
    }

    public static Object textImageKeySeed() {
        return "";
    }

    public static Object threeHeadFirstSeed() {
        return "";
    }

    public static Object titleDataKeySeed() {
        return "";
    }

    public static Object titleDataLengthSeed() {
        return "";
    }

    public static Object versionLabelOffset() {
        return "";
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeCodes(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeF(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeSecond(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String fromCodes(short[] table, int offset, int length, int key) {
        return "";
    }
}
