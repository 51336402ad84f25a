/*
 * Pushes one frame at stored coordinates a stored number of times, after passing 33 to ListOps and
 * SafeAccess. The static accessors xOf, yOf and countOf return their field only while an outside
 * check passes and 0 otherwise, so run may then push at 0 or skip the loop.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

final class Animator implements Runnable
{
   private final int count;
   private final int x;
   private final int y;

   Animator(final int count, final int x, final int y)
   {
      this.count = count;
      this.x = x;
      this.y = y;
   }

   public static int xOf(final Object o)
   {
      if (Decryptor.getKey() >= 0)
         return ((Animator) o).x;
      else
         return 0;
   }

   public static int yOf(final Object o)
   {
      if (ListOps.getCount() > 0)
         return ((Animator) o).y;
      else
         return 0;
   }

   public static int countOf(final Object o)
   {
      if (Clock.getCountdown() <= 0)
         return ((Animator) o).count;
      else
         return 0;
   }

   @Override
   public final void run()
   {
      ListOps.setPriorityLevel(33);
      SafeAccess.selectSkill(Clock.getPriority(), 33);

      // countOf is re-read on every pass, and a RuntimeException from pause is ignored so the loop
      // carries on.
      for (int i = 0; i < countOf(this); i++)
      {
         GuardedAccess.pushFrame(Clock.getPriority(), 33, xOf(this), yOf(this));
         try
         {
            Graphics2.pause(20L);
         }
         catch (final RuntimeException ex)
         {
         }
      }
   }
}
