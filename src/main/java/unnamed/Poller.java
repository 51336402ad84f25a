package unnamed;

import main.ListOps;
import main.Graphics2;

public class Poller implements java.lang.Runnable {
  public final int count;
  
  public static boolean enabled = false;

  Poller(int count) {
    this.count = count;
  }

  public final void run() {
    // The loop runs while i <= count. The early break fires after a pass in which i exceeds
    // ListOps.limit(), so the number of passes is at most limit() + 2.
    for (int i = 0; i <= GuardedAccess.getCount(this);) {
      try {
        // both pauses sleep directly, since the sleep wrappers swallow an interrupt
        Thread.sleep(Clock.delayTime());
        GuardedAccess.tick();
        Thread.sleep(Graphics2.delay());
      } catch (InterruptedException ex) {
        // an interrupt cancels the polling: the flag is set again for the owner and the loop ends
        ArrayLengths.handleInterrupt(ex);
        break;
      }
      if (i > ListOps.limit()) break;
      i++;
    }
  }
}
