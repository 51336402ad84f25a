package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An item that moves on the map from its start point to a target. */
public class DroppedItemTest {

    @Test
    public void movingItemSentOnStepsAQuarterOfTheWayFromItsStart() {
        // From (10, 20) toward (50, 60), then sent on to (90, 100).
        DroppedItem item = new DroppedItem((short) 0, (short) 0, 10, 20, 50, 60);
        // Both moves come out of the 80 pixels from the start (10, 20) to (90, 100): 80 / 4 = 20
        // on each axis.
        item.moveTo(90, 100);
        assertEquals(20, item.dx);
        assertEquals(20, item.dy);
    }
}
