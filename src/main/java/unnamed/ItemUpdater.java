/*
 * Runnable that sends one item action, with count 1, for each ready unit of the current actor; any
 * exception ends the loop early and is logged.
 */
package unnamed;

import main.Graphics2;
import main.ListOps;

final class ItemUpdater implements Runnable
{
    @Override
    public final void run()
	{
	    try
	    {
			MapCharacter c = Graphics2.getActor();
			for (int k = 0; k < ListOps.getUnits(c).length; k++)
	  		{
			     InventoryItem u = ListOps.getUnits(c)[k];
			     if (SafeAccess.isReady(u))
			     {
					ListOps.itemAction(Clock.getMessageType(),Graphics2.getUnitId(u),1);
				}
			}
	    } catch (Exception err)
	    {
	        ArrayLengths.logError(err);
	    }
	}
}
