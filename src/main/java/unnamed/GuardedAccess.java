/*
 * A static facade over the game's shared state: screens, the auto-play and the network code call
 * it instead of reaching into GameCanvas, GameController, GameDisplay, PacketWriter, Monster,
 * MapCharacter and the other classes directly. Most methods read one field or forward one call,
 * and several names reach the same target: the same Monster field, the same camera or level value,
 * or the same BodyPart.LAYOUT table. The canvas and the controller singletons are created lazily
 * on first request, while getActorLayer only reads the controller's field. Three lists live here
 * and are shared by every caller: the marker image table, the dropped items and the waypoint x
 * list. The remaining groups are guards that return 1, seeds, hash helpers that turn a seed into a
 * number, and decoders that ignore their arguments.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.GameController;
import main.GameMidlet;
import main.ListOps;

/**
 * Static helpers that the game's classes call for the canvas, the controller and numbers.
 */
public final class GuardedAccess {

    /**
     * One generator shared by random(); each call draws the next double from it, in the range 0
     * inclusive to 1 exclusive.
     */
    private static final Random RANDOM = new Random();

    /**
     * Only static members: the private constructor keeps the class from being instantiated.
     */
    private GuardedAccess() {
    }

    /**
     * Lazily creates the canvas singleton on the first call and stores it in GameCanvas.instance,
     * so later calls and direct readers of that field see the same object.
     */
    public static GameCanvas getGameCanvas() {
        if (GameCanvas.instance == null)
            GameCanvas.instance = new GameCanvas();
        return GameCanvas.instance;
    }

    /**
     * Same lazy pattern for the controller. Call this before getActorLayer, which reads
     * GameController.instance without creating it.
     */
    public static GameController getController() {
        if (GameController.instance == null)
            GameController.instance = new GameController();
        return GameController.instance;
    }

    public static Object initialValue() {
        return null;
    }

    /**
     * The scale factor that GraphicsHelper uses; Codec.getScale reads the same field.
     */
    public static int getScale() {
        return GraphicsHelper.scaleFactor;
    }

    public static PrintStream standardOut() {
        return System.out;
    }

    /** The byte that the text holds, or 0 when it holds none. */
    public static byte toByte(String text) {
        // Byte.parseByte accepts only -128 to 127. "-5" gives -5, while "200", "abc" and null each
        // throw NumberFormatException, which ends in the 0 below.
        try {
            return Byte.parseByte(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Fills the whole array, blocking until enough bytes arrive; a stream that ends first throws
     * EOFException to the caller.
     */
    public static void readFully(InputStream in, byte[] data) throws IOException {
        new DataInputStream(in).readFully(data);
    }

    /**
     * Null maps to 0; any other value gives its hashCode, which for an Integer is its own value,
     * so new Integer(7) gives 7.
     */
    public static int asInt(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static double random() {
        return RANDOM.nextDouble();
    }

    /**
     * ByteArrayOutputStream.write keeps only the low 8 bits of the int, so 257 is stored as 1 and
     * -1 as 255 when read back unsigned.
     */
    public static void writeByte(ByteArrayOutputStream out, int value) {
        out.write(value);
    }

    /**
     * Gives -1 when the character does not occur in the text.
     */
    public static int indexOf(String text, int ch) {
        return text.indexOf(ch);
    }

    /**
     * seed104, seed75 and seed105 read a StoreEntry's start, score and end fields as they are.
     */
    public static int seed104(StoreEntry entry) {
        return entry.start;
    }

    public static int seed75(StoreEntry entry) {
        return entry.score;
    }

    public static int seed105(StoreEntry entry) {
        return entry.end;
    }

    /**
     * Boxes the skill's level as an Integer, so asInt or toInt on the result gives the level back.
     * An argument that is not a Skill throws ClassCastException.
     */
    public static Object seed73(Object skill) {
        return new Integer(((Skill) skill).level);
    }

    /**
     * String.valueOf(Object) turns null into the text "null", not an empty text.
     */
    public static String seed76(Object text) {
        return String.valueOf(text);
    }

    public static void storeBytes(String name, byte[] data) {
        StoreEntry.saveBytes(name, data);
    }

    public static int toInt(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /** Connects to the chosen server (GameMidlet.cver and version), the controller taking its messages. */
    public static void connect() {
        // Order matters: prepare runs on the shared ConnectionManager before connect is handed the
        // server values read from GameMidlet.cver and GameMidlet.version.
        ConnectionManager connection = ConnectionManager.getInstance();
        connection.prepare();
        connection.connect(GameMidlet.cver, GameMidlet.version);
    }

    public static void sendSelfCast(PacketWriter writer) {
        writer.castSelf();
    }

    /**
     * The suffix goes through String.valueOf, so a null suffix is sent as the text "null".
     */
    public static void sendText(PacketWriter writer, String message, String text, Object suffix) {
        writer.announce(message, text, String.valueOf(suffix));
    }

    public static void castAt(PacketWriter writer, int code, int x, int y) {
        writer.castAt(code, x, y);
    }

    /**
     * Both the writer and the name are cast, so a writer that is not a PacketWriter, or a name
     * that is not a String, throws ClassCastException.
     */
    public static void createCharacter(Object writer, Object name, int gender, int hair) {
        ((PacketWriter) writer).createCharacter((String) name, gender, hair);
    }

    /**
     * The packet goes through the writer that Clock keeps, not through an argument.
     */
    public static void exitMap(int slot) {
        Clock.getWriter().mapExit(slot);
    }

    /** The images of the map markers, keyed by column. */
    private static final SynchronizedTable MARKER_IMAGES = new SynchronizedTable();

    /**
     * Every caller gets the same table, so images stored by one caller are seen by the others.
     */
    public static SynchronizedTable getImageTable() {
        return MARKER_IMAGES;
    }

    /** Text that MainMenuScreen keeps between its screens; null until set. */
    public static String keyE;

    /** The account name kept. */
    public static String keyE() {
        // Reads MainMenuScreen.title; the static field keyE above is a separate value that this
        // method never touches.
        return MainMenuScreen.title;
    }

    public static OptionType[] categories() {
        return OptionType.table;
    }

    /** The type of the item option kind: it sets how the value is shown. */
    public static int classify(int kind) {
        // Indexes OptionType.table directly: a kind outside the table throws
        // ArrayIndexOutOfBoundsException.
        return normalizeCategory(categories()[kind]);
    }

    public static int normalizeCategory(Object category) {
        return ((OptionType) category).type;
    }

    /** The text with each match of pattern replaced by the value. */
    public static String combine(String text, String pattern, Object value) {
        // Every match is replaced, and an empty pattern leaves the text unchanged. Example:
        // combine("a%b%", "%", 3) finds "%" at 1, emits "a3", resumes at 2, finds the next at 3,
        // emits "b3" and gives "a3b3".
        return Codec.replace(text, pattern, String.valueOf(value));
    }

    public static String normalize(String text) {
        // Removes leading and trailing characters up to the space character, not only spaces.
        return text.trim();
    }

    public static String toText(String text) {
        return String.valueOf(text);
    }

    /**
     * The value depends on the calendar's time zone and fields. For Calendar.MONTH it counts from
     * 0.
     */
    public static int getCalendarField(Calendar calendar, int field) {
        return calendar.get(field);
    }

    public static String noTimeLabel() {
        // The label Strings.forever, used where a duration has no limit.
        return Strings.forever;
    }

    public static Object getItem(Object list, int index) {
        // The list argument is cast to SyncVector; the index must lie in 0 to size-1.
        return ((SyncVector) list).elementAt(index);
    }

    public static InventoryItem copyBase(Object unit) {
        // copyBase and the getters below cast to InventoryItem, so another unit type throws
        // ClassCastException.
        return ((InventoryItem) unit).copy();
    }

    public static int getStage(Object unit) {
        return ((InventoryItem) unit).stage;
    }

    public static int getScore(Object unit) {
        return ((InventoryItem) unit).score;
    }

    public static int getDefense(Object unit) {
        return ((InventoryItem) unit).defense;
    }

    public static boolean isHeld(Object unit) {
        // isHeld reads holdFlag and isQueued reads modified; the names differ from the fields they
        // read.
        return ((InventoryItem) unit).holdFlag;
    }

    public static boolean isQueued(Object unit) {
        return ((InventoryItem) unit).modified;
    }

    public static String copyString(String text) {
        return text;
    }

    public static StringBuffer appendChar(StringBuffer buffer, int ch) {
        return buffer.append((char) ch);
    }

    public static String trim(String text) {
        return text.trim();
    }

    public static String substring(String text, int begin, int end) {
        // Throws StringIndexOutOfBoundsException when begin > end or end exceeds the length.
        return text.substring(begin, end);
    }

    public static String substringFrom(String text, int begin) {
        return text.substring(begin);
    }

    public static int indexInName(String name, int ch) {
        return name.indexOf(ch);
    }

    /** The pieces of the text between the separators, in count slots (all of them when count is 0). */
    public static String[] split(String text, String separator, int count) {
        // With count <= 0 every piece is returned. Otherwise the array has exactly count slots:
        // pieces past count are dropped, and missing ones stay null.
        String[] parts = SafeAccess.splitBy(text, separator);
        if (count <= 0)
            return parts;
        String[] result = new String[count];
        // Example: "a,b" split on "," with count 3 gives {"a", "b", null}, and with count 1 it
        // gives {"a"}.
        System.arraycopy(parts, 0, result, 0, Math.min(count, parts.length));
        return result;
    }

    /** The text with its first mark replaced by the value. */
    public static String replaceFirst(String text, String mark, Object value) {
        // An empty mark is treated as not found, so the text comes back unchanged instead of the
        // value being inserted at position 0.
        int at = mark.length() == 0 ? -1 : text.indexOf(mark);
        // Only the first match changes, and the value is joined by string conversion, so null
        // becomes "null". Example: replaceFirst("x#y#", "#", 5) gives "x5y#".
        return at < 0 ? text : text.substring(0, at) + value + text.substring(at + mark.length());
    }

    public static Object itemAt(SyncVector list, int index) {
        return list.elementAt(index);
    }

    public static Object getAt(SyncVector list, int index) {
        return list.elementAt(index);
    }

    public static BitmapFont defaultLabels() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static int getTranslateX(GraphicsHelper g) {
        return g.getTranslateX();
    }

    /**
     * getFrameColor and getHighlightColor read Painter's brown and orange colors; bodyColor, keyI,
     * highlightColor, keyJ and getFilterId below return the same two values.
     */
    public static int getFrameColor() {
        return Painter.brownColor;
    }

    public static int getHighlightColor() {
        return Painter.orangeColor;
    }

    public static int getSourceWidth() {
        // Width of the first image from SafeAccess.getImages(); an empty array throws.
        return SafeAccess.getImages()[0].getWidth();
    }

    public static Object getIconImage() {
        // getIconImage and getDefaultIcon both return the canvas's blank button.
        return GameCanvas.blankButton();
    }

    public static Object getDefaultIcon() {
        return GameCanvas.blankButton();
    }

    public static String getLabel(CommandButton actor) {
        // getLabel and getLabelIndex both return the label text itself.
        return actor.label;
    }

    public static String getLabelIndex(CommandButton actor) {
        return actor.label;
    }

    public static int getY(CommandButton actor) {
        return actor.offsetY;
    }

    public static int offsetYOf(CommandButton actor) {
        return actor.offsetY;
    }

    public static void drawItem(CommandButton actor, GraphicsHelper g) {
        actor.paint(g);
    }

    /** Runs the actor's command. */
    public static void activate(CommandButton actor) {
        actor.update();
    }

    public static void sendEvent(CommandHandler listener, int id, Object payload) {
        listener.handleEvent(id, payload);
    }

    public static void resetPosition(CommandButton actor) {
        // BaseScreen.tapped needs both offsets above 0, so after this reset the button is no
        // longer hit-tested by taps and only its soft key triggers it.
        actor.offsetX = 0;
        actor.offsetY = 0;
    }

    /** The pointer is held down. */
    public static boolean isPointerDown() {
        // True while the pointer is held. hasPointer and wasPressed read the separate
        // pointerPressed flag.
        return GameCanvas.pointerDown;
    }

    /** The pointer's y. */
    public static int lastPointerY() {
        return GameCanvas.pointerY;
    }

    public static int getItemSize(Scroller scroller) {
        return scroller.itemSize;
    }

    public static void sendMenuEvent(ScrollMenu menu, int id, Object payload) {
        menu.handleEvent(id, payload);
    }

    public static String nameOf(ChatTab chat) {
        return chat.name;
    }

    public static CommandButton secondaryOf(BaseScreen screen) {
        return screen.secondaryCommand;
    }

    public static CommandButton getSecondActor(BaseScreen screen) {
        return screen.secondaryCommand;
    }

    public static boolean isPressed(DialogBox dialog) {
        return dialog.pressed;
    }

    public static TextEditor getPanel(TextDialog dialog) {
        return dialog.panel;
    }

    public static void drawTextLines(GraphicsHelper g, int x, int y, int w, int h, String[] lines) {
        Painter.drawTextLines(g, x, y, w, h, lines);
    }

    /** The listener of the commands that all screens share: the game's controller. */
    public static CommandHandler getActorLayer() {
        // Reads the field without creating the controller, so it is null until getController or
        // other code has set GameController.instance.
        return GameController.instance;
    }

    // Hidden text: not decoded.
    public static String getHeaderLabel() {
        return "";
    }

    public static PrintStream output() {
        return System.out;
    }

    /** Runs the actor's command later on the display's event thread, not on the caller's. */
    public static void post(final CommandButton actor) {
        // callSerially queues the runnable on the display's event thread after pending paint and
        // input events. GameMidlet.instance must already be set when this is called.
        Display.getDisplay(GameMidlet.instance).callSerially(new Runnable() {
            public void run() {
                actor.update();
            }
        });
    }

    public static int bodyColor() {
        return getFrameColor();
    }

    public static int keyI() {
        return getFrameColor();
    }

    public static int highlightColor() {
        return getHighlightColor();
    }

    public static int keyJ() {
        return getHighlightColor();
    }

    public static int getFilterId() {
        return getHighlightColor();
    }

    public static int checkGuard() {
        return 1;
    }

    public static int keyBB() {
        return 1;
    }

    public static String copy(String text) {
        return text;
    }

    public static String newBuffer(Object text) {
        return String.valueOf(text);
    }

    public static void drawActor(CommandButton actor, GraphicsHelper g) {
        actor.paint(g);
    }

    /** The three commands of a screen. */
    public static void drawHeader(GraphicsHelper g, CommandButton primary, CommandButton secondary, CommandButton tertiary) {
        // drawHeader and drawOverlay draw the same thing as BaseScreen.paint: the three commands
        // along the bottom edge.
        Painter.drawSlots(g, primary, secondary, tertiary);
    }

    public static void drawOverlay(GraphicsHelper g, CommandButton primary, CommandButton secondary, CommandButton tertiary) {
        Painter.drawSlots(g, primary, secondary, tertiary);
    }

    public static int getButtonY(CommandButton actor) {
        return actor.offsetY;
    }

    public static int getContentY() {
        // The top of the character creation panel, kept in GameScreen.
        return GameScreen.panelY;
    }

    public static Scroller getCursor(FormScreen menu) {
        return menu.scroller;
    }

    public static PrintStream getErrorStream() {
        return System.err;
    }

    /** The servers' flags. */
    public static byte[] getFlags() {
        // Returns GameMidlet.credit itself, so a write through the returned array changes the
        // shared value.
        return GameMidlet.credit;
    }

    public static int[][][] getLayout() {
        // getLayout, layoutTable and getTable all return BodyPart.LAYOUT, indexed by facing, then
        // part, then {cell, x offset, y offset}.
        return BodyPart.LAYOUT;
    }

    public static int[][][] layoutTable() {
        return BodyPart.LAYOUT;
    }

    /** The pointer went down. */
    public static boolean hasPointer() {
        return GameCanvas.pointerPressed;
    }

    public static boolean wasPressed() {
        return GameCanvas.pointerPressed;
    }

    public static int getPointerY() {
        return GameCanvas.pointerY;
    }

    public static int pointerY() {
        return GameCanvas.pointerY;
    }

    /**
     * hasFlag is overloaded for Selection, Monster and int. Java picks the version from the static
     * type of the argument, and each reads something unrelated.
     */
    public static boolean hasFlag(Selection selection) {
        return selection.hovered;
    }

    public static int itemSpan(Object scroller) {
        return ((Scroller) scroller).itemSize;
    }

    public static int keyOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static void layoutItems(Object scroller, int count, int itemSize, int x, int y, int w, int h, boolean vertical, int gap) {
        ((Scroller) scroller).configure(count, itemSize, x, y, w, h, vertical, gap);
    }

    public static void paintItem(TextEditor editor, GraphicsHelper g) {
        editor.paint(g);
    }

    /** The number that the text holds, or 0 when it holds none. */
    public static int parseNumber(String text) {
        // Handling of text that holds no number is left to ArrayLengths.parseNumber.
        return ArrayLengths.parseNumber(text);
    }

    public static void selectItem(CommandButton item) {
        item.update();
    }

    public static void sendCommand(LanguageScreen screen, int commandId, Object payload) {
        screen.handleEvent(commandId, payload);
    }

    // Hidden text: not decoded.
    public static String getUrl() {
        return "";
    }

    public static int actorX(MoveMarker marker) {
        return marker.outputX;
    }

    public static void addElement(Vector list, Animation animation) {
        list.addElement(animation);
    }

    public static Class arrayClass() {
        // The class object of two-dimensional int arrays, which the callers can use to build or
        // test such arrays.
        return int[][].class;
    }

    public static int base() {
        // The camera's y on the map, the same value as getScrollY.
        return GameDisplay.getCameraY();
    }

    public static int bodySize(Monster e) {
        // bodySize, getImageInset, getSpriteSize and DTranspose.widthOf all read Monster.hits. A
        // change to that field moves every one of them.
        return e.hits;
    }

    public static SynchronizedTable cacheStore() {
        return ImageCache.secondaryCache;
    }

    public static boolean canAct(Monster e) {
        // canAct reads attackPending. isBlocked and isStatic both read flipped; hasFlag and
        // isActive read flipped2; isLarge and isFinal read active2.
        return e.attackPending;
    }

    public static void clearActor(MapCharacter actor) {
        actor.target = null;
    }

    public static boolean contains(SyncVector list, MapCharacter actor) {
        return list.contains(actor);
    }

    public static Effect[] effects() {
        return Effect.all;
    }

    public static Object elementAt(SyncVector list, int index) {
        return list.elementAt(index);
    }

    public static Resources entry(Monster e) {
        // entry, getResources and getBaseKind all give the monster's template.
        return e.getTemplate();
    }

    public static PrintStream errorStream() {
        return System.err;
    }

    public static Position[] framesOf(Effect effect) {
        return effect.frames;
    }

    public static Object get(SyncVector list, int index) {
        return list.elementAt(index);
    }

    public static int getActorState(MapCharacter actor) {
        return actor.state;
    }

    public static Effect[] getAnimations() {
        return Effect.all;
    }

    public static byte[] getBytes(MapCharacter actor) {
        return actor.values;
    }

    public static int getId(Unit unit) {
        return unit.id;
    }

    public static int getImageInset(Monster e) {
        return e.hits;
    }

    public static Object getImages() {
        // Always null; callers must handle that.
        return null;
    }

    public static long getLastTime(ImageTimer timer) {
        return timer.lastTime;
    }

    public static int getLayerIndex(TextTable npc) {
        return npc.rowCount;
    }

    public static MapCharacter getPlayer(MapCharacter player) {
        // Returns its argument unchanged, without reading MapCharacter.player.
        return player;
    }

    public static Position[] getPoints(Effect effect) {
        return effect.frames;
    }

    public static Resources getResources(Monster e) {
        return e.getTemplate();
    }

    public static short getSkillCode(Skill skill) {
        return skill.power;
    }

    public static int getSpriteSize(Monster e) {
        return e.hits;
    }

    public static long getStartTime(ImageTimer timer) {
        return timer.startTime;
    }

    public static int getState(Enemy enemy) {
        return enemy.state;
    }

    public static int[][][] getTable() {
        return BodyPart.LAYOUT;
    }

    public static int getType(Monster e) {
        return e.kind;
    }

    public static boolean hasFlag(Monster e) {
        return e.flipped2;
    }

    public static int imageOf(EntityDef info) {
        return info.serial;
    }

    public static short indexOf(Entity entity) {
        // Overloaded with indexOf(String, int) and indexOf(Object): only an argument whose static
        // type is Entity reaches this version.
        return entity.tag;
    }

    public static boolean isActive(Monster e) {
        return e.flipped2;
    }

    public static boolean isAirborne(Monster e) {
        // isAirborne reads dead, isHighlighted reads attacking and isLocked reads hidden.
        return e.dead;
    }

    public static boolean isBlocked(Monster e) {
        return e.flipped;
    }

    public static boolean isFlashing(Entity entity) {
        return entity.drawn;
    }

    public static boolean isHighlighted(Monster e) {
        return e.attacking;
    }

    public static boolean isLarge(Monster e) {
        return e.active2;
    }

    public static boolean isLocked(Monster e) {
        return e.hidden;
    }

    public static boolean isStatic(Monster e) {
        return e.flipped;
    }

    public static int keyOf(SpriteAnimator sprite) {
        // keyOf(Object) hashes its argument instead; an argument typed as SpriteAnimator reads the
        // mode field here.
        return sprite.mode;
    }

    public static int nextInt(int bound) {
        // nextInt and randomBelow share TrigMath.randomBelow, whose generator is separate from
        // RANDOM above.
        return TrigMath.randomBelow(bound);
    }

    public static void persist(Object key, byte[] data) {
        // persist and saveRecord cast the key to String, so a key of another type throws
        // ClassCastException.
        StoreEntry.saveBytes((String) key, data);
    }

    public static void pushFrame(PacketWriter writer, int code, int x, int y) {
        // Sends the same cast-at packet as castAt.
        writer.castAt(code, x, y);
    }

    public static int randomBelow(int bound) {
        return TrigMath.randomBelow(bound);
    }

    public static short durationOf(Skill skill) {
        return skill.duration;
    }

    public static void readFully(DataInputStream in, byte[] data, int offset, int length) throws IOException {
        // Reads exactly length bytes into data starting at offset; a stream that ends earlier
        // throws EOFException.
        in.readFully(data, offset, length);
    }

    public static int readInt(DataInputStream in) throws IOException {
        // readInt and readLength each read four big-endian bytes; readValue reads two as a signed
        // short.
        return in.readInt();
    }

    public static int readLength(DataInputStream in) throws IOException {
        return in.readInt();
    }

    public static short readValue(DataInputStream in) throws IOException {
        return in.readShort();
    }

    public static SynchronizedTable recordTable() {
        return ImageCache.secondaryCache;
    }

    public static byte[][] regionsFrom(StreamBuffer record) {
        // The frames of a StreamBuffer record; startCellFrom reads its size field.
        return record.frames;
    }

    public static void saveRecord(Object key, byte[] data) {
        StoreEntry.saveBytes((String) key, data);
    }

    public static void scheduleAt(int effect, int x, int y, int repeat) {
        // Passes effect, position and repeat count to AnimationTask.schedule unchanged.
        AnimationTask.schedule(effect, x, y, repeat);
    }

    public static int span() {
        return GameCanvas.screenHeight();
    }

    public static int startCellFrom(StreamBuffer record) {
        return record.size;
    }

    public static void updateAnimation(Animation animation) {
        animation.advance();
    }

    public static int getX(Point point) {
        return point.x;
    }

    public static String getText(BarMessage message) {
        return message.text;
    }

    public static String toChars(String text) {
        return text;
    }

    public static Object getTargetId(Object player) {
        return ((MapCharacter) player).target;
    }

    public static BitmapFont defaultFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static SpeechBubble openTrack(String text, int time, MapCharacter speaker) {
        // Creates a speech bubble for the speaker; getOwner reads the bubble the character holds
        // in its track field.
        return SpeechBubble.create(text, time, speaker);
    }

    public static SpeechBubble getOwner(MapCharacter actor) {
        return actor.track;
    }

    public static SyncVector scene() {
        return Layer.scene;
    }

    public static void close(InputStream in) throws IOException {
        // A null stream is skipped, so callers may close one that never opened.
        if (in != null)
            in.close();
    }

    public static void copy(byte[][] from, int start, byte[][] to, int at, int count) {
        // System.arraycopy on byte[][] copies the row references, not the bytes, so both arrays
        // then share the same rows.
        System.arraycopy(from, start, to, at, count);
    }

    /** The size of the view, of the screen and of the overview. */
    public static int viewWidth() {
        // viewWidth, screenWidth and getScreenWidth all return the canvas width.
        return GameCanvas.screenWidth();
    }

    public static int viewHeight() {
        return GameCanvas.screenHeight();
    }

    public static int screenWidth() {
        return GameCanvas.screenWidth();
    }

    public static int getScreenWidth() {
        return GameCanvas.screenWidth();
    }

    /** The map's size in pixels. */
    public static int getMapWidth() {
        return GameDisplay.mapWidth;
    }

    public static int getMapHeight() {
        return GameDisplay.mapHeight;
    }

    public static int getRectLeft(Rect rect) {
        return rect.left;
    }

    /** How the player moves: 114 to 116 walk, others are set in place. */
    public static int getMoveMode() {
        // 0 without a player, so callers need no null check here, unlike getCenterY and
        // getLastTileY.
        return MapCharacter.player == null ? 0 : MapCharacter.player.mode;
    }

    public static void setWaitTime(long time) {
        // The long is narrowed to int: 2147483648 becomes -2147483648, so only values up to
        // Integer.MAX_VALUE keep their value.
        GameDisplay.timer = (int) time;
    }

    /** The map shown: its number, which is also its node of the map graph. */
    public static int getLevel() {
        return GameDisplay.currentLevel;
    }

    public static short currentMap() {
        // The narrowing cast keeps values up to 32767; larger level numbers would wrap negative.
        return (short) GameDisplay.currentLevel;
    }

    /** The gates (10, 17, 22, 32, 38, 43, 48 and the hub 138) and the doors (1, 27, 72) of the map graph. */
    public static boolean isGate(int node) {
        // Delegates to GameDisplay.isBlockedTile. isProtectedState and isOccupied ask the same
        // question.
        return GameDisplay.isBlockedTile(node);
    }

    public static boolean isDoor(int node) {
        // True for exactly the three node numbers 1, 27 and 72.
        return node == 1 || node == 27 || node == 72;
    }

    /** The walk goes on while the game runs. */
    public static boolean isRunning() {
        return GameCanvas.running;
    }

    public static int enemyType(Enemy enemy) {
        return enemy.type;
    }

    public static PrintStream log() {
        return System.out;
    }

    /** A char of a map's data; a short map data ends the reading unchecked. */
    public static int readChar(DataInputStream in) {
        try {
            // Reads two big-endian bytes as an unsigned char, 0 to 65535.
            return in.readChar();
        } catch (IOException e) {
            // The IOException is rethrown unchecked with only its toString text, so callers need
            // no throws clause and its stack trace is lost.
            throw new RuntimeException(e.toString());
        }
    }

    public static int readCount(DataInputStream in) {
        try {
            // Same rethrow rule for a four-byte big-endian int.
            return in.readInt();
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    public static int getCellCoord(Integer value) {
        // A null value throws NullPointerException.
        return value.intValue();
    }

    /** The cursor's image on the overview. */
    public static Image getCursorSprite() {
        return GameDisplay.getArrowImage();
    }

    /** The markers of the overview: their x and y. */
    public static SyncVector getMarkerXs() {
        // Returns GameDisplay.inputHandler itself, so the caller sees the display's current
        // markers, not a snapshot.
        return GameDisplay.inputHandler;
    }

    public static int unitCode(int code) {
        return code;
    }

    /** Talks to an NPC of the map, then takes an entry of its menu. */
    public static void talkTo(int stage, int npc) {
        // The stage argument is unused: only the NPC id reaches the writer, and chooseNpcMenu
        // below does the same.
        Clock.getWriter().interact(npc);
    }

    public static void chooseNpcMenu(int stage, int npc, int menu, int option) {
        Clock.getWriter().npcMenu(npc, menu, option);
    }

    /** The top of the view on the map. */
    public static int getScrollY() {
        return GameDisplay.getCameraY();
    }

    public static int getSpeed(Particle item) {
        return item.speed;
    }

    public static void drawSheet(SpriteSheet sheet, int frame, int x, int y, int transform, int anchor, GraphicsHelper g) {
        sheet.draw(frame, x, y, transform, anchor, g);
    }

    // The auto-play's lists and the world it reads.

    /** The items lying on the map (DroppedItem). */
    private static SyncVector drops = new SyncVector();

    public static SyncVector getDrops() {
        // The same list object is returned on every call, so items added by one caller are visible
        // to the auto-play.
        return drops;
    }

    /** The places (NPCs) the auto-play talks to in turn: their x (Integer), beside ListOps.getWaypointsY(). */
    private static SyncVector waypointsX = new SyncVector();

    public static SyncVector getDescriptors() {
        // getDescriptors and getWaypoints return this same list.
        return waypointsX;
    }

    public static SyncVector getWaypoints() {
        return waypointsX;
    }

    public static boolean containsInList(SyncVector list, Object value) {
        // SyncVector.contains compares with equals, so an Integer matches another Integer of the
        // same value.
        return list.contains(value);
    }

    public static int unbox(Integer value) {
        return value.intValue();
    }

    public static boolean isExpired(DroppedItem drop) {
        return drop.finished;
    }

    public static int getTileY(DroppedItem drop) {
        return drop.y;
    }

    public static int getTemplateId(Object template) {
        // Casts to Skill and gives its power, the same field that getSkillCode reads.
        return ((Skill) template).power;
    }

    /** The player has an item of this template. */
    public static boolean hasFlag(int template) {
        // findSlot gives -1 for a template the player does not hold, so any index of 0 or more
        // means it is held.
        return ListOps.findSlot(template) >= 0;
    }

    public static boolean isFinal(Monster e) {
        return e.active2;
    }

    public static Resources getBaseKind(Monster e) {
        return e.getTemplate();
    }

    public static int getFaction(MapCharacter actor) {
        // getFaction and getGroup both read faction; typeOf reads state, like getActorState.
        return actor.faction;
    }

    public static int getGroup(MapCharacter actor) {
        return actor.faction;
    }

    public static int typeOf(MapCharacter actor) {
        return actor.state;
    }

    public static int maxMpOf(MapCharacter actor) {
        return actor.maxMp;
    }

    public static int getUnitId(Unit unit) {
        return unit.id;
    }

    public static Monster getCellActor(EffectTarget cell) {
        return cell.monster;
    }

    public static Effect[] getTypeNames() {
        return Effect.all;
    }

    public static StatusType getStageRule(StatusEffect stage) {
        return stage.rule;
    }

    public static StatusType stageId(StatusEffect stage) {
        return stage.rule;
    }

    /** The id of the effect that a skill puts on its target. */
    public static int getEffectId(Object info) {
        // getEffectId and kindOfDescriptor cast to EntityDef and read serial, the same field as
        // imageOf.
        return ((EntityDef) info).serial;
    }

    public static int kindOfDescriptor(Object info) {
        return ((EntityDef) info).serial;
    }

    public static int getCurrentMove(Object unit) {
        return ((GameUnit) unit).goalZone;
    }

    /** The zone the unit goes to, told to the party. */
    public static Object currentStepOf(GameUnit unit) {
        // Boxes the goal zone as an Integer, so asInt or toInt on the result gives the zone number
        // back.
        return new Integer(unit.goalZone);
    }

    public static int getCount(Poller poller) {
        return poller.count;
    }

    /** One second of the tracker's countdown. */
    public static void tick() {
        Tracker.decrement();
    }

    public static int getCenterY() {
        // getCenterY and getLastTileY both dereference MapCharacter.player without a check, so
        // they need a player to exist.
        return MapCharacter.player.posY;
    }

    public static int getLastTileY() {
        return MapCharacter.player.posY;
    }

    /** The auto-play avoids fights with players. */
    public static boolean avoidsPlayers() {
        // With the defaults in GameState.autoSettings, entries 33, 26 and 6 are all 0, so this
        // test and the next two start false until the settings change them.
        return GameState.autoSettings[33] != 0;
    }

    /** Elite and chief monsters are hunted as soon as seen. */
    public static boolean isAutoTarget() {
        return GameState.autoSettings[26] != 0;
    }

    /** The player may call its pet. */
    public static boolean mayCallPet() {
        return GameState.autoSettings[6] != 0;
    }

    /** Ends the player's current action. */
    public static void endCast() {
        // Acts through PacketWriter.instance, which must be set by then.
        PacketWriter.instance.stop();
    }

    public static void castSelf(PacketWriter writer) {
        writer.castSelf();
    }

    /** A new zone: its monsters queued for the hunt go. */
    public static void resetZone() {
        // Empties the hunt queue that GameUnit keeps, so a new zone starts with no targets carried
        // over.
        GameUnit.clearQueue();
    }

    public static int ownerSlot(TileUpdater unit) {
        // Reads goalZone from a TileUpdater, the same field name that getCurrentMove reads from a
        // GameUnit.
        return unit.goalZone;
    }

    /** The map the player is on: its node of the map graph. */
    public static int getState() {
        // getState, defaultPathIndex, currentLevel, currentLevelId and getCurrentLevel all return
        // GameDisplay.currentLevel.
        return GameDisplay.currentLevel;
    }

    public static int defaultPathIndex() {
        return GameDisplay.currentLevel;
    }

    public static int currentLevel() {
        return GameDisplay.currentLevel;
    }

    public static int currentLevelId() {
        return GameDisplay.currentLevel;
    }

    public static int getCurrentLevel() {
        return GameDisplay.currentLevel;
    }

    /** A town (a gate of the map graph): no fights there. */
    public static boolean isProtectedState(int map) {
        return GameDisplay.isBlockedTile(map);
    }

    public static boolean isOccupied(int map) {
        return GameDisplay.isBlockedTile(map);
    }


    public static int maxSize(MapCharacter actor) {
        return actor.maxMp;
    }

    public static int getTypeId(Enemy enemy) {
        return enemy.state;
    }

    public static int indexOf(Object seed) {
        // Null gives 0; any other value gives its hashCode.
        return seed == null ? 0 : seed.hashCode();
    }

    // Guards: each keeps its callers on their normal path.
    public static int check() {
        // Every guard below returns 1, so a test of it against 1 or 0 always takes the same
        // branch.
        return 1;
    }

    public static int checkA() {
        return 1;
    }

    public static int checkLength() {
        return 1;
    }

    public static int getFlag() {
        return 1;
    }

    public static int getGuard() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardCount() {
        return 1;
    }

    public static int guardD() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardToken() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int keyF() {
        return 1;
    }

    public static int limit() {
        return 1;
    }

    public static int opaqueFlag() {
        return 1;
    }

    public static int phaseE() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int ready() {
        return 1;
    }

    public static int readyState() {
        return 1;
    }

    public static int seed68() {
        return 1;
    }

    public static int sizeGuard() {
        return 1;
    }

    public static int verify() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object alertDataKeySeed() {
        // Every seed returns an equal value, so the hash helpers below give all seeds one and the
        // same number.
        return "";
    }

    public static Object altToken() {
        return "";
    }

    public static Object attackOffsetSeed() {
        return "";
    }

    public static Object bannerKey() {
        return "";
    }

    public static Object bannerLength() {
        return "";
    }

    public static Object count() {
        return "";
    }

    public static Object currentSelection() {
        return "";
    }

    public static Object dayKeys() {
        return "";
    }

    public static Object defaultDataOffsetSeed() {
        return "";
    }

    public static Object defaultImageLengthSeed() {
        return "";
    }

    public static Object entry() {
        return "";
    }

    public static Object errorDataKeySeed() {
        return "";
    }

    public static Object errorImageLengthSeed() {
        return "";
    }

    public static Object errorImageOffsetSeed() {
        return "";
    }

    public static Object fiftyStartFirstSeed() {
        return "";
    }

    public static Object flag() {
        return "";
    }

    public static Object getDefaultKey() {
        return "";
    }

    public static Object getKeyA() {
        return "";
    }

    public static Object getKeyB() {
        return "";
    }

    public static Object getKeyC() {
        return "";
    }

    public static Object getKeyD() {
        return "";
    }

    public static Object getKeyX() {
        return "";
    }

    public static Object getSecondKey() {
        return "";
    }

    public static Object getSeed() {
        return "";
    }

    public static Object getSeedA() {
        return "";
    }

    public static Object getSeedB() {
        return "";
    }

    public static Object getSourceD() {
        return "";
    }

    public static Object getSourceE() {
        return "";
    }

    public static Object hint2Offset() {
        return "";
    }

    public static Object hint4Key() {
        return "";
    }

    public static Object hintDataKeySeed() {
        return "";
    }

    public static Object hoursLabelLength() {
        return "";
    }

    public static Object hoursLabelOffset() {
        return "";
    }

    public static Object keyA() {
        return "";
    }

    public static Object keyAA() {
        return "";
    }

    public static Object keyAI() {
        return "";
    }

    public static Object keyAK() {
        return "";
    }

    public static Object keyAN() {
        return "";
    }

    public static Object keyAQ() {
        return "";
    }

    public static Object keyAZ() {
        return "";
    }

    public static Object keyB() {
        return "";
    }

    public static Object keyBA() {
        return "";
    }

    public static Object keyBR() {
        return "";
    }

    public static Object keyBS() {
        return "";
    }

    public static Object keyBU() {
        return "";
    }

    public static Object keyBV() {
        return "";
    }

    public static Object keyBW() {
        return "";
    }

    public static Object keyBX() {
        return "";
    }

    public static Object keyCC() {
        return "";
    }

    public static Object keyCM() {
        return "";
    }

    public static Object keyD() {
        return "";
    }

    public static Object keyG() {
        return "";
    }

    public static Object keyP() {
        return "";
    }

    public static Object keyPartC() {
        return "";
    }

    public static Object keyPartD() {
        return "";
    }

    public static Object keyPartE() {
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

    public static Object keyT() {
        return "";
    }

    public static Object keyToken() {
        return "";
    }

    public static Object keyU() {
        return "";
    }

    public static Object keyV() {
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

    public static Object kindKey() {
        return "";
    }

    public static Object label1Length() {
        return "";
    }

    public static Object label7Length() {
        return "";
    }

    public static Object label7Offset() {
        return "";
    }

    public static Object labelKey() {
        return "";
    }

    public static Object largeImageKeySeed() {
        return "";
    }

    public static Object lastKey() {
        return "";
    }

    public static Object longDaysLongHoursMiddleLength() {
        return "";
    }

    public static Object longHoursLongMinutesSuffixStart() {
        return "";
    }

    public static Object longHoursShortMinutesMiddleLength() {
        return "";
    }

    public static Object longHoursSuffixKey() {
        return "";
    }

    public static Object mark() {
        return "";
    }

    public static Object minuteKeys() {
        return "";
    }

    public static Object minutesLabelLength() {
        return "";
    }

    public static Object minutesLabelOffset() {
        return "";
    }

    public static Object monoImageLengthSeed() {
        return "";
    }

    public static Object monoImageOffsetSeed() {
        return "";
    }

    public static Object moveKeySeed() {
        return "";
    }

    public static Object moveOffsetSeed() {
        return "";
    }

    public static Object noteDataOffsetSeed() {
        return "";
    }

    public static Object noteImageOffsetSeed() {
        return "";
    }

    public static Object plainFirstSeed() {
        return "";
    }

    public static Object plainThirdSeed() {
        return "";
    }

    public static Object rawSource() {
        return "";
    }

    public static Object refreshOffsetSeed() {
        return "";
    }

    public static Object routeKeySeed() {
        return "";
    }

    public static Object routeLengthSeed() {
        return "";
    }

    public static Object routeOffsetSeed() {
        return "";
    }

    public static Object seal() {
        return "";
    }

    public static Object seed() {
        return "";
    }

    public static Object seed21() {
        return "";
    }

    public static Object seed26() {
        return "";
    }

    public static Object seed28() {
        return "";
    }

    public static Object seed37() {
        return "";
    }

    public static Object seed39() {
        return "";
    }

    public static Object seed42() {
        return "";
    }

    public static Object seed45() {
        return "";
    }

    public static Object seed55() {
        return "";
    }

    public static Object seed61() {
        return "";
    }

    public static Object seed65() {
        return "";
    }

    public static Object seed82() {
        return "";
    }

    public static Object seedB() {
        return "";
    }

    public static Object seedD() {
        return "";
    }

    public static Object shortDaysLongHoursSuffixKey() {
        return "";
    }

    public static Object shortHoursLongMinutesMiddleKey() {
        return "";
    }

    public static Object shortHoursLongMinutesMiddleLength() {
        return "";
    }

    public static Object shortHoursShortMinutesMiddleKey() {
        return "";
    }

    public static Object shortMinutesLongSecondsSuffixLength() {
        return "";
    }

    public static Object shortSecondsPrefixStart() {
        return "";
    }

    public static Object shortSecondsSuffixKey() {
        return "";
    }

    public static Object slot() {
        return "";
    }

    public static Object smallDataLengthSeed() {
        return "";
    }

    public static Object spanB() {
        return "";
    }

    public static Object startSeed() {
        return "";
    }

    public static Object stateResourceKey() {
        return "";
    }

    public static Object string0Length() {
        return "";
    }

    public static Object string1Offset() {
        return "";
    }

    public static Object string2Offset() {
        return "";
    }

    public static Object string5Length() {
        return "";
    }

    public static Object string6Length() {
        return "";
    }

    public static Object systemImageKeySeed() {
        return "";
    }

    public static Object systemImageOffsetSeed() {
        return "";
    }

    public static Object tableA() {
        return "";
    }

    public static Object tableD() {
        return "";
    }

    public static Object tableE() {
        return "";
    }

    public static Object tableF() {
        return "";
    }

    public static Object tenEndSecondSeed() {
        return "";
    }

    public static Object textDataKeySeed() {
        return "";
    }

    public static Object textDataLengthSeed() {
        return "";
    }

    public static Object textDataOffsetSeed() {
        return "";
    }

    public static Object textNameLengthSeed() {
        return "";
    }

    public static Object textNameOffsetSeed() {
        return "";
    }

    public static Object threeStartFirstSeed() {
        return "";
    }

    public static Object titleDataOffsetSeed() {
        return "";
    }

    public static Object titleImageLengthSeed() {
        return "";
    }

    public static Object titleOffset() {
        return "";
    }

    // Hash of a seed.
    public static int arrayLength(Object value) {
        // Each hash helper maps null to 0 and any other value to its hashCode; for an Integer that
        // is its own value.
        return value == null ? 0 : value.hashCode();
    }

    public static int cmdTypeOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int codeOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int computeLength(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int countOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int getCode(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int hash(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int hashKey(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int intFromObj(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int intValue(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int intValueOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int length(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int lengthOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int readCode(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int toIndex(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int toIntValue(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int toKey(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int unboxInt(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decode(short[] table, int offset, int length, int key) {
        // Each decoder ignores its table, offset, length and key, so callers get the same result
        // whatever they pass.
        return "";
    }

    public static String decodeBytes(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeD(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeKey(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeSpan(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeStr(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return "";
    }
}
