/*
 * Maps sprite indices to regions of five atlas images, using a table of five-int rows read from a
 * resource, and falls back to per-index standalone images kept in a timed cache. Construction or
 * initialize() loads the table, loadImages() fills the image array, and drawCachedImage() then
 * either draws the atlas region or looks up, decodes, requests and draws a cached image. Cache
 * records note when they were last drawn and when an image was last requested, so
 * purgeStaleEntries() can evict idle ones and a missing image is re-requested only after a minute.
 * Most accessors return null or 0 when their guard check fails.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

import main.Decryptor;
import main.GameCanvas;
import main.Graphics2;
import main.ListOps;

public final class SpriteAtlas
{
	/**
	 * Per-index ImageTimer records keyed by ListOps.keyFor(index); shared by the drawing, storing,
	 * readiness and purging methods.
	 */
	private static SynchronizedTable cacheStore = new SynchronizedTable();

	/** image list */
	private static Image[] images;
	/**
	 * Allocated by loadTable() as count rows of five ints; column 0 selects an image and columns
	 * 1-4 are passed as the region.
	 */
	public static int[][] entryTable;

	public short x;
	public short y;
	public short width;
	public short height;

	/** encoded string table */
	private static final short[] encodedData = new short[]
	{
		347, 285, 281, 275, 347, 310, 285, 275, 324, 346, 260, 282, 275, 3213, 3275,
			3279, 3269, 3213, 3296, 3275, 3269, 3219, 3212, 3282, 3276, 3269, 1317, 1379, 1383, 1389, 1317, 1352, 1379,
			1389, 1336, 1316, 1402, 1380, 1389, 2149, 2083, 2087, 2093, 2149, 2056, 2083, 2093, 2169, 2148, 2106, 2084,
			2093, 3115, 3181, 3177, 3171, 3115, 3142, 3181, 3171, 3120, 3114, 3188, 3178, 3171, 1621, 1617, 1636, 1618,
			1622, 1626, 1628, 1630
		};
	
	/**
	 * Loads the entry table as a side effect, through ensureLoaded().
	 */
	public SpriteAtlas()
	{
		ensureLoaded();
	}

	/**
	 * The fields are shorts, so arguments outside -32768..32767 wrap; 40000 becomes -25536.
	 */
	public SpriteAtlas(int cellX, int cellY, int cellWidth, int cellHeight)
	{
		x = (short)cellX;
		y = (short)cellY;
		width = (short)cellWidth;
		height = (short)cellHeight;
	}

	/**
	 * Returns column 4 of the row, the last region value handed to drawRegion; an index past the
	 * table throws ArrayIndexOutOfBoundsException.
	 */
	public static int getEntryHeightIndex(int index)
	{
		return Graphics2.entries()[index][4];
	}

	/**
	 * Evicts each record whose startTime, refreshed on every draw, is more than 180000 ms (three
	 * minutes) behind Clock.now(); any exception ends the scan silently and leaves later keys in
	 * place.
	 */
	public static void purgeStaleEntries()
	{
		try
		{
			Enumeration enumer = ArrayLengths.keys(getCacheStore());

			while (Graphics2.hasMore(enumer))
			{
				String key = (String)Graphics2.next(enumer);

				ImageTimer timer = (ImageTimer)Clock.lookup(getCacheStore(), key);
				if (Clock.now() - GuardedAccess.getStartTime(timer) > 180000L)
				{
					SafeAccess.evict(getCacheStore(), key);
				}
			}
			return;
		}
		catch (Exception ex)
		{
		}
	}

	
	/**
	 * Used when image bytes arrive for an index: reuses or creates its cache record, decodes the
	 * bytes into it, and persists the raw bytes under the same key unless SafeAccess.flagB() is 1.
	 */
	public static void storeImageData(int index, byte[] data)
	{
		ImageTimer timer = (ImageTimer)Clock.lookup(getCacheStore(), ListOps.keyFor(index));
		if (timer == null)
		{
			timer = new ImageTimer();
			ListOps.put(getCacheStore(), ListOps.keyFor(index), timer);
		}
		timer.image = decodeImage(data);
		
		if(SafeAccess.flagB()==1){
			return;
		}else{
			GuardedAccess.persist(ListOps.keyFor(index), data);
		}
	}

	/**
	 * The atlas is used only when the index is inside the table and all four region values are
	 * below the chosen image's width or height; the index test comes first so the || chain stops
	 * before reading a missing row. Example: on a 128-wide image, a row whose column 3 is 128
	 * sends drawing to the cache path.
	 */
	public static void drawCachedImage(GraphicsHelper g, int index, int x, int y, int trans, int anchor)
	{
		if (index >= Graphics2.entries().length
				|| (Graphics2.entries()[index][1]) >= imageWidth(getImages()[Graphics2.entries()[index][0]])
				|| (Graphics2.entries()[index][3]) >= imageWidth(getImages()[Graphics2.entries()[index][0]])
				|| (Graphics2.entries()[index][2]) >= imageHeight(getImages()[Graphics2.entries()[index][0]])
				|| (Graphics2.entries()[index][4]) >= imageHeight(getImages()[Graphics2.entries()[index][0]]))
		{
			// First miss: create the record, try the local resource named by the key, and if that
			// yields no image, stamp lastTime and ask for the icon.
			ImageTimer timer = (ImageTimer)Clock.lookup(getCacheStore(), ListOps.keyFor(index));
			if (timer == null)
			{
				
					timer = new ImageTimer();
					ListOps.put(getCacheStore(), ListOps.keyFor(index), timer);
					timer.image = decodeImage(ArrayLengths.readResource(ListOps.keyFor(index)));
					if (ArrayLengths.getImage(timer) == null)
					{
						timer.lastTime = Clock.now();
						ListOps.requestIcon(Clock.currentKey(), index);
					}

			}
			else if (ArrayLengths.getImage(timer) == null && Clock.now() - ArrayLengths.getLastTime(timer) > 60000L)
			{
				// The image is still missing and more than 60000 ms have passed since the last
				// request, so ask again; within that gap nothing is drawn.
				timer.lastTime = Clock.now();
				ListOps.requestIcon(Clock.currentKey(), index);
			}
			if (timer != null)
			{
				if (ArrayLengths.getImage(timer) != null)
				{
					
					drawRegion(g, ArrayLengths.getImage(timer), 0, 0, imageWidth(ArrayLengths.getImage(timer)), imageHeight(ArrayLengths.getImage(timer)), trans, x, y, anchor);
				}
					// Stamped even when nothing was drawn, so a record that is still being asked
					// for is not purged.
					timer.startTime = Clock.now();

			}
		}
		else
		{
			// Atlas path: columns 1-4 of the row go straight through as the region of the image
			// picked by column 0.
			drawRegion(g, getImages()[Graphics2.entries()[index][0]], (Graphics2.entries()[index][1]), (Graphics2.entries()[index][2]), (Graphics2.entries()[index][3]), (Graphics2.entries()[index][4]), trans, x, y, anchor);
			
		}
	}

	/**
	 * Mirrors the lookup in drawCachedImage() without drawing or touching startTime: true for a
	 * usable atlas region or a cached image, false on the call that creates the record even if the
	 * local resource decoded, and false on each re-request.
	 */
	public static boolean isCacheReady(int index)
	{
		if (index >= Graphics2.entries().length
				|| (Graphics2.entries()[index][1]) >= imageWidth(getImages()[Graphics2.entries()[index][0]])
				|| (Graphics2.entries()[index][3]) >= imageWidth(getImages()[Graphics2.entries()[index][0]])
				|| (Graphics2.entries()[index][2]) >= imageHeight(getImages()[Graphics2.entries()[index][0]])
				|| (Graphics2.entries()[index][4]) >= imageHeight(getImages()[Graphics2.entries()[index][0]]))
		{
			ImageTimer timer = (ImageTimer)Clock.lookup(getCacheStore(), ListOps.keyFor(index));
			if (timer == null)
			{
				timer = new ImageTimer();
				ListOps.put(getCacheStore(), ListOps.keyFor(index), timer);
				timer.image = decodeImage(ArrayLengths.readResource(ListOps.keyFor(index)));
				if (ArrayLengths.getImage(timer) == null)
				{
					timer.lastTime = Clock.now();
					ListOps.requestIcon(Clock.currentKey(), index);
				}
				return false;
			}
			else if (ArrayLengths.getImage(timer) == null && Clock.now() - ArrayLengths.getLastTime(timer) > 60000L)
			{
				timer.lastTime = Clock.now();
				ListOps.requestIcon(Clock.currentKey(), index);
				return false;
			}
			else if (ArrayLengths.getImage(timer) != null)
			{
				return true;
			}

		}
		return true;
	}

	/**
	 * getImages() then yields null until loadImages() runs again.
	 */
	public static void clearImages()
	{
		images = null;
		SafeAccess.release();
		
	}

	/**
	 * Each of the five names comes from decoding the shared short table with keys built by XOR-ing
	 * a constant with toKey() of a value from another class; array positions 0-4 are what column 0
	 * of an entry refers to.
	 */
	public static void loadImages()
	{
		images = null;
		SafeAccess.release();
		Image img0 = loadImage(decodeB(getEncodedData(), 0x1ac5c2 ^ toKey(ListOps.getKeyC()), 0x1aab69 ^ toKey(GuardedAccess.getKeyB()), 0x1ab3f6 ^ toKey(GuardedAccess.getKeyA())));
		Image img1 = loadImage(decodeA(getEncodedData(), 0x1aab09 ^ toKey(Clock.getKeyA()), 0x1ac589 ^ toKey(ListOps.getKeyE()), 0x1acdcb ^ toKey(ListOps.getKeyD())));
		Image img2 = loadImage(decodeC(getEncodedData(), 0x1ab270 ^ toKey(ListOps.getKeyH()), 0x1aab69 ^ toKey(GuardedAccess.getKeyB()), 0x1aabed ^ toKey(GuardedAccess.getKeyC())));
		Image img3 = loadImage(decodeD(getEncodedData(), 0x1aaea4 ^ toKey(SafeAccess.getKeyA()), 0x1aa789 ^ toKey(Clock.getKeyC()), 0x1aa2ac ^ toKey(Clock.getKeyB())));
		Image img4 = loadImage(decodeD(getEncodedData(), 0x1abe31 ^ toKey(Clock.getKeyD()), 0x1aa70d ^ toKey(Clock.getKeyE()), 0x1ac9c7 ^ toKey(ArrayLengths.getKeyA())));
		images = new Image[]
		{
			img0, img1, img2, img3, img4
		};
		createRgbImage(new int[]
		{
			-2013265920
		}, 1, 1, true);
	}

	/**
	 * Constructs an instance only for the constructor's table-loading side effect.
	 */
	public static void initialize()
	{
		new SpriteAtlas();
	}

	/**
	 * Reads a short count, then for each row one value via GuardedAccess.readValue followed by
	 * four shorts, in that order, so the resource layout must match exactly; an error is logged
	 * and rows already read stay filled.
	 */
	private static void loadTable()
	{
		try
		{
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(ArrayLengths.readResource(decodeA(getEncodedData(), 0x1ac526 ^ toKey(ListOps.getKeyI()), 0x1abe97 ^ toKey(GuardedAccess.getKeyD()), 0x1aade4 ^ toKey(ListOps.getKeyG())))));
			short count = ListOps.readShort(dis);
			entryTable = (int[][])Graphics2.newArray(GuardedAccess.arrayClass(), new int[]
			{
				count, 5
			});
			int i = 0;
			while (i < count)
			{
				Graphics2.entries()[i][0] = GuardedAccess.readValue(dis);
				
				Graphics2.entries()[i][1] = ListOps.readShort(dis);
				Graphics2.entries()[i][2] = ListOps.readShort(dis);
				Graphics2.entries()[i][3] = ListOps.readShort(dis);
				Graphics2.entries()[i][4] = ListOps.readShort(dis);

				i++;
			}
			return;
		}
		catch (Exception ex)
		{
			ArrayLengths.logError(ex);
		}
	}

	public static Image[] getImages()
	{
		// Returns null when Decryptor.getKey() is negative, otherwise the array set by
		// loadImages().
		if (Decryptor.getKey() < 0)
		{
			return null;
		}
		return images;
	}

	public static int imageHeight(Object img)
	{
		if (GuardedAccess.checkA() <= 0)
		{
			return 0;
		}
		return ((Image)img).getHeight();
	}

	public static void ensureLoaded()
	{
		if (GuardedAccess.checkA() < 0)
		{
			return;
		}
		loadTable();
	}

    /**
     * Each decode variant forwards the same arguments to a different class's decode; this one
     * returns null whenever Clock.checkB() is zero or positive.
     */
    public static String decodeA(Object arr, int pixel, int module, int seed){
        if (Clock.checkB() >= 0)
        return null;
        return Graphics2.decode((short[])arr, pixel, module, seed);
    }

    public static short[] getEncodedData(){
        if (Decryptor.getKey() <= 0)
        return null;
        return encodedData;
    }

    public static String decodeB(Object arr, int pixel, int module, int seed){
        if (ArrayLengths.flagA() <= 0)
        return null;
        return SafeAccess.decode((short[])arr, pixel, module, seed);
    }

    public static String decodeC(Object arr, int pixel, int module, int seed){
        if (SafeAccess.flagC() <= 0)
        return null;
        return Clock.decode((short[])arr, pixel, module, seed);
    }

    public static String decodeD(Object arr, int pixel, int module, int seed){
        if (GuardedAccess.checkA() <= 0)
        return null;
        return GuardedAccess.decode((short[])arr, pixel, module, seed);
    }

    public static Image createRgbImage(Object rgb, int width, int height, boolean process){
        if (ListOps.flagB() < 0)
             return null;
        return Image.createRGBImage((int[])rgb, width, height, process);
    }

    public static Image loadImage(Object name){
        if (ArrayLengths.flagA() < 0)
            return null;
        return GameCanvas.loadImage((String) name);
    }

    public static SynchronizedTable getCacheStore(){
        if (Decryptor.getKey()<=0)
         return null;
         return cacheStore;
    }

    public static int imageWidth(Object img){
        if (Decryptor.getKey() <= 0)
            return 0;
        return ((Image) img).getWidth();
    }

    public static int toKey(Object val){
        if (Decryptor.getKey() < 0)
            return 0;
        return GuardedAccess.hashKey(val);
    }

    /**
     * Draws nothing when Clock.checkB() is positive; otherwise casts and forwards every argument
     * unchanged.
     */
    public static void drawRegion(Object graphics,Object image,int x1,int y1,int x2,int y2,int trans,int x,int y,int anchor){
        if (Clock.checkB() > 0)
         return;
        ((GraphicsHelper)graphics).drawRegion((Image)image,x1,y1,x2,y2,trans,x,y,anchor);
    }

    /**
     * Returns null when GuardedAccess.checkA() is negative, otherwise whatever ImageDecoder
     * produces from the bytes.
     */
    public static Image decodeImage(Object byts){
        if (GuardedAccess.checkA() < 0)
         return null;
        return ImageDecoder.decode((byte[])byts);
    }


}
