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
      ListOps.pause(Clock.delayTime());
      GuardedAccess.tick();
      try {
        // the sleep wrapper does not declare InterruptedException; this lets it be caught
        if (false) {
          throw (InterruptedException) null;
        }
        Graphics2.sleep(Graphics2.delay());
      } catch (InterruptedException ex) {
        Streams.logError(ex);
      }
      if (i > ListOps.limit()) break;
      i++;
    }
  }
}
