/*
 * Starts a Poller on its own thread, interrupts it, and requires the thread to end within 300 ms.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PollerTest {

    /** Without an interrupt the two passes take two seconds. */
    @Test
    public void anInterruptEndsThePolling() throws Exception {
        // Two runs: one interrupted at 100 ms and one at 700 ms.
        for (int wait = 100; wait <= 700; wait += 600) {
            Thread poller = new Thread(new Poller(5));
            poller.start();
            Thread.sleep(wait);
            poller.interrupt();
            poller.join(300);
            assertFalse("interrupted after " + wait + " ms", poller.isAlive());
        }
    }
}
