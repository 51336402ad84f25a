package main;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.MapCharacter;
import unnamed.CommandButton;
import unnamed.DroppedItem;
import unnamed.Animation;
import unnamed.BaseScreen;
import unnamed.BitmapFont;
import unnamed.CharacterChoiceScreen;
import unnamed.EffectTarget;
import unnamed.Portal;
import unnamed.ImageRegion;
import unnamed.ChatTab;
import unnamed.Clock;
import unnamed.ConnectionManager;
import unnamed.DialogBox;
import unnamed.Entity;
import unnamed.EntityDef;
import unnamed.EntryLoader;
import unnamed.GameDisplay;
import unnamed.GameScreen;
import unnamed.GameState;
import unnamed.GameUnit;
import unnamed.GraphicsHelper;
import unnamed.GuardedAccess;
import unnamed.SpriteAtlas;
import unnamed.ImageCache;
import unnamed.Particle;
import unnamed.PartCell;
import unnamed.FrameLayout;
import unnamed.BodyPart;
import unnamed.Layer;
import unnamed.SpriteFrames;
import unnamed.StatusType;
import unnamed.MainMenuScreen;
import unnamed.CharacterCreationScreen;
import unnamed.LanguageScreen;
import unnamed.PacketWriter;
import unnamed.Painter;
import unnamed.Point;
import unnamed.Position;
import unnamed.Resources;
import unnamed.RouteTable;
import unnamed.ScrollMenu;
import unnamed.Scroller;
import unnamed.Selection;
import unnamed.Monster;
import unnamed.Skill;
import unnamed.SpriteAnimator;
import unnamed.StoreEntry;
import unnamed.Strings;
import unnamed.SyncVector;
import unnamed.SynchronizedTable;
import unnamed.TextEditor;
import unnamed.TextTable;
import unnamed.SpeechBubble;
import unnamed.Tracker;
import unnamed.TrigMath;
import unnamed.InventoryItem;
import unnamed.Unit;

/**
 * Static helpers that the game's classes call for versions, lists and input.
 */
public final class ListOps {

    private ListOps() {
    }

    public static Object separator() {
        return " ";
    }

    public static int versionCode() {
        return GameMidlet.version;
    }

    /** The program's controller takes the connection's messages. */
    public static void initialize(ConnectionManager connection) {
        connection.session = GuardedAccess.getController();
    }

    public static boolean isAlive(Thread thread) {
        return thread.isAlive();
    }

    public static Class rootPath(Object root) {
        return root.getClass();
    }

    public static byte[] seed53(String text, String encoding) throws UnsupportedEncodingException {
        return text.getBytes(encoding);
    }

    public static int getType(Skill skill) {
        return skill.type;
    }

    public static void stopAction(PacketWriter writer) {
        writer.stop();
    }

    public static void announceBegin(PacketWriter writer) {
        writer.announceBegin();
    }

    public static void sendCommand(int npc, int menu, int option) {
        Clock.getWriter().npcMenu(npc, menu, option);
    }

    public static void pushCommand(int npc, int menu, int option) {
        Clock.getWriter().npcMenu(npc, menu, option);
    }

    public static void itemAction(Object writer, int itemId, int value) {
        ((PacketWriter) writer).itemAction(itemId, value);
    }

    public static void requestIcon(Object writer, int index) {
        ((PacketWriter) writer).requestIcon(index);
    }

    public static Object toKey(int value) {
        return new Integer(value);
    }

    public static Object lookup(int value) {
        return String.valueOf(value);
    }

    public static String intToText(int value) {
        return String.valueOf(value);
    }

    public static String trim(String text) {
        return text.trim();
    }

    /** The entries that EntryLoader has built so far. */
    public static String nameOf(Object loader) {
        return ((EntryLoader) loader).value;
    }

    public static void addItem(Object list, Object item) {
        ((SyncVector) list).addElement(item);
    }

    public static Object timeZone(String zoneId) {
        return TimeZone.getTimeZone(zoneId);
    }

    public static void applyTime(Calendar calendar, Object zone) {
        calendar.setTimeZone((TimeZone) zone);
    }

    public static String weekSuffix() {
        return Strings.week;
    }

    public static int typeOf(Object skill) {
        return ((Skill) skill).type;
    }

    public static int getType(Object skill) {
        return ((Skill) skill).type;
    }

    public static int getMana(Object unit) {
        return ((InventoryItem) unit).mana;
    }

    public static int getRank(Object unit) {
        return ((InventoryItem) unit).rank;
    }

    public static boolean isFlagged(Object unit) {
        return ((InventoryItem) unit).stateFlag;
    }

    public static int ticks() {
        return GameCanvas.frameCount;
    }

    public static int readUnsigned(DataInputStream in) throws IOException {
        return in.readUnsignedShort();
    }

    public static Object classOf(BitmapFont font) {
        return font.getClass();
    }

    public static Class resourceRoot(String text) {
        return text.getClass();
    }

    public static Object calendarFields(String zoneId) {
        return TimeZone.getTimeZone(zoneId);
    }

    public static String asString(Object value) {
        return (String) value;
    }

    public static StringBuffer append(StringBuffer buffer, Object value) {
        return buffer.append(value);
    }

    public static void addItem(SyncVector list, Object item) {
        list.addElement(item);
    }

    public static void addActor(SyncVector list, CommandButton actor) {
        list.addElement(actor);
    }

    public static void addEntry(Object list, Object entry) {
        ((SyncVector) list).addElement(entry);
    }

    public static int measureWidth(BitmapFont font, String text) {
        return font.getStringWidth(text);
    }

    public static int measureText(BitmapFont font, String text) {
        return font.getStringWidth(text);
    }

    public static int stringWidth(BitmapFont font, String text) {
        return font.getStringWidth(text);
    }

    public static String[] wrapText(BitmapFont font, String text, int width) {
        return font.splitLines(text, width);
    }

    public static String[] wrapLines(BitmapFont font, String text, int width) {
        return font.splitLines(text, width);
    }

    public static String[] splitLines(BitmapFont font, String text, int width) {
        return font.splitLines(text, width);
    }

    public static int getLineHeight() {
        return BitmapFont.FONT_DEFAULT.getHeight();
    }

    public static String[] getLines(CommandButton actor) {
        return actor.lines;
    }

    public static int indexOf(ScrollMenu menu) {
        return menu.selectedIndex;
    }

    public static int getX(Scroller scroller) {
        return scroller.rangeStart;
    }

    public static int getViewportHeight(Scroller scroller) {
        return scroller.endPadding;
    }

    /** The listener of the commands whose actor names none: the game's controller. */
    public static Object getPlaceholder() {
        return GameController.instance;
    }

    public static Object defaultMarker() {
        return GameController.instance;
    }

    /** The pointer's last position lies in the rectangle. */
    public static boolean intersects(int x, int y, int w, int h) {
        return GameCanvas.inRect(x, y, w, h);
    }

    public static boolean isHit(int x, int y, int w, int h) {
        return GameCanvas.inRect(x, y, w, h);
    }

    public static boolean isPointerDown() {
        return GameCanvas.pointerPressed;
    }

    /** The pointer was lifted. */
    public static boolean isPointerReleased() {
        return GameCanvas.pointerReleased;
    }

    public static boolean canScroll() {
        return GameCanvas.pointerReleased;
    }

    /** Moves the shown chat's view to its last line. */
    public static void scrollToEnd(Object chat) {
        Graphics2.chatLine = ((ChatTab) chat).entries.size() - 1;
    }

    public static Object defaultTarget() {
        return Graphics2.currentChat();
    }

    // Hidden text: not decoded.
    public static String stringFor(Object code) {
        return "";
    }

    public static Object toStyleIndex(int size) {
        return String.valueOf(size);
    }

    // Hidden texts: not decoded.
    public static String getActorSkin() {
        return "";
    }

    public static String getDefaultLabel() {
        return "";
    }

    public static String getTimeoutName() {
        return "";
    }

    /** Guard of TextDialog and MainMenuScreen (at least 0). */
    public static int isReady() {
        return 1;
    }

    private static final java.util.Random RANDOM = new java.util.Random();

    /** The screens' backdrop. */
    public static void beginFrame(GraphicsHelper g) {
        GameScreen.paintBackdrop(g);
    }

    public static void beginPaint(GraphicsHelper g) {
        GameScreen.paintBackdrop(g);
    }

    public static void drawBackdrop(GraphicsHelper g) {
        GameScreen.paintBackdrop(g);
    }

    public static void drawFrame(GraphicsHelper g) {
        GameScreen.paintBackdrop(g);
    }

    public static void paintBackground(GraphicsHelper g) {
        GameScreen.paintBackdrop(g);
    }

    public static int boundsW(TextEditor editor) {
        return editor.width;
    }

    public static int getTextWidth(TextEditor editor) {
        return editor.width;
    }

    public static void resetScroller(Object scroller) {
        ((Scroller) scroller).reset();
    }

    /** The text kept under the name, or null when none is. */
    public static String decodeText(String name) {
        return StoreEntry.loadString(name);
    }

    public static void drawBox(int x, int y, int w, int h, GraphicsHelper g) {
        Painter.fillPanel(x, y, w, h, g);
    }

    /** A sprite of the atlas table, or its own image kept by SpriteAtlas (asked of the server while missing). */
    public static void drawSprite(GraphicsHelper g, int id, int x, int y, int transform, int anchor) {
        SpriteAtlas.drawCachedImage(g, id, x, y, transform, anchor);
    }

    public static void drawCell(GraphicsHelper g, short code, int x, int y, int transform, int anchor) {
        drawSprite(g, code, x, y, transform, anchor);
    }

    public static int getButtonWidth() {
        return GraphicsHelper.getScaledWidth(GameCanvas.blankButton());
    }

    public static Object getEditorText(TextEditor editor) {
        return editor.getText();
    }

    public static String stateOf(TextEditor editor) {
        return editor.getText();
    }

    public static boolean hasFocus(TextEditor editor) {
        return editor.focused;
    }

    public static String continuePlayText() {
        return Strings.continuePlay;
    }

    public static String serverLabel() {
        return Strings.serverLabel;
    }

    public static String createText() {
        return Strings.create;
    }

    public static String unverifiedWarning() {
        return Strings.unverifiedAccountWarning;
    }

    /** The commands of a screen. */
    public static CommandButton getPrimaryCommand(LanguageScreen screen) {
        return screen.primaryCommand;
    }

    public static CommandButton getPrimaryCommand(CharacterCreationScreen screen) {
        return screen.primaryCommand;
    }

    public static CommandButton getPrimaryCommand(MainMenuScreen screen) {
        return screen.primaryCommand;
    }

    /** The body parts. */
    public static BodyPart[] getLayers() {
        return BodyPart.table;
    }

    public static BodyPart[] layers() {
        return BodyPart.table;
    }

    public static BodyPart layerFor(int id) {
        return BodyPart.table[id];
    }

    public static int getSlotId(Object cell) {
        return ((PartCell) cell).code;
    }

    public static short toCode(Object cell) {
        return ((PartCell) cell).code;
    }

    public static int getSlotOffset(Object cell) {
        return ((PartCell) cell).dy;
    }

    public static int kindOf(Object cell) {
        return ((PartCell) cell).dy;
    }

    public static Object getMidlet() {
        return GameMidlet.instance;
    }

    /** Guard of InfoBar (above 0); LanguageScreen's test against 2 then takes its longer path. */
    public static int getMode() {
        return 1;
    }

    public static int getPhase() {
        return 1;
    }

    /** The editor's row. */
    public static int getRegionHeight() {
        return CharacterCreationScreen.getEditor().height;
    }

    /** Anchor of the row arrows: their centre. */
    public static int centerAnchor() {
        return Graphics.HCENTER | Graphics.VCENTER;
    }

    public static boolean inRange(int x, int y, int w, int h) {
        return GameCanvas.inRect(x, y, w, h);
    }

    public static boolean inRect(int x, int y, int w, int h) {
        return GameCanvas.inRect(x, y, w, h);
    }

    public static boolean pointInRect(int x, int y, int w, int h) {
        return GameCanvas.inRect(x, y, w, h);
    }

    public static boolean isInside(int x, int y, int w, int h) {
        return GameCanvas.inRect(x, y, w, h);
    }

    /** The pointer went down. */
    public static boolean isPointerPressed() {
        return GameCanvas.pointerPressed;
    }

    public static int indexOfMode(ScrollMenu menu) {
        return menu.selectedIndex;
    }

    public static int indexOf(Selection selection) {
        return selection.index;
    }

    /** The password of the account that the server made for a new play. */
    public static String keyC() {
        return MainMenuScreen.nullText;
    }

    public static int lineHeight() {
        return BitmapFont.FONT_DEFAULT.getHeight();
    }

    /** The main menu. */
    public static Object newMainMenu() {
        return new MainMenuScreen();
    }

    public static void showMainMenu() {
        GameController.show(new MainMenuScreen());
    }

    public static void show(Object screen) {
        GameController.show((BaseScreen) screen);
    }

    /** A number from low to high, both included. */
    public static int randomInt(int low, int high) {
        return low + (RANDOM.nextInt() & 0x7FFFFFFF) % (high - low + 1);
    }

    /** The size of the character creation panel. */
    public static void setSize(int w, int h) {
        GameScreen.panelWidth = w;
        GameScreen.panelHeight = h;
    }

    public static int[] heightIndicesOf(CharacterChoiceScreen board) {
        return board.part2Layers;
    }

    public static String[] captionsOf(CharacterChoiceScreen board) {
        return board.captions;
    }

    public static void add(SyncVector list, Object item) {
        list.addElement(item);
    }

    public static void addElement(SyncVector list, Layer layer) {
        list.addElement(layer);
    }

    public static int angleOf(int dx, int dy) {
        return TrigMath.atan2Degrees(dx, dy);
    }

    public static short cellX(SpriteAtlas cell) {
        return cell.x;
    }

    public static int centerX(Monster e) {
        return e.homeX;
    }

    public static int randomFrom(int min, int max) {
        return max <= min ? min : min + TrigMath.randomBelow(max - min);
    }

    public static MapCharacter currentTarget() {
        return MapCharacter.player == null ? null : MapCharacter.player.target;
    }

    public static String[] decodeList(Object key, String text, int length) {
        return new String[0];
    }

    public static int directionOf(int dx, int dy) {
        return TrigMath.atan2Degrees(dx, dy);
    }

    public static void drawFrame(GraphicsHelper g, int sprite, int x, int y, int transform, int anchor) {
        SpriteAtlas.drawCachedImage(g, sprite, x, y, transform, anchor);
    }

    public static ImageRegion[] entries(Resources template) {
        return template.entries;
    }

    public static PrintStream errorStream() {
        return System.err;
    }

    public static int frameOf(Object animation) {
        return ((Animation) animation).frame;
    }

    public static int frameSize(Resources template) {
        return template.width;
    }

    public static SyncVector framesOf(SpriteAnimator sprite) {
        return sprite.frames;
    }

    public static int getCode(PartCell part) {
        return part.code;
    }

    public static int getDrawFlags() {
        return Graphics.HCENTER | Graphics.BOTTOM;
    }

    public static String titleOf(TextTable npc) {
        return npc.title;
    }

    public static int getId(Monster e) {
        return e.tag;
    }

    public static int getId(TextTable npc) {
        return npc.id;
    }

    public static int getImageInsetY(Monster e) {
        return e.groupIndex;
    }

    public static Image[] getImages(Resources template) {
        return template.images;
    }

    public static int getIndex(TextTable quest) {
        return quest.size;
    }

    public static Image getItemIconImage() {
        return null;
    }

    public static SyncVector getItems() {
        return Monster.all;
    }

    public static String[][] getItems(TextTable quest) {
        return quest.cells;
    }

    public static FrameLayout[] getLayers(Resources template) {
        return template.items;
    }

    public static int getOffset(PartCell part) {
        return part.dy;
    }

    public static int getOffsetY(Monster e) {
        return e.groupIndex;
    }

    public static SyncVector getPlayerItems(MapCharacter player) {
        return player.items;
    }

    public static int getRange(Resources template) {
        return template.width;
    }

    public static Monster getSpriteFrame(MapCharacter actor) {
        return actor.cell;
    }

    public static Image[] imagesOf(Resources template) {
        return template.images;
    }

    public static long getStartTime(SpriteFrames level) {
        return level.startTime;
    }

    public static int getStartX(DroppedItem animation) {
        return animation.startX;
    }

    public static int getStep(Animation animation) {
        return animation.frame;
    }

    public static MapCharacter getTarget(MapCharacter actor) {
        return actor.target;
    }

    public static int getTargetX(Monster e) {
        return e.homeX;
    }

    public static int getTemplateSpan(Resources template) {
        return template.width;
    }

    public static MapCharacter getCellTarget(EffectTarget cell) {
        return cell.character;
    }

    public static int getX(Monster e) {
        return e.posX;
    }

    public static int height(Monster e) {
        return e.groupIndex;
    }

    public static Image imageD() {
        return GameCanvas.blankEffects();
    }

    public static SynchronizedTable imageTable() {
        return ImageCache.primaryCache;
    }

    public static boolean isBusy(Monster e) {
        return e.dead;
    }

    public static boolean isGrounded(Monster e) {
        return e.dead;
    }

    public static boolean isStopped(Monster e) {
        return e.dead;
    }

    public static Resources itemOf(Resources template) {
        return template;
    }

    public static Object keyFor(int index) {
        return String.valueOf(index);
    }

    public static Object keyOf(short key) {
        return String.valueOf(key);
    }

    public static void markState(Monster e, byte step, int state) {
        e.stateTicks += step;
    }

    public static int maxColumn() {
        return GameDisplay.mapColumns;
    }

    public static void paintSprite(SpriteAnimator sprite, GraphicsHelper g, int x, int y) {
        sprite.paint(g, x, y);
    }

    public static int tagOf(Monster e) {
        return e.tag;
    }

    public static void parseInto(SpriteAnimator sprite, byte[] data) {
        sprite.parse(data);
    }

    /** The quest read by ArrayLengths.questNpcId is the player's own: there is nothing to open first. */
    public static void prepare() {
    }

    public static void put(SynchronizedTable table, Object key, Object value) {
        table.put(key, value);
    }

    public static SyncVector queue() {
        return Monster.all;
    }

    public static int randomBetween(int min, int max) {
        return TrigMath.randomBetween(min, max);
    }

    public static byte readByte(DataInputStream in) throws IOException {
        return in.readByte();
    }

    public static short readShort(DataInputStream in) throws IOException {
        return in.readShort();
    }

    public static void addLayer(SyncVector list, Layer layer) {
        list.addElement(layer);
    }

    public static void renderLayers(Monster e, GraphicsHelper g, int x, int y) {
        e.paintEffects(g, x, y);
    }

    public static byte[] sequenceOf(SpriteAnimator sprite) {
        return sprite.sequence;
    }

    /** The chosen skill is kept by the server (SafeAccess.selectSkill sends it); the client holds none. */
    public static void setPriorityLevel(int code) {
    }

    public static boolean showShield(Monster e) {
        return e.attacking;
    }

    public static int sin(int angle) {
        return TrigMath.sin(angle);
    }

    public static int sinValue(int angle) {
        return TrigMath.sin(angle);
    }

    public static int sizeOf(Resources template) {
        return template.width;
    }

    public static int spread(Monster e) {
        return e.angle;
    }

    public static int spriteFlags() {
        return Graphics.HCENTER | Graphics.VCENTER;
    }

    public static EntityDef spriteOf(Entity entity) {
        return entity.info;
    }

    public static void store(SynchronizedTable table, Short key, Entity entity) {
        table.put(key, entity);
    }

    public static String stringFor(int code) {
        return "";
    }

    public static int threshold(Monster e) {
        return e.homeX;
    }

    public static byte[][] tilesOf(Resources template) {
        return template.tiles;
    }

    public static Object toCacheKey(short id) {
        return String.valueOf(id);
    }

    public static Image toImage(Object image) {
        return (Image) image;
    }

    public static short xOf(Position part) {
        return part.posX;
    }

    public static void setAt(SyncVector list, Point point, int index) {
        list.setElementAt(point, index);
    }

    /** The last text queued. */
    public static Object lastItem(SyncVector list) {
        return list.lastElement();
    }

    public static Object itemAt(SyncVector list) {
        return list.lastElement();
    }

    public static int fontWidth(BitmapFont font, String text) {
        return font.getStringWidth(text);
    }

    public static SpeechBubble getCurrent() {
        return SpeechBubble.current;
    }

    public static void append(SyncVector list, Object item) {
        list.addElement(item);
    }

    public static String[] buildLines(Object font, String text, int width) {
        return ((BitmapFont) font).splitLines(text, width);
    }

    public static void drawIcon(GraphicsHelper g, int id, int x, int y, int transform, int anchor) {
        drawSprite(g, id, x, y, transform, anchor);
    }

    public static Class forName(String name) {
        return GameMidlet.class;
    }

    /** The last column of the map that the view shows, plus one. */
    public static int columnLimit() {
        return Math.min(GameDisplay.mapColumns, (GameDisplay.getCameraX() + GameCanvas.screenWidth()) / GameDisplay.tileSize + 1);
    }

    public static int getTileCols() {
        return columnLimit();
    }

    /** The overview's left edge on the screen. */
    public static int overviewLeft() {
        return GameDisplay.originX;
    }

    /** The items that lie on the map's cells, by cell. */
    public static SynchronizedTable getTable() {
        return GameDisplay.mapData;
    }

    public static Integer getTableItem(int cell) {
        return new Integer(cell);
    }

    /** The markers of the overview: their y. */
    public static SyncVector getTileIds() {
        return GameDisplay.inputHandler;
    }

    /** The player's item of a kind, or null. */
    public static InventoryItem getUnit(int code) {
        for (int i = 0; MapCharacter.player != null && i < MapCharacter.player.items.size(); i++) {
            Object item = MapCharacter.player.items.elementAt(i);
            if (item instanceof InventoryItem && ((InventoryItem) item).mana == code)
                return (InventoryItem) item;
        }
        return null;
    }

    /** The player walks to a place of the map. */
    public static void moveTo(int x, int y) {
        Clock.getWriter().move(x, y);
    }

    /** The portal of the player's own (Portal of a kind): none is kept, so the route has none. */
    public static Portal newCell(int kind) {
        return null;
    }

    public static int nextInt(int from, int to) {
        return randomRange(from, to);
    }

    /** A random number from min to max. */
    public static int randomRange(int min, int max) {
        return min + GuardedAccess.nextInt(max - min + 1);
    }

    /** Walks to an NPC. */
    public static void drawSprite(int x, int y) {
        moveTo(x, y);
    }

    public static int tileOf(int id) {
        return id;
    }

    public static void chooseNpcMenu(int stage, int npc, int menu, int option) {
        Clock.getWriter().npcMenu(npc, menu, option);
    }

    public static int getFrame(Particle item) {
        return item.frame;
    }

    // The auto-play's moves, lists and settings.

    /** Walks the player to a place on the map and tells the server. */
    public static void walkTo(int x, int y) {
        MapCharacter me = MapCharacter.player;
        me.moveTo(x, y, x < me.posX, (short) 0);
        PacketWriter.instance.move(x, y);
    }

    public static void addToList(SyncVector list, Object value) {
        list.addElement(value);
    }

    /** The monsters and objects on the map. */
    public static SyncVector getDescriptorList() {
        return Monster.all;
    }

    public static SyncVector getUnits() {
        return Monster.all;
    }

    public static SyncVector items() {
        return Monster.all;
    }

    /** The monster or object the character has selected. */
    public static Monster getDescriptorAt(MapCharacter actor) {
        return actor.cell;
    }

    public static int getPosX(Monster e) {
        return e.posX;
    }

    public static int getObjectId(Monster e) {
        return e.tag;
    }

    public static boolean hasDebuff(Monster e) {
        return e.attacking;
    }

    public static int getAllyId(MapCharacter actor) {
        return actor.ally;
    }

    public static int getSeedKeyOf(MapCharacter actor) {
        return actor.ally;
    }

    public static SyncVector getEntityList(MapCharacter actor) {
        return actor.skills;
    }

    public static SyncVector getEntities(MapCharacter actor) {
        return actor.skills;
    }

    /** The character; its class (job) is what the auto-play tells apart. */
    public static Object getGround(MapCharacter actor) {
        return actor;
    }

    public static Object getInfo(Entity skill) {
        return skill.info;
    }

    public static Object entityIndex(Entity skill) {
        return skill.info;
    }

    public static int getRuleId(Object rule) {
        return ((StatusType) rule).flag;
    }

    public static int stageKind(Object rule) {
        return ((StatusType) rule).flag;
    }

    public static int getTemplateType(Object template) {
        return ((Skill) template).type;
    }

    public static int getDropState(DroppedItem drop) {
        return drop.state;
    }

    public static int getTileX(DroppedItem drop) {
        return drop.x;
    }

    /** The player's items (InventoryItem), as an array. */
    public static InventoryItem[] getUnits(MapCharacter actor) {
        InventoryItem[] items = new InventoryItem[actor.items.size()];
        actor.items.copyInto(items);
        return items;
    }

    /** The index in the player's items of the first one of a template, or -1. */
    public static int findSlot(int template) {
        SyncVector items = MapCharacter.player.items;
        for (int i = 0; i < items.size(); i++)
            if (((InventoryItem) items.elementAt(i)).skill.power == template)
                return i;
        return -1;
    }

    public static int findIndex(int template) {
        return findSlot(template);
    }

    public static InventoryItem findItem(int template) {
        int slot = findSlot(template);
        return slot < 0 ? null : (InventoryItem) MapCharacter.player.items.elementAt(slot);
    }

    /** Makes the player's skill of this code the one the auto-play casts. */
    public static void select(int code) {
        SyncVector skills = MapCharacter.player.skills;
        for (int i = 0; i < skills.size(); i++) {
            Entity skill = (Entity) skills.elementAt(i);
            if (skill.info.serial == code)
                GameUnit.hitTarget = skill;
        }
    }

    /** The waypoints' y (Integer), beside GuardedAccess.getDescriptors()'s x. */
    private static SyncVector waypointsY = new SyncVector();

    public static SyncVector getWaypointsY() {
        return waypointsY;
    }

    public static RouteTable getRouteTable() {
        return RouteTable.current;
    }

    public static int getRangeLimit() {
        return GameState.range;
    }

    /** The zone the auto-play stays in when it is sent back to town: the one the player is in. */
    public static int safeZone() {
        return Clock.currentZone();
    }

    /** The running auto-play is this one. */
    public static boolean isSelected(GameUnit unit) {
        return unit == GameUnit.active;
    }

    /** The party leader's place, which the other members follow; null out of a party. */
    public static Object getCurrentAnchor() {
        SyncVector party = Graphics2.getPartyList();
        Unit leader = party.isEmpty() ? null : (Unit) party.firstElement();
        return leader == null || leader.cell == null ? null : mapOf(leader.cell);
    }

    /** The player stands by the party leader. */
    public static boolean isAtAnchor() {
        Unit leader = (Unit) Graphics2.getPartyList().firstElement();
        return leader.cell != null && Graphics2.isAdjacent(MapCharacter.player, leader.cell);
    }

    /** The auto-play moves on to the next zone when it finds nothing to do. */
    public static boolean isAutoPlay() {
        return GameState.autoSettings[20] != 0;
    }

    public static int buildFlagsOf(GameUnit unit, boolean normal, boolean elite, boolean chief) {
        return unit.buildFlags(normal, elite, chief);
    }

    public static int findPath(GameUnit unit, boolean normal, boolean elite, boolean chief) {
        return unit.buildFlags(normal, elite, chief);
    }

    /** The quest routine ends: the auto-play stops. */
    public static void clearRoutes() {
        GameUnit.active = null;
    }

    public static void resetIdle() {
        GameUnit.active = null;
    }

    /** Asks an NPC's menu again. */
    public static void reopenNpcMenu(int npc, int menu, int option) {
        PacketWriter.instance.npcMenu(npc, menu, option);
    }

    /** The keys held down, which the on-screen pad holds. */
    public static boolean[] heldKeys() {
        return GameCanvas.keyHeld;
    }

    /** The direction of a drag, in degrees from the right, clockwise on the screen. */
    public static int dragAngle(int dx, int dy) {
        return TrigMath.atan2Degrees(dx, dy);
    }

    public static int textWidth(Object font, String text) {
        return ((BitmapFont) font).getStringWidth(text);
    }

    /** A message over the game that closes by itself after the given time. */
    public static void showTimedMessage(String text, CommandButton command, int milliseconds) {
        DialogBox dialog = new DialogBox();
        dialog.setContent(text, command, null, null);
        dialog.countdown = milliseconds / 50;
        GameCanvas.activeDialog = dialog;
    }

    public static void showMessage(String text) {
        showTimedMessage(text, null, 5000);
    }

    /** The passes a countdown makes at most: the count the tracker has left. */
    public static int limit() {
        return Tracker.count();
    }

    /** The colour of the lines that join the targets of an attack. */
    public static int routeColor(MapCharacter player) {
        return 11188220;
    }

    /** How fast a character walks: it covers a quarter of the gap to its goal a frame. */
    public static int getSpeedOf(MapCharacter actor) {
        return 4;
    }

    /** The place of a character: the map it is on. */
    public static Object mapOf(MapCharacter actor) {
        return new Integer(GameDisplay.currentLevel);
    }

    /** The step of a quest, and its steps. */
    public static int currentIndex(TextTable quest) {
        return quest.size;
    }

    public static int getStepIndex(TextTable quest) {
        return quest.size;
    }

    public static String[][] getPath(TextTable quest) {
        return quest.cells;
    }

    public static String[][] getRoute(TextTable quest) {
        return quest.cells;
    }

    public static void addTarget(SyncVector list, Object value) {
        list.addElement(value);
    }

    // Guards: each keeps its callers on their normal path.
    public static int check() {
        return 0;
    }

    public static int checkIndex() {
        return 1;
    }

    public static int count() {
        return 1;
    }

    public static int flagB() {
        return 1;
    }

    public static int flagY() {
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

    public static int getKeyFlag() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardB() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardSize() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int level() {
        return 1;
    }

    public static int listGuard() {
        return 1;
    }

    public static int opaqueState() {
        return 1;
    }

    public static int phaseA() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int queueState() {
        return 1;
    }

    public static int ready() {
        return 1;
    }

    public static int seed69() {
        return 1;
    }

    public static int sizeCheck() {
        return 1;
    }

    public static int status() {
        return 1;
    }

    // Seeds of the encoded texts: their values are not recovered.
    public static Object alertDataOffsetSeed() {
        return "";
    }

    public static Object attackLengthSeed() {
        return "";
    }

    public static Object blockedOffset() {
        return "";
    }

    public static Object boldDataLengthSeed() {
        return "";
    }

    public static Object boldDataOffsetSeed() {
        return "";
    }

    public static Object boldImageLengthSeed() {
        return "";
    }

    public static Object brokenLinkOffset() {
        return "";
    }

    public static Object brokenLinkSeed() {
        return "";
    }

    public static Object buttonDataLengthSeed() {
        return "";
    }

    public static Object captionDataOffsetSeed() {
        return "";
    }

    public static Object captionImageKeySeed() {
        return "";
    }

    public static Object captionImageOffsetSeed() {
        return "";
    }

    public static Object cellKey() {
        return "";
    }

    public static Object code() {
        return "";
    }

    public static Object codeDataOffsetSeed() {
        return "";
    }

    public static Object codeImageOffsetSeed() {
        return "";
    }

    public static Object cverKey() {
        return "";
    }

    public static Object daysLabelKey() {
        return "";
    }

    public static Object daysLabelLength() {
        return "";
    }

    public static Object defaultDataKeySeed() {
        return "";
    }

    public static Object endKey() {
        return "";
    }

    public static Object errorNameLengthSeed() {
        return "";
    }

    public static Object errorNameOffsetSeed() {
        return "";
    }

    public static Object fiveEndSecondSeed() {
        return "";
    }

    public static Object fiveTailSecondSeed() {
        return "";
    }

    public static Object getCursor() {
        return "";
    }

    public static Object getKey() {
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

    public static Object getKeyG() {
        return "";
    }

    public static Object getKeyH() {
        return "";
    }

    public static Object getKeyI() {
        return "";
    }

    public static Object getMaskC() {
        return "";
    }

    public static Object getPlayerId() {
        return "";
    }

    public static Object getPortKey() {
        return "";
    }

    public static Object headerImageLengthSeed() {
        return "";
    }

    public static Object hint0Key() {
        return "";
    }

    public static Object hint0Length() {
        return "";
    }

    public static Object hint5Offset() {
        return "";
    }

    public static Object hint6Key() {
        return "";
    }

    public static Object indexE() {
        return "";
    }

    public static Object indexF() {
        return "";
    }

    public static Object indexG() {
        return "";
    }

    public static Object indexH() {
        return "";
    }

    public static Object italicDataKeySeed() {
        return "";
    }

    public static Object keyA() {
        return "";
    }

    public static Object keyAP() {
        return "";
    }

    public static Object keyAR() {
        return "";
    }

    public static Object keyAV() {
        return "";
    }

    public static Object keyAX() {
        return "";
    }

    public static Object keyB() {
        return "";
    }

    public static Object keyBJ() {
        return "";
    }

    public static Object keyBK() {
        return "";
    }

    public static Object keyBQ() {
        return "";
    }

    public static Object keyBT() {
        return "";
    }

    public static Object keyCB() {
        return "";
    }

    public static Object keyD() {
        return "";
    }

    public static Object keyE() {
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

    public static Object keyL() {
        return "";
    }

    public static Object keyO() {
        return "";
    }

    public static Object keyS() {
        return "";
    }

    public static Object keyV() {
        return "";
    }

    public static Object label0Key() {
        return "";
    }

    public static Object label2Key() {
        return "";
    }

    public static Object label3Key() {
        return "";
    }

    public static Object labelDataOffsetSeed() {
        return "";
    }

    public static Object labelFirstSeed() {
        return "";
    }

    public static Object lastKey() {
        return "";
    }

    public static Object lengthSeed() {
        return "";
    }

    public static Object lineKey() {
        return "";
    }

    public static Object logLength() {
        return "";
    }

    public static Object longDaysLongHoursMiddleKey() {
        return "";
    }

    public static Object longDaysLongHoursMiddleStart() {
        return "";
    }

    public static Object longDaysLongHoursSuffixKey() {
        return "";
    }

    public static Object longDaysShortHoursSuffixStart() {
        return "";
    }

    public static Object longDaysSuffixStart() {
        return "";
    }

    public static Object longHoursLongMinutesSuffixLength() {
        return "";
    }

    public static Object longHoursShortMinutesSuffixKey() {
        return "";
    }

    public static Object longMinutesLongSecondsMiddleStart() {
        return "";
    }

    public static Object longMinutesLongSecondsSuffixKey() {
        return "";
    }

    public static Object menuImageLengthSeed() {
        return "";
    }

    public static Object mode() {
        return "";
    }

    public static Object monoDataKeySeed() {
        return "";
    }

    public static Object nameKey() {
        return "";
    }

    public static Object nextKey() {
        return "";
    }

    public static Object okLabelKey() {
        return "";
    }

    public static Object okLabelLength() {
        return "";
    }

    public static Object okLabelOffset() {
        return "";
    }

    public static Object pickKey() {
        return "";
    }

    public static Object prefixLengthSeed() {
        return "";
    }

    public static Object refreshLengthSeed() {
        return "";
    }

    public static Object resourcePathLength() {
        return "";
    }

    public static Object seed() {
        return "";
    }

    public static Object seed10() {
        return "";
    }

    public static Object seed15() {
        return "";
    }

    public static Object seed23() {
        return "";
    }

    public static Object seed31() {
        return "";
    }

    public static Object seed40() {
        return "";
    }

    public static Object seed41() {
        return "";
    }

    public static Object seed50() {
        return "";
    }

    public static Object seed62() {
        return "";
    }

    public static Object seed84() {
        return "";
    }

    public static Object seed85() {
        return "";
    }

    public static Object seed88() {
        return "";
    }

    public static Object seed9() {
        return "";
    }

    public static Object seed93() {
        return "";
    }

    public static Object seed96() {
        return "";
    }

    public static Object seedA() {
        return "";
    }

    public static Object shortDaysShortHoursMiddleLength() {
        return "";
    }

    public static Object shortHoursLongMinutesSuffixKey() {
        return "";
    }

    public static Object shortHoursShortMinutesSuffixKey() {
        return "";
    }

    public static Object shortSecondsSuffixStart() {
        return "";
    }

    public static Object slot() {
        return "";
    }

    public static Object smallDataOffsetSeed() {
        return "";
    }

    public static Object stateResourceOffset() {
        return "";
    }

    public static Object string0Offset() {
        return "";
    }

    public static Object string3Length() {
        return "";
    }

    public static Object string6Key() {
        return "";
    }

    public static Object symbolDataKeySeed() {
        return "";
    }

    public static Object symbolDataLengthSeed() {
        return "";
    }

    public static Object systemDataOffsetSeed() {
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

    public static Object textImageOffsetSeed() {
        return "";
    }

    public static Object threeHeadThirdSeed() {
        return "";
    }

    public static Object threeTailSecondSeed() {
        return "";
    }

    public static Object threeTailThirdSeed() {
        return "";
    }

    public static Object titleResourceKey() {
        return "";
    }

    public static Object topB() {
        return "";
    }

    public static Object unreachableSeed() {
        return "";
    }

    public static Object versionLabelKey() {
        return "";
    }

    public static Object versionLabelLength() {
        return "";
    }

    public static Object wordB() {
        return "";
    }

    public static Object wordKey() {
        return "";
    }

    // Decoders of the encoded texts: the texts are not decoded, so each gives the empty text.
    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeD(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeG(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeValue(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decodeWith(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String unpackString(short[] table, int offset, int length, int key) {
        return "";
    }
}
