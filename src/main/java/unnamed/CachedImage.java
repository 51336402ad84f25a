package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An image together with the time it was loaded.
 */
public final class CachedImage {
	public Image image;
	public long loadedAt;
}
