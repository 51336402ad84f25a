/*
 * SafeAccess is a single home for one-line static forwarders that the game's other classes call
 * instead of reaching into fields, library calls and other classes themselves: they cover
 * StringBuffer appends, jar resources, reads of one field of a game object, drawing through
 * Painter and GraphicsHelper, packets through PacketWriter, and texts kept in Strings. It keeps
 * little state of its own: the one DEFAULTS instance with its public field, the static keyT
 * object, a lazily built pair of images and two fixed int tables. Many names lead to the same
 * target, and overloads that share a name read different fields, so the static types of a call's
 * arguments decide what it returns. Long runs of getters return constants: 1, 0, -1, 26 or the
 * empty text. Only getImages depends on order, since it builds its array on first use.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.Graphics2;

/**
 * Static helpers that the game's classes call for string building and resources.
 */
public final class SafeAccess {

    /**
     * Built when the class initialises; because the constructor is private this is the only
     * instance, and defaults() returns this same object every time, so a value written to
     * defaultsValue through one reference is seen through all of them.
     */
    private static final SafeAccess DEFAULTS = new SafeAccess();

    /** Set once by the MIDlet before anything else starts. */
    public Object defaultsValue;

    /**
     * Private, so no code outside this class can make a second instance beside DEFAULTS.
     */
    private SafeAccess() {
    }

    public static SafeAccess defaults() {
        return DEFAULTS;
    }

    /**
     * Returns the buffer it was given, so calls chain; append(Object) writes
     * String.valueOf(value), which for a null value adds the four characters null.
     */
    public static StringBuffer append(StringBuffer buffer, Object value) {
        return buffer.append(value);
    }

    /**
     * Appends the decimal digits with a sign when negative: -42 adds the three characters -42.
     */
    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    /**
     * The cast keeps only the low 16 bits of the int, so 65 gives "A" and so does 65601 (0x10041);
     * the one-character String is returned typed as Object.
     */
    public static Object toChars(int value) {
        return String.valueOf((char) value);
    }

    /**
     * The char is widened to int without sign extension, so results run from 0 to 65535; an index
     * outside 0 to length-1 throws StringIndexOutOfBoundsException.
     */
    public static int charAt(String text, int index) {
        return text.charAt(index);
    }

    public static byte[] toByteArray(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    /** Opens a resource of the MIDlet's jar, or null when there is none. */
    public static DataInputStream openStream(Object name) {
        // The name is cast to String, so any other object throws ClassCastException;
        // getResourceAsStream gives null when the jar holds no such resource.
        InputStream in = SafeAccess.class.getResourceAsStream((String) name);
        // Only a stream that was found is wrapped, so a missing resource comes back as null and a
        // caller must test for it before reading.
        return in == null ? null : new DataInputStream(in);
    }

    public static void wait(Object lock, long milliseconds) throws InterruptedException {
        // Object.wait needs the caller to hold lock's monitor, or it throws
        // IllegalMonitorStateException; 0 milliseconds means wait until notified, and an interrupt
        // ends the wait with InterruptedException.
        lock.wait(milliseconds);
    }

    public static void initBuffers() {
        // System.gc only asks the VM to collect; initBuffers, clearAll, release, releaseResources
        // and reset make this same request and do nothing else.
        System.gc();
    }

    public static void closeOutput(DataOutputStream out) throws IOException {
        out.close();
    }

    public static DataInputStream inputOf(ConnectionManager connection) {
        return connection.input;
    }

    public static void closeStream(DataInputStream in) throws IOException {
        in.close();
    }

    public static void interruptThread(Thread thread) {
        thread.interrupt();
    }

    public static void clearAll() {
        System.gc();
    }

    /**
     * Unlike openStream(Object, String) further down, this overload looks the name up even when it
     * is empty; a caller whose first argument has static type Class reaches this one, and one
     * typed Object reaches the other.
     */
    public static InputStream openStream(Class root, String name) {
        return root.getResourceAsStream(name);
    }

    public static Object seed77(StoreEntry entry) {
        return entry.recordKey;
    }

    public static StringBuffer appendText(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    /**
     * sendAction and changeZone are the same call: both pass zone and item slot unchanged to the
     * given writer's changeZone.
     */
    public static void sendAction(PacketWriter writer, int zone, int itemSlot) {
        writer.changeZone(zone, itemSlot);
    }

    public static void changeZone(PacketWriter writer, int zone, int itemSlot) {
        writer.changeZone(zone, itemSlot);
    }

    public static void sendPickUp(PacketWriter writer, int dropId) {
        writer.pickUp(dropId);
    }

    /**
     * sendSkill, writeCode, selectSkill and setAnimation all end in the writer's selectSkill with
     * the code unchanged.
     */
    public static void sendSkill(PacketWriter writer, int code) {
        writer.selectSkill(code);
    }

    public static void writeCode(PacketWriter writer, int code) {
        writer.selectSkill(code);
    }

    /**
     * Passes the id unchanged to the writer's targetPlayer.
     */
    public static void sendValue(PacketWriter writer, int playerId) {
        writer.targetPlayer(playerId);
    }

    /** Object that MainMenuScreen keeps between its screens; null until set. */
    public static Object keyT;

    /** The game's screen, while there is one. */
    public static Object keyT() {
        // Reads GameScreen.instance, not the keyT field that shares this name; writing that field
        // does not change what this method returns, and pendingImage returns the same object as
        // this one.
        return GameScreen.instance;
    }

    public static StringBuffer appendTo(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    public static StringBuffer appendNumber(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static StringBuffer appendValue(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    /** The parts of text between the separators; the whole text when the separator is empty. */
    public static String[] splitBy(String text, String separator) {
        // Without this test indexOf would find an empty separator at start on every pass, end
        // would equal start, and the loop would never move forward.
        if (separator.length() == 0)
            return new String[] { text };
        Vector parts = new Vector();
        int start = 0;
        // Each match adds the text from start up to the separator and then skips the whole
        // separator: "a,,b" split on "," gives "a" (start 0, end 1), then "" (start 2, end 2),
        // then start 3 finds no match.
        for (int end; (end = text.indexOf(separator, start)) >= 0; start = end + separator.length())
            parts.addElement(text.substring(start, end));
        // The text after the last separator is always added, so n separators give n+1 parts: "a,"
        // gives {"a", ""}, and text with no separator gives a one-element array holding all of it.
        parts.addElement(text.substring(start));
        // The Vector is copied into an array of exactly its size, so the result has no empty slots
        // at its end.
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Casts to SyncVector, so any other object throws ClassCastException; when the argument's
     * static type is SyncVector the compiler picks sizeOf(SyncVector) instead, with the same
     * result.
     */
    public static int sizeOf(Object list) {
        return ((SyncVector) list).size();
    }

    public static String hourSuffix() {
        return Strings.hour;
    }

    /**
     * getHealth, getCapacity(Object) and isSelected each cast to InventoryItem and read one field;
     * getCapacity(Entity) further down reads a skill's info.count instead, and the static type at
     * the call chooses between the two.
     */
    public static int getHealth(Object unit) {
        return ((InventoryItem) unit).health;
    }

    public static int getCapacity(Object unit) {
        return ((InventoryItem) unit).extraValue;
    }

    public static boolean isSelected(Object unit) {
        return ((InventoryItem) unit).active;
    }

    /** Positive for ItemOption and TargetLines; TimeLimitForm's two "< 0" sites then skip. */
    public static int guard() {
        return 1;
    }

    /**
     * Null until the first getImages call, then kept for the rest of the run.
     */
    private static Image[] images;

    /** A resource of the MIDlet's jar, or null; an empty name names none. */
    public static InputStream openStream(Object owner, String name) {
        // An empty name gives null before any lookup; otherwise owner must be a Class or the cast
        // throws ClassCastException, and a resource that is not in the jar also gives null.
        return name.length() == 0 ? null : ((Class) owner).getResourceAsStream(name);
    }

    public static InputStream openResource(Class owner, String name) {
        return owner.getResourceAsStream(name);
    }

    public static StringBuffer appendChunk(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    public static int nextInt(Random random, int bound) {
        // Masking with 0x7FFFFFFF clears the sign bit, so the remainder is never negative: a raw
        // -7 becomes 2147483641, and 2147483641 % 10 is 1; a bound of 0 throws
        // ArithmeticException.
        return (random.nextInt() & 0x7FFFFFFF) % bound;
    }

    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    /**
     * Returns the codec's code field, which is not a count of elements despite the shared name
     * sizeOf.
     */
    public static int sizeOf(LabelCodec codec) {
        return codec.code;
    }

    public static int size(SyncVector list) {
        return list.size();
    }

    public static void clearList(SyncVector list) {
        list.removeAllElements();
    }

    public static int getScreenWidth() {
        // getScreenWidth, getWidth, getRightX, graphicsWidth, screenWidth, getMaxWidth and
        // getScrollRange all ask GameCanvas.screenWidth() again on each call rather than keeping a
        // copy.
        return GameCanvas.screenWidth();
    }

    public static int getWidth() {
        return GameCanvas.screenWidth();
    }

    public static int getRightX() {
        return GameCanvas.screenWidth();
    }

    public static int graphicsWidth() {
        return GameCanvas.screenWidth();
    }

    /** Height of the soft-key row. */
    public static int softKeyHeight() {
        // 26 pixels; getRowHeight returns this method's result, so changing this one value changes
        // both.
        return 26;
    }

    public static int getRowHeight() {
        return softKeyHeight();
    }

    /** Space kept below the dialogs for the chat bar. */
    public static int getBottomMargin() {
        // Returns 0, so anything offset by this margin is not moved.
        return 0;
    }

    /** BOTTOM | LEFT: the anchor of a panel's bottom-left corner. */
    public static int bottomLeftAnchor() {
        // In MIDP Graphics BOTTOM is 32 and LEFT is 4, so the anchor is 36: the point given to
        // drawImage or drawString becomes the bottom-left corner of what is drawn.
        return Graphics.BOTTOM | Graphics.LEFT;
    }

    /** A panel's corner and top decorations. */
    public static Image[] getImages() {
        // The array is made once and the same array object is returned afterwards, so all callers
        // share it, and a caller that replaced an element would change it for every other caller.
        if (images == null)
            images = new Image[] {GameCanvas.blankImage(8, 8), GameCanvas.blankImage(16, 8)};
        return images;
    }

    public static int getSourceHeight() {
        // Calls getImages first, so the array is built here if no one has asked for it yet, then
        // reads the height of index 0.
        return getImages()[0].getHeight();
    }

    public static BitmapFont getSmallFont() {
        return BitmapFont.FONT_SMALL;
    }

    public static void fillRect(GraphicsHelper g, int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public static void drawPanel(int x, int y, int w, int h, GraphicsHelper g) {
        Painter.drawPanel(x, y, w, h, g);
    }

    /**
     * getSkin and getTypeOf both return the button's handler, and getY(CommandButton) and
     * payloadOf both return its payload typed as Object.
     */
    public static CommandHandler getSkin(CommandButton actor) {
        return actor.handler;
    }

    public static Object getY(CommandButton actor) {
        return actor.payload;
    }

    public static Object payloadOf(CommandButton actor) {
        return actor.payload;
    }

    public static CommandHandler getTypeOf(CommandButton actor) {
        return actor.handler;
    }

    /** An actor lasts until it is dropped. */
    public static int defaultEndTick() {
        // -1 is the value callers get as the end tick of an actor that has no end.
        return -1;
    }

    public static CommandButton tertiaryOf(BaseScreen screen) {
        // tertiaryOf and getThirdActor are the same read of the screen's tertiaryCommand.
        return screen.tertiaryCommand;
    }

    public static CommandButton getThirdActor(BaseScreen screen) {
        return screen.tertiaryCommand;
    }

    /** A dialog's countdown has run out: it closes. */
    public static void onTimerEnd() {
        // Clears whatever dialog is active, not only one with a countdown; the canvas shows no
        // dialog until another is set.
        GameCanvas.activeDialog = null;
    }

    /**
     * commandOf and createCommand both return whatever editor.getCommand() returns; neither builds
     * a new CommandButton here.
     */
    public static CommandButton commandOf(TextEditor editor) {
        return editor.getCommand();
    }

    /**
     * resetPanel, updateCaret and refreshEditor are the same call to editor.update().
     */
    public static void resetPanel(TextEditor editor) {
        editor.update();
    }

    /**
     * forwardKey, handleKey and sendKey each pass the key code unchanged to editor.keyPressed.
     */
    public static void forwardKey(TextEditor editor, int keyCode) {
        editor.keyPressed(keyCode);
    }

    public static void setPanelTime(TextEditor editor, long time) {
        editor.setKeyTime(time);
    }

    /** Takes the open chat of that name out of the store, so that the chat added next is there once. */
    public static void removeChat(Object store, String name) {
        ((SyncVector) store).removeElement(Clock.findEntry(store, name));
    }

    public static int currentIndex() {
        // Reads the static Graphics2.chatLine at the moment of the call.
        return Graphics2.chatLine;
    }

    // Hidden text: not decoded.
    public static String getDefaultLabel() {
        return "";
    }

    // Hidden text: not decoded.
    public static String blank() {
        return "";
    }

    public static int boundsH(TextEditor editor) {
        // Returns the editor's height field as it stands; nothing is measured here.
        return editor.height;
    }

    public static CommandButton createCommand(TextEditor editor) {
        return editor.getCommand();
    }

    public static void handleKey(TextEditor editor, int keyCode) {
        editor.keyPressed(keyCode);
    }

    public static void sendKey(TextEditor editor, int keyCode) {
        editor.keyPressed(keyCode);
    }

    public static void setLabel(TextEditor editor, String hint) {
        // Only stores the hint in editor.label; update() is not called, so nothing is recomputed
        // here.
        editor.label = hint;
    }

    public static void updateCaret(TextEditor editor) {
        editor.update();
    }

    public static void refreshEditor(TextEditor editor) {
        editor.update();
    }

    /** A yes/no question: a dialog with its two commands. */
    public static void showConfirm(Object text, CommandButton yes, CommandButton no) {
        DialogBox dialog = new DialogBox();
        // The middle command slot is passed as null, so the dialog carries only the yes and no
        // commands; text must be a String or the cast throws ClassCastException.
        dialog.setContent((String) text, yes, null, no);
        // Replaces any dialog that is already active; the previous one is neither kept nor closed
        // here.
        GameCanvas.activeDialog = dialog;
    }

    /**
     * drawBackground, drawPanel and drawHeader all draw through Painter.drawPanel with the same
     * five arguments, so they draw the same thing.
     */
    public static void drawBackground(int x, int y, int w, int h, GraphicsHelper g) {
        Painter.drawPanel(x, y, w, h, g);
    }

    public static void drawButton(int x, int y, int w, int h, GraphicsHelper g) {
        // Uses Painter.fillPanel, not drawPanel, with the same arguments.
        Painter.fillPanel(x, y, w, h, g);
    }

    public static void drawButtonFocus(GraphicsHelper g, int x, int y, int w, int h) {
        Painter.fillHighlight(x, y, w, h, g);
    }

    /**
     * The two drawFrame overloads differ in what they draw: with the graphics last it goes to
     * Painter.drawTooltip, with the graphics first it only fills a rectangle, so the order of
     * arguments picks the drawing.
     */
    public static void drawFrame(int x, int y, int w, int h, GraphicsHelper g) {
        Painter.drawTooltip(x, y, w, h, g);
    }

    /**
     * Fills the rounded rectangle; drawRoundRect further down draws only its outline with the same
     * arguments.
     */
    public static void drawRoundBox(GraphicsHelper g, int x, int y, int w, int h, int arcW, int arcH) {
        g.fillRoundRect(x, y, w, h, arcW, arcH);
    }

    public static void fillBackground(GraphicsHelper g, int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public static void fillRectAt(GraphicsHelper g, int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public static String languageText() {
        // These text getters read Strings' static fields when they are called; exitText and keyU
        // both return Strings.exit.
        return Strings.language;
    }

    public static String getHint() {
        return Strings.characterName;
    }

    public static String newPlayText() {
        return Strings.newPlay;
    }

    public static String changeAccountText() {
        return Strings.changeAccount;
    }

    public static String exitText() {
        return Strings.exit;
    }

    public static String keyU() {
        return Strings.exit;
    }

    /** The rows of the character creation. */
    public static String[] getMenuItems() {
        // Returns the Strings array itself, not a copy, so a caller that writes into it changes
        // the labels for every later reader.
        return Strings.appearanceLabels;
    }

    /** The logo's art is not in the build: a blank of its place. */
    public static Object getIcon() {
        // getIcon and lastImage both return what GameCanvas.blankButton() gives, typed as Object.
        return GameCanvas.blankButton();
    }

    public static Object lastImage() {
        return GameCanvas.blankButton();
    }

    /** The host of the last connection, or null. */
    public static Object lastHost() {
        return ConnectionManager.host;
    }

    public static StringBuffer newBuilder(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    public static Object pendingImage() {
        // The same object that keyT() returns: GameScreen.instance, or null while there is none.
        return GameScreen.instance;
    }

    public static void clearInput() {
        // Forwards to ArrayLengths.clearKeysAndTaps and returns nothing.
        ArrayLengths.clearKeysAndTaps();
    }

    /** The width of the screen. */
    public static int screenWidth() {
        return GameCanvas.screenWidth();
    }

    public static void setList(ScrollMenu menu, SyncVector items) {
        menu.setItems(items);
    }

    public static String toText(long value) {
        // Decimal text of the long: -1L gives "-1".
        return String.valueOf(value);
    }

    public static void moveSelection(Object scroller, int position) {
        ((Scroller) scroller).centerOn(position);
    }

    public static Selection selectionOf(Object scroller) {
        // The argument must be a Scroller or the cast throws; the Selection comes from its
        // computeScroll.
        return ((Scroller) scroller).computeScroll();
    }

    public static int activeTicks() {
        // Always 0.
        return 0;
    }

    public static int actorY(MoveMarker marker) {
        // Reads the marker's outputY; pendingCount reads its pending field.
        return marker.outputY;
    }

    public static StringBuffer appendChars(StringBuffer text, short key) {
        // StringBuffer has no append(short), so the short widens to int and its decimal digits are
        // added: (short) -5 appends "-5", not a character; buildName does the same.
        return text.append(key);
    }

    public static StringBuffer appendKey(StringBuffer text, int key) {
        return text.append(key);
    }

    public static StringBuffer appendString(StringBuffer text, String part) {
        return text.append(part);
    }

    public static StringBuffer buildName(StringBuffer text, short id) {
        return text.append(id);
    }

    public static Object cacheFlag() {
        // Always null.
        return null;
    }

    public static short cellHeight(SpriteAtlas cell) {
        return cell.height;
    }

    /**
     * cellLeft and getOffsetX read posX, and cellTop, getOffsetY and yOf(Position) read posY of
     * the same Position.
     */
    public static int cellLeft(Position frame) {
        return frame.posX;
    }

    public static int cellTop(Position frame) {
        return frame.posY;
    }

    public static short cellWidth(SpriteAtlas cell) {
        return cell.width;
    }

    public static int classify(Resources template) {
        return template.type;
    }

    public static void clear(SyncVector list) {
        list.removeAllElements();
    }

    public static void clearAll(SyncVector list) {
        list.removeAllElements();
    }

    public static void closeQuietly(DataInputStream in) throws IOException {
        // A null stream is skipped, but an IOException from close still reaches the caller, as the
        // throws clause shows.
        if (in != null)
            in.close();
    }

    public static int cos(int angle) {
        // cos and cosValue are the same call; the unit of angle and the scale of the result are
        // those of TrigMath.cos.
        return TrigMath.cos(angle);
    }

    public static int cosValue(int angle) {
        return TrigMath.cos(angle);
    }

    public static long durationOf(Entity entity) {
        // durationOf, getCooldown and getAnimDelay all return entity.info.level widened to long.
        return entity.info.level;
    }

    public static Object elementAt(Vector list, int index) {
        return list.elementAt(index);
    }

    public static SyncVector entitiesOf(Object layer) {
        // The layer must be an EntityLayer or the cast throws ClassCastException.
        return ((EntityLayer) layer).entities;
    }

    public static void evict(SynchronizedTable table, String key) {
        // evict and remove are the same call on the table.
        table.remove(key);
    }

    public static int facingOf(Monster e) {
        // facingOf, getFlip and getHitState all return the monster's facing field.
        return e.facing;
    }

    public static void fillBar(GraphicsHelper g, int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public static MapCharacter findCell(int id) {
        // A linear scan of MapCharacter.actors from index 0; size() is read again on each pass.
        for (int i = 0; i < MapCharacter.actors.size(); i++)
            if (((MapCharacter) MapCharacter.actors.elementAt(i)).id == id)
                return (MapCharacter) MapCharacter.actors.elementAt(i);
        // Null when no actor matches, which includes an empty list.
        return null;
    }

    public static int flagB() {
        // flagB and modeFlag always return 0.
        return 0;
    }

    public static int getActorY(MapCharacter actor) {
        return actor.posY;
    }

    public static int getCellTop(ImageRegion cell) {
        return cell.y;
    }

    public static ImageRegion[] getCells(Resources template) {
        return template.entries;
    }

    public static int getCount(Resources template) {
        return template.count;
    }

    public static int getFlip(Monster e) {
        return e.facing;
    }

    public static int getFrameHeight(MapCharacter actor) {
        // Whatever the name, getActorY, getFrameHeight, getImageHeight, getY(MapCharacter), rowOf,
        // targetY, yOf(MapCharacter), getCellY, heightOf(MapCharacter) and posYOf all return
        // actor.posY.
        return actor.posY;
    }

    public static int getFrameIndex(Enemy enemy) {
        // The enemy's animIndex field; getSprite reads its frame, and getFrames reads the static
        // Enemy.frames shared by all enemies.
        return enemy.animIndex;
    }

    /** Vertical offsets of the bobbing kinds 205 to 208; the table itself is not in the game's files, so they stay level. */
    private static final int[] FRAME_OFFSETS = {0};

    /** Icons by level; their sprite ids are not in the game's files. */
    private static final int[] ICON_IDS = new int[4];

    /**
     * Returns the one-element array {0} itself, so every caller sees 0 as the offset at index 0
     * and shares the same array.
     */
    public static int[] getFrameOffsets() {
        return FRAME_OFFSETS;
    }

    public static TextTable[] getFrames() {
        return Enemy.frames;
    }

    public static int getHitState(Monster e) {
        return e.facing;
    }

    public static int[] getIconIds() {
        // new int[4] is filled with zeros, so all four ids read 0 until something writes into this
        // shared array.
        return ICON_IDS;
    }

    public static int getImageHeight(MapCharacter actor) {
        return actor.posY;
    }

    public static short[] getIndices(SpriteFrames level) {
        return level.indices;
    }

    public static short[] getKeys(FrameLayout layer) {
        // getKeys and getOffsetsX both return layer.offsetsX, and getValues and getOffsetsY both
        // return layer.offsetsY, each as the array itself.
        return layer.offsetsX;
    }

    public static int getOffsetX(Position frame) {
        return frame.posX;
    }

    public static int getOffsetY(Position frame) {
        return frame.posY;
    }

    public static short[] getOffsetsX(FrameLayout layer) {
        return layer.offsetsX;
    }

    public static short[] getOffsetsY(FrameLayout layer) {
        return layer.offsetsY;
    }

    public static TextTable getPlayerItem(MapCharacter player) {
        // The character's quest table, the same one that getPathId and getRouteId return.
        return player.quest;
    }

    public static int getOffset() {
        // Always 1.
        return 1;
    }

    public static int getPlayerType(MapCharacter player) {
        return player.type;
    }

    public static TextTable getSprite(Enemy enemy) {
        return enemy.frame;
    }

    public static int getStartY(DroppedItem animation) {
        return animation.startY;
    }

    public static int getTemplateFlags(Resources template) {
        // The template's mode field; classify, typeOf(Resources) and getTemplateFlags each read a
        // single field of the template.
        return template.mode;
    }

    public static int getTop(ImageRegion cell) {
        return cell.y;
    }

    public static short[] getValues(FrameLayout layer) {
        return layer.offsetsY;
    }

    public static int getY(MapCharacter actor) {
        return actor.posY;
    }

    public static boolean hasSpecialEffect(Monster e) {
        // Returns the monster's attacking field.
        return e.attacking;
    }

    public static int heightOf(Entity entity) {
        return entity.height;
    }

    public static CachedImage imageFor(int key) {
        // The cast keeps the low 16 bits, so keys outside -32768 to 32767 wrap: 40000 becomes
        // -25536 before ImageCache.loadImage sees it.
        return ImageCache.loadImage((short) key);
    }

    public static int lengthOf(SyncVector list) {
        return list.size();
    }

    public static int maxRow() {
        // GameDisplay.mapRows as it stands; rowLimit below caps its result with the same value.
        return GameDisplay.mapRows;
    }

    public static int modeFlag() {
        return 0;
    }

    public static int pendingCount(MoveMarker marker) {
        return marker.pending;
    }

    public static void release() {
        System.gc();
    }

    public static void remove(SynchronizedTable table, String key) {
        table.remove(key);
    }

    public static int rowOf(MapCharacter actor) {
        return actor.posY;
    }

    public static void selectSkill(PacketWriter writer, int code) {
        writer.selectSkill(code);
    }

    public static int size(Vector list) {
        return list.size();
    }

    public static int stride(Monster e) {
        // The monster's speed field.
        return e.speed;
    }

    public static int targetY(MapCharacter actor) {
        return actor.posY;
    }

    public static SyncVector toItemList(FrameGroup frame) {
        return frame.parts;
    }

    public static void touch(PacketWriter writer, short key) {
        // touch and touchRecord differ only in the first argument passed to requestResource, 3
        // here and 2 in touchRecord; the key goes through unchanged.
        writer.requestResource((byte) 3, key);
    }

    public static void touchRecord(PacketWriter writer, short key) {
        writer.requestResource((byte) 2, key);
    }

    public static int typeOf(Position part) {
        return part.type;
    }

    public static int typeOf(Resources template) {
        return template.type;
    }

    public static int weight(Resources template) {
        // A null template counts as 0 instead of throwing NullPointerException.
        return template == null ? 0 : template.count;
    }

    public static int widthOf(Entity entity) {
        return entity.width;
    }

    public static int yOf(MapCharacter actor) {
        return actor.posY;
    }

    public static int yOf(Position part) {
        return part.posY;
    }

    public static int getY(Point point) {
        return point.y;
    }

    public static void drawHeader(int x, int y, int w, int h, GraphicsHelper g) {
        Painter.drawPanel(x, y, w, h, g);
    }

    public static void drawFrame(GraphicsHelper g, int x, int y, int w, int h) {
        // Only fills the rectangle; this is the graphics-first overload of drawFrame.
        g.fillRect(x, y, w, h);
    }

    public static int getMaxWidth() {
        return GameCanvas.screenWidth();
    }

    /** The font that the bubbles' lines are drawn with. */
    public static Object bubbleFont() {
        // Graphics2.getFont() is returned typed as Object, so callers must cast it.
        return Graphics2.getFont();
    }

    public static void drawRoundRect(GraphicsHelper g, int x, int y, int w, int h, int arcW, int arcH) {
        g.drawRoundRect(x, y, w, h, arcW, arcH);
    }

    /** The last row of the map that the view shows, plus one. */
    public static int rowLimit() {
        // Integer division gives the row holding the bottom screen edge, and +1 makes the bound
        // exclusive: camera y 100, screen height 320 and tile size 24 give 420 / 24 = 17, so 18,
        // unless the map has fewer rows.
        return Math.min(GameDisplay.mapRows, (GameDisplay.getCameraY() + GameCanvas.screenHeight()) / GameDisplay.tileSize + 1);
    }

    public static int getTileRows() {
        // The same value as rowLimit, worked out again on each call.
        return rowLimit();
    }

    /** The height of the view, of the screen and of the overview. */
    public static int viewHeight() {
        // viewHeight, getDisplayHeight and getScreenHeight all return GameCanvas.screenHeight().
        return GameCanvas.screenHeight();
    }

    public static int getDisplayHeight() {
        return GameCanvas.screenHeight();
    }

    public static int getScreenHeight() {
        return GameCanvas.screenHeight();
    }

    public static MapCharacter getUnitCell(Unit unit) {
        // getUnitCell and getCell both return the unit's cell field.
        return unit.cell;
    }

    public static int getCellY(MapCharacter actor) {
        return actor.posY;
    }

    /** A map is about to be opened: the back buffer of the last one is dropped until it is drawn. */
    public static void prepareLoad() {
        // Only sets the field to null; whatever builds GameDisplay.backBuffer again is outside
        // this method.
        GameDisplay.backBuffer = null;
    }

    public static void releaseResources() {
        System.gc();
    }

    /** The tile set images are taken again from their sets (GameDisplay.reloadImages). */
    public static void reset() {
        // Only asks the VM to collect, as initBuffers does.
        System.gc();
    }

    public static void waitOn(Object lock, long time) throws InterruptedException {
        // The same as wait(Object, long): the caller must hold lock's monitor.
        lock.wait(time);
    }

    public static StringBuffer wrapBuffer(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    /** The width of the view that the weather fills. */
    public static int getScrollRange() {
        return GameCanvas.screenWidth();
    }

    /** Frames of a weather particle's animation. */
    public static int getFrameCount(Particle item) {
        // Returns the particle's size field, not its frame field; size is what callers get as the
        // count of frames.
        return item.size;
    }

    public static int heightOf(MapCharacter actor) {
        return actor.posY;
    }

    // The auto-play's requests, lists and the world it reads.

    /** The players that the next attack aims at (GameUnit.waitQueue). */
    public static SyncVector waitQueue() {
        // waitQueue and selfTarget return the same SyncVector object, so clearing it through
        // clearUnits empties the list that both return.
        return GameUnit.waitQueue;
    }

    public static SyncVector selfTarget() {
        return GameUnit.waitQueue;
    }

    public static void clearUnits(SyncVector list) {
        list.removeAllElements();
    }

    public static int countOf(Object list) {
        // The argument must be a SyncVector or the cast throws ClassCastException.
        return ((SyncVector) list).size();
    }

    /** Selects the skill of this code to cast. */
    public static void setAnimation(PacketWriter writer, int code) {
        writer.selectSkill(code);
    }

    /** Changes to a zone, using the item in a slot (-1 for none); the time is when it was decided. */
    public static void schedule(long time, int zone, int itemSlot) {
        // Sends through the shared PacketWriter.instance, unlike sendAction and changeZone, which
        // take the writer as an argument.
        PacketWriter.instance.changeZone(zone, itemSlot);
    }

    public static MapCharacter getCell(Unit unit) {
        return unit.cell;
    }

    public static MapCharacter getCellTarget(EffectTarget cell) {
        // The target's character field.
        return cell.character;
    }

    public static int getPartIndex(Part part) {
        return part.index;
    }

    /** The code of a skill (its definition's serial). */
    public static int getCode(Object info) {
        // getCode and getType both cast to EntityDef and return its serial, so any other object
        // throws ClassCastException.
        return ((EntityDef) info).serial;
    }

    public static int getType(Object info) {
        return ((EntityDef) info).serial;
    }

    /** How long a skill cools down, in milliseconds. */
    public static long getCooldown(Entity skill) {
        // Widened from the int info.level, the same value durationOf and getAnimDelay return.
        return skill.info.level;
    }

    public static long getAnimDelay(Entity skill) {
        return skill.info.level;
    }

    public static int getRangeY(Entity skill) {
        // getRangeY and getStep both return skill.getHeight().
        return skill.getHeight();
    }

    public static int getStep(Entity skill) {
        return skill.getHeight();
    }

    /** How many targets a skill hits. */
    public static int getCapacity(Entity skill) {
        // Chosen over getCapacity(Object) only when the argument's static type is Entity; the
        // Object overload reads an InventoryItem's extraValue instead.
        return skill.info.count;
    }

    public static int getMaxHealth(MapCharacter actor) {
        // getMaxHealth, maxHealth and limitOf all read maxHp; limitOf first casts its Object
        // argument to MapCharacter.
        return actor.maxHp;
    }

    public static int maxHealth(MapCharacter actor) {
        return actor.maxHp;
    }

    public static int limitOf(Object actor) {
        return ((MapCharacter) actor).maxHp;
    }

    public static int levelOf(MapCharacter actor) {
        // Forwards to Clock.levelOf and returns its result.
        return Clock.levelOf(actor);
    }

    public static int typeOf(MapCharacter actor) {
        return actor.type;
    }

    public static int posYOf(MapCharacter actor) {
        return actor.posY;
    }

    /** The step of the character's quest routine (16 heal, 17 rest, 20 on its way). */
    public static int currentAction(MapCharacter actor) {
        return actor.action;
    }

    public static int getState(MapCharacter actor) {
        return actor.action;
    }

    /** The quest the character follows. */
    public static TextTable getPathId(MapCharacter actor) {
        return actor.quest;
    }

    public static TextTable getRouteId(MapCharacter actor) {
        return actor.quest;
    }

    /** When an effect began, in whole seconds. */
    public static int getStartSecond(StatusEffect stage) {
        // getStartSecond, startTime and stageOffset all return the effect's startSecond.
        return stage.startSecond;
    }

    public static int startTime(StatusEffect stage) {
        return stage.startSecond;
    }

    public static int stageOffset(StatusEffect stage) {
        return stage.startSecond;
    }

    public static int getTypeKey(StatusType rule) {
        // getTypeKey and typeOf(StatusType) both return the rule's kind.
        return rule.kind;
    }

    public static int typeOf(StatusType rule) {
        return rule.kind;
    }

    public static Skill getTemplate(DroppedItem drop) {
        return drop.template;
    }

    public static int getTileX2(DroppedItem drop) {
        // getTileX2 and getTileY return the drop's x and y fields as stored.
        return drop.x;
    }

    public static int getTileY(DroppedItem drop) {
        return drop.y;
    }

    public static boolean isSlowed(Monster e) {
        // Returns the monster's started field.
        return e.started;
    }

    public static int[] getPoints(RouteTable table) {
        // The table's own array, so writes through it change RouteTable.current when that is the
        // table passed.
        return table.points;
    }

    /** The unit's map. */
    public static int getModeOf(GameUnit unit) {
        // getModeOf and getPathIndex both return goalMap; getPathIndex first casts its Object
        // argument to GameUnit.
        return unit.goalMap;
    }

    public static int getPathIndex(Object unit) {
        return ((GameUnit) unit).goalMap;
    }

    /** The y of the place the unit came back to (its x is its returnX, see Clock.getFacing). */
    public static int getAttackStep(Object unit) {
        // getAttackStep and getY2 both return returnY; getAttackStep casts its Object argument
        // first.
        return ((GameUnit) unit).returnY;
    }

    public static int getY2(GameUnit unit) {
        return unit.returnY;
    }

    public static boolean isReady(InventoryItem item) {
        // The same active field that isSelected reads through its Object cast.
        return item.active;
    }

    public static int getHealPercent() {
        // getHealPercent and thresholdPercent both read slot 0 of GameState.autoSettings.
        return GameState.autoSettings[0];
    }

    public static int thresholdPercent() {
        return GameState.autoSettings[0];
    }

    /** The auto-play avoids fights with players. */
    public static boolean isAvoidingPlayers() {
        // Any nonzero value in slot 33 counts as on; isEnabled reads the same slot the same way.
        return GameState.autoSettings[33] != 0;
    }

    public static boolean isEnabled() {
        return GameState.autoSettings[33] != 0;
    }

    public static String nameOf(Resources template) {
        return template.name;
    }

    public static StringBuffer wrap(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    public static boolean sameText(Object a, Object b) {
        // Passes both objects to Clock.equalsSafe and returns its answer.
        return Clock.equalsSafe(a, b);
    }

    /** Walks the route of maps to a map; true once there. */
    public static boolean walkTo(int map) {
        // Returns GameDisplay.findPath's answer for that map unchanged.
        return GameDisplay.findPath(map);
    }

    /** Out of the towns a fight with a player needs the berserker mode. */
    public static boolean isWalkable(Object map) {
        // The negation of Clock.isBlocked for that map.
        return !Clock.isBlocked(map);
    }

    // Guards: each keeps its callers on their normal path.
    public static int check() {
        // Every method in this run returns the constant 1, so a caller testing for a positive or
        // nonzero value always goes ahead, and one testing for zero or below never does.
        return 1;
    }

    public static int flagC() {
        return 1;
    }

    public static int getFlag() {
        return 1;
    }

    public static int getGuard() {
        return 1;
    }

    public static int getState() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardStatus() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int isActive() {
        return 1;
    }

    public static int keyB() {
        return 1;
    }

    public static int opaqueCounter() {
        return 1;
    }

    public static int phaseD() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int ready() {
        return 1;
    }

    public static int safeGuard() {
        return 1;
    }

    public static int safeLevel() {
        return 1;
    }

    public static int seed71() {
        return 1;
    }

    public static int seed72() {
        return 1;
    }

    public static int stateValue() {
        return 1;
    }

    public static int value() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object bannerOffset() {
        // Every method in this run returns an empty String typed as Object, so a caller has to
        // cast to String, and a cast to any other type throws ClassCastException.
        return "";
    }

    public static Object buttonDataKeySeed() {
        return "";
    }

    public static Object calendarKey() {
        return "";
    }

    public static Object captionDataKeySeed() {
        return "";
    }

    public static Object captionDataLengthSeed() {
        return "";
    }

    public static Object codeImageKeySeed() {
        return "";
    }

    public static Object codeImageLengthSeed() {
        return "";
    }

    public static Object currentLayout() {
        return "";
    }

    public static Object defaultDataLengthSeed() {
        return "";
    }

    public static Object errorDataOffsetSeed() {
        return "";
    }

    public static Object exitLabelLength() {
        return "";
    }

    public static Object fallbackToken() {
        return "";
    }

    public static Object fallbackToken2() {
        return "";
    }

    public static Object fiftyHeadThirdSeed() {
        return "";
    }

    public static Object fiftyTailFirstSeed() {
        return "";
    }

    public static Object fiveHeadSecondSeed() {
        return "";
    }

    public static Object fiveHeadThirdSeed() {
        return "";
    }

    public static Object fiveStartThirdSeed() {
        return "";
    }

    public static Object fiveTailFirstSeed() {
        return "";
    }

    public static Object getEndKey() {
        return "";
    }

    public static Object getHostKey() {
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

    public static Object getOffsetA() {
        return "";
    }

    public static Object getOffsetB() {
        return "";
    }

    public static Object getSeed() {
        return "";
    }

    public static Object getSeedC() {
        return "";
    }

    public static Object getSourceC() {
        return "";
    }

    public static Object getSourceF() {
        return "";
    }

    public static Object getSuffixKey() {
        return "";
    }

    public static Object getTailKey() {
        return "";
    }

    public static Object getTarget() {
        return "";
    }

    public static Object headerDataOffsetSeed() {
        return "";
    }

    public static Object hint0Offset() {
        return "";
    }

    public static Object hint1Offset() {
        return "";
    }

    public static Object hint2Length() {
        return "";
    }

    public static Object hint3Offset() {
        return "";
    }

    public static Object hintDataLengthSeed() {
        return "";
    }

    public static Object italicImageLengthSeed() {
        return "";
    }

    public static Object keyAA() {
        return "";
    }

    public static Object keyAH() {
        return "";
    }

    public static Object keyAJ() {
        return "";
    }

    public static Object keyAW() {
        return "";
    }

    public static Object keyBL() {
        return "";
    }

    public static Object keyC() {
        return "";
    }

    public static Object keyCE() {
        return "";
    }

    public static Object keyD() {
        return "";
    }

    public static Object keyE() {
        return "";
    }

    public static Object keyF() {
        return "";
    }

    public static Object keyG() {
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

    public static Object keyPartF() {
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

    public static Object keyZ() {
        return "";
    }

    public static Object label2Offset() {
        return "";
    }

    public static Object label4Key() {
        return "";
    }

    public static Object labelImageKeySeed() {
        return "";
    }

    public static Object largeDataLengthSeed() {
        return "";
    }

    public static Object largeDataOffsetSeed() {
        return "";
    }

    public static Object longDaysShortHoursSuffixKey() {
        return "";
    }

    public static Object longDaysSuffixLength() {
        return "";
    }

    public static Object longHoursLongMinutesMiddleLength() {
        return "";
    }

    public static Object longHoursShortMinutesSuffixLength() {
        return "";
    }

    public static Object longMinutesShortSecondsMiddleKey() {
        return "";
    }

    public static Object longMinutesShortSecondsMiddleLength() {
        return "";
    }

    public static Object longMinutesShortSecondsSuffixLength() {
        return "";
    }

    public static Object minutesLabelKey() {
        return "";
    }

    public static Object monoImageKeySeed() {
        return "";
    }

    public static Object monthKeys() {
        return "";
    }

    public static Object seed13() {
        return "";
    }

    public static Object seed2() {
        return "";
    }

    public static Object seed33() {
        return "";
    }

    public static Object seed35() {
        return "";
    }

    public static Object seed36() {
        return "";
    }

    public static Object seed44() {
        return "";
    }

    public static Object seed66() {
        return "";
    }

    public static Object seed78() {
        return "";
    }

    public static Object seed89() {
        return "";
    }

    public static Object seed97() {
        return "";
    }

    public static Object seedA() {
        return "";
    }

    public static Object shortDaysLongHoursMiddleKey() {
        return "";
    }

    public static Object shortDaysLongHoursMiddleLength() {
        return "";
    }

    public static Object shortDaysLongHoursMiddleStart() {
        return "";
    }

    public static Object shortDaysShortHoursSuffixLength() {
        return "";
    }

    public static Object shortDaysShortHoursSuffixStart() {
        return "";
    }

    public static Object shortHoursLongMinutesMiddleStart() {
        return "";
    }

    public static Object shortHoursLongMinutesSuffixStart() {
        return "";
    }

    public static Object shortHoursSuffixKey() {
        return "";
    }

    public static Object shortMinutesLongSecondsMiddleLength() {
        return "";
    }

    public static Object shortMinutesLongSecondsSuffixKey() {
        return "";
    }

    public static Object shortMinutesLongSecondsSuffixStart() {
        return "";
    }

    public static Object shortMinutesShortSecondsSuffixKey() {
        return "";
    }

    public static Object shortSecondsPrefixKey() {
        return "";
    }

    public static Object shortSecondsPrefixLength() {
        return "";
    }

    public static Object shortSecondsSuffixLength() {
        return "";
    }

    public static Object smallImageOffsetSeed() {
        return "";
    }

    public static Object sourceKey() {
        return "";
    }

    public static Object stateResourceLength() {
        return "";
    }

    public static Object string3Key() {
        return "";
    }

    public static Object string4Offset() {
        return "";
    }

    public static Object string5Key() {
        return "";
    }

    public static Object systemDataKeySeed() {
        return "";
    }

    public static Object systemNameLengthSeed() {
        return "";
    }

    public static Object tableB() {
        return "";
    }

    public static Object tableC() {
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

    public static Object tableG() {
        return "";
    }

    public static Object tableH() {
        return "";
    }

    public static Object tableI() {
        return "";
    }

    public static Object tenHeadFirstSeed() {
        return "";
    }

    public static Object tenHeadSecondSeed() {
        return "";
    }

    public static Object textImageLengthSeed() {
        return "";
    }

    public static Object threeHeadSecondSeed() {
        return "";
    }

    public static Object threeStartThirdSeed() {
        return "";
    }

    public static Object titleKey() {
        return "";
    }

    public static Object titleResourceOffset() {
        return "";
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String buildString(short[] table, int offset, int length, int key) {
        // Each decoder returns the empty String whatever table, offset, length and key it gets, so
        // no array is touched and a null table or an offset past its end raises nothing.
        return "";
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeE(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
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

    public static String decodeString(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return "";
    }
}
