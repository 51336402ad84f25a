package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.GameController;
import main.GameMidlet;
import main.ListOps;

/**
 * Static helpers that the game's classes call for streams, text and time.
 */
public final class Clock {

    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private Clock() {
    }

    public static int available(InputStream in) throws IOException {
        // An estimate of the bytes that can be read without blocking, not the stream's total
        // length.
        return in.available();
    }

    public static String emptyString() {
        return "";
    }

    public static boolean equalsText(String text, String other) {
        // Throws NullPointerException when text is null; equalsSafe accepts null on both sides.
        return text.equals(other);
    }

    /**
     * Shared by every caller. It starts at 0, the same value that getInitialState gives.
     */
    private static int state;

    public static String generateSessionId() {
        // Two calls within the same millisecond give the same id.
        return Long.toString(System.currentTimeMillis());
    }

    public static byte[] getCipherBytes(ConnectionManager connection) {
        return connection.cipherBytes;
    }

    public static DataOutputStream getOutput(ConnectionManager connection) {
        return connection.output;
    }

    public static void writeLength(DataOutputStream out, int length) throws IOException {
        // writeShort writes only the low 16 bits, high byte first, so lengths above 65535 wrap:
        // 65536 is written as 0 and 65537 as 1.
        out.writeShort(length);
    }

    public static void notifyLock(Object lock) {
        // The caller must hold lock's monitor, or notifyAll throws IllegalMonitorStateException.
        lock.notifyAll();
    }

    /** A connection that the player starts counts its failed tries anew. */
    public static void resetState() {
        // Acts on the shared ConnectionManager instance, not on a connection passed in.
        ConnectionManager.getInstance().retryCount = 0;
    }

    public static boolean isConnecting(ConnectionManager connection) {
        return connection.connecting;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int value) {
        state = value;
    }

    public static int getInitialState() {
        return 0;
    }

    /** The parts of a text between separators; the whole text when the separator is empty. */
    public static String[] parseLabels(String text, String separator) {
        return SafeAccess.splitBy(text, separator);
    }

    public static Object seed4() {
        return "";
    }

    public static int seed83(StoreEntry entry) {
        return entry.flags;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static PacketWriter getWriter() {
        return PacketWriter.instance;
    }

    public static PacketWriter packetWriter() {
        return PacketWriter.instance;
    }

    public static PacketWriter stringKey() {
        return PacketWriter.instance;
    }

    public static PacketWriter currentKey() {
        return PacketWriter.instance;
    }

    public static PacketWriter getMessageType() {
        return PacketWriter.instance;
    }

    public static void sendMessageTo(PacketWriter writer, String user, String password, String version) {
        writer.login(user, password, version);
    }

    public static void sendWriter(PacketWriter writer) {
        writer.requestRefresh();
    }

    public static void sendAttackMode(PacketWriter writer, int mode) {
        writer.attackMode(mode);
    }

    public static String emptyText() {
        return "";
    }

    /** Marks an actor drawn as a label alone; compared by reference. */
    public static String placeholder() {
        return PLACEHOLDER;
    }

    /** The suffixes of the entry layouts that EntryLoader builds. */
    public static String[] entrySuffixes;

    public static String[] suffixes() {
        return entrySuffixes;
    }

    public static Calendar getCalendar() {
        // Each call gives a new Calendar set to the current time, so two calls can differ.
        return Calendar.getInstance();
    }

    public static String toText(long value) {
        return String.valueOf(value);
    }

    public static String expiredText() {
        return Strings.expired;
    }

    public static Object lookup(SynchronizedTable table, Object key) {
        return table.get(key);
    }

    /** The name of the item option type of this kind. */
    public static String nameOf(int kind) {
        // kind must be a valid index into categories(), or the array access throws.
        return GuardedAccess.categories()[kind].name;
    }

    public static int kindOf(Object o) {
        // An ItemOption answers with its category's kind. Anything else must be an OptionType, or
        // the cast throws ClassCastException.
        if (o instanceof ItemOption)
            return kindOf(((ItemOption) o).category);
        return ((OptionType) o).kind;
    }

    public static OptionType categoryOf(Object option) {
        return ((ItemOption) option).category;
    }

    public static int getLength(Object option) {
        return ((ItemOption) option).value;
    }

    public static int lengthOf(Object option) {
        return ((ItemOption) option).value;
    }

    public static Skill getSkill(Object unit) {
        return ((InventoryItem) unit).skill;
    }

    public static int levelOf(Object skill) {
        return ((Skill) skill).level;
    }

    public static int getPower(Object unit) {
        return ((InventoryItem) unit).power;
    }

    public static boolean isActive(Object unit) {
        return ((InventoryItem) unit).active;
    }

    public static boolean hasFlag(Object unit) {
        return ((InventoryItem) unit).extraFlag;
    }

    /**
     * new String() makes an instance distinct from every other empty text, the literal ""
     * included. That is why callers compare it with == and not equals.
     */
    private static final String PLACEHOLDER = new String();

    private static Object frameImage;

    public static long epochMillis() {
        return System.currentTimeMillis();
    }

    public static boolean stringEquals(Object text, String other) {
        return text.equals(other);
    }

    public static String digits(long value) {
        return String.valueOf(value);
    }

    public static StringBuffer appendDigits(StringBuffer buffer, long value) {
        return buffer.append(value);
    }

    public static int wrapDegrees(int degrees) {
        // Java's % keeps the sign of the dividend, hence the + 360 before the second %. For
        // example -90 gives 270, 725 gives 5 and 360 gives 0.
        return (degrees % 360 + 360) % 360;
    }

    public static void drawText(BitmapFont font, GraphicsHelper g, String text, int x, int y, int align) {
        font.drawString(g, text, x, y, align);
    }

    public static void drawString(BitmapFont font, GraphicsHelper g, String text, int x, int y, int align) {
        font.drawString(g, text, x, y, align);
    }

    public static void drawLabel(Object font, GraphicsHelper g, String text, int x, int y, int align) {
        ((BitmapFont) font).drawString(g, text, x, y, align);
    }

    public static int lineHeight(BitmapFont font) {
        return font.getHeight();
    }

    public static int lineHeightOf(BitmapFont font) {
        return font.getHeight();
    }

    public static BitmapFont getBoldFont() {
        return BitmapFont.FONT_BOLD;
    }

    public static Object labelFont() {
        return BitmapFont.FONT_LABEL;
    }

    /** The touch layout: buttons drawn as images and decorated panels, no soft-key bar. */
    public static boolean isOpen() {
        return GameCanvas.instance.hasPointerEvents();
    }

    /** The popup menu has no close key of its own: a tap outside it closes it. */
    public static boolean isDisabled() {
        return GameCanvas.instance.hasPointerEvents();
    }

    /** BOTTOM | RIGHT: the anchor of a panel's bottom-right corner. */
    public static int bottomRightAnchor() {
        return Graphics.BOTTOM | Graphics.RIGHT;
    }

    public static Object getIcon() {
        return GameCanvas.blankButton();
    }

    public static Object activeIcon() {
        return GameCanvas.blankButton();
    }

    public static Object getFrameImage() {
        // The image is made on the first call and returned from then on; every caller shares the
        // same 29 by 162 image.
        if (frameImage == null)
            frameImage = GameCanvas.blankImage(29, 162);
        return frameImage;
    }

    public static int getX(CommandButton actor) {
        return actor.offsetX;
    }

    public static int offsetXOf(CommandButton actor) {
        return actor.offsetX;
    }

    /** The actor is there and tapped (the popup menu has no close actor in the touch layout). */
    public static boolean isHidden(CommandButton actor) {
        // The null test comes first, so a missing actor counts as not hidden and collides() is
        // never called on it.
        return actor != null && actor.collides();
    }

    public static int getTargetY(Scroller scroller) {
        return scroller.targetY;
    }

    public static boolean isActive(ScrollMenu menu) {
        return menu.animating;
    }

    public static SyncVector getEntries(ChatTab chat) {
        return chat.entries;
    }

    /** Drops the oldest entries. */
    public static void trimEntries(Object entries, int count) {
        // Each pass removes index 0, so the list must hold at least count entries.
        for (int i = 0; i < count; i++)
            ((SyncVector) entries).removeElementAt(0);
    }

    public static ChatTab ownerOf(Object chat) {
        return (ChatTab) chat;
    }

    /** The open chat of that name, or null. */
    public static ChatTab findEntry(Object store, String name) {
        SyncVector chats = (SyncVector) store;
        for (int i = 0; i < chats.size(); i++) {
            if (((ChatTab) chats.elementAt(i)).name.equals(name))
                return (ChatTab) chats.elementAt(i);
        }
        return null;
    }

    public static void addEntry(SyncVector list, ChatTab chat) {
        list.addElement(chat);
    }

    public static void openDialog(DialogBox dialog, Object text, CommandButton primary, CommandButton secondary, CommandButton tertiary) {
        dialog.setContent((String) text, primary, secondary, tertiary);
    }

    public static void paintPanel(TextEditor editor, GraphicsHelper g) {
        editor.paint(g);
    }

    public static void drawActor(TextEditor editor, GraphicsHelper g) {
        editor.paint(g);
    }

    public static int actorY(TextEditor editor) {
        return editor.top;
    }

    /** The pointer went down. */
    public static boolean isPointerPressed() {
        return GameCanvas.pointerPressed;
    }

    /** Lets the event thread deliver the pointer. */
    public static void tick() {
        Thread.yield();
    }

    public static int byteAt(Object code) {
        // byteValue keeps the low 8 bits as a signed byte: 200 gives -56 and 256 gives 0.
        return ((Integer) code).byteValue();
    }

    /** A guard of AnimationTask and MessageSender, which take their normal path at or below 0. */
    public static int phase() {
        return -1;
    }

    /**
     * Taken when Clock is first initialized, so elapsedMillis counts from that moment.
     */
    private static final long START = System.currentTimeMillis();

    /**
     * A single generator seeded when the class loads serves every call of randomLong.
     */
    private static final java.util.Random RANDOM = new java.util.Random();

    public static String[] actorsOf(CharacterChoiceScreen board) {
        return board.names;
    }

    /** The command that goes back from the character choice. */
    public static CommandButton boardOf(CharacterChoiceScreen board) {
        return board.tertiaryCommand;
    }

    public static int boundsY(TextEditor editor) {
        return editor.top;
    }

    public static String digitString(int digit) {
        return String.valueOf(digit);
    }

    public static void drawFont(BitmapFont font, GraphicsHelper g, String text, int x, int y, int align) {
        font.drawString(g, text, x, y, align);
    }

    public static void drawFont2(BitmapFont font, GraphicsHelper g, String text, int x, int y, int align, BitmapFont shadow) {
        font.drawStringWithShadow(g, text, x, y, align, shadow);
    }

    public static void drawFrame(Object scroller, GraphicsHelper g, int x, int y, int w, int h) {
        ((Scroller) scroller).drawInBounds(g, x, y, w, h);
    }

    /** An image, then a text over it. */
    public static void drawTitle(Object image, GraphicsHelper g, String text, int x, int y, int align) {
        // The image is always anchored TOP | HCENTER at (x, y). The text is drawn at the same
        // point with the caller's align.
        g.drawImage((Image) image, x, y, Graphics.TOP | Graphics.HCENTER);
        BitmapFont.FONT_DEFAULT.drawString(g, text, x, y, align);
    }

    /** Time since the program started. */
    public static long elapsedMillis() {
        // System.currentTimeMillis follows the wall clock, so a change of the device clock moves
        // this value too.
        return System.currentTimeMillis() - START;
    }

    public static int getButtonX(CommandButton actor) {
        return actor.offsetX;
    }

    /** The listener of the commands that all screens share: the game's controller. */
    public static CommandHandler getHandler() {
        return GuardedAccess.getController();
    }

    public static CommandHandler getHost() {
        return GuardedAccess.getController();
    }

    public static CommandButton getTertiaryCommand(MainMenuScreen screen) {
        return screen.tertiaryCommand;
    }

    public static CommandButton getX(MainMenuScreen screen) {
        return screen.secondaryCommand;
    }

    public static String[] languageNames() {
        return Strings.languageNames;
    }

    public static Object getOverlay() {
        return GameCanvas.activeDialog;
    }

    public static CommandButton getSecondaryCommand(CharacterCreationScreen screen) {
        return screen.secondaryCommand;
    }

    public static CommandButton getTertiaryCommand(CharacterCreationScreen screen) {
        return screen.tertiaryCommand;
    }

    /** The middle command of the language choice, and its right one. */
    public static CommandButton secondaryOf(LanguageScreen screen) {
        return screen.secondaryCommand;
    }

    public static CommandButton tertiaryOf(LanguageScreen screen) {
        return screen.tertiaryCommand;
    }

    public static Object getSource() {
        return PacketWriter.instance;
    }

    public static Object resultCode() {
        return PacketWriter.instance;
    }

    public static String okText() {
        return Strings.ok;
    }

    public static String[] genderNames() {
        return Strings.genders;
    }

    /** The servers' ids, which index their names. */
    public static int[] serverIds() {
        return GameMidlet.rating;
    }

    /** The character creation panel's width. */
    public static int getWidth() {
        return GameScreen.panelWidth;
    }

    /** The byte kept under the name, or -1 when none is. */
    public static int storedByte(String name) {
        return StoreEntry.loadByte(name);
    }

    public static void saveByte(String name, int value) {
        StoreEntry.saveByte(name, value);
    }

    public static void showText(String name, int value) {
        StoreEntry.saveByte(name, value);
    }

    /** The touch layout: buttons drawn on the screen and tapped, no soft-key bar. */
    public static boolean isActiveFlag() {
        return GameCanvas.instance.hasPointerEvents();
    }

    public static boolean hasPointerEvents() {
        return GameCanvas.instance.hasPointerEvents();
    }

    public static boolean isVisible() {
        return GameCanvas.instance.hasPointerEvents();
    }

    public static boolean isWideLayout() {
        return GameCanvas.instance.hasPointerEvents();
    }

    public static boolean isBlank(Object text) {
        // Calling "".equals keeps a null text from reaching equals. Text made only of spaces does
        // not count as blank.
        return text == null || "".equals(text);
    }

    /** No character yet: the board asks for a new one. */
    public static boolean isBusy(CharacterChoiceScreen board) {
        return board.noCharacters;
    }

    /** The account has no character, so the character creation goes back to the main menu. */
    public static boolean isValid(Object board) {
        return ((CharacterChoiceScreen) board).noCharacters;
    }

    /**
     * The warning before a new play or another account is given whenever an account is kept: what
     * else would spare it is not kept where the code shows.
     */
    public static boolean isSupported() {
        return true;
    }

    /** A number for the device, kept on the first run. */
    public static String randomToken() {
        return MainMenuScreen.randomToken();
    }

    /** Opens the link. */
    public static void launch(Object url) {
        GameMidlet.openUrl((String) url);
    }

    /** The main menu. */
    public static Object newMainMenu() {
        return new MainMenuScreen();
    }

    public static void setMode(Object screen) {
        GameController.show((BaseScreen) screen);
    }

    public static long nowTicks() {
        return System.currentTimeMillis();
    }

    public static long randomLong() {
        return RANDOM.nextLong();
    }

    public static void paintEditor(TextEditor editor, GraphicsHelper g) {
        editor.paint(g);
    }

    /** The list's momentum, once a frame. */
    public static void advanceScroller(Object scroller) {
        ((Scroller) scroller).advance();
    }

    public static void tickAll() {
        tick();
    }

    // Hidden texts: not decoded.
    public static String getLabel() {
        return "";
    }

    public static String lastHint() {
        return "";
    }

    public static String tickName() {
        return "";
    }

    /** Negative, like every Clock guard: TargetLines's and TimeLimitForm's sites take their normal path. */
    public static int guard() {
        return -1;
    }

    public static void advanceSprite(SpriteAnimator sprite) {
        sprite.advanceFrame();
    }

    public static int angleIndex(int angle) {
        return TrigMath.normalizeAngle(angle);
    }

    public static Resources[] buffers() {
        return Monster.animations;
    }

    public static short cellY(SpriteAtlas cell) {
        return cell.y;
    }

    public static short codeOf(Resources template) {
        return template.flags;
    }

    public static MapCharacter current(Monster e) {
        return Monster.actor(e);
    }

    public static int defaultWidth() {
        return 18;
    }

    public static int directionOf(int y) {
        // Integer division truncates toward zero: 50 gives 48 and 71 gives 48, but -10 gives 0,
        // not -24.
        return y / 24 * 24;
    }

    public static void drawAnimation(Animation animation, GraphicsHelper g) {
        animation.draw(g);
    }

    public static void drawFrame(BitmapFont font, GraphicsHelper g, String text, int x, int y, int align, BitmapFont shadow) {
        font.drawStringWithShadow(g, text, x, y, align, shadow);
    }

    public static void drawImage(Image image, GraphicsHelper g, int index, int x, int y, int align, int anchor) {
        SpriteAtlas.drawCachedImage(g, index, x, y, 0, anchor);
    }

    public static void drawLayer(Object images, GraphicsHelper g, Image image, int x, int y, int align) {
        // A null image draws nothing and does not throw.
        if (image != null)
            g.drawImage(image, x, y, Graphics.HCENTER | Graphics.BOTTOM);
    }

    public static void emit(int effect, MapCharacter target, int repeat) {
        AnimationTask.scheduleOn(effect, target, repeat);
    }

    public static void removeItem(SyncVector list, Object item) {
        list.removeElement(item);
    }

    public static Resources entryOf(MapCharacter actor) {
        // An actor without a cell gives null rather than throwing.
        return actor.cell == null ? null : actor.cell.getTemplate();
    }

    public static SyncVector othersOf(FrameGroup frame) {
        return frame.others;
    }

    public static Object fetchRecord(SynchronizedTable table, Object key) {
        return table.get(key);
    }

    public static Skill findSkill(short code) {
        return SkillRegistry.findSkill(code);
    }

    public static int flagsOf(Monster e) {
        return e.phase;
    }

    public static long frameDelay(SpriteAnimator sprite) {
        return sprite.offset;
    }

    public static SyncVector framesFrom(StreamBuffer record) {
        return record.buffer;
    }

    public static int getActionState(Monster e) {
        return e.phase;
    }

    public static BitmapFont defaultFont() {
        return BitmapFont.FONT_DEFAULT;
    }

    public static SynchronizedTable getCacheTable() {
        return SkillRegistry.cache;
    }

    public static int getCellTile(ImageRegion cell) {
        return cell.width;
    }

    public static int facingOf(MapCharacter actor) {
        return actor.facing;
    }

    public static Object getEntry(SynchronizedTable table, Object key) {
        return table.get(key);
    }

    public static int getFacing(MapCharacter actor) {
        return actor.facing;
    }

    public static int getIconFlags() {
        return Graphics.HCENTER | Graphics.BOTTOM;
    }

    public static int getIndex(EffectTarget cell) {
        return cell.index;
    }

    public static int getItemHeight(MenuItem item) {
        return item.height;
    }

    public static int getKind(Monster e) {
        return e.kind;
    }

    public static Object getLayerImage() {
        return null;
    }

    public static int variantOf(Monster e) {
        return e.variant;
    }

    public static Effect animationOf(Enemy enemy) {
        return enemy.animation;
    }

    public static PacketWriter getPriority() {
        return PacketWriter.instance;
    }

    public static Resources[] getResourceTable() {
        return Monster.animations;
    }

    public static Resources[] getResources() {
        return Monster.animations;
    }

    public static int getRight(ImageRegion cell) {
        return cell.width;
    }

    public static int getSpriteId(Monster e) {
        return e.kind;
    }

    public static long getStartTime(SpriteFrames level) {
        return level.startTime;
    }

    public static Resources[] getTable() {
        return Monster.animations;
    }

    public static MapCharacter getTarget(Monster e) {
        return Monster.actor(e);
    }

    public static byte[][] getTiles(Resources template) {
        return template.tiles;
    }

    public static int getTypeIndex(Monster e) {
        return e.kind;
    }

    public static boolean hasStatusEffect(Monster e) {
        return e.started;
    }

    public static int idOf(Monster e) {
        return e.tag;
    }

    public static boolean inRange(int x, int y, int flag) {
        return GameDisplay.hasCellFlag(x, y, flag);
    }

    public static boolean isExpired(Object flag) {
        // True for any flag, null included.
        return true;
    }

    public static boolean isIdle() {
        return false;
    }

    public static boolean isLoaded(StreamBuffer record) {
        return record.ready;
    }

    public static boolean isLocked(Monster e) {
        return e.hidden;
    }

    public static boolean isOnLane(Monster e) {
        return e.hidden;
    }

    public static boolean isPaused() {
        return GameDisplay.paused;
    }

    public static boolean hasTarget(MapCharacter actor) {
        return actor.target != null;
    }

    public static boolean isSilent() {
        return false;
    }

    public static int kindCode(int kind) {
        return kind;
    }

    public static int kindOf(Monster e) {
        return e.kind;
    }

    public static long lastLoad(CachedImage cached) {
        return cached.loadedAt;
    }

    public static int minColumn() {
        return 0;
    }

    public static int normalizeAngle(int angle) {
        return TrigMath.normalizeAngle(angle);
    }

    public static int opcodeAt(Monster e) {
        return e.kind;
    }

    public static Resources[] opcodes() {
        return Monster.animations;
    }

    public static byte[][] patternsOf(Resources template) {
        return template.tiles;
    }

    public static int probe() {
        return -1;
    }

    public static byte[][] regionsOf(SpriteAnimator sprite) {
        return sprite.regions;
    }

    public static void release(SyncVector list, Layer layer) {
        list.removeElement(layer);
    }

    public static void removeAt(SyncVector list, int index) {
        list.removeElementAt(index);
    }

    public static void removeElement(SyncVector list, Layer layer) {
        list.removeElement(layer);
    }

    public static void removeFrom(SyncVector list, Object item) {
        list.removeElement(item);
    }

    public static int scaleOf(int scale) {
        // One below the given scale, for example 1 gives 0 and 3 gives 2.
        return scale - 1;
    }

    public static void unschedule(SyncVector list, Layer layer) {
        list.removeElement(layer);
    }

    public static void scheduleOn(int effect, MapCharacter target, int repeat) {
        AnimationTask.scheduleOn(effect, target, repeat);
    }

    public static void setState(SyncVector list, Layer layer) {
        list.removeElement(layer);
    }

    public static int sizeOf(MapCharacter actor) {
        return actor.facing;
    }

    public static MapCharacter slotOf(Monster e) {
        return Monster.actor(e);
    }

    public static PacketWriter stampTable() {
        return PacketWriter.instance;
    }

    public static int stateOf(Monster e) {
        return e.phase;
    }

    public static Resources[] templates() {
        return Monster.animations;
    }

    public static int ticksOf(Entity entity) {
        return entity.info.count;
    }

    public static int heightOf(MenuItem item) {
        return item.height;
    }

    public static void removeMessageAt(SyncVector list, int index) {
        list.removeElementAt(index);
    }

    public static Object getFirst(SyncVector list) {
        return list.firstElement();
    }

    public static Object getMessage(SyncVector list) {
        return list.firstElement();
    }

    public static boolean sameText(String text, String other) {
        return text.equals(other);
    }

    public static int getDuration(BarMessage message) {
        return message.ticks;
    }

    public static int timeoutFor(BarMessage message) {
        return message.ticks;
    }

    public static void drawMessage(BitmapFont font, GraphicsHelper g, String text, int x, int y, int align) {
        font.drawString(g, text, x, y, align);
    }

    /** The touch layout: the server-info bar sits higher, between the on-screen buttons. */
    public static boolean isExpanded() {
        return GameCanvas.instance.hasPointerEvents();
    }

    /** The keypad layout: the queued texts take a band of their own at the top of the screen. */
    public static boolean isKeypadLayout() {
        return !GameCanvas.instance.hasPointerEvents();
    }

    public static int getTextHeight() {
        return AnnouncementBar.visibleHeight;
    }

    /** The player: while they have a target, the server-info bar is not drawn. */
    public static Object getTarget() {
        return MapCharacter.player;
    }

    /** Guard of InfoBar (below 0). */
    public static int getTimer() {
        return -1;
    }

    /** The layer leaves the list. */
    public static void unregister(SyncVector list, Object layer) {
        list.removeElement(layer);
    }

    public static String nextLabel() {
        return Strings.next;
    }

    public static String className() {
        return GameDisplay.className;
    }

    /** The first column of the map that the view shows, and the first row it shows. */
    public static int startColumn() {
        // Division truncates toward zero, and max holds the result at 0. With a tile size of 24, a
        // camera x of 100 gives column 4 and -30 gives 0.
        return Math.max(0, GameDisplay.getCameraX() / GameDisplay.tileSize);
    }

    public static int getMinRow() {
        // Gives the same value as startColumn, so it follows the camera's x.
        return startColumn();
    }

    /** The tile set of the map shown (1 to 4): it picks the map's art and tile rules. */
    public static int levelType() {
        return GameDisplay.tileSet;
    }

    public static int tileSet() {
        return GameDisplay.tileSet;
    }

    /** The length that a map chunk starts with. */
    public static int readLength(InputStream in) throws IOException {
        // Reads four bytes, high byte first, and throws EOFException when fewer are left. A
        // DataInputStream keeps no buffer of its own, so the next read of in starts right after
        // these four bytes.
        return new DataInputStream(in).readInt();
    }

    /** A y rounded down to the map's rows. */
    public static int alignY(int y) {
        return GameDisplay.alignToTile(y);
    }

    public static int roundToRow(int y) {
        return GameDisplay.alignToTile(y);
    }

    /** A place the player may stand on: inside the map, on a cell without the blocking flag. */
    public static boolean isWalkable(int x, int y, int flag) {
        // Both tests must pass; tileAt is checked before the cell flag.
        return GameDisplay.tileAt(x, y) != 1000 && !GameDisplay.hasCellFlag(x, y, flag);
    }

    /** The map node of a place. */
    public static int cellIndex(Portal cell) {
        return cell.column;
    }

    /** The variant of the portal command that the route uses. */
    public static int variantIndex() {
        return GameDisplay.phase;
    }

    /** The player holds the item of the hub (unit 490), so the hub (node 138) is one step from any map. */
    public static boolean hasBonus() {
        return ListOps.getUnit(490) != null;
    }

    public static void advanceFrame() {
        GameCanvas.instance.repaint();
    }

    /** A message of the game for some ticks, in a font, in the server-info bar. */
    public static void showText(String text, int ticks, BitmapFont font) {
        InfoBar.addStyledMessage(text, ticks, font);
    }

    public static int stageId() {
        return GameDisplay.currentLevel;
    }

    public static int manaOf(InventoryItem unit) {
        return unit.mana;
    }

    public static void clearBanner() {
        // With the dialog cleared, isHidden() gives false until another dialog is set.
        GameCanvas.activeDialog = null;
    }

    /** The overview's image: the level drawn in the back buffer. */
    public static Image overviewImage() {
        return GameDisplay.backBuffer;
    }

    public static int getOffsetY() {
        return GameDisplay.offsetY;
    }

    public static int getPhase() {
        return GameDisplay.phase;
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    /** The overview shows its cursor while the cursor's image is there, and its markers while there are some. */
    public static boolean isShowCursor() {
        return GameDisplay.getArrowImage() != null;
    }

    public static boolean isShowMarkers() {
        return !GameDisplay.inputHandler.isEmpty();
    }

    /** A tile code whose animation steps (GameDisplay.nextTileFrame). */
    public static boolean isSpecialCode(int code) {
        // Both ends count: 91 and 159 are special and 160 is not, 69 codes in all.
        return code >= 91 && code <= 159;
    }

    public static Object lookupItem(SynchronizedTable table, Object key) {
        return table.get(key);
    }

    public static int getY(Particle item) {
        return item.y;
    }

    public static int levelOf(MapCharacter actor) {
        return CacheControl.levelOf(actor);
    }

    // The auto-play's lists, skills and settings.

    /** The monsters that the next attack aims at (GameUnit.moveQueue). */
    public static SyncVector getEntries() {
        return GameUnit.moveQueue;
    }

    public static SyncVector moveQueue() {
        return GameUnit.moveQueue;
    }

    /** The writer of the auto-play's requests. */
    public static PacketWriter selfUnit() {
        return PacketWriter.instance;
    }

    public static int getMode(Monster e) {
        return e.phase;
    }

    public static int getCategory(Monster e) {
        return e.kind;
    }

    public static boolean isMarked(Monster e) {
        return e.flipped2;
    }

    public static int getDropId(DroppedItem drop) {
        return drop.id;
    }

    public static Skill getItemOf(InventoryItem item) {
        return item.skill;
    }

    public static boolean isSpecialId(Object template) {
        return ((Skill) template).isSpecial();
    }

    public static boolean isGroupKind(Object template) {
        return ((Skill) template).isGeneral();
    }

    public static SyncVector getStageList(MapCharacter actor) {
        return actor.effects;
    }

    public static SyncVector slotsOf(MapCharacter actor) {
        return actor.effects;
    }

    public static SyncVector levelsOf(Object actor) {
        return ((MapCharacter) actor).effects;
    }

    /** The skill the auto-play casts by default (GameUnit.hitTarget). */
    public static Entity getDefaultSkill() {
        return GameUnit.hitTarget;
    }

    public static Entity firstEntity() {
        return GameUnit.hitTarget;
    }

    /** The player's first skill, or null. */
    public static Entity getNearestEntity(Object player) {
        SyncVector skills = ((MapCharacter) player).skills;
        // The empty test runs first, so firstElement is only reached on a list that has a skill.
        return skills.isEmpty() ? null : (Entity) skills.firstElement();
    }

    /** How far a skill reaches sideways and up or down. */
    public static int getRangeX(Entity skill) {
        return skill.getWidth();
    }

    public static int threshold(Entity skill) {
        return skill.getWidth();
    }

    /** Plays a skill's effect on the character. */
    public static void playEffect(MapCharacter actor, Effect effect, int frame) {
        // Sets the effect, then the frame it starts from. Both fields are overwritten, so an
        // effect already playing is replaced.
        actor.animation = effect;
        actor.animIndex = frame;
    }

    public static void queueAction(MapCharacter actor, Effect effect, int frame) {
        playEffect(actor, effect, frame);
    }

    public static int getX2(GameUnit unit) {
        return unit.returnX;
    }

    /** The player's place, around which GameState.range bounds the hunt. */
    public static int getCenterX() {
        return MapCharacter.player.posX;
    }

    /** The auto-play attacks players too: the player's fight (PK) mode is on. */
    public static boolean isAttackMode() {
        // Only a positive mode counts. 0 and negative modes both read as off.
        return MapCharacter.player.mode > 0;
    }

    /** The player set places (NPCs) for the auto-play to talk to in turn. */
    public static boolean isWaypointMode() {
        return !GuardedAccess.getDescriptors().isEmpty();
    }

    public static boolean hasSpace() {
        return isWaypointMode();
    }

    public static boolean isConnected() {
        return ConnectionManager.getInstance().connected;
    }

    public static Object getActiveEntity(SyncVector list) {
        return list.firstElement();
    }

    public static void removeFromList(SyncVector list, Object value) {
        list.removeElement(value);
    }

    public static boolean equalsSafe(Object a, Object b) {
        // Null equals only null. Otherwise a's own equals decides, so the test can give different
        // answers with the arguments swapped.
        return a == null ? b == null : a.equals(b);
    }

    /** The zone change is under way: the monsters and items of the zone left go. */
    public static void commitMove() {
        // Both lists are emptied together, so no monster or drop of the zone left stays behind.
        Monster.all.removeAllElements();
        GuardedAccess.getDrops().removeAllElements();
    }

    /** The player's selected monster belongs to the zone it leaves. */
    public static void resetPath() {
        MapCharacter.player.cell = null;
    }

    /** A hostile player comes near while the player avoids fights: it gets away. */
    public static void beginMove() {
        GameUnit.tryAdjustCamera();
    }

    /** A new auto-play starts: the queues of the last one are emptied. */
    public static void reset() {
        // Unlike resetAll, this also forgets the players that were avoided.
        GameUnit.clearQueue();
        GameUnit.clearAvoidedPlayers();
    }

    public static void resetAll() {
        // Empties the queue but keeps the avoided players.
        GameUnit.clearQueue();
    }

    /** The names of the monster kinds (their templates' names). */
    public static Resources[] getNames() {
        return getTable();
    }

    /** The auto-play's name: hidden. */
    public static String label() {
        return "";
    }

    // Hidden text: not decoded.
    public static Object suffix() {
        return "";
    }

    /** No name until a tracker starts. */
    public static String defaultName() {
        return "";
    }

    /** Half a second between the passes of a countdown. */
    public static long delayTime() {
        return 500L;
    }

    /** The y of a pointer sample (x, y). */
    public static int sampleY(int[] sample) {
        // sample needs at least two elements, x at 0 and y at 1.
        return sample[1];
    }

    public static boolean overlaps(int x, int y, int w, int h, int px, int py) {
        // The point comes last here but first in TrigMath.isInsideRect, so the arguments are
        // reordered for the call.
        return TrigMath.isInsideRect(px, py, x, y, w, h);
    }

    /** A dialog is open over the game. */
    public static boolean isHidden() {
        return GameCanvas.activeDialog != null;
    }

    /** The x of the place the unit came back to (its y is its returnY, see SafeAccess.getAttackStep). */
    public static int getFacing(GameUnit unit) {
        return unit.returnX;
    }

    /** The zone of the map the player is in. */
    public static int currentZone() {
        return GameState.zone;
    }

    public static int defaultMove() {
        return GameState.zone;
    }

    public static int nextMove() {
        return GameState.zone;
    }

    /** A town, where no one is fought. */
    public static boolean isBlocked(Object map) {
        // map must be an Integer, or the cast throws ClassCastException.
        return GameDisplay.isBlockedTile(((Integer) map).intValue());
    }

    /** In a town any zone will do. */
    public static boolean isBlockedMap(int map) {
        return GameDisplay.isBlockedTile(map);
    }

    /** The maps' names, one a node of the map graph: the build has none, so each is blank. */
    private static String[] mapNames = new String[160];

    public static String[] getZoneNames() {
        return mapNames;
    }

    /** Half the width of the player's view, in which it picks a character or monster to fight. */
    public static int halfViewWidth(MapCharacter actor) {
        // Integer half, so an odd screen width rounds down: 241 gives 120.
        return GameCanvas.screenWidth() / 2;
    }

    // Guards: each keeps its callers on their normal path.
    public static int check() {
        return -1;
    }

    public static int checkB() {
        return -1;
    }

    public static int checkFlag() {
        return -1;
    }

    public static int clockGuard() {
        return -1;
    }

    public static int clockMarker() {
        return -1;
    }

    public static int clockStatus() {
        return -1;
    }

    public static int clockTick() {
        return -1;
    }

    public static int getCountdown() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getTicks() {
        return -1;
    }

    public static int guardA() {
        return -1;
    }

    public static int guardIndex() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardTime() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int levelCheck() {
        return -1;
    }

    public static int lowGuard() {
        return -1;
    }

    public static int phaseB() {
        return -1;
    }

    public static int ready() {
        return -1;
    }

    public static int seed67() {
        return -1;
    }

    public static int sign() {
        return -1;
    }

    public static int ticks() {
        return -1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object alertDataLengthSeed() {
        return "";
    }

    public static Object alertImageKeySeed() {
        return "";
    }

    public static Object blockedSeed() {
        return "";
    }

    public static Object boldDataKeySeed() {
        return "";
    }

    public static Object brokenLinkLength() {
        return "";
    }

    public static Object buttonImageKeySeed() {
        return "";
    }

    public static Object calendarLength() {
        return "";
    }

    public static Object captionImageLengthSeed() {
        return "";
    }

    public static Object cellB() {
        return "";
    }

    public static Object clockOffset() {
        return "";
    }

    public static Object daysLabelOffset() {
        return "";
    }

    public static Object defaultImageKeySeed() {
        return "";
    }

    public static Object encodingKey() {
        return "";
    }

    public static Object encodingOffset() {
        return "";
    }

    public static Object fiftyStartThirdSeed() {
        return "";
    }

    public static Object fiftyTailSecondSeed() {
        return "";
    }

    public static Object fiveEndFirstSeed() {
        return "";
    }

    public static Object fiveEndThirdSeed() {
        return "";
    }

    public static Object fiveHeadFirstSeed() {
        return "";
    }

    public static Object flagKey() {
        return "";
    }

    public static Object getContext() {
        return "";
    }

    public static Object getDefaultIndex() {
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

    public static Object getKeyE() {
        return "";
    }

    public static Object getLengthSeed() {
        return "";
    }

    public static Object getLevel() {
        return "";
    }

    public static Object getSecondLengthSeed() {
        return "";
    }

    public static Object getSeed() {
        return "";
    }

    public static Object hashKey() {
        return "";
    }

    public static Object headKey() {
        return "";
    }

    public static Object hint1Length() {
        return "";
    }

    public static Object hint3Key() {
        return "";
    }

    public static Object hint3Length() {
        return "";
    }

    public static Object hint5Key() {
        return "";
    }

    public static Object hint5Length() {
        return "";
    }

    public static Object hint6Offset() {
        return "";
    }

    public static Object hintImageLengthSeed() {
        return "";
    }

    public static Object index() {
        return "";
    }

    public static Object italicDataLengthSeed() {
        return "";
    }

    public static Object italicImageKeySeed() {
        return "";
    }

    public static Object keyA() {
        return "";
    }

    public static Object keyAB() {
        return "";
    }

    public static Object keyAC() {
        return "";
    }

    public static Object keyAG() {
        return "";
    }

    public static Object keyAT() {
        return "";
    }

    public static Object keyAY() {
        return "";
    }

    public static Object keyB() {
        return "";
    }

    public static Object keyBA() {
        return "";
    }

    public static Object keyBN() {
        return "";
    }

    public static Object keyBY() {
        return "";
    }

    public static Object keyBZ() {
        return "";
    }

    public static Object keyC() {
        return "";
    }

    public static Object keyCC() {
        return "";
    }

    public static Object keyCF() {
        return "";
    }

    public static Object keyCH() {
        return "";
    }

    public static Object keyCK() {
        return "";
    }

    public static Object keyCL() {
        return "";
    }

    public static Object keyCN() {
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

    public static Object keyR() {
        return "";
    }

    public static Object keyS() {
        return "";
    }

    public static Object keyU() {
        return "";
    }

    public static Object keyV() {
        return "";
    }

    public static Object kindKey() {
        return "";
    }

    public static Object label0Length() {
        return "";
    }

    public static Object label1Offset() {
        return "";
    }

    public static Object label3Length() {
        return "";
    }

    public static Object label6Length() {
        return "";
    }

    public static Object label6Offset() {
        return "";
    }

    public static Object labelDataKeySeed() {
        return "";
    }

    public static Object labelSecondSeed() {
        return "";
    }

    public static Object largeImageOffsetSeed() {
        return "";
    }

    public static Object lineKey() {
        return "";
    }

    public static Object logSeed() {
        return "";
    }

    public static Object longHoursLongMinutesMiddleStart() {
        return "";
    }

    public static Object longHoursShortMinutesMiddleStart() {
        return "";
    }

    public static Object longHoursSuffixLength() {
        return "";
    }

    public static Object longMinutesLongSecondsMiddleLength() {
        return "";
    }

    public static Object menuDataLengthSeed() {
        return "";
    }

    public static Object midKey() {
        return "";
    }

    public static Object missingUnitOffset() {
        return "";
    }

    public static Object missingUnitSeed() {
        return "";
    }

    public static Object modeKey() {
        return "";
    }

    public static Object monoDataLengthSeed() {
        return "";
    }

    public static Object moveLengthSeed() {
        return "";
    }

    public static Object nameKey() {
        return "";
    }

    public static Object noteImageKeySeed() {
        return "";
    }

    public static Object offsetB() {
        return "";
    }

    public static Object offsetFor() {
        return "";
    }

    public static Object offsetKey() {
        return "";
    }

    public static Object pickB() {
        return "";
    }

    public static Object primaryToken() {
        return "";
    }

    public static Object probeIndex() {
        return "";
    }

    public static Object resourcePathKey() {
        return "";
    }

    public static Object secondaryToken() {
        return "";
    }

    public static Object seed1() {
        return "";
    }

    public static Object seed101() {
        return "";
    }

    public static Object seed24() {
        return "";
    }

    public static Object seed43() {
        return "";
    }

    public static Object seed52() {
        return "";
    }

    public static Object seed7() {
        return "";
    }

    public static Object seed8() {
        return "";
    }

    public static Object seed81() {
        return "";
    }

    public static Object seed92() {
        return "";
    }

    public static Object seedC() {
        return "";
    }

    public static Object seedKey() {
        return "";
    }

    public static Object seedValue() {
        return "";
    }

    public static Object shortDaysLongHoursSuffixLength() {
        return "";
    }

    public static Object shortDaysLongHoursSuffixStart() {
        return "";
    }

    public static Object shortDaysShortHoursMiddleKey() {
        return "";
    }

    public static Object shortDaysShortHoursSuffixKey() {
        return "";
    }

    public static Object shortHoursShortMinutesSuffixLength() {
        return "";
    }

    public static Object shortMinutesLongSecondsMiddleKey() {
        return "";
    }

    public static Object shortMinutesShortSecondsSuffixStart() {
        return "";
    }

    public static Object spanKey() {
        return "";
    }

    public static Object string0Key() {
        return "";
    }

    public static Object string1Key() {
        return "";
    }

    public static Object string2Key() {
        return "";
    }

    public static Object string2Length() {
        return "";
    }

    public static Object string5Offset() {
        return "";
    }

    public static Object symbolDataOffsetSeed() {
        return "";
    }

    public static Object symbolImageKeySeed() {
        return "";
    }

    public static Object symbolImageOffsetSeed() {
        return "";
    }

    public static Object symbolNameKeySeed() {
        return "";
    }

    public static Object systemImageLengthSeed() {
        return "";
    }

    public static Object tableA() {
        return "";
    }

    public static Object tableB() {
        return "";
    }

    public static Object tableC() {
        return "";
    }

    public static Object tableE() {
        return "";
    }

    public static Object tagKey() {
        return "";
    }

    public static Object tenEndFirstSeed() {
        return "";
    }

    public static Object tenEndThirdSeed() {
        return "";
    }

    public static Object tenHeadThirdSeed() {
        return "";
    }

    public static Object tenTailSecondSeed() {
        return "";
    }

    public static Object tenTailThirdSeed() {
        return "";
    }

    public static Object third() {
        return "";
    }

    public static Object threeEndFirstSeed() {
        return "";
    }

    public static Object threeEndSecondSeed() {
        return "";
    }

    public static Object threeEndThirdSeed() {
        return "";
    }

    public static Object threeTailFirstSeed() {
        return "";
    }

    public static Object titleImageOffsetSeed() {
        return "";
    }

    public static Object topKey() {
        return "";
    }

    public static Object weekKeys() {
        return "";
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeB(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeClock(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeName(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeRuns(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String formatAt(short[] table, int offset, int length, int key) {
        return "";
    }
}
