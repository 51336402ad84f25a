/*
 * Feeds notice, announcement, chat and speech-bubble packets to the game controller's event
 * handler, then checks what the info bar, announcement bar, chat tabs and scene show. The test
 * advances the game by calling onResume on its own GameScreen. Each packet has its payload written
 * field by field and is then rebuilt from its command and bytes, as if it had come off the wire.
 * Setup starts the emulator and clears the canvas screen, so only the test's own calls advance the
 * bars and tick counts stay exact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import main.Emulator;
import main.GameCanvas;
import main.GameController;
import main.Graphics2;

/** Server texts and chat lines arriving through the session handler, and what the game shows of them. */
public class ChatTest {

    /** The game's screen, whose frames the test runs itself: the canvas shows no screen meanwhile. */
    private final GameScreen game = new GameScreen();

    @Before
    public void start() throws Exception {
        Emulator.start();
        GameCanvas.screen = null;
    }

    private static void receive(Packet m) {
        // Rebuilding from the command and the serialized bytes lets the handler read the payload
        // from its start, as it would for a received packet.
        GameController.instance.handleEvent(new Packet(m.command, m.toByteArray()));
    }

    /**
     * Writes the notice fields in the order the handler reads them: text, a byte, the duration, a
     * short, an int, a sender string, then -1 and 0. Only the text and the duration vary in these
     * tests.
     */
    private static void notice(String text, int duration) throws Exception {
        Packet m = new Packet(GameController.NOTICE);
        DataOutputStream out = m.getOutput();
        out.writeUTF(text);
        out.writeByte(0);
        out.writeShort(duration);
        out.writeShort(0);
        out.writeInt(0);
        out.writeUTF("");
        out.writeInt(-1);
        out.writeInt(0);
        receive(m);
    }

    private static void chat(String tab, String sender, String text) throws Exception {
        Packet m = new Packet(GameController.CHAT);
        DataOutputStream out = m.getOutput();
        out.writeUTF(tab);
        out.writeByte(1);
        out.writeUTF(sender);
        out.writeUTF(text);
        receive(m);
    }

    private static void bubble(int speaker, String text) throws Exception {
        Packet m = new Packet(GameController.BUBBLE);
        m.getOutput().writeInt(speaker);
        m.getOutput().writeUTF(text);
        receive(m);
    }

    /** Whether the server-info bar is painted on a white screen. */
    private static boolean barShown() {
        int w = SafeAccess.getScreenWidth(), h = Graphics2.getScreenHeight();
        Image screen = Image.createImage(w, h);
        Graphics g = screen.getGraphics();
        g.setColor(0xffffff);
        g.fillRect(0, 0, w, h);
        InfoBar.render(new GraphicsHelper(g));
        int[] rgb = new int[1];
        // Samples one pixel at mid-width, one row below the bar's top edge. That edge is 23 pixels
        // above the bottom, or 60 when the clock is expanded. Any non-white pixel there counts as
        // the bar being painted.
        screen.getRGB(rgb, 0, 1, w / 2, h - (Clock.isExpanded() ? 60 : 23) + 1, 1, 1);
        return (rgb[0] & 0xffffff) != 0xffffff;
    }

    @Test
    public void noticeSlidesInHoldsItsTimeScrollsOutAndLeaves() throws Exception {
        // Runs frames until any earlier notice has left, so the new one starts on an idle bar.
        while (!InfoBar.isIdle() || InfoBar.getCurrent() != null)
            game.onResume();
        notice("Maintenance at noon", 5);
        game.onResume();
        assertEquals("Maintenance at noon", InfoBar.getCurrent().text);
        // A new notice starts with its scroll offset equal to the screen width, at the right edge,
        // and only moves left from there.
        assertEquals(SafeAccess.getScreenWidth(), InfoBar.getScrollX());
        assertTrue(barShown());

        int held = 0, ticks = 0, x = InfoBar.getScrollX();
        // The 1000-tick cap stops the loop if the notice never leaves. Frames in state 2 are
        // counted as held, and the offset must never grow between frames.
        while (InfoBar.getCurrent() != null && ticks++ < 1000) {
            game.onResume();
            if (InfoBar.getState() == 2)
                held++;
            assertTrue(InfoBar.getScrollX() <= x);
            x = InfoBar.getScrollX();
        }
        // With a duration of 5, the notice spends six frames in state 2 under these hand-driven
        // frames.
        assertEquals(6, held);
        assertTrue(InfoBar.isIdle());
        assertFalse(barShown());
    }

    @Test
    public void announcementQueuedOnceShowsAtTheTopForItsTimeAndLeaves() throws Exception {
        // Sending the same announcement twice leaves it queued only once.
        for (int i = 0; i < 2; i++) {
            Packet m = new Packet(GameController.ANNOUNCE);
            m.getOutput().writeUTF("Siege at eight");
            m.getOutput().writeShort(3);
            receive(m);
        }
        assertEquals(1, AnnouncementBar.getQueue().size());
        int held = 0;
        // Loops until the held phase has been seen and the announcement is gone, capped at 1000
        // ticks.
        for (int ticks = 0; ticks < 1000 && (held == 0 || AnnouncementBar.getCurrent() != null); ticks++) {
            game.onResume();
            if (AnnouncementBar.getPhase() == 2)
                held++;
        }
        // A time of 3 gives four frames in phase 2, and the queue ends empty.
        assertEquals(4, held);
        assertEquals(0, AnnouncementBar.getQueue().size());
    }

    @Test
    public void aTextSharingTheLastQueuedOnesStartIsAddedToIt() throws Exception {
        while (!InfoBar.isIdle() || InfoBar.getCurrent() != null)
            game.onResume();
        notice("Maintenance at noon", 5);
        game.onResume();
        // The first notice is already showing, so it is not in the queue. The two restart texts
        // begin alike, so the second merges into the queued first instead of adding an entry, and
        // the merged text ends with the later one.
        notice("Server restart in 5 min", 5);
        notice("Server restart in 3 min", 5);
        assertEquals(1, InfoBar.getQueue().size());
        assertTrue(((BarMessage) InfoBar.getQueue().lastElement()).text.endsWith("3 min"));

        AnnouncementBar.request("Server restart in 5 min", 3, BitmapFont.FONT_DEFAULT);
        AnnouncementBar.request("Server restart in 3 min", 3, BitmapFont.FONT_DEFAULT);
        assertEquals(1, AnnouncementBar.getQueue().size());
        assertTrue(((BarMessage) AnnouncementBar.getQueue().lastElement()).text.endsWith("3 min"));
        // Drains the announcement bar, leaving it empty for the tests that follow.
        while (AnnouncementBar.getQueue().size() > 0 || AnnouncementBar.getCurrent() != null)
            game.onResume();
    }

    @Test
    public void chatLinesGoUnderTheirTabAndTheTabKeepsTheLast50() throws Exception {
        // A line with a sender adds two entries, the sender and then the text. A line with an
        // empty sender adds only its text, giving three entries here.
        chat("Party", "ann", "hello");
        chat("Party", "", "ann joined");
        ChatTab tab = Clock.findEntry(Graphics2.getStore(), "Party");
        assertNotNull(tab);
        assertEquals(1, tab.kind);
        assertEquals(3, tab.entries.size());
        assertEquals("ann", tab.entries.elementAt(0));
        assertEquals("hello", tab.entries.elementAt(1));
        assertEquals("ann joined", tab.entries.elementAt(2));

        // Sixty more lines push the tab past its cap. The tab keeps the last 50 entries and stays
        // the same object in the store.
        for (int i = 0; i < 60; i++)
            chat("Party", "", "line " + i);
        assertEquals(50, tab.entries.size());
        assertEquals("line 59", tab.entries.lastElement());
        assertEquals(tab, Clock.findEntry(Graphics2.getStore(), "Party"));
    }

    @Test
    public void bubbleShowsOverItsSpeakerUntilItsTimeOrTheNextBubble() throws Exception {
        // Id 7 matches the bubble packet's speaker. A y of 150 places the speaker within the 150
        // rows sampled below.
        MapCharacter speaker = new MapCharacter();
        speaker.id = 7;
        speaker.posX = SafeAccess.getScreenWidth() / 2;
        speaker.posY = 150;
        MapCharacter.actors.addElement(speaker);
        try {
            bubble(7, "Hello");
            SpeechBubble first = speaker.track;
            assertTrue(Layer.scene.contains(first));
            game.onResume();

            int w = SafeAccess.getScreenWidth(), h = Graphics2.getScreenHeight();
            Image screen = Image.createImage(w, h);
            game.paint(new GraphicsHelper(screen.getGraphics()));
            int[] edge = new int[150];
            // Reads the column one pixel left of where the bubble's left edge would be, taking the
            // bubble as centred on the speaker, over the top 150 rows.
            screen.getRGB(edge, 0, 1, speaker.posX - SpeechBubble.getWidth(first) / 2 - 1, 0, 1, 150);
            int white = 0;
            for (int i = 0; i < edge.length; i++)
                if ((edge[i] & 0xffffff) == 0xffffff)
                    white++;
            assertTrue(white > 0);

            // The new bubble replaces the speaker's track, and one frame later the first bubble is
            // out of the scene.
            bubble(7, "Bye");
            SpeechBubble second = speaker.track;
            game.onResume();
            assertFalse(Layer.scene.contains(first));
            // Counting the frame just run and the one after the loop, the second bubble is still
            // shown after 999 frames and gone after the 1000th.
            for (int i = 0; i < 998; i++)
                game.onResume();
            assertTrue(Layer.scene.contains(second));
            game.onResume();
            assertFalse(Layer.scene.contains(second));
        } finally {
            MapCharacter.actors.removeElement(speaker);
            // The bubble's icon is not in the build, so it was asked of the server: the request goes.
            ConnectionManager.getInstance().disconnect();
        }
    }
}
