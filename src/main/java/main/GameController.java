package main;

import java.io.DataInputStream;
import java.io.IOException;

import unnamed.ArrayLengths;
import unnamed.BitmapFont;
import unnamed.ChatHud;
import unnamed.ChatLine;
import unnamed.Clock;
import unnamed.DataBuffer;
import unnamed.DisplayCache;
import unnamed.Handler;
import unnamed.Notice;
import unnamed.Renderable;
import unnamed.Skill;
import unnamed.StoreEntry;
import unnamed.SyncVector;
import unnamed.Ticker;

/**
 * The game's controller, attached to the canvas when the MIDlet starts. It is the connection's
 * session: each server message goes, by its kind, to the code that takes its data. It also takes
 * the commands that all screens share (8882 closes the open dialog) and those whose actor names no
 * listener.
 */
public class GameController implements Handler, Renderable {

    /**
     * Kinds of server message (DataBuffer.value) that the controller takes. A chat line and an
     * announcement come back under the command byte of the request that sends them.
     */
    public static final byte NOTICE = 1;
    public static final byte SKILL = 2;
    public static final byte INFO = 3;
    public static final byte CHAT = 10;
    public static final byte ANNOUNCE = 12;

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
                    Notice notice = new Notice(in.readUTF(), in.readByte(), in.readShort(), in.readShort(),
                            in.readInt(), in.readUTF(), new SyncVector(), in.readInt(), in.readInt());
                    notices.addElement(notice);
                    ChatHud.addStyledMessage(notice.message, notice.duration, BitmapFont.FONT_DEFAULT);
                    break;
                case INFO:
                    ChatHud.addMessage(in.readUTF());
                    break;
                case ANNOUNCE:
                    DisplayCache.request(in.readUTF(), in.readShort(), BitmapFont.FONT_DEFAULT);
                    break;
                case CHAT:
                    // The tab's name and kind, the sender (empty for a line of the server) and the text
                    String name = in.readUTF();
                    byte kind = in.readByte();
                    ChatLine chat = Clock.findEntry(Graphics2.getStore(), name);
                    if (chat == null) {
                        chat = new ChatLine(name, kind);
                        Clock.addEntry((SyncVector) Graphics2.getStore(), chat);
                    }
                    String sender = in.readUTF();
                    if (sender.length() == 0)
                        chat.append(in.readUTF());
                    else
                        chat.appendTwo(sender, in.readUTF());
                    break;
                case SKILL:
                    Skill skill = new Skill(in.readShort(), in.readByte(), in.readByte(), in.readUTF(), in.readUTF(),
                            in.readByte(), in.readShort(), in.readShort(), in.readBoolean());
                    for (int n = in.readUnsignedByte(); n > 0; n--) {
                        StoreEntry entry = StoreEntry.parseEntry(skill, in.readUTF());
                        if (entry != null)
                            entries.addElement(entry);
                    }
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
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
