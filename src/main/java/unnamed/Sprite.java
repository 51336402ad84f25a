/*
 * Runs frame animations as scene layers, sharing two caches keyed by ListOps.toCacheKey(id):
 * parsed frame data (SpriteFrames) in sheetCache and decoded images (ImageTimer) in timerCache. On
 * each tick update() finds or requests both resources through Graphics2.requestResource, with kind
 * 1 for frame data and kind 0 for the image. It then advances frameIndex and releases the sprite
 * from the scene when its loops or time run out, and paint() draws the current frame's parts.
 * storeRecord and storeImage fill the caches from byte arrays, and expireImages and expireRecords
 * drop stale entries.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class Sprite extends Layer {
   /**
    * Read through getLayer; paint draws unmirrored only when the returned value is positive.
    */
   private int layer;
   private short id;
   private int offsetY;
   private int offsetX;
   /**
    * A negative value makes create set forever. Otherwise it is decremented each time the frame
    * sequence ends, and the sprite is released when it reaches 0 or less.
    */
   private byte loops = 0;
   private boolean forever;
   /**
    * Absolute time on Clock.now's scale, or -1 for no time limit. When it is not -1 it decides the
    * end of the animation in place of loops.
    */
   private long expireTime = 0L;
   /**
    * Position in the frame order (SpriteFrames.indices), not a layout index.
    */
   private int frameIndex;
   private ImageTimer imageHolder;
   /**
    * Shared by all sprites and indexed by id, so an id of 20 or more makes update throw; the catch
    * there logs it.
    */
   private static SpriteFrames[] slotTable = new SpriteFrames[20];
   private static SynchronizedTable timerCache = new SynchronizedTable();
   private static SynchronizedTable sheetCache = new SynchronizedTable();
   /**
    * Character table passed to the decode helpers with per-call keys to build the resource names
    * and the error prefix.
    */
   private static final short[] shortTable = new short[]{775, 772, 772, 771, 791, 790, 781, 834, 2513, 2514, 2514, 2517, 2497, 2496, 2523, 2452, 2657, 2646, 2646, 2564, 2641, 2644, 2624, 2629, 2640, 2625, 2564, 2625, 2626, 2626, 2629, 2641, 2640, 2635, 2590};

   /**
    * The slot is refreshed from the sheet cache by update, so sprites with the same id read the
    * same entry.
    */
   private SpriteFrames currentSlot() {
      return getSlotTable()[getId(this)];
   }

   // Reads the cell rectangles, the frame layouts and the frame order; returns null on any read error.
   private static SpriteFrames parseRecord(byte[] data) {
      try {
         SpriteFrames level = new SpriteFrames();
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream stream = new DataInputStream(byteStream);
         // Layout: byte cell count; per cell a byte, then ints x, y, width, height; short layout
         // count; per layout a byte part count and, per part, short, short, byte; short index
         // count and that many shorts.
         level.cells = new ImageRegion[ListOps.readByte(stream)];

         for(int cellIndex = 0; cellIndex < ArrayLengths.getCells(level).length; ++cellIndex) {
            ArrayLengths.getCells(level)[cellIndex] = new ImageRegion();
            // The leading byte of each cell record is read only to move past it.
            ListOps.readByte(stream);
            ArrayLengths.getCells(level)[cellIndex].x = GuardedAccess.readInt(stream);
            ArrayLengths.getCells(level)[cellIndex].y = GuardedAccess.readInt(stream);
            ArrayLengths.getCells(level)[cellIndex].width = GuardedAccess.readInt(stream);
            ArrayLengths.getCells(level)[cellIndex].height = GuardedAccess.readInt(stream);
         }

         level.layers = new FrameLayout[ListOps.readShort(stream)];

         for(int layerIndex = 0; layerIndex < ArrayLengths.getLayers(level).length; ++layerIndex) {
            ArrayLengths.getLayers(level)[layerIndex] = new FrameLayout();
            // The count is a signed byte, so a value above 127 reads as negative; the array
            // allocation then throws, and the catch returns null.
            byte partCount = ListOps.readByte(stream);
            ArrayLengths.getLayers(level)[layerIndex].offsetsX = new short[partCount];
            ArrayLengths.getLayers(level)[layerIndex].offsetsY = new short[partCount];
            ArrayLengths.getLayers(level)[layerIndex].cellIndices = new byte[partCount];

            for(int part = 0; part < partCount; ++part) {
               // paint uses getKeys as the x offset, getValues as the y offset and getBytes as the
               // cell index of each part.
               SafeAccess.getKeys(ArrayLengths.getLayers(level)[layerIndex])[part] = ListOps.readShort(stream);
               SafeAccess.getValues(ArrayLengths.getLayers(level)[layerIndex])[part] = ListOps.readShort(stream);
               Graphics2.getBytes(ArrayLengths.getLayers(level)[layerIndex])[part] = ListOps.readByte(stream);
            }
         }

         // Each index selects a layout, so one layout can appear several times in the played
         // order.
         short indexCount = ListOps.readShort(stream);
         level.indices = new short[indexCount];

         for(int index = 0; index < indexCount; ++index) {
            SafeAccess.getIndices(level)[index] = ListOps.readShort(stream);
         }

         return level;
      } catch (Exception e) {
         return null;
      }
   }

   @Override
   public final void update() {
      try {
         // Request the frame data again if it is still missing after a while.
         getSlotTable()[getId(this)] = (SpriteFrames)Clock.getEntry(sheets(), ListOps.toCacheKey(getId(this)));
         if (getSlotTable()[getId(this)] != null) {
            // A SpriteFrames with null indices is still pending. The request is repeated once its
            // start time is more than 3000 ms behind now, and elapsed is stamped again.
            if (SafeAccess.getIndices(getCurrentSlot(this)) == null && Clock.now() - Clock.getStartTime(getCurrentSlot(this)) > 3000L) {
               getCurrentSlot(this).elapsed = Clock.now();
               Graphics2.requestResource(Clock.getHandler(), (byte)1, getId(this));
            }
         } else {
            // The empty SpriteFrames goes into the cache before the request is sent. Later ticks then see
            // a pending entry rather than a missing one, and fall into the 3000 ms throttle.
            getSlotTable()[getId(this)] = new SpriteFrames();
            ListOps.put(sheets(), ListOps.toCacheKey(getId(this)), getSlotTable()[getId(this)]);
            getCurrentSlot(this).elapsed = Clock.now();
            Graphics2.requestResource(Clock.getHandler(), (byte)1, getId(this));
         }

         // The image is only looked up once the frame data has been parsed.
         if (SafeAccess.getIndices(getCurrentSlot(this)) != null) {
            this.imageHolder = (ImageTimer)Clock.getEntry(timers(), ListOps.toCacheKey(getId(this)));
            if (getImageHolder(this) == null) {
               this.imageHolder = new ImageTimer();
               ListOps.put(timers(), ListOps.toCacheKey(getId(this)), getImageHolder(this));
               // First tries bytes kept locally under a name built from a decoded string plus the
               // id. Only when that yields no image is kind 0 requested.
               getImageHolder(this).image = toImage(ArrayLengths.loadBytes(ArrayLengths.toKey(SafeAccess.buildName(new StringBuffer(decodeFirst(shortTable(), toInt(GuardedAccess.keyPartD()) ^ '\uDC6C', toInt(GuardedAccess.keyPartE()) ^ '\uDBE8', toInt(GuardedAccess.keyPartC()) ^ '\uD52E')), getId(this)))));
               if (ArrayLengths.getImage(getImageHolder(this)) == null) {
                  getImageHolder(this).lastTime = Clock.now();
                  Graphics2.requestResource(Clock.getHandler(), (byte)0, getId(this));
               }
            } else if (ArrayLengths.getImage(getImageHolder(this)) == null && Clock.now() - ArrayLengths.getLastTime(getImageHolder(this)) > 6000L) {
               getImageHolder(this).lastTime = Clock.now();
               Graphics2.requestResource(Clock.getHandler(), (byte)0, getId(this));
            }
         }

         // Example with four indices and loops 2: frameIndex goes 1, 2, 3, then 4 hits the end, so
         // loops becomes 1 and frameIndex 0. On the next pass, reaching 4 again drops loops to 0
         // and the sprite is released.
         if (getImageHolder(this) != null && ArrayLengths.getImage(getImageHolder(this)) != null && SafeAccess.getIndices(getCurrentSlot(this)) != null) {
            this.frameIndex = getFrameIndex(this) + 1;
            if (getFrameIndex(this) >= SafeAccess.getIndices(getCurrentSlot(this)).length) {
               // The expiry time is only checked when the sequence ends. Before it passes the
               // sequence restarts; after it passes the sprite is released.
               if (getExpireTime(this) != -1L) {
                  if (getExpireTime(this) - Clock.now() <= 0L) {
                     Clock.release(Graphics2.scene(), this);
                  } else {
                     this.frameIndex = 0;
                  }
               } else if (!isForever(this)) {
                  this.loops = (byte)(getLoops(this) - 1);
                  if (getLoops(this) <= 0) {
                     Clock.release(Graphics2.scene(), this);
                  } else {
                     this.frameIndex = 0;
                  }
               } else {
                  this.frameIndex = 0;
               }
            }

            // Stamping lastTime on every drawn tick keeps expireImages from dropping an image a
            // sprite still uses.
            getImageHolder(this).lastTime = Clock.now();
         }
      } catch (Exception e) {
         // Any failure during the tick is written to the error stream as a decoded prefix followed
         // by the exception text.
         ArrayLengths.printLine(GuardedAccess.errorStream(), ArrayLengths.toKey(SafeAccess.appendText(new StringBuffer(decodeSecond(shortTable(), toInt(Graphics2.keySeed()) ^ '\uDC2D', toInt(SafeAccess.keyPartF()) ^ 1751635, toInt(SafeAccess.getOffset()) ^ '\uD6FD')), ArrayLengths.exceptionText(e))));
      }
   }

   @Override
   public final void paint(GraphicsHelper graphics) {
      if (getImageHolder(this) != null && ArrayLengths.getImage(getImageHolder(this)) != null && SafeAccess.getIndices(getCurrentSlot(this)) != null) {
         // frameIndex picks an entry of the frame order, and that entry picks the layout to draw.
         FrameLayout frame = ArrayLengths.getLayers(getCurrentSlot(this))[SafeAccess.getIndices(getCurrentSlot(this))[getFrameIndex(this)]];

         for(int part = 0; part < SafeAccess.getKeys(frame).length; ++part) {
            // Each part names its cell by a byte index, and the cell gives the region of the
            // image that is drawn.
            ImageRegion cell = ArrayLengths.getCells(getCurrentSlot(this))[Graphics2.getBytes(frame)[part]];
            // A non-positive layer draws the frame mirrored.
            if (getLayer(this) > 0) {
               // Both branches place each part one pixel above its stored y offset.
               drawRegion(graphics, ArrayLengths.getImage(getImageHolder(this)), Graphics2.getLeft(cell), SafeAccess.getTop(cell), Clock.getRight(cell), ArrayLengths.getBottom(cell), 0, getOffsetX(this) + SafeAccess.getKeys(frame)[part], getOffsetY(this) + SafeAccess.getValues(frame)[part] - 1, 20);
            } else {
               // For the mirrored case the x offset is subtracted from offsetX and the anchor
               // changes from 20 to 24, so parts are laid out leftward from offsetX.
               drawRegion(graphics, ArrayLengths.getImage(getImageHolder(this)), Graphics2.getLeft(cell), SafeAccess.getTop(cell), Clock.getRight(cell), ArrayLengths.getBottom(cell), 2, getOffsetX(this) - SafeAccess.getKeys(frame)[part], getOffsetY(this) + SafeAccess.getValues(frame)[part] - 1, 24);
            }
         }
      }

   }

   /**
    * Returns the decoded string only when stateFlag is positive; otherwise null.
    */
   public static String decodeFirst(Object table, int keyA, int keyB, int keyC) {
      return ArrayLengths.stateFlag() > 0 ? GuardedAccess.decodeString((short[])table, keyA, keyB, keyC) : null;
   }

   /**
    * Drawing happens only while stateFlag is not negative.
    */
   public static void drawRegion(Object target, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
      if (ArrayLengths.stateFlag() >= 0) {
         ((GraphicsHelper)target).drawRegion((Image)image, srcX, srcY, width, height, transform, destX, destY, anchor);
      }

   }

   public static String decodeSecond(Object table, int keyA, int keyB, int keyC) {
      return SafeAccess.stateValue() >= 0 ? Graphics2.decodeSecond((short[])table, keyA, keyB, keyC) : null;
   }

   /**
    * Like the accessors below, it returns the sprite's field when its state check holds and a
    * zero, false or null default otherwise.
    */
   public static short getId(Object sprite) {
      return Decryptor.getKey() >= 0 ? ((Sprite)sprite).id : 0;
   }

   public static byte getLoops(Object sprite) {
      return Decryptor.getKey() >= 0 ? ((Sprite)sprite).loops : 0;
   }

   public static boolean isForever(Object sprite) {
      return SafeAccess.stateValue() >= 0 ? ((Sprite)sprite).forever : false;
   }

   public static long getExpireTime(Object sprite) {
      return SafeAccess.stateValue() > 0 ? ((Sprite)sprite).expireTime : 0L;
   }

   public static int getFrameIndex(Object sprite) {
      return Decryptor.getKey() > 0 ? ((Sprite)sprite).frameIndex : 0;
   }

   public static int getOffsetX(Object sprite) {
      return GuardedAccess.readyState() >= 0 ? ((Sprite)sprite).offsetX : 0;
   }

   public static int getOffsetY(Object sprite) {
      return Decryptor.getKey() >= 0 ? ((Sprite)sprite).offsetY : 0;
   }

   public static int getLayer(Object sprite) {
      return Clock.clockStatus() < 0 ? ((Sprite)sprite).layer : 0;
   }

   public static ImageTimer getImageHolder(Object sprite) {
      return SafeAccess.stateValue() >= 0 ? ((Sprite)sprite).imageHolder : null;
   }

   public static String decodeThird(Object table, int keyA, int keyB, int keyC) {
      return Decryptor.getKey() > 0 ? Clock.decodeChars((short[])table, keyA, keyB, keyC) : null;
   }

   public static SynchronizedTable timers() {
      return ArrayLengths.stateFlag() >= 0 ? timerCache : null;
   }

   /**
    * Creates the holder if none is cached and replaces its image with the decoded data. Unless
    * modeFlag is 1, the raw bytes are also saved under a name built from a decoded string plus the
    * id, which update can later load.
    */
   public static void storeImage(byte id, byte[] data) {
      ImageTimer holder = (ImageTimer)Clock.getEntry(timers(), ListOps.toCacheKey(id));
      if (holder == null) {
         holder = new ImageTimer();
         ListOps.put(timers(), ListOps.toCacheKey(id), holder);
      }

      holder.image = toImage(data);
      if (SafeAccess.modeFlag() != 1) {
         short[] table = shortTable();
         int seed = toInt(GuardedAccess.getSeed());
         GuardedAccess.saveRecord(ArrayLengths.toKey(SafeAccess.buildName(new StringBuffer(decodeThird(table, 0x1abe81 ^ toInt(ArrayLengths.keyPartA()), 0x1abdea ^ toInt(ArrayLengths.keyPartB()), 0x1ab587 ^ seed)), id)), data);
      }
   }

   public static SynchronizedTable sheets() {
      return Decryptor.getKey() >= 0 ? sheetCache : null;
   }

   /**
    * Parses only when the cached entry is missing or still pending (no indices), so a complete
    * entry is never replaced.
    */
   public static void storeRecord(short id, byte[] data) {
      if (SafeAccess.getIndices((SpriteFrames)Clock.getEntry(sheets(), ListOps.toCacheKey(id))) == null) {
         SpriteFrames level = parseLevel(data);
         ListOps.put(sheets(), ListOps.toCacheKey(id), level);
      }

   }

   public static Image toImage(Object data) {
      return ArrayLengths.stateFlag() >= 0 ? ImageDecoder.decode((byte[])data) : null;
   }

   public static int toInt(Object value) {
      return SafeAccess.stateValue() >= 0 ? GuardedAccess.toIntValue(value) : 0;
   }

   /**
    * Removes holders whose lastTime is more than 60000 ms old; any exception ends the sweep
    * quietly.
    */
   public static void expireImages() {
      try {
         Enumeration keys = ArrayLengths.keys(timers());

         while(Graphics2.hasMore(keys)) {
            String key = (String)Graphics2.next(keys);
            ImageTimer holder = (ImageTimer)Clock.getEntry(timers(), key);
            if (Clock.now() - GuardedAccess.getLastTime(holder) > 60000L) {
               SafeAccess.remove(timers(), key);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Entries older than 600000 ms (ten minutes) by start time are dropped. A sprite still using
    * that id finds nothing on its next update and requests the data again.
    */
   public static void expireRecords() {
      try {
         Enumeration keys = ArrayLengths.keys(sheets());

         while(Graphics2.hasMore(keys)) {
            String key = (String)Graphics2.next(keys);
            SpriteFrames level = (SpriteFrames)Clock.getEntry(sheets(), key);
            if (Clock.now() - ListOps.getStartTime(level) > 600000L) {
               SafeAccess.remove(sheets(), key);
            }
         }
      } catch (Exception e) {
      }

   }

   public static short[] shortTable() {
      return GuardedAccess.readyState() > 0 ? shortTable : null;
   }

   /**
    * The sprite joins the scene at once, and update fetches its resources on later ticks.
    */
   public static void create(short id, int offsetX, int offsetY, byte loops, short seconds, int layer) {
      Sprite sprite = new Sprite();
      sprite.id = id;
      sprite.offsetX = offsetX;
      sprite.offsetY = offsetY;
      sprite.loops = loops;
      if (getLoops(sprite) < 0) {
         sprite.forever = true;
      } else {
         sprite.forever = false;
      }

      if (seconds > 0) {
         // Example: seconds 5 at now 1000 gives expireTime 6000. A short times 1000 stays within
         // int range.
         sprite.expireTime = Clock.now() + (long)(seconds * 1000);
      } else {
         sprite.expireTime = -1L;
      }

      sprite.layer = layer;
      ListOps.addLayer(Graphics2.scene(), sprite);
   }

   public static SpriteFrames[] getSlotTable() {
      return Decryptor.getKey() >= 0 ? slotTable : null;
   }

   public static SpriteFrames parseLevel(Object data) {
      return SafeAccess.stateValue() >= 0 ? parseRecord((byte[])data) : null;
   }

   /**
    * Returns the shared slot for the sprite's id, or null when stateFlag is negative.
    */
   public static SpriteFrames getCurrentSlot(Object sprite) {
      return ArrayLengths.stateFlag() >= 0 ? ((Sprite)sprite).currentSlot() : null;
   }
}
