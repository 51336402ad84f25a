/*
 * Animation holds a position, a kind and a frame counter for a short sprite-sheet effect.
 * advance() moves the frame on, either on every call or on every second call through tick, and
 * draw() uses the kind to pick a sheet, a cell size and an offset. The static accessors read
 * fields only when a guard call passes and return 0 otherwise. Nothing here bounds frame or wraps
 * it, so the caller decides when the effect ends.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class Animation
{
    public int frame;
    private int x;
    private int y;
    private int type;
    /**
     * Counts advance() calls for types 1 to 5 only: the first call makes tick 1 and leaves the
     * frame alone, and the second makes tick 2 and steps the frame.
     */
    private int tick;
    
    public Animation(final int x, final int y, final int type) {
        this.frame = 0;
        this.tick = 0;
        this.x = x;
        this.y = y;
        this.type = type;
    }
    
    // Type 0 advances every call; types 1 to 5 advance every second tick.
    public final void advance() {
        // A type outside 0 to 5 changes neither counter. When typeOf's guard fails it reports 0,
        // so the object then steps like type 0.
        if (typeOf(this) == 1) {
            this.tick = tickOf(this) + 1;
            if (tickOf(this) % 2 == 0) {
                this.frame = ListOps.frameOf(this) + 1;
            }
        }
        else if (typeOf(this) == 0) {
            this.frame = ListOps.frameOf(this) + 1;
        }
        else if (typeOf(this) == 2 || typeOf(this) == 3 || typeOf(this) == 4 || typeOf(this) == 5) {
            this.tick = tickOf(this) + 1;
            if (tickOf(this) % 2 == 0) {
                this.frame = ListOps.frameOf(this) + 1;
            }
        }
    }
    
    /**
     * Each branch reads one cell from a vertical strip at source x 0 and source y frame times the
     * cell height. For type 1 at frame 3 that is rows 60 to 79. Type 2 steps by 15 rows but copies
     * only 14. Types 2 to 5 are drawn 20 right and 4 down from the position, anchored TOP|LEFT
     * (20). Type 1 is anchored BOTTOM|HCENTER (33).
     */
    public final void draw(final GraphicsHelper g) {
        if (typeOf(this) == 0) {
            drawPart(g, Graphics2.imageA(), 0, ListOps.frameOf(this) * 3, 3, 3, 0, xOf(this), yOf(this), 0);
        }
        else if (typeOf(this) == 1) {
            drawPart(g, Graphics2.imageB(), 0, ListOps.frameOf(this) * 20, 20, 20, 0, xOf(this), yOf(this), 33);
        }
        else if (typeOf(this) == 2) {
            drawPart(g, Graphics2.imageC(), 0, ListOps.frameOf(this) * 15, 14, 15, 0, xOf(this) + 20, yOf(this) + 4, 20);
        }
        else if (typeOf(this) == 3) {
            drawPart(g, ListOps.imageD(), 0, ListOps.frameOf(this) << 3, 8, 8, 0, xOf(this) + 20, yOf(this) + 4, 20);
        }
        else if (typeOf(this) == 4) {
            drawPart(g, ArrayLengths.imageStep4(), 0, ListOps.frameOf(this) << 3, 8, 8, 0, xOf(this) + 20, yOf(this) + 4, 20);
        }
        else if (typeOf(this) == 5) {
            drawPart(g, ArrayLengths.imageStep5(), 0, ListOps.frameOf(this) * 14, 14, 14, 0, xOf(this) + 20, yOf(this) + 4, 20);
        }
    }
    
    /**
     * Draws only while Clock.guardTime() is negative. g and img are cast, so arguments of the
     * wrong type throw ClassCastException.
     */
    public static void drawPart(final Object g, final Object img, final int srcX, final int srcY, final int w, final int h, final int transform, final int x, final int y, final int anchor) {
        if (Clock.guardTime() < 0) {
            ((GraphicsHelper)g).drawRegion((Image)img, srcX, srcY, w, h, transform, x, y, anchor);
        }
    }
    
    /**
     * This accessor and the three below return the field only when their guard holds, and 0
     * otherwise.
     */
    public static int typeOf(final Object o) {
        return (Decryptor.getKey() >= 0) ? ((Animation)o).type : 0;
    }

    public static int xOf(final Object o) {
        return (SafeAccess.check() >= 0) ? ((Animation)o).x : 0;
    }

    public static int yOf(final Object o) {
        return (ListOps.guardSize() > 0) ? ((Animation)o).y : 0;
    }
    
    public static int tickOf(final Object o) {
        return (GuardedAccess.guardCount() > 0) ? ((Animation)o).tick : 0;
    }
}
