package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import main.Emulator;

public class MessageSenderTest {

    private final SyncVector fired = new SyncVector();

    private final Renderable listener = new Renderable() {
        public void handleEvent(int commandId, Object payload) {
            fired.addElement(new Integer(commandId));
        }
    };

    /** The message type is a hidden text, so the send fails and reports through the error callback. */
    @Test
    public void aFailedSendPostsTheErrorCallback() throws Exception {
        Emulator.start();
        MessageSender.send2("text", "sms://5550000", new Actor("", listener, 1, null),
                new Actor("", listener, 2, null));
        for (int i = 0; i < 300 && fired.isEmpty(); i++)
            Thread.sleep(10);
        assertEquals(1, fired.size());
        assertEquals(new Integer(2), fired.elementAt(0));
    }
}
