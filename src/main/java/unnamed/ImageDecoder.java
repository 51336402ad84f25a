package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Turns image bytes into an Image; bytes that are missing or do not decode give null, the missing
 * image that the callers leave undrawn.
 */
public final class ImageDecoder {

    private ImageDecoder() {
    }

    public static Image decode(byte[] data) {
        if (data == null || data.length == 0)
            return null;
        // Only an image that fails to decode maps to null; other exceptions from createImage reach
        // the caller.
        try {
            return Image.createImage(data, 0, data.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
