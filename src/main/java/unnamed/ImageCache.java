/*
 * ImageCache looks up images and stream records by a short key in shared tables, creating and
 * registering an empty entry on a miss. loadImage builds a name from the key table, seed values
 * and the key, then decodes an image from it. If that fails it tries a resource path built the
 * same way, at most once per ten seconds per entry. cacheImage stores caller-supplied bytes in the
 * same table. Each helper runs only when its guard passes and returns null or 0 otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.ListOps;
import main.Graphics2;

public final class ImageCache
{
    public static SynchronizedTable primaryCache = new SynchronizedTable();
    public static SynchronizedTable secondaryCache = new SynchronizedTable();
    
    /**
     * Read only through getKeyTable, which passes it as the first argument to decodeA and decodeB.
     * Nothing here writes to it.
     */
    private static final short[] keyTable = {
        789, 790, 790, 789, 787, 772,  848, 3187, 3129, 3130, 
        3130, 3075, 3133, 3113, 3112, 3123, 3187, 1158, 1240, 1222, 1231
    };
    
    /**
     * On a miss this creates an empty buffer, registers it in recordTable and touches the key in
     * the stamp table. Later calls then find that entry and skip the touch.
     */
    public static StreamBuffer loadRecord(final short key) {
        StreamBuffer record = (StreamBuffer)Clock.lookup(GuardedAccess.recordTable(), ListOps.keyOf(key));
        if (record == null) {
            record = new StreamBuffer();
            ListOps.put(GuardedAccess.recordTable(), ListOps.keyOf(key), record);
            SafeAccess.touchRecord(Clock.stampTable(), key);
        }
        return record;
    }
    
    public static Image loadImageFrom(final Object path) {
        return (Clock.guardTime() < 0) ? GameCanvas.loadImage((String)path) : null;
    }
    
    /**
     * An entry that already has a payload is returned without further work. Any exception returns
     * null, and an entry created before the throw stays in the table without an image.
     */
    public static CachedImage loadImage(final short key) {
        try {
            CachedImage cached = (CachedImage)Clock.lookup(ListOps.imageTable(), ListOps.keyOf(key));
            if (cached == null || ArrayLengths.payloadOf(cached) == null) {
                if (cached == null) {
                    cached = new CachedImage();
                    ListOps.put(ListOps.imageTable(), ListOps.keyOf(key), cached);
                }
                // The prefix is rebuilt from the key table and three seed values XORed with
                // constants each time an image is missing, rather than being stored.
                final short[] alphabet = getKeyTable();
                final int seed = intOf(SafeAccess.keySeed());
                final int rA = 0x1abe65 ^ intOf(SafeAccess.seedA());
                final int rB = 0x1ac243 ^ intOf(ArrayLengths.seedA2());
                final int rC = 0x1ab114 ^ seed;
                final Object namePrefix = decodeA(alphabet, rA, rB, rC);
                // The key is appended to the prefix, and the result is encoded, turned into bytes
                // and decoded as the image.
                final byte[] imageData = ArrayLengths.toBytes(ArrayLengths.encodeKey(SafeAccess.appendChars(new StringBuffer((String)namePrefix), key)));
                cached.image = decodeImage(imageData);
                // A missing image is retried at most once every 10 seconds.
                if (ArrayLengths.payloadOf(cached) == null && Clock.now() / 1000L - Clock.lastLoad(cached) > 10L) {
                    // The stamp is set before the fallback runs, so a failed attempt still starts
                    // a new window. If Clock.lastLoad gives 100, a call at 105 s sees 5 and skips,
                    // while a call at 111 s sees 11 and retries.
                    cached.loadedAt = (int)(Clock.now() / 1000L);
                    // Negative keys skip the path fallback.
                    if (key >= 0) {
                        final short[] alphabet2 = getKeyTable();
                        final int seed2 = intOf(GuardedAccess.seedB());
                        final int rA2 = 0x1ac5cd ^ intOf(Clock.seedKey());
                        final int rB2 = 0x1aaeae ^ intOf(ListOps.seed());
                        final int rC2 = 0x1acdd4 ^ seed2;
                        final Object pathPrefix = decodeB(alphabet2, rA2, rB2, rC2);
                        final StringBuffer pathStart = SafeAccess.appendChars(new StringBuffer((String)pathPrefix), key);
                        final short[] alphabet3 = getKeyTable();
                        final int seed3 = intOf(Clock.seedC());
                        final int rA3 = 0x1aaf88 ^ intOf(GuardedAccess.seedD());
                        final int rB3 = 0x1aaf9f ^ intOf(Graphics2.seedG());
                        final int rC3 = 0x1acc43 ^ seed3;
                        final String pathSuffix = decodeB(alphabet3, rA3, rB3, rC3);
                        // The path is prefix, key and suffix, encoded. loadImageFrom returns null
                        // unless Clock.guardTime() is negative.
                        final Object path = ArrayLengths.encodeKey(SafeAccess.appendString(pathStart, pathSuffix));
                        cached.image = loadImageFrom(path);
                    }
                    // If the image is still missing and the flag has expired, the key is touched
                    // in the stamp table and the time is stamped again.
                    if (ArrayLengths.payloadOf(cached) == null && Clock.isExpired(SafeAccess.cacheFlag())) {
                        SafeAccess.touch(Clock.stampTable(), key);
                        cached.loadedAt = (int)(Clock.now() / 1000L);
                    }
                    Clock.now();
                }
            }
            return cached;
        } catch (Exception e) {
            return null;
        }
    }
      
    /**
     * The entry is put again even when it already exists. Empty data keeps any existing image.
     * Undecodable data or a null array throws inside the try, so the old image stays and the
     * exception is swallowed.
     */
    public static void cacheImage(final short key, final byte[] data) {
        try {
            CachedImage cached = (CachedImage)Clock.lookup(ListOps.imageTable(), ListOps.keyOf(key));
            if (cached == null) {
                cached = new CachedImage();
            }
            ListOps.put(ListOps.imageTable(), ListOps.keyOf(key), cached);
            if (data.length > 0) {
                cached.image = loadFromBytes(data, 0, data.length);
            }
            else {
                // No data: only record the attempt time.
                cached.loadedAt = (int)(Clock.now() / 1000L);
            }
            Clock.now();
        }
        catch (Exception e) {}
    }
    
    public static short[] getKeyTable() {
        return (ArrayLengths.guardValue() > 0) ? ImageCache.keyTable : null;
    }
    
    /**
     * Decodes only while ListOps.guardSize() is positive.
     */
    public static Image loadFromBytes(final Object data, final int off, final int len) {
        return (ListOps.guardSize() > 0) ? Image.createImage((byte[])data, off, len) : null;
    }
    
    public static Image decodeImage(final Object o) {
        return (ArrayLengths.guardValue() >= 0) ? ImageDecoder.decode((byte[])o) : null;
    }
    
    public static String decodeA(final Object keys, final int arg1, final int arg2, final int arg3) {
        return (SafeAccess.check() >= 0) ? GuardedAccess.decodeShorts((short[])keys, arg1, arg2, arg3) : null;
    }
    
    public static String decodeB(final Object obj, final int a, final int b, final int c) {
        return (Clock.guardTime() < 0) ? ListOps.decodeChars((short[])obj, a, b, c) : null;
    }
    
    /**
     * Converts through GuardedAccess.intValue, giving 0 when guardCount() is negative.
     */
    public static int intOf(final Object o) {
        return (GuardedAccess.guardCount() >= 0) ? GuardedAccess.intValue(o) : 0;
    }
}
