package main;

import java.io.DataInputStream;
import java.io.IOException;

import unnamed.MapCharacter;
import unnamed.ArrayLengths;
import unnamed.BaseScreen;
import unnamed.BitmapFont;
import unnamed.CharacterChoiceScreen;
import unnamed.InfoBar;
import unnamed.ChatTab;
import unnamed.Clock;
import unnamed.ConnectionManager;
import unnamed.Packet;
import unnamed.AnnouncementBar;
import unnamed.SkillRegistry;
import unnamed.GameDisplay;
import unnamed.GameScreen;
import unnamed.GuardedAccess;
import unnamed.ConnectionListener;
import unnamed.SpriteAtlas;
import unnamed.ImageCache;
import unnamed.MainMenuScreen;
import unnamed.CharacterCreationScreen;
import unnamed.LanguageScreen;
import unnamed.Notice;
import unnamed.CommandHandler;
import unnamed.SafeAccess;
import unnamed.Skill;
import unnamed.Sprite;
import unnamed.SpriteAnimator;
import unnamed.StoreEntry;
import unnamed.StreamBuffer;
import unnamed.Strings;
import unnamed.SyncVector;
import unnamed.Ticker;
import unnamed.SpeechBubble;

/**
 * The game's controller, attached to the canvas when the MIDlet starts. It is the connection's
 * session: each server message goes, by its kind, to the code that takes its data. It also takes
 * the commands that all screens share (8882 closes the open dialog) and those whose actor names no
 * listener.
 */
public class GameController implements ConnectionListener, CommandHandler {

    /** Kinds of server message (Packet.command) that the controller takes. */
    public static final byte NOTICE = 1;
    public static final byte SKILL = 2;
    /** The account's characters, three slots: each a name (empty for none), a byte, a caption and five part ids. */
    public static final byte CHARACTERS = 3;
    /** The account has no character yet, or asked for a new one: the character creation screen. */
    public static final byte NEW_CHARACTER = 4;
    /** The chosen character is in the game: the game's screen. */
    public static final byte ENTER_GAME = 5;
    /** The account that the server made for a new play: its name and password. */
    public static final byte ACCOUNT = 6;
    /** Replies to the resource and icon requests: an id, then the bytes of the resource. */
    public static final byte EFFECT_IMAGE = 7;
    public static final byte EFFECT_FRAMES = 8;
    public static final byte ANIMATION = 9;
    public static final byte IMAGE = 10;
    public static final byte ICON = 11;
    /** A line of server info for the bar at the foot of the game's screen. */
    public static final byte INFO = 12;
    public static final byte CHAT = 13;
    public static final byte ANNOUNCE = 14;
    /** A character on the map says a text: the id of the character, then the text. */
    public static final byte BUBBLE = 15;
    /**
     * The map the player enters: its start point's x, its number, the y, its tile set (1 to 4),
     * then the map's data (a length, then the bytes); the map opens with it.
     */
    public static final byte MAP = 16;

    /**
     * The store of the language chosen. Its name is hidden (LanguageScreen decodes it), so it is the
     * empty name, the one store that every hidden name lands in.
     */
    private static final String LANGUAGE_STORE = "";

    public static Ticker ticker;

    public static GameController instance;

    /** The notices received, and the entries of the skills received. */
    public static SyncVector notices = new SyncVector();
    public static SyncVector entries = new SyncVector();

    public void handleEvent(Packet message) {
        // The fields must be read in the order the server wrote them. A read past the end throws,
        // and the rest of that message is skipped.
        DataInputStream in = message.getInput();
        try {
            switch (message.command) {
                case NOTICE:
                    // Java evaluates arguments left to right, so these reads follow the wire
                    // order. The empty SyncVector is not read from the message.
                    Notice notice = new Notice(in.readUTF(), in.readByte(), in.readShort(), in.readShort(),
                            in.readInt(), in.readUTF(), new SyncVector(), in.readInt(), in.readInt());
                    notices.addElement(notice);
                    // The notice's message also shows on the info bar for its duration.
                    InfoBar.addStyledMessage(notice.message, notice.duration, BitmapFont.FONT_DEFAULT);
                    break;
                case SKILL:
                    Skill skill = new Skill(in.readShort(), in.readByte(), in.readByte(), in.readUTF(), in.readUTF(),
                            in.readByte(), in.readShort(), in.readShort(), in.readBoolean());
                    SkillRegistry.storeSkill(skill);
                    // Unsigned, so a count byte of 200 loops 200 times rather than being negative.
                    for (int n = in.readUnsignedByte(); n > 0; n--) {
                        StoreEntry entry = StoreEntry.parseEntry(skill, in.readUTF());
                        if (entry != null)
                            entries.addElement(entry);
                    }
                    break;
                case CHARACTERS:
                    CharacterChoiceScreen board = CharacterChoiceScreen.getInstance();
                    // New arrays each time, so no slot of an earlier list survives.
                    board.names = new String[3];
                    board.flags = new byte[3];
                    board.captions = new String[3];
                    // Indexed [part][slot]: each slot's five part ids fill one column, so slot 2's
                    // fourth id lands in parts[3][2].
                    int[][] parts = new int[5][3];
                    for (int i = 0; i < 3; i++) {
                        String name = in.readUTF();
                        // An empty name marks a free slot and is kept as null.
                        board.names[i] = name.length() > 0 ? name : null;
                        board.flags[i] = in.readByte();
                        board.captions[i] = in.readUTF();
                        for (int p = 0; p < parts.length; p++)
                            parts[p][i] = in.readShort();
                    }
                    board.hairLayers = parts[0];
                    board.part1Layers = parts[1];
                    board.part2Layers = parts[2];
                    board.part3Layers = parts[3];
                    board.fallbackHairLayers = parts[4];
                    board.noCharacters = true;
                    show(board);
                    break;
                case NEW_CHARACTER:
                    show(CharacterCreationScreen.getInstance());
                    break;
                case ENTER_GAME:
                    // The game's screen is built new each time the game is entered.
                    show(new GameScreen());
                    break;
                case ACCOUNT:
                    // The account name goes to blankText and its password to nullText, in the
                    // order they arrive.
                    MainMenuScreen.blankText = in.readUTF();
                    MainMenuScreen.nullText = in.readUTF();
                    break;
                case EFFECT_IMAGE:
                    // The id is read as a short but kept as a byte, so values above 127 wrap; 200
                    // becomes -56.
                    Sprite.storeImage((byte) in.readShort(), rest(in));
                    break;
                case EFFECT_FRAMES:
                    Sprite.storeRecord(in.readShort(), rest(in));
                    break;
                case ANIMATION:
                    storeAnimation(in.readShort(), rest(in));
                    break;
                case IMAGE:
                    ImageCache.cacheImage(in.readShort(), rest(in));
                    break;
                case ICON:
                    SpriteAtlas.storeImageData(in.readShort(), rest(in));
                    break;
                case INFO:
                    InfoBar.addMessage(in.readUTF());
                    break;
                case ANNOUNCE:
                    AnnouncementBar.request(in.readUTF(), in.readShort(), BitmapFont.FONT_DEFAULT);
                    break;
                case CHAT:
                    // The tab's name and kind, the sender (empty for a line of the server) and the text
                    String tab = in.readUTF();
                    byte kind = in.readByte();
                    // A tab is found by name, and a new one is added with the kind of the first
                    // message that named it. Later kinds for the same name are not applied.
                    ChatTab chat = Clock.findEntry(Graphics2.getStore(), tab);
                    if (chat == null) {
                        chat = new ChatTab(tab, kind);
                        Clock.addEntry((SyncVector) Graphics2.getStore(), chat);
                    }
                    String sender = in.readUTF();
                    // An empty sender marks a line of the server, appended without a name.
                    if (sender.length() == 0)
                        chat.append(in.readUTF());
                    else
                        chat.appendFrom(sender, in.readUTF());
                    break;
                case BUBBLE:
                    // With no such character (null), the text is left unread.
                    MapCharacter speaker = SafeAccess.findCell(in.readInt());
                    if (speaker != null)
                        SpeechBubble.load(in.readUTF(), speaker);
                    break;
                case MAP:
                    // Read in this order (x, map number 0 to 255, y, tile set) before the map
                    // data, because loadChunk reads on from the same stream.
                    GameDisplay.setViewport(in.readShort(), in.readUnsignedByte(), in.readShort(), in.readByte());
                    GameDisplay.loadChunk(GameDisplay.currentLevel, in);
                    // Loading starts only after the chunk's data is in.
                    GameDisplay.startLoading(GameDisplay.tileSet);
                    break;
                default:
                    // Unknown kinds are ignored and their data left unread.
                    break;
            }
        } catch (IOException e) {
            // A message cut short is logged and its remaining fields are skipped. Whatever was
            // stored before the failure stays.
            ArrayLengths.logError(e);
        }
    }

    private static byte[] rest(DataInputStream in) throws IOException {
        // Takes every byte still unread, as counted by available(); with none left it gives an
        // empty array.
        byte[] data = new byte[in.available()];
        in.readFully(data);
        return data;
    }

    /** Parses an animation and keeps it as the record that the animators of its key load. */
    private static void storeAnimation(short key, byte[] data) {
        // The parsed fields are copied to the record under the record's own field names.
        SpriteAnimator parsed = new SpriteAnimator();
        parsed.parse(data);
        StreamBuffer record = new StreamBuffer();
        record.buffer = parsed.frames;
        record.chunks = parsed.cells;
        record.size = parsed.startCell;
        record.count = parsed.maxIndex;
        record.data = parsed.sequence;
        record.header = parsed.header;
        record.frames = parsed.regions;
        record.ready = SpriteAnimator.loadedOf(parsed);
        ListOps.put(GuardedAccess.recordTable(), ListOps.keyOf(key), record);
    }

    /** Connected: the screens that follow the connection come with their files. */
    public void tick() {
    }

    /** The connection could not be opened: the requests made for it are dropped and a wait closes. */
    public void reset() {
        // Once the dialog is gone, the screen under it takes the keys again from the next frame.
        ConnectionManager.getInstance().disconnect();
        GameCanvas.activeDialog = null;
    }

    /** The connection was lost. */
    public void dispose() {
    }

    /** 8882 closes the open dialog; 8885, the right soft key of the screens before the game, exits. */
    public void handleEvent(int commandId, Object payload) {
        // Any other command id is ignored here.
        if (commandId == 8882)
            GameCanvas.activeDialog = null;
        else if (commandId == 8885)
            GameMidlet.instance.notifyDestroyed();
    }

    /** Makes the screen the one shown and handed the keys. */
    public static void show(BaseScreen screen) {
        // The screen is shown before it is installed, so the frame loop never updates a screen
        // that has not been shown.
        screen.show();
        GameCanvas.screen = screen;
    }

    /**
     * The first screen: on the first run the choice of language; else, the texts of the language
     * kept, the main menu.
     */
    public static void start() {
        // Only 0 and 1 count as a language already kept; any other value opens the language
        // choice.
        int language = StoreEntry.loadByte(LANGUAGE_STORE);
        // Any value other than 1 uses text set 0; a stored 7 gives languageId 0 and opens the
        // LanguageScreen.
        Strings.languageId = language == 1 ? 1 : 0;
        // The texts load before the first screen is built.
        Strings.initLocalizedStrings();
        if (language == 0 || language == 1)
            show(new MainMenuScreen());
        else
            show(new LanguageScreen());
    }
}
