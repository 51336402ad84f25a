/*
 * Gathers static pass-through helpers that other game classes call instead of reaching into one
 * another: most methods forward one call, read one field or cast one argument, covering output
 * streams, string buffers, drawing and clipping, pointer and key state, map display data,
 * characters, monsters and auto-play settings. Several helpers share static state: clearKeys,
 * clearTaps and clearKeysAndTaps reset GameCanvas's per-frame input flags, so they belong after
 * whoever should act on those events has read them. The static field hidden is the one value kept
 * here. Long groups of methods return fixed values, either the int 1 or an empty string typed as
 * Object.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.GameController;
import main.GameMidlet;
import main.Graphics2;

/**
 * Static helpers that the game's classes call for output, errors and drawing targets.
 */
public final class ArrayLengths {

    /**
     * The private constructor blocks instances; every member is static and is reached through the
     * class name.
     */
    private ArrayLengths() {
    }

    /**
     * PrintStream.println(String) prints the word "null" for a null text; a null stream throws
     * NullPointerException.
     */
    public static void println(PrintStream out, String text) {
        out.println(text);
    }

    /**
     * A null buffer throws NullPointerException. The same toString call is repeated by finish,
     * asString, toStr, toText, bufferToString, textOf, concat, encodeKey, makeString and toKey.
     */
    public static String toString(StringBuffer buffer) {
        return buffer.toString();
    }

    /**
     * The cast means any non-Throwable argument throws ClassCastException here, before any trace
     * is printed; a null argument throws NullPointerException.
     */
    public static void reportError(Object error) {
        ((Throwable) error).printStackTrace();
    }

    /**
     * Hands back the platform Graphics that the helper wraps, for code that needs to call Graphics
     * directly.
     */
    public static Graphics graphicsOf(GraphicsHelper helper) {
        return helper.graphics;
    }

    /** The bytes written into an outgoing message; null for a message with no output. */
    public static byte[] getBytes(Packet message) {
        // getOutput is checked first, and toByteArray is only called when that check finds an
        // output to read from.
        return message.getOutput() == null ? null : message.toByteArray();
    }

    public static byte getType(Packet message) {
        // The message's command byte, read straight from its field.
        return message.command;
    }

    /**
     * The byte goes out as a single byte; an IOException from the stream reaches the caller.
     */
    public static void writeByte(DataOutputStream out, byte value) throws IOException {
        out.writeByte(value);
    }

    public static void writeBytes(DataOutputStream out, byte[] data) throws IOException {
        // Writes all data.length bytes in order; a null array throws NullPointerException.
        out.write(data);
    }

    public static void flush(DataOutputStream out) throws IOException {
        // Pushes any buffered bytes to the underlying stream; failures surface as IOException to
        // the caller.
        out.flush();
    }

    public static void logError(Exception error) {
        // Prints the trace to standard error and lets the caller go on; nothing is rethrown.
        error.printStackTrace();
    }

    public static void seed56(Exception error) {
        // Does exactly what logError does.
        error.printStackTrace();
    }

    public static String finish(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String asString(StringBuffer buffer) {
        return buffer.toString();
    }

    /**
     * Always 0, whatever the game's state.
     */
    public static int getExpectedState() {
        return 0;
    }

    /** The number that the text holds, or 0 when it holds none. */
    public static int parseNumber(String text) {
        try {
            // Integer.parseInt accepts an optional leading minus sign and decimal digits only:
            // "42" gives 42 and "-7" gives -7.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Any non-number lands here: "4x", an empty text, null, or a value beyond int range
            // such as "3000000000" all come back as 0, so 0 cannot tell a real zero from a
            // failure.
            return 0;
        }
    }

    public static int sizeOf(StoreEntry entry) {
        // Size of the stored entry, read from its field.
        return entry.size;
    }

    public static int seed94(StoreEntry entry) {
        // Reads the entry's offset field.
        return entry.offset;
    }

    public static int asInt(Object value) {
        // Null maps to 0; other values give their hashCode, so an Integer returns its own value
        // (Integer.valueOf(5) gives 5) while a String gives its text hash.
        return value == null ? 0 : value.hashCode();
    }

    public static byte[] toBytes(String name) {
        // The named resource's bytes come from StoreEntry.loadBytes; loadBytes and readResource
        // further down do the same after casting their Object argument.
        return StoreEntry.loadBytes(name);
    }

    public static void sendEntries(PacketWriter writer) {
        // Asks the writer to request the entries; what is sent is up to PacketWriter.
        writer.requestEntries();
    }

    public static void sendInteract(PacketWriter writer, int objectId) {
        writer.interact(objectId);
    }

    public static void sendItem(PacketWriter writer, int code) {
        writer.useItem(code);
    }

    /** Set while the markers of the map are hidden. */
    public static boolean hidden;

    public static boolean isHidden() {
        // The field is public and written from outside; this class only reads it here.
        return hidden;
    }

    public static String toStr(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String toText(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String bufferToString(StringBuffer buffer) {
        return buffer.toString();
    }

    /** The number that the text holds, or 0 when it holds none. */
    public static int parseCode(String text) {
        // Same results as parseNumber: "12" gives 12, "ab" gives 0.
        return parseNumber(text);
    }

    public static void setTime(Calendar calendar, Date date) {
        // Moves the calendar to the given moment; its time zone stays as it was.
        calendar.setTime(date);
    }

    public static int getCol(Object marker) {
        // The argument must be a Marker or a ClassCastException is thrown.
        return ((Marker) marker).col;
    }

    public static long getCreatedAt(Object unit) {
        // The three InventoryItem readers below all cast their Object argument, so any other type
        // throws ClassCastException.
        return ((InventoryItem) unit).createdAt;
    }

    public static int getLevel(Object unit) {
        return ((InventoryItem) unit).level;
    }

    public static boolean isFresh(Object unit) {
        return ((InventoryItem) unit).stateFlag;
    }

    public static String monthSuffix() {
        // Localized unit texts; their contents follow whichever language Strings last loaded.
        return Strings.month;
    }

    public static String daySuffix() {
        return Strings.day;
    }

    public static String minuteSuffix() {
        return Strings.minute;
    }

    public static String textOf(StringBuffer buffer) {
        return buffer.toString();
    }

    public static int indexOf(String text, String part) {
        // Returns -1 when part does not occur and 0 when part is empty.
        return text.indexOf(part);
    }

    public static String formatSeconds(float seconds) {
        // Uses Java's float formatting, so 1.5f gives "1.5" and 2f gives "2.0", with no rounding
        // to a fixed number of places.
        return String.valueOf(seconds);
    }

    public static Calendar toCalendar(Object zone) {
        // Casts its argument to TimeZone and returns a Calendar for the current moment in that
        // zone; any other argument type throws ClassCastException.
        return Calendar.getInstance((TimeZone) zone);
    }

    public static BitmapFont defaultFont() {
        // defaultFont, getDefaultFont, getFont, getFrameSet and textFont all return this same
        // shared font object.
        return BitmapFont.FONT_DEFAULT;
    }

    public static BitmapFont getDefaultFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static BitmapFont getFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static SyncVector splitText(Object font, String text, int width) {
        // Casts to BitmapFont first; splitWrapped does the same wrap with no cast.
        return ((BitmapFont) font).wrapText(text, width);
    }

    public static SyncVector splitWrapped(BitmapFont font, String text, int width) {
        return font.wrapText(text, width);
    }

    /** The centre of the screen's width. */
    public static int halfWidth() {
        // Integer division truncates: a 240-pixel screen gives 120, and a 241-pixel one also gives
        // 120.
        return GameCanvas.screenWidth() / 2;
    }

    public static int getRightEdge() {
        // The same value as halfWidth.
        return GameCanvas.screenWidth() / 2;
    }

    /** Height of the soft-key bar. */
    public static int softKeyHeight() {
        return SafeAccess.softKeyHeight();
    }

    /** TOP | HCENTER. */
    public static int topCenterAnchor() {
        // The anchor puts the reference point at the top middle of the drawn text or image, so x
        // is the centre and y the top edge.
        return Graphics.TOP | Graphics.HCENTER;
    }

    /** The soft key held down now: 0 left, 1 middle, 2 right, -1 none. */
    public static int heldSoftKey() {
        // Keys are tested in the order 12, 5, 13, so the first held one wins: with keys 12 and 13
        // both held the result is 0, not 2.
        return GameCanvas.keyHeld[12] ? 0 : GameCanvas.keyHeld[5] ? 1 : GameCanvas.keyHeld[13] ? 2 : -1;
    }

    /** Space between the popup menu and the bottom edge. */
    public static int getSpacing() {
        // A fixed one-pixel gap.
        return 1;
    }

    public static int getWidth(CommandButton actor) {
        // A button with no icon is measured by the default icon, so width and height are never
        // taken from a null image here.
        return CommandButton.imageWidth(actor.icon != null ? actor.icon : GuardedAccess.getDefaultIcon());
    }

    public static int getHeight(CommandButton actor) {
        return CommandButton.imageHeight(actor.icon != null ? actor.icon : GuardedAccess.getDefaultIcon());
    }

    public static CommandButton primaryOf(BaseScreen screen) {
        // primaryOf and getFirstActor both return the screen's primaryCommand.
        return screen.primaryCommand;
    }

    public static CommandButton getFirstActor(BaseScreen screen) {
        return screen.primaryCommand;
    }

    public static int getY(Scroller scroller) {
        return scroller.rangeEnd;
    }

    public static int getViewportWidth(Scroller scroller) {
        return scroller.startPadding;
    }

    public static int getTranslateY(GraphicsHelper g) {
        // Reads the current vertical translation from the helper.
        return g.getTranslateY();
    }

    public static void setClipArea(GraphicsHelper g, int x, int y, int w, int h) {
        // setClipArea, setClipRect, clipArea, clipRect, setClip and the five-argument
        // drawBackground all forward the same rectangle to the helper's setClip.
        g.setClip(x, y, w, h);
    }

    public static void setClipRect(GraphicsHelper g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public static void clipArea(GraphicsHelper g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public static void setMode(TextEditor editor, int mode) {
        // setValue with an editor and an int makes the same call.
        editor.setMode(mode);
    }

    /** The pointer is held down. */
    public static boolean isEnabled() {
        // isEnabled, isPointerHeld and isTouched read the same flag, which stays true for as long
        // as the pointer is down, not only in the frame it went down.
        return GameCanvas.pointerDown;
    }

    public static boolean isPointerHeld() {
        return GameCanvas.pointerDown;
    }

    public static boolean isTouched() {
        return GameCanvas.pointerDown;
    }

    /** The pointer's x. */
    public static int pointerX() {
        return GameCanvas.pointerX;
    }

    /**
     * Same pointer x as pointerX.
     */
    public static int currentValue() {
        return GameCanvas.pointerX;
    }

    /** Takes this frame's pointer events, so that no one else acts on them. */
    public static void clearTaps() {
        // Both edges are cleared together, so a press and a release that arrived in the same frame
        // are consumed at once.
        GameCanvas.pointerPressed = false;
        GameCanvas.pointerReleased = false;
    }

    /** Takes this frame's keys and pointer events. */
    public static void clearKeysAndTaps() {
        // The loop runs to the array's own length, so it fits however many keys GameCanvas tracks;
        // the keyHeld array is left alone, so heldSoftKey still sees keys that remain down.
        for (int i = 0; i < GameCanvas.keyPressed.length; i++)
            GameCanvas.keyPressed[i] = false;
        clearTaps();
    }

    public static SyncVector getList(Object store) {
        // The store must be a SyncVector; any other type throws ClassCastException.
        return (SyncVector) store;
    }

    /** A chat of that name is open, so the popup's item of it blinks. */
    public static boolean hasChat(Object store, String name) {
        // Any entry that Clock.findEntry returns under that name counts as an open chat; only a
        // null result means none.
        return Clock.findEntry(store, name) != null;
    }

    /** A chat's lines are shown and follow its new lines. */
    public static boolean isChatShown() {
        // True whenever Graphics2 reports a current chat.
        return Graphics2.currentChat() != null;
    }

    // Hidden text: not decoded.
    public static String getDefaultName() {
        return "";
    }

    public static void printLine(PrintStream out, String text) {
        out.println(text);
    }

    public static void setMaxChars(TextEditor editor, int maxChars) {
        // Forwards the character limit to the editor.
        editor.setMaxChars(maxChars);
    }

    /** Closes the connection that an earlier log-in opened. */
    public static void disconnect() {
        // Takes the shared ConnectionManager at each call and asks it to disconnect.
        ConnectionManager.getInstance().disconnect();
    }

    /** A screen that opens takes the keys and pointer events still pending. */
    public static void clearPending() {
        // clearPending, resetPhase and resetTimer all do exactly what clearKeysAndTaps does.
        clearKeysAndTaps();
    }

    public static void resetPhase() {
        clearKeysAndTaps();
    }

    /** The language chosen: its texts. */
    public static void loadLanguage() {
        // Reloads the localized texts in Strings, so every helper returning a Strings field gives
        // the new language from then on.
        Strings.initLocalizedStrings();
    }

    public static String concat(StringBuffer buffer) {
        return buffer.toString();
    }

    public static int currentHoverIndex() {
        // currentHoverIndex, hoverIndex, getHoverIndex and keyO all return
        // GameScreen.backdropScroll.
        return GameScreen.backdropScroll;
    }

    public static int hoverIndex() {
        return GameScreen.backdropScroll;
    }

    public static int getHoverIndex() {
        return GameScreen.backdropScroll;
    }

    public static int keyO() {
        return GameScreen.backdropScroll;
    }

    public static void flushInput() {
        // Only the pointer's events are taken; pressed keys stay for later readers.
        clearTaps();
    }

    public static void resetTimer() {
        clearKeysAndTaps();
    }

    /** Takes this frame's keys; the pointer's events stay for the buttons' update step. */
    public static void clearKeys() {
        // Unlike clearKeysAndTaps, the pointer flags survive, so a button's update later in the
        // frame can still react to a tap.
        for (int i = 0; i < GameCanvas.keyPressed.length; i++)
            GameCanvas.keyPressed[i] = false;
    }

    public static String getBackLabel() {
        // The back label is the localized cancel text.
        return Strings.cancel;
    }

    /** The character choice, to which the character creation goes back. */
    public static Object characterChoice() {
        // Typed as Object, so callers pass it on to setValue or switchScreen, which cast it back
        // to BaseScreen.
        return CharacterChoiceScreen.getInstance();
    }

    /** The main menu. */
    public static Object newMainMenu() {
        // A fresh screen object on every call; nothing is cached.
        return new MainMenuScreen();
    }

    public static void setValue(Object screen) {
        // The argument must be a BaseScreen or a ClassCastException is thrown; switchScreen makes
        // the same call.
        GameController.show((BaseScreen) screen);
    }

    public static void switchScreen(Object screen) {
        GameController.show((BaseScreen) screen);
    }

    public static void setValue(TextEditor editor, int constraint) {
        // Same call as setMode; this overload is picked over setValue(Object) by its two
        // arguments.
        editor.setMode(constraint);
    }

    public static int getWidthOf(CommandButton actor) {
        // Both measuring helpers use the icon-or-default rule of getWidth and getHeight.
        return getWidth(actor);
    }

    public static int getHeightOf(CommandButton actor) {
        return getHeight(actor);
    }

    public static PartCell[] getLayerSlots(BodyPart layer) {
        // getBytes(BodyPart) returns this same cells array.
        return layer.cells;
    }

    /** The servers' ports. */
    public static int[] getSeeds() {
        // The array itself, not a copy, so a change made by a caller is seen through GameMidlet
        // too.
        return GameMidlet.massage;
    }

    public static String[][] hairStyleNames() {
        return Strings.hairStyles;
    }

    public static boolean isSelected(Selection selection) {
        return selection.pressed;
    }

    /** The password kept. */
    public static String savedPassword() {
        return MainMenuScreen.hint;
    }

    public static String selectText() {
        return Strings.select;
    }

    public static Object labelImage() {
        return GameCanvas.blankButton();
    }

    public static void logException(Exception e) {
        // Goes through logError, which prints the stack trace.
        logError(e);
    }

    public static boolean matchesText(String text, String other) {
        // A null text throws NullPointerException; a null other gives false.
        return text.equals(other);
    }

    public static void printError(PrintStream out, String text) {
        // Prints to whatever stream is passed, which need not be standard error.
        out.println(text);
    }

    /** The middle of the screen. */
    public static int halfScreenWidth() {
        // The same value as halfWidth.
        return GameCanvas.screenWidth() / 2;
    }

    /** The font is prepared again, for the texts of the language chosen. */
    public static void reloadFont(BitmapFont font) {
        font.loadImage();
    }

    /** The values of the seven-field form go to the server. */
    public static void sendForm(Object writer, Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        ((PacketWriter) writer).form(new String[] {(String) a, (String) b, (String) c, (String) d, (String) e, (String) f, (String) g});
    }

    /** A button on the screen runs its command when it is tapped. */
    public static void updateActor(CommandButton actor) {
        // update runs only while collides reports true; otherwise the button does nothing this
        // frame.
        if (actor.collides())
            actor.update();
    }

    public static void drawBorderBox(GraphicsHelper g, int x, int y, int w, int h, int arcW, int arcH) {
        // Outlines the rectangle with rounded corners of the given arc sizes.
        g.drawRoundRect(x, y, w, h, arcW, arcH);
    }

    /** Guard of MainMenuScreen (above 0), which SpriteAnimator also hashes as a seed. */
    public static int keyE() {
        return 1;
    }

    public static void moveActor(MapCharacter target, int x, int y, boolean flip, int code) {
        // The code is cast to short, keeping its low 16 bits: 40000 becomes -25536; emit does the
        // same move.
        target.moveTo(x, y, flip, (short) code);
    }

    public static void applyParams(short effect, int x, int y, int repeat, byte step) {
        // Schedules the animation through AnimationTask; emitStep passes an int effect to the same
        // method.
        AnimationTask.scheduleWithStep(effect, x, y, repeat, step);
    }

    public static int baseX(Monster e) {
        // baseX, cursor, getImageWidth, getPosX, getScreenX, getX(Monster), getDescX and
        // getDescCellX all return the monster's posX.
        return e.posX;
    }

    public static int cellIndex(Position p) {
        // toSprite reads this same posZ field.
        return p.posZ;
    }

    public static SpriteAtlas[] cellsOf(SpriteAnimator a) {
        return a.cells;
    }

    public static int countOf(SyncVector list) {
        // Size of the list at the moment of the call.
        return list.size();
    }

    public static int cursor(Monster e) {
        return e.posX;
    }

    public static SyncVector defaultQueue() {
        return Layer.scene;
    }

    public static int distanceSq(int x1, int y1, int x2, int y2) {
        // No square root is taken, so results compare against squared radii: (0,0) to (3,4) gives
        // 25; the int sum wraps past Integer.MAX_VALUE, for example with differences of 40000 on
        // both axes (3,200,000,000).
        return (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
    }

    public static void drawLine(GraphicsHelper g, int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public static void emit(MapCharacter actor, int x, int y, boolean flip, int code) {
        // Same as moveActor, including the short cast of the code.
        actor.moveTo(x, y, flip, (short) code);
    }

    public static void emitStep(int effect, int x, int y, int repeat, byte step) {
        AnimationTask.scheduleWithStep(effect, x, y, repeat, step);
    }

    public static String encodeKey(StringBuffer text) {
        return text.toString();
    }

    public static String exceptionText(Exception e) {
        // Throwable.toString gives the class name, followed by ": " and the message when the
        // message is not null.
        return e.toString();
    }

    public static int firstKey(Effect effect) {
        // The effect's key field.
        return effect.key;
    }

    public static PartCell[] getBytes(BodyPart layer) {
        return layer.cells;
    }

    public static int getBottom(ImageRegion cell) {
        return cell.height;
    }

    public static int getCellWidth(ImageRegion cell) {
        return cell.height;
    }

    public static ImageRegion[] getCells(SpriteFrames level) {
        return level.cells;
    }

    public static BitmapFont getFrameSet() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static int[] getFrames(MarkerFrames group) {
        return group.frames;
    }

    public static Image getIconImage() {
        // Always null, so callers must draw nothing or fall back when they get it.
        return null;
    }

    public static Image getImage() {
        // imageStep4 and imageStep5 return the same GameCanvas.blankEffects image.
        return GameCanvas.blankEffects();
    }

    public static Image getImage(ImageTimer timer) {
        // The timer's image field; getLastTime reads its lastTime.
        return timer.image;
    }

    public static int getImageInsetX(MapCharacter actor) {
        return actor.height;
    }

    public static int getImageWidth(Monster e) {
        return e.posX;
    }

    public static int getItemWidth(MenuItem item) {
        // widthOf returns the same field.
        return item.width;
    }

    public static long getLastTime(ImageTimer timer) {
        return timer.lastTime;
    }

    public static FrameLayout[] getLayers(SpriteFrames level) {
        return level.layers;
    }

    public static int getPosX(Monster e) {
        return e.posX;
    }

    public static int getScreenX(Monster e) {
        return e.posX;
    }

    public static int getSpriteIndex(TextTable npc) {
        return npc.size;
    }

    public static int getX(Monster e) {
        return e.posX;
    }

    public static int groundOffset() {
        // A zero offset in every case.
        return 0;
    }

    public static byte groupOf(Resources template) {
        return template.type;
    }

    public static boolean hasBadge(Monster e) {
        return e.active2;
    }

    public static byte[] headerFrom(StreamBuffer record) {
        return record.header;
    }

    public static int height(Monster e) {
        return e.groupIndex;
    }

    public static long hitStamp(Entity entity) {
        // getLastUsed and lastHit read the same lastHitTime field.
        return entity.lastHitTime;
    }

    public static SyncVector idleState() {
        // Returns Layer.scene, the same list that defaultQueue returns.
        return Layer.scene;
    }

    public static Image imageOf(CachedImage cached) {
        // payloadOf returns the same image.
        return cached.image;
    }

    public static Image imageStep4() {
        return GameCanvas.blankEffects();
    }

    public static Image imageStep5() {
        return GameCanvas.blankEffects();
    }

    public static boolean inBounds(int x, int y) {
        // The range is half-open: on a 240-wide screen x of 239 is inside and 240 is not, and any
        // negative coordinate is outside.
        return x >= 0 && y >= 0 && x < GameCanvas.screenWidth() && y < GameCanvas.screenHeight();
    }

    public static int indexOf(Resources template) {
        return template.count;
    }

    public static void loadRecord(int key) {
        // The key is cast to short, so only its low 16 bits reach the cache.
        ImageCache.loadRecord((short) key);
    }

    public static boolean isReady() {
        // Always false.
        return false;
    }

    public static SyncVector actors() {
        // getActorList and unitsList return this same list.
        return MapCharacter.actors;
    }

    public static Enumeration keys(SynchronizedTable table) {
        // An enumeration of the table's keys at the time of the call.
        return table.keys();
    }

    public static byte[] loadBytes(Object name) {
        return StoreEntry.loadBytes((String) name);
    }

    /** The id of the NPC that the player's quest leads to, or -1 with no quest. */
    public static byte questNpcId() {
        // A missing player or quest gives -1; the cast keeps only the low 8 bits, so id 200 gives
        // -56 and id 255 gives -1, the same value as no quest.
        return MapCharacter.player == null || MapCharacter.player.quest == null ? -1 : (byte) MapCharacter.player.quest.id;
    }

    public static int origin() {
        // The camera's x, read from GameDisplay.
        return GameDisplay.getCameraX();
    }

    public static Image payloadOf(CachedImage cached) {
        return cached.image;
    }

    public static void printLine(PrintStream out, Object text) {
        // println(Object) prints String.valueOf(text), so a null text prints "null".
        out.println(text);
    }

    public static byte[] readResource(Object name) {
        return StoreEntry.loadBytes((String) name);
    }

    public static void clearGoal(MapCharacter actor) {
        // The actor's goal is dropped by setting it to null.
        actor.goal = null;
    }

    public static long timeBaseOf(SpriteAnimator a) {
        return a.timeBase;
    }

    public static int toInt(byte value) {
        // A byte widens with its sign: (byte) -1 gives -1, not 255.
        return value;
    }

    public static Object toKey(StringBuffer text) {
        return text.toString();
    }

    public static int toSprite(Position p) {
        return p.posZ;
    }

    public static boolean useDefaultHeight() {
        // Always false.
        return false;
    }

    public static int widthOf(MenuItem item) {
        return item.width;
    }

    public static int getState(Point point) {
        return point.mark;
    }

    public static void drawBackground(GraphicsHelper g, int x, int y, int w, int h) {
        // Sets the clip rectangle; nothing is drawn here.
        g.setClip(x, y, w, h);
    }

    public static void clipRect(GraphicsHelper g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public static String makeString(StringBuffer buffer) {
        return buffer.toString();
    }

    public static void fillRoundRect(GraphicsHelper g, int x, int y, int w, int h, int arcW, int arcH) {
        // Fills the rectangle with rounded corners of the given arc sizes.
        g.fillRoundRect(x, y, w, h, arcW, arcH);
    }

    /** Undoes the view's translation: what follows is drawn in screen coordinates. */
    public static void drawBackground(GraphicsHelper g) {
        // Translating by the negated current offsets brings the origin back to 0: an offset of
        // (10, -5) is undone by translate(-10, 5).
        g.translate(-g.getTranslateX(), -g.getTranslateY());
    }

    /** The first row of the map that the view shows. */
    public static int firstRow() {
        // Integer division truncates toward zero and max clamps at 0: camera y 100 with 16-pixel
        // tiles gives row 6, and camera y -50 gives -3, clamped to 0.
        return Math.max(0, GameDisplay.getCameraY() / GameDisplay.tileSize);
    }

    public static int getFirstCol() {
        return firstRow();
    }

    /** The map's tile size, in pixels. */
    public static int tileSize() {
        return GameDisplay.tileSize;
    }

    public static int getCellSize() {
        // Same value as tileSize.
        return GameDisplay.tileSize;
    }

    /** The map's cells, row by row: each the tile's sprite row plus one, 0 for none. */
    public static char[] mapData() {
        return GameDisplay.mapTiles;
    }

    /**
     * tileMap, getTileChars and getCharBuffer return the same array as mapData, so a write through
     * any of them changes the map GameDisplay holds.
     */
    public static char[] tileMap() {
        return GameDisplay.mapTiles;
    }

    public static char[] getTileChars() {
        return GameDisplay.mapTiles;
    }

    public static char[] getCharBuffer() {
        return GameDisplay.mapTiles;
    }

    /** The flags of the map's cells. */
    public static int[] tileData() {
        return GameDisplay.mapFlags;
    }

    public static int[] getBlockFlags() {
        // The same array as tileData.
        return GameDisplay.mapFlags;
    }

    public static int getDescCellX(Monster monster) {
        return monster.posX;
    }

    public static int getRectBottom(Rect rect) {
        // Bottom and top edges of the rectangle, read from its fields.
        return rect.bottom;
    }

    public static int getRectTop(Rect rect) {
        return rect.top;
    }

    /** The monsters on the map. */
    public static SyncVector getSharedCells() {
        // The shared list of monsters, returned as is.
        return Monster.all;
    }

    /** Set while the display is marked changed (GameDisplay.pause). */
    public static boolean isDisplayDirty() {
        return GameDisplay.dirty;
    }

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
    }

    public static int scrollOffsetX() {
        // The display's current scroll offsets on each axis.
        return GameDisplay.scrollX;
    }

    public static int scrollOffsetY() {
        return GameDisplay.scrollY;
    }

    /** Walks the player to a place on the map. */
    public static void walkTo(int x, int y) {
        // The flip flag is true when the target lies left of the player: from x 100, a walk to x
        // 80 passes true. A null player throws NullPointerException.
        MapCharacter.player.moveTo(x, y, x < MapCharacter.player.posX, (short) 0);
    }

    public static BitmapFont textFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    /** The view's left edge on the map, and the band beside it that weather may leave. */
    public static int viewLeft() {
        return GameDisplay.getCameraX();
    }

    public static int getMargin() {
        // A fixed 20-pixel band.
        return 20;
    }

    public static Scroller getScroller() {
        // The shared Scroller instance.
        return Scroller.instance;
    }

    /** How far above the view a particle starts again. */
    public static int getSpawnOffset() {
        // Same 20 as getMargin.
        return 20;
    }

    public static int getX(Particle item) {
        return item.x;
    }

    /** The members of the player's party: the hub is reached alone. */
    public static int partySize(MapCharacter actor) {
        // Counts Descriptor.entityList at the moment of the call.
        return Descriptor.entityList.size();
    }

    /** Uses an item of the player's. */
    public static void useItem(int stage, int code) {
        // The writer is fetched from Clock at each call and sent the item code.
        Clock.getWriter().useItem(code);
    }

    public static void setClip(GraphicsHelper g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    // The auto-play's requests, lists and the world it reads.

    /** The characters on the map. */
    public static SyncVector getActorList() {
        return MapCharacter.actors;
    }

    public static SyncVector unitsList() {
        return MapCharacter.actors;
    }

    /** The monsters queued for the hunt (GameUnit.pendingQueue). */
    public static SyncVector getPendingList() {
        // The pending queue itself; adding to it here changes what GameUnit sees.
        return GameUnit.pendingQueue;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        // TrigMath does the distance work.
        return TrigMath.distance(x1, y1, x2, y2);
    }

    public static int getHealth(MapCharacter actor) {
        // healthOf and countOf(MapCharacter) read the same hp; manaOf and sizeOf(MapCharacter)
        // read mp. These overloads are chosen by argument type.
        return actor.hp;
    }

    public static int healthOf(MapCharacter actor) {
        return actor.hp;
    }

    public static int countOf(MapCharacter actor) {
        return actor.hp;
    }

    public static int manaOf(MapCharacter actor) {
        return actor.mp;
    }

    public static int sizeOf(MapCharacter actor) {
        return actor.mp;
    }

    public static int getLevel(MapCharacter actor) {
        // The level comes from Clock.levelOf, not from a field of the actor.
        return Clock.levelOf(actor);
    }

    /** The character's class (job). */
    public static int jobOf(Object actor) {
        // Casts to MapCharacter; other types throw ClassCastException.
        return ((MapCharacter) actor).job;
    }

    public static Object petOf(MapCharacter actor) {
        return actor.pet;
    }

    public static void setAction(MapCharacter actor, int step) {
        // The step is cast to short: 70000 becomes 4464.
        actor.action = (short) step;
    }

    /**
     * Does what setAction does, after casting its Object argument to MapCharacter.
     */
    public static void setState(Object actor, int step) {
        ((MapCharacter) actor).action = (short) step;
    }

    public static int getDescX(Monster e) {
        return e.posX;
    }

    /** A monster kind's base life. */
    public static int getBaseValue(Object template) {
        // Casts to Resources and reads count; indexOf(Resources) reads the same field.
        return ((Resources) template).count;
    }

    public static int getRuleKind(Object rule) {
        // Casts to StatusType and returns its kind.
        return ((StatusType) rule).kind;
    }

    /** How long an effect lasts, in whole seconds. */
    public static int getDuration(StatusEffect stage) {
        return stage.duration;
    }

    /**
     * getStageTime and remaining return the same duration as getDuration.
     */
    public static int getStageTime(StatusEffect stage) {
        return stage.duration;
    }

    public static int remaining(StatusEffect stage) {
        return stage.duration;
    }

    public static long getLastUsed(Entity skill) {
        return skill.lastHitTime;
    }

    public static long lastHit(Entity skill) {
        return skill.lastHitTime;
    }

    /** How long the auto-play may run: the limit set on the time-limit form. */
    public static long getTimeLeft(Object player) {
        // Reads the static GameState.timeLimit, so every player argument yields the same limit.
        return GameState.timeLimit;
    }

    public static boolean hasTargetedBot(Object unit) {
        return ((GameUnit) unit).isLocked;
    }

    public static boolean isLocalUnit(GameUnit unit) {
        return unit.isStalled;
    }

    /** Attacks the monsters and players of the lists with the selected skill. */
    public static void sendTargets(PacketWriter writer, SyncVector monsters, SyncVector players, int kind) {
        // Each array is sized from its list, so empty lists give zero-length arrays and the attack
        // is still sent.
        int[] monsterIds = new int[monsters.size()];
        for (int i = 0; i < monsterIds.length; i++)
            monsterIds[i] = ((Monster) monsters.elementAt(i)).tag;
        int[] playerIds = new int[players.size()];
        for (int i = 0; i < playerIds.length; i++)
            playerIds[i] = ((MapCharacter) players.elementAt(i)).id;
        writer.attack(monsterIds, playerIds, kind);
    }

    public static void logEvent(PacketWriter writer, SyncVector monsters, SyncVector players, int kind) {
        // Sends the same attack as sendTargets.
        sendTargets(writer, monsters, players, kind);
    }

    public static void handleInterrupt(InterruptedException e) {
        // Sets the thread's interrupt flag again so code further up can still see the
        // interruption.
        Thread.currentThread().interrupt();
    }

    public static boolean isKind1Enabled() {
        // isKind1Enabled and defaultLimit both test auto-play setting 28 for nonzero.
        return GameState.autoSettings[28] != 0;
    }

    public static boolean defaultLimit() {
        return GameState.autoSettings[28] != 0;
    }

    public static boolean isBuffEnabled() {
        // Auto-play setting 4, with any nonzero value counting as on.
        return GameState.autoSettings[4] != 0;
    }

    /** The party's members are helped (revived) and followed. */
    public static boolean isPartyMode() {
        return GameState.autoSettings[32] != 0;
    }

    /**
     * The raw value of auto-play setting 1, not turned into a boolean.
     */
    public static int getMultiplier() {
        return GameState.autoSettings[1];
    }

    /** A dialog is open over the game. */
    public static boolean isDialogOpen() {
        // True while GameCanvas holds an active dialog.
        return GameCanvas.activeDialog != null;
    }

    /** The ground under a place: where the player stands there. */
    public static int groundY(int x, int y) {
        // GameDisplay.findGroundY works out the ground height at that place.
        return GameDisplay.findGroundY(x, y);
    }

    /** The player can walk to the place. */
    public static boolean isValidPosition(int x, int y) {
        // The walk check goes to Clock.isWalkable, always passing 2 as its third argument.
        return Clock.isWalkable(x, y, 2);
    }

    // Guards: each keeps its callers on their normal path.
    public static int arrayLevel() {
        // This method and each one down to status return the constant 1.
        return 1;
    }

    public static int check() {
        return 1;
    }

    public static int count() {
        return 1;
    }

    public static int flagA() {
        return 1;
    }

    public static int flagD() {
        return 1;
    }

    public static int getCount() {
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

    public static int guardC() {
        return 1;
    }

    public static int guardCount() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int lengthCheck() {
        return 1;
    }

    public static int lengthGuard() {
        return 1;
    }

    public static int opaqueLevel() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int ready() {
        return 1;
    }

    public static int seed70() {
        return 1;
    }

    public static int sizeGuard() {
        return 1;
    }

    public static int stateFlag() {
        return 1;
    }

    public static int status() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object boldImageKeySeed() {
        // Each method from here to unreachableLength returns the same empty literal typed as
        // Object; a caller needing a String must cast it.
        return "";
    }

    public static Object boldImageOffsetSeed() {
        return "";
    }

    public static Object buttonImageOffsetSeed() {
        return "";
    }

    public static Object codeDataLengthSeed() {
        return "";
    }

    public static Object codeNameKeySeed() {
        return "";
    }

    public static Object codeNameLengthSeed() {
        return "";
    }

    public static Object current() {
        return "";
    }

    public static Object currentPlayer() {
        return "";
    }

    public static Object defaultImageOffsetSeed() {
        return "";
    }

    public static Object errorDataLengthSeed() {
        return "";
    }

    public static Object fallback() {
        return "";
    }

    public static Object fiftyEndFirstSeed() {
        return "";
    }

    public static Object fiftyEndSecondSeed() {
        return "";
    }

    public static Object fiftyEndThirdSeed() {
        return "";
    }

    public static Object fiftyHeadFirstSeed() {
        return "";
    }

    public static Object fiveStartSecondSeed() {
        return "";
    }

    public static Object fiveTailThirdSeed() {
        return "";
    }

    public static Object getKeyA() {
        return "";
    }

    public static Object getKeyB() {
        return "";
    }

    public static Object getMaskA() {
        return "";
    }

    public static Object getSeedA() {
        return "";
    }

    public static Object getSeedB() {
        return "";
    }

    public static Object getSepKey() {
        return "";
    }

    public static Object getSizeA() {
        return "";
    }

    public static Object getSizeB() {
        return "";
    }

    public static Object getSizeC() {
        return "";
    }

    public static Object getSource() {
        return "";
    }

    public static Object getSourceB() {
        return "";
    }

    public static Object headerImageOffsetSeed() {
        return "";
    }

    public static Object hint1Key() {
        return "";
    }

    public static Object hint4Length() {
        return "";
    }

    public static Object hint6Length() {
        return "";
    }

    public static Object hintDataOffsetSeed() {
        return "";
    }

    public static Object indexK() {
        return "";
    }

    public static Object indexL() {
        return "";
    }

    public static Object indexM() {
        return "";
    }

    public static Object keyA() {
        return "";
    }

    public static Object keyAL() {
        return "";
    }

    public static Object keyB() {
        return "";
    }

    public static Object keyBB() {
        return "";
    }

    public static Object keyBD() {
        return "";
    }

    public static Object keyBE() {
        return "";
    }

    public static Object keyBF() {
        return "";
    }

    public static Object keyBG() {
        return "";
    }

    public static Object keyBI() {
        return "";
    }

    public static Object keyBM() {
        return "";
    }

    public static Object keyCA() {
        return "";
    }

    public static Object keyCI() {
        return "";
    }

    public static Object keyCount() {
        return "";
    }

    public static Object keyD() {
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

    public static Object keyPartA() {
        return "";
    }

    public static Object keyPartB() {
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

    public static Object keyU() {
        return "";
    }

    public static Object label2Length() {
        return "";
    }

    public static Object label3Offset() {
        return "";
    }

    public static Object label5Key() {
        return "";
    }

    public static Object label5Length() {
        return "";
    }

    public static Object label5Offset() {
        return "";
    }

    public static Object label6Key() {
        return "";
    }

    public static Object label7Key() {
        return "";
    }

    public static Object labelDataLengthSeed() {
        return "";
    }

    public static Object labelThirdSeed() {
        return "";
    }

    public static Object largeDataKeySeed() {
        return "";
    }

    public static Object largeImageLengthSeed() {
        return "";
    }

    public static Object logOffset() {
        return "";
    }

    public static Object longDaysLongHoursSuffixLength() {
        return "";
    }

    public static Object longDaysShortHoursMiddleKey() {
        return "";
    }

    public static Object longDaysShortHoursMiddleLength() {
        return "";
    }

    public static Object longDaysSuffixKey() {
        return "";
    }

    public static Object longMinutesLongSecondsMiddleKey() {
        return "";
    }

    public static Object longMinutesLongSecondsSuffixLength() {
        return "";
    }

    public static Object longMinutesShortSecondsSuffixStart() {
        return "";
    }

    public static Object menuDataKeySeed() {
        return "";
    }

    public static Object missingUnitLength() {
        return "";
    }

    public static Object noteDataKeySeed() {
        return "";
    }

    public static Object noteDataLengthSeed() {
        return "";
    }

    public static Object noteImageLengthSeed() {
        return "";
    }

    public static Object plainSecondSeed() {
        return "";
    }

    public static Object prefixKeySeed() {
        return "";
    }

    /**
     * The numbered seed methods follow the same pattern.
     */
    public static Object seed11() {
        return "";
    }

    public static Object seed12() {
        return "";
    }

    public static Object seed14() {
        return "";
    }

    public static Object seed16() {
        return "";
    }

    public static Object seed20() {
        return "";
    }

    public static Object seed25() {
        return "";
    }

    public static Object seed27() {
        return "";
    }

    public static Object seed3() {
        return "";
    }

    public static Object seed30() {
        return "";
    }

    public static Object seed32() {
        return "";
    }

    public static Object seed34() {
        return "";
    }

    public static Object seed46() {
        return "";
    }

    public static Object seed5() {
        return "";
    }

    public static Object seed60() {
        return "";
    }

    public static Object seed86() {
        return "";
    }

    public static Object seed90() {
        return "";
    }

    public static Object seed91() {
        return "";
    }

    public static Object seed95() {
        return "";
    }

    public static Object seed99() {
        return "";
    }

    public static Object seedA2() {
        return "";
    }

    public static Object shortHoursLongMinutesSuffixLength() {
        return "";
    }

    public static Object shortHoursShortMinutesMiddleLength() {
        return "";
    }

    public static Object shortMinutesLongSecondsMiddleStart() {
        return "";
    }

    public static Object shortMinutesShortSecondsMiddleLength() {
        return "";
    }

    public static Object shortMinutesShortSecondsMiddleStart() {
        return "";
    }

    public static Object smallDataKeySeed() {
        return "";
    }

    public static Object smallImageLengthSeed() {
        return "";
    }

    public static Object string1Length() {
        return "";
    }

    public static Object string4Length() {
        return "";
    }

    public static Object string6Offset() {
        return "";
    }

    public static Object systemDataLengthSeed() {
        return "";
    }

    public static Object tableA() {
        return "";
    }

    public static Object tableB() {
        return "";
    }

    public static Object tailKey() {
        return "";
    }

    public static Object tenStartFirstSeed() {
        return "";
    }

    public static Object textNameKeySeed() {
        return "";
    }

    public static Object threeStartSecondSeed() {
        return "";
    }

    public static Object titleImageKeySeed() {
        return "";
    }

    public static Object titleResourceLength() {
        return "";
    }

    public static Object unreachableLength() {
        // The last of the group, returning the same literal.
        return "";
    }
}
