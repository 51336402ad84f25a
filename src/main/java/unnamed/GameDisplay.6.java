package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class GameDisplay {

    /**
     * Runs its check only on ticks that are multiples of 700, and the random draw comes last so it
     * is consumed only when every level test passes.
     */
    public static void tick() {
        // The level must equal 64 while lying outside 62..65, so the block never runs.
        if (Graphics2.getTick() % 700 == 0 && GuardedAccess.getLevel() != 0 &&
                GuardedAccess.getLevel() > 4 &&
                (GuardedAccess.getLevel() < 16 || GuardedAccess.getLevel() > 18) &&
                (GuardedAccess.getLevel() < 24 || GuardedAccess.getLevel() > 27) && GuardedAccess.getLevel() != 22 &&
                GuardedAccess.getLevel() != 33 && GuardedAccess.getLevel() != 34 &&
                GuardedAccess.getLevel() != 38 && GuardedAccess.getLevel() != 57 && GuardedAccess.getLevel() != 58 &&
                GuardedAccess.getLevel() != 60 && GuardedAccess.getLevel() != 68 &&
                (GuardedAccess.getLevel() < 70 || GuardedAccess.getLevel() > 75) && GuardedAccess.getLevel() != 81 &&
                (GuardedAccess.getLevel() < 39 || GuardedAccess.getLevel() > 44) &&
                (GuardedAccess.getLevel() < 46 || GuardedAccess.getLevel() > 48) && GuardedAccess.getLevel() != 56 &&
                (GuardedAccess.getLevel() < 62 || GuardedAccess.getLevel() > 65) && GuardedAccess.getLevel() != 29 &&
                GuardedAccess.getLevel() != 35 && GuardedAccess.getLevel() != 50 &&
                GuardedAccess.getLevel() != 51 && GuardedAccess.getLevel() != 52 && GuardedAccess.getLevel() == 64 &&
                ListOps.nextInt(0, 8) % 2 == 0) {
        }
    }

    /**
     * Marks the display dirty, then blocks the calling thread on the shared lock for at most 10
     * seconds or until resume notifies it.
     */
    public static void pause() {
        // Set before waiting so other threads see the dirty state while this one is parked.
        dirty = true;
        synchronized (getLock()) {
            try {
                // The 10000 ms cap means a missed notify stalls the caller for 10 seconds rather
                // than forever; an interrupt just ends the wait early and is swallowed.
                SafeAccess.waitOn(getLock(), 10000L);
            } catch (InterruptedException interruptedException) {
            }
        }
    }

    /**
     * Does nothing unless graphics report ready, so a pause with no matching ready state only ends
     * through its timeout.
     */
    public static void resume() {
        if (Graphics2.isReady()) {
            dirty = false;
            // The notify must happen while holding the same monitor that pause waits on, or the
            // platform throws IllegalMonitorStateException.
            synchronized (getLock()) {
                Clock.notifyLock(getLock());
            }
        }
    }

    /**
     * Reads the blob for the current level in a fixed order: two chars, a count, then one char per
     * grid cell. Changing this order misreads every later value.
     */
    public static void loadTables() {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(getByteBlobs()[GuardedAccess.getLevel()]));
        frameCounter = (char) GuardedAccess.readChar(in);
        score = (char) GuardedAccess.readChar(in);
        // The new array's length comes from the stream, so a corrupt count can raise
        // NegativeArraySizeException or exhaust memory.
        charBuffer = new char[GuardedAccess.readCount(in)];
        // Reads columns times rows chars, for example 10 by 8 gives 80 reads. A short blob raises
        // EOFException here.
        for (int i = 0; i < Graphics2.getColumnCount() * Graphics2.getRowCount(); i++) {
            ArrayLengths.getCharBuffer()[i] = (char) (char) GuardedAccess.readChar(in);
        }
        // Sized to match the char buffer so each cell has one colour entry.
        colorTable = new int[ArrayLengths.getCharBuffer().length];
    }

    /**
     * Fills slots from index 1 upward and leaves slot 0 as it was. Each name is a decoded prefix,
     * then the index, then a decoded suffix.
     */
    public static void buildImages() {
        for (int i = 1; i < getFrameImages().length; i++) {
            // The XOR operands combine a constant with a length, so changing any of those strings
            // changes the offsets passed to the decoder.
            getFrameImages()[i] =
                    loadImage(ArrayLengths.toText(SafeAccess.appendTo(
                            SafeAccess.wrapBuffer(new StringBuffer(readStringAt(
                                    getLookupTable(), 0x1abe01 ^ lengthOf(Graphics2.getMaskB()),
                                    0x1abadc ^ lengthOf(ListOps.getMaskC()),
                                    0x1ab036 ^ lengthOf(ArrayLengths.getSizeA()))), i),
                            readStringAt(getLookupTable(), 0x1aabd9 ^ lengthOf(Graphics2.getMaskD()),
                                    0x1aa7f9 ^ lengthOf(SafeAccess.getOffsetA()),
                                    0x1aae06 ^ lengthOf(ArrayLengths.getSizeB())))));
            getAltImages()[i] =
                    loadImage(ArrayLengths.toText(SafeAccess.appendTo(
                            SafeAccess.wrapBuffer(new StringBuffer(readTextAt(
                                    getLookupTable(), 0xdc33 ^ lengthOf(ArrayLengths.getMaskA()),
                                    0x1aa789 ^ lengthOf(SafeAccess.getOffsetB()),
                                    0x1ac0bb ^ lengthOf(GuardedAccess.getSeedA()))), i),
                            readTextAt(getLookupTable(), 0x1aba6e ^ lengthOf(Graphics2.getMaskE()),
                                    0xdbe6 ^ lengthOf(ArrayLengths.getSizeC()),
                                    0x1ab083 ^ lengthOf(GuardedAccess.getSeedB())))));
        }
    }

    /**
     * Clears the current image before resetting so nothing reads a stale frame during the reset.
     * Both images then come from the same index, keeping frame and cursor paired.
     */
    public static void reloadImages() {
        currentImage = null;
        SafeAccess.reset();
        currentImage = getFrameImages()[Clock.getIndex()];
        cursorImage = getAltImages()[Clock.getIndex()];
    }

    /**
     * Every guarded accessor below returns 0, null or does nothing when its guard check fails, so
     * callers must tolerate those defaults.
     */
    public static int getPendingState() {
        return Clock.guardValue() <= 0 ? pendingState : 0;
    }

    public static int getCellHeight() {
        return ListOps.guardValue() >= 0 ? cellHeight : 0;
    }

    public static Image getArrowImage() {
        return ListOps.guardValue() > 0 ? arrowImage : null;
    }

    public static int getBoundsX() {
        return SafeAccess.guardValue() > 0 ? boundsX : 0;
    }

    public static short[] getShortTable() {
        return ArrayLengths.guardValue() >= 0 ? shortTable : null;
    }

    public static int getBoundsHeight() {
        return SafeAccess.guardValue() > 0 ? boundsHeight : 0;
    }

    public static int guardedValueAt(int i, int i1) {
        return ListOps.guardValue() >= 0 ? valueAt(i, i1) : 0;
    }

    /**
     * The encoded argument must be a short array or the cast throws ClassCastException.
     */
    public static String decodeSafeAccessString(Object encoded, int i, int i1, int i2) {
        return Decryptor.guardValue() > 0 ? SafeAccess.decodeString((short[]) encoded, i, i1, i2) : null;
    }

    public static String decodeDecryptorString(Object encoded, int i, int i1, int i2) {
        return Decryptor.guardValue() >= 0 ? Decryptor.decodeString((short[]) encoded, i, i1, i2) : null;
    }

    /**
     * Only mutable images give a Graphics; calling this on an immutable Image throws
     * IllegalStateException.
     */
    public static Graphics getGraphics(Object img) {
        return ListOps.guardValue() >= 0 ? ((Image) img).getGraphics() : null;
    }

    public static int getBoundsWidth() {
        return Clock.guardValue() <= 0 ? boundsWidth : 0;
    }

    public static String decodeGraphicsString(Object encoded, int i, int i1, int i2) {
        return Clock.guardValue() < 0 ? Graphics2.decodeString((short[]) encoded, i, i1, i2) : null;
    }

    /**
     * The g argument must be a GraphicsHelper, not a plain Graphics, or the cast fails.
     */
    public static void drawRegion(Object g, Object img, int srcX, int srcY, int width, int height,
                                  int anchor, int x, int y, int pivot) {
        if (Clock.guardValue() < 0) {
            ((GraphicsHelper) g).drawRegion2((Image) img, srcX, srcY, width, height, anchor, x, y,
                    pivot);
        }
    }

    public static int getCellWidth() {
        return SafeAccess.guardValue() >= 0 ? cellWidth : 0;
    }

    /**
     * Used to derive decoder offsets in buildImages, so a 0 from a failed guard shifts those
     * offsets.
     */
    public static int lengthOf(Object string) {
        return Clock.guardValue() <= 0 ? GuardedAccess.computeLength(string) : 0;
    }

    public static short[][] getShortBlobs() {
        return ListOps.guardValue() > 0 ? shortBlobs : null;
    }

    /**
     * Image.createImage throws IllegalArgumentException when width or height is zero or negative.
     */
    public static Image createImage(int width, int height) {
        return SafeAccess.guardValue() >= 0 ? Image.createImage(width, height) : null;
    }

    public static Image[] getAltImages() {
        return ListOps.guardValue() >= 0 ? altImages : null;
    }

    public static int[] getIntTableC() {
        return Clock.guardValue() < 0 ? intTableC : null;
    }

    public static int[] getHashSeeds() {
        return GuardedAccess.guardValue() > 0 ? hashSeeds : null;
    }

    public static int getBoundsY() {
        return ArrayLengths.guardValue() > 0 ? boundsY : 0;
    }

    public static int getCameraY() {
        return SafeAccess.guardValue() > 0 ? cameraY : 0;
    }

    /**
     * pause and resume synchronize on this object. If it returns null, the synchronized block
     * throws NullPointerException.
     */
    public static Object getLock() {
        return SafeAccess.guardValue() >= 0 ? lock : null;
    }

    public static String decodeListString(Object encoded, int i, int i1, int i2) {
        return Decryptor.guardValue() > 0 ? ListOps.decodeString((short[]) encoded, i, i1, i2) : null;
    }

    public static int getScrollPixelY() {
        return Clock.guardValue() <= 0 ? scrollPixelY : 0;
    }

    /**
     * notifyDestroyed ends the MIDlet without calling destroyApp, so any cleanup must run before
     * this.
     */
    public static void quit(Object midlet) {
        if (ListOps.guardValue() > 0) {
            ((MIDlet) midlet).notifyDestroyed();
        }
    }

    public static Image getCurrentImage() {
        return ArrayLengths.guardValue() > 0 ? currentImage : null;
    }

    public static Image getIconImage() {
        return GuardedAccess.guardValue() >= 0 ? iconImage : null;
    }

    public static Image getBackgroundImage() {
        return Decryptor.guardValue() >= 0 ? backgroundImage : null;
    }

    public static int getImageWidth(Object img) {
        return SafeAccess.guardValue() > 0 ? GraphicsHelper.getScaledWidth((Image) img) : 0;
    }

    public static short[] getLookupTable() {
        return Clock.guardValue() <= 0 ? lookupTable : null;
    }

    public static Image getCursorImage2() {
        return ListOps.guardValue() >= 0 ? cursorImage2 : null;
    }

    public static void drawImage(Object g, Object img, int x, int y, int pivot) {
        if (Clock.guardValue() < 0) {
            ((GraphicsHelper) g).drawImage2((Image) img, x, y, pivot);
        }
    }

    public static int getPendingCount() {
        return GuardedAccess.guardValue() > 0 ? pendingCount : 0;
    }

    public static String readStringAt(Object encoded, int magic, int sizeA, int seed) {
        return Clock.guardValue() < 0 ? GuardedAccess.decodeSpan((short[]) encoded, magic, sizeA, seed) : null;
    }

    public static boolean[] getFlags() {
        return SafeAccess.guardValue() >= 0 ? flags : null;
    }

    /**
     * The name must be a String, otherwise the cast throws ClassCastException.
     */
    public static Image loadImage(Object name) {
        return SafeAccess.guardValue() >= 0 ? main.GameCanvas.loadImage((String) name) : null;
    }

    public static Image[] getFrameImages() {
        return ArrayLengths.guardValue() > 0 ? frameImages : null;
    }

    public static Image getFontImage() {
        return GuardedAccess.guardValue() > 0 ? fontImage : null;
    }

    public static Image getCursorImage() {
        return Clock.guardValue() < 0 ? cursorImage : null;
    }

    public static byte[][] getByteBlobs() {
        return SafeAccess.guardValue() >= 0 ? byteBlobs : null;
    }

    public static String readTextAt(Object encoded, int sizeA, int sizeB, int seed) {
        return Decryptor.guardValue() >= 0 ? Clock.formatAt((short[]) encoded, sizeA, sizeB, seed) : null;
    }

    public static int getCameraX() {
        return Decryptor.guardValue() >= 0 ? cameraX : 0;
    }

    public static int getImageHeight(Object img) {
        return Decryptor.guardValue() >= 0 ? GraphicsHelper.getScaledHeight((Image) img) : 0;
    }

    public static int guardedOffsetAt(int i, int i1) {
        return ArrayLengths.guardValue() >= 0 ? offsetAt(i, i1) : 0;
    }

    // Lets a checked exception escape without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so any Throwable, checked or not, is thrown as
        // is. The RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }

    private static int cellWidth;
    private static int cellHeight;
    public static int frameCounter;
    /**
     * Shared monitor for pause and resume. It must stay the same object for a notify to reach a
     * waiting thread.
     */
    private static Object lock;
    public static char[] charBuffer;
    public static int[] colorTable;
    private static Image[] frameImages;
    private static short[] shortTable;
    private static boolean[] flags;
    private static byte[][] byteBlobs;
    private static short[][] shortBlobs;
    public static int score;
    private static Image currentImage;
    /**
     * Written by one thread and read by another with no volatile, so other threads may see the
     * update late.
     */
    public static boolean dirty;
    private static int[] hashSeeds;
    private static Image[] altImages;
    private static Image cursorImage;
    private static int[] intTableC;
    private static Image cursorImage2;
    private static Image fontImage;
    public static int columns;
    private static Image arrowImage;
    public static int originX;
    private static Image backgroundImage;
    public static int offsetY;
    private static Image iconImage;
    public static int currentLevel;
    public static int counterJ;
    public static int counterK;
    private static int pendingState;
    private static int pendingCount;
    private static int cameraX;
    private static int cameraY;
    private static int boundsX;
    private static int boundsY;
    private static int boundsWidth;
    private static int boundsHeight;
    private static int scrollPixelY;
}
