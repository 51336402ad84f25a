package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.Emulator;

/** A marker on the map, drawn with the image of its column. */
public class MarkerTest {

    @Test
    public void paintsTheImageOfItsOwnColumnAtTheCellsFoot() throws Exception {
        Emulator.start();
        Image mark = Image.createImage(2, 2);
        Graphics m = mark.getGraphics();
        m.setColor(0xff0000);
        m.fillRect(0, 0, 2, 2);
        // The image table is static; the image is taken out again right after painting.
        GuardedAccess.getImageTable().put(new Integer(3), mark);
        Image target = Image.createImage(100, 40);
        Graphics t = target.getGraphics();
        // A white background sets the red marker apart in the pixel read below.
        t.setColor(0xffffff);
        t.fillRect(0, 0, 100, 40);
        // Column 3, row 0: centred on x 84, its foot on y 27.
        new Marker(3, 0).paint(new GraphicsHelper(t));
        GuardedAccess.getImageTable().remove(new Integer(3));
        int[] rgb = new int[1];
        // (83, 25) lies inside the 2 by 2 image drawn around x 84, just above its foot at y 27.
        target.getRGB(rgb, 0, 1, 83, 25, 1, 1);
        assertEquals(0xff0000, rgb[0] & 0xffffff);
    }
}
