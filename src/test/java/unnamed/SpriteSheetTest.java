/*
 * Cuts a vertical strip into equal-height frames and checks that a sprite sheet draws only the
 * requested frame, and draws nothing for an index below zero or past the last frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.Emulator;

public class SpriteSheetTest {

    /**
     * Alpha is masked off so that only the RGB value is compared.
     */
    private static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    @Test
    public void drawsTheFrameStripRowsAndSkipsFramesPastTheEnd() throws Exception {
        Emulator.start();
        // 100 rows of 24-row frames: 4 frames, frame 2 is rows 48 to 71 (blue), the rest red.
        Image strip = Image.createImage(4, 100);
        Graphics s = strip.getGraphics();
        s.setColor(0xff0000);
        s.fillRect(0, 0, 4, 100);
        s.setColor(0x0000ff);
        s.fillRect(0, 48, 4, 24);
        SpriteSheet sheet = new SpriteSheet(strip, 4, 24);

        Image target = Image.createImage(10, 30);
        Graphics t = target.getGraphics();
        t.setColor(0xffffff);
        t.fillRect(0, 0, 10, 30);
        GraphicsHelper g = new GraphicsHelper(t);
        // Frame 2 drawn at the top left must cover rows 0 to 23 in blue and leave row 24 white, so
        // exactly 24 rows are copied.
        sheet.draw(2, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(0x0000ff, pixel(target, 0, 0));
        assertEquals(0x0000ff, pixel(target, 3, 23));
        assertEquals(0xffffff, pixel(target, 0, 24));

        // The colour is still white, so this clears the target before the out-of-range draws.
        t.fillRect(0, 0, 10, 30);
        // With 4 frames, index 4 is one past the end and -1 is before the start; both must leave
        // the target white.
        sheet.draw(4, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        sheet.draw(-1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(0xffffff, pixel(target, 0, 0));
    }
}
