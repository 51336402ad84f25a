/*
 * Checks that an image packet from the server (a short key followed by PNG bytes) is decoded and
 * found again by loadImage under that key, with its width and height intact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import main.Emulator;
import main.GameController;

/** Images the server sends, kept in their caches by key. */
public class ImageCacheTest {

    /**
     * The layout the image handler reads: a two-byte key, then the image bytes to the end of the
     * payload.
     */
    static byte[] message(int key, byte[] data) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(key);
        out.write(data);
        return bytes.toByteArray();
    }

    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ImageIO writes a blank ARGB PNG, giving valid image data of a known size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", bytes);
        return bytes.toByteArray();
    }

    @Test
    public void imageFromTheServerIsFoundAgainByItsKey() throws Exception {
        Emulator.start();
        new GameController().handleEvent(new Packet(GameController.IMAGE, message(7, png(3, 2))));
        CachedImage cached = ImageCache.loadImage((short) 7);
        assertEquals(3, cached.image.getWidth());
        assertEquals(2, cached.image.getHeight());
    }
}
