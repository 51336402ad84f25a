package main;

import java.io.DataInputStream;
import java.io.IOException;

import unnamed.ArrayLengths;
import unnamed.DataBuffer;
import unnamed.EffectRegistry;
import unnamed.GuardedAccess;
import unnamed.Handler;
import unnamed.ImageCache;
import unnamed.ImageCache2;
import unnamed.Notice;
import unnamed.Renderable;
import unnamed.Skill;
import unnamed.Sprite;
import unnamed.SpriteAnimator;
import unnamed.StoreEntry;
import unnamed.StreamBuffer;
import unnamed.SyncVector;
import unnamed.Ticker;

/**
 * The game's controller, attached to the canvas when the MIDlet starts. It is the connection's
 * session: each server message goes, by its kind, to the code that takes its data. It also takes
 * the commands that all screens share (8882 closes the open dialog) and those whose actor names no
 * listener.
 */
public class GameController implements Handler, Renderable {

    /** Kinds of server message (DataBuffer.value) that the controller takes. */
    public static final byte NOTICE = 1;
    public static final byte SKILL = 2;
    /** Replies to the resource and icon requests: an id, then the bytes of the resource. */
    public static final byte EFFECT_IMAGE = 3;
    public static final byte EFFECT_FRAMES = 4;
    public static final byte ANIMATION = 5;
    public static final byte IMAGE = 6;
    public static final byte ICON = 7;

    public static Ticker ticker;

    public static GameController instance;

    /** The notices received, and the entries of the skills received. */
    public static SyncVector notices = new SyncVector();
    public static SyncVector entries = new SyncVector();

    public void handleEvent(DataBuffer message) {
        DataInputStream in = message.getInput();
        try {
            switch (message.value) {
                case NOTICE:
                    notices.addElement(new Notice(in.readUTF(), in.readByte(), in.readShort(), in.readShort(),
                            in.readInt(), in.readUTF(), new SyncVector(), in.readInt(), in.readInt()));
                    break;
                case SKILL:
                    Skill skill = new Skill(in.readShort(), in.readByte(), in.readByte(), in.readUTF(), in.readUTF(),
                            in.readByte(), in.readShort(), in.readShort(), in.readBoolean());
                    EffectRegistry.storeEffect(skill);
                    for (int n = in.readUnsignedByte(); n > 0; n--) {
                        StoreEntry entry = StoreEntry.parseEntry(skill, in.readUTF());
                        if (entry != null)
                            entries.addElement(entry);
                    }
                    break;
                case EFFECT_IMAGE:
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
                    ImageCache2.storeImageData(in.readShort(), rest(in));
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
    }

    private static byte[] rest(DataInputStream in) throws IOException {
        byte[] data = new byte[in.available()];
        in.readFully(data);
        return data;
    }

    /** Parses an animation and keeps it as the record that the animators of its key load. */
    private static void storeAnimation(short key, byte[] data) {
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

    /** The connection could not be opened. */
    public void reset() {
    }

    /** The connection was lost. */
    public void dispose() {
    }

    public void handleEvent(int commandId, Object payload) {
        if (commandId == 8882)
            GameCanvas.activeDialog = null;
    }
}
