/*
 * Sends a message through MessageSender and waits for one of its two command buttons to fire,
 * recording each fired command id in a shared list; the success button carries id 1 and the error
 * button id 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import main.Emulator;

public class MessageSenderTest {

    /**
     * Shared by the listener and the test thread, and filled only by the listener, so an empty
     * list means no callback has fired yet.
     */
    private final SyncVector fired = new SyncVector();

    private final CommandHandler listener = new CommandHandler() {
        public void handleEvent(int commandId, Object payload) {
            fired.addElement(new Integer(commandId));
        }
    };

    /** The message type is a hidden text, so the send fails and reports through the error callback. */
    @Test
    public void aFailedSendPostsTheErrorCallback() throws Exception {
        Emulator.start();
        MessageSender.send2("text", "sms://5550000", new CommandButton("", listener, 1, null),
                new CommandButton("", listener, 2, null));
        // The callback may come after send2 returns, so this polls up to 300 times at 10 ms, about
        // three seconds.
        for (int i = 0; i < 300 && fired.isEmpty(); i++)
            Thread.sleep(10);
        assertEquals(1, fired.size());
        assertEquals(new Integer(2), fired.elementAt(0));
    }

    /** The test's "smstest" connection takes any message, so the send succeeds. */
    @Test
    public void aSendClosesItsConnection() throws Exception {
        Emulator.start();
        MessageSender.send2("text", "smstest://5550000", new CommandButton("", listener, 1, null),
                new CommandButton("", listener, 2, null));
        // Waits up to about three seconds for both a callback and a nonzero close count on the
        // test connection, since either can come first.
        for (int i = 0; i < 300 && (fired.isEmpty() || org.microemu.cldc.smstest.Connection.closed == 0); i++)
            Thread.sleep(10);
        assertEquals(new Integer(1), fired.elementAt(0));
        assertEquals(1, org.microemu.cldc.smstest.Connection.closed);
    }
}
