/*
 * Loads a sprite animation's cell rectangles, per-frame position lists, frame sequence, region
 * tables and header bytes, either by copying a cached record or by parsing a byte stream, then
 * steps through the sequence and draws the current frame's cells from a cached image. advanceFrame
 * moves counter along sequence and sets frame; paint and paintFlipped draw the frame group that
 * frame selects. In the repeating states, the looping flag pauses playback between cycles:
 * painting draws nothing and advanceFrame only waits for deadline. Most field reads go through
 * static accessors that return the field only when a guard check passes, and zero, false or null
 * otherwise.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class SpriteAnimator
{
    /**
     * Code table passed with three key-derived numbers to the decode helpers, building the text
     * for the stream name in loadData and for the message printed when painting fails;
     * encodedCodes() yields null unless the guard level is above zero.
     */
    private static final short[] encodedCodes = new short[] { 870, 812, 815, 815, 813, 808, 829, 808, 870, 889, 846, 846, 796, 888, 861, 840, 861, 879, 855, 853, 848, 848, 889, 858, 858, 796, 796, 844, 861, 853, 850, 840, 894, 851, 840, 840, 851, 849, 889, 858, 858, 774, 3065, 3022, 3022, 2972, 3064, 3037, 3016, 3037, 3055, 3031, 3029, 3024, 3024, 3065, 3034, 3034, 2972, 2972, 3020, 3037, 3029, 3026, 3016, 3070, 3027, 3016, 3016, 3027, 3025, 3065, 3034, 3034, 2950 };
    /**
     * One source rectangle per cell record, filled by parse or copied from a cached record; each
     * position picks one through ArrayLengths.cellIndex.
     */
    public SpriteAtlas[] cells;
    /**
     * Becomes true once parse has read the region tables or a loaded cached record was copied;
     * painting happens only while it is true.
     */
    private boolean loaded;
    /**
     * Raised by advanceFrame at the end of a play-once pass or, in timed mode, on the last index
     * after timeBase has passed; nothing here clears it.
     */
    public boolean finished;
    /**
     * Frame indices in play order; parse reads each entry as a short and narrows it to a byte.
     */
    public byte[] sequence;
    /**
     * Holds the width of cell 0 after parse, or the value from a cached record.
     */
    public int startCell;
    /**
     * Largest absolute y offset among all positions that parse read.
     */
    public int maxIndex;
    public SyncVector frames;
    /**
     * Four slots; parse fills slots 0, 1 and 3 and leaves slot 2 as constructed.
     */
    public byte[][] regions;
    public byte[] header;
    public int offset;
    /**
     * Picks the play state in the constructor; in timed mode it is an end time compared against
     * Clock.now().
     */
    public long timeBase;
    public short mode;
    /**
     * Time at which the pause between cycles ends, set by setLooping.
     */
    private long deadline;
    /**
     * Index into frames of the group to draw, taken from sequence.
     */
    private byte frame;
    /**
     * Current position in sequence.
     */
    private short counter;
    /**
     * Play state: 0 from the default constructor, 1 plays once, 2 runs until timeBase, 3 repeats
     * forever.
     */
    private byte state;
    /**
     * Pause flag between cycles; while true, paint draws nothing and advanceFrame only checks
     * deadline.
     */
    private boolean looping;

    /**
     * Leaves state at 0 and loads nothing; data arrives through parse or through the load that the
     * first paint starts.
     */
    public SpriteAnimator() {
        this.frames = new SyncVector();
        this.regions = new byte[4][];
        this.header = new byte[4];
    }
    
    public SpriteAnimator(final short mode, final long timeBase, final int offset) {
        this.frames = new SyncVector();
        this.regions = new byte[4][];
        this.header = new byte[4];
        this.mode = mode;
        this.timeBase = timeBase;
        this.offset = offset;
        // Loads before the state is chosen; for example a timeBase of -1 gives state 3.
        loadDataIfReady(this);
        // the time base picks the state: -1 repeats forever, 0 plays once, anything else runs until that time
        if (timeBase == -1L) {
            this.state = 3;
        }
        else if (timeBase == 0L) {
            this.state = 1;
        }
        else {
            this.state = 2;
        }
    }
    
    /**
     * Steps counter by one and sets frame to sequence[counter], choosing end-of-sequence handling
     * by state; does nothing when there are no frames.
     */
    public final void advanceFrame() {
        if (SafeAccess.size(ListOps.framesOf(this)) > 0) {
            try {
                if (!loopingOf(this)) {
                    switch (stateOf(this)) {
                        // States 0 and 1 wrap to index 0 without pausing and raise finished, so
                        // drawing continues from the start.
                        case 0: {
                            // `counter` is a short, like the sequence length read in parse, so
                            // it reaches the end of any sequence without wrapping.
                            this.counter = (short)(counterOf(this) + 1);
                            if (counterOf(this) >= ListOps.sequenceOf(this).length) {
                                this.finished = true;
                                this.counter = 0;
                            }
                            this.frame = ListOps.sequenceOf(this)[counterOf(this)];
                            break;
                        }
                        case 1: {
                            this.counter = (short)(counterOf(this) + 1);
                            if (counterOf(this) >= ListOps.sequenceOf(this).length) {
                                this.counter = 0;
                                this.finished = true;
                            }
                            this.frame = ListOps.sequenceOf(this)[counterOf(this)];
                            break;
                        }
                        case 2: {
                            this.counter = (short)(counterOf(this) + 1);
                            // With a sequence of 4, reaching index 3 after timeBase raises
                            // finished; the next call reaches 4, wraps to 0 and starts the pause.
                            if (counterOf(this) == (short)(ListOps.sequenceOf(this).length - 1) && ArrayLengths.timeBaseOf(this) - Clock.now() < 0L) {
                                this.finished = true;
                            }
                            if (counterOf(this) >= ListOps.sequenceOf(this).length) {
                                this.counter = 0;
                                // frame is still set to sequence[0] below, so that frame is drawn
                                // once the pause ends.
                                setLoopingOf(this, true);
                            }
                            this.frame = ListOps.sequenceOf(this)[counterOf(this)];
                            break;
                        }
                        case 3: {
                            this.counter = (short)(counterOf(this) + 1);
                            if (counterOf(this) >= ListOps.sequenceOf(this).length) {
                                this.counter = 0;
                                setLoopingOf(this, true);
                            }
                            this.frame = ListOps.sequenceOf(this)[counterOf(this)];
                            break;
                        }
                    }
                }
                else if (deadlineOf(this) - Clock.now() < 0L) {
                    setLoopingOf(this, false);
                }
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Pauses only when Clock.frameDelay gives a positive delay; for example a delay of 500 sets
     * deadline to now plus 500, while a delay of zero keeps the flag false so cycles run back to
     * back.
     */
    private void setLooping(final boolean b) {
        if (Clock.frameDelay(this) > 0) {
            this.looping = b;
            if (loopingOf(this)) {
                this.deadline = Clock.now() + Clock.frameDelay(this);
            }
        }
        else {
            this.looping = false;
        }
    }
    
    /**
     * Draws every position of the current frame group at x, y plus the position's offsets,
     * clipping each cell to the image.
     */
    public final void paint(final GraphicsHelper graphicsHelper, final int x, final int y) {
        try {
            // The first call on an unloaded animator starts the load and draws nothing; drawing
            // begins on a later call.
            if (ensureLoadedOf(this) && !loopingOf(this)) {
                if (frameOf(this) < SafeAccess.size(ListOps.framesOf(this))) {
                    final SyncVector itemList = SafeAccess.toItemList((FrameGroup)GuardedAccess.itemAt(ListOps.framesOf(this), frameOf(this)));
                    for (int i = 0; i < SafeAccess.size(itemList); ++i) {
                        final Position position = (Position)GuardedAccess.itemAt(itemList, i);
                        final SpriteAtlas cell = ArrayLengths.cellsOf(this)[ArrayLengths.cellIndex(position)];
                        // The image is fetched by this animator's key for each position; when it
                        // or its Image is missing that position is skipped.
                        final CachedImage imageFor = SafeAccess.imageFor(GuardedAccess.keyOf(this));
                        if (imageFor != null && ArrayLengths.imageOf(imageFor) != null) {
                            final short offsetX = ListOps.xOf(position);
                            final short cellWidth = SafeAccess.cellWidth(cell);
                            final short cellHeight = SafeAccess.cellHeight(cell);
                            final short cellX = ListOps.cellX(cell);
                            final short cellY = Clock.cellY(cell);
                            short srcX = cellX;
                            // A cell origin past the image edge falls back to 0, then the size is
                            // trimmed: with image width 100, cellX 80 and cellWidth 40, width
                            // becomes 20.
                            if (cellX > imageWidth(ArrayLengths.imageOf(imageFor))) {
                                srcX = 0;
                            }
                            short srcY = cellY;
                            if (cellY > imageHeight(ArrayLengths.imageOf(imageFor))) {
                                srcY = 0;
                            }
                            int width = cellWidth;
                            if (srcX + cellWidth > imageWidth(ArrayLengths.imageOf(imageFor))) {
                                width = imageWidth(ArrayLengths.imageOf(imageFor)) - srcX;
                            }
                            int height = cellHeight;
                            if (srcY + cellHeight > imageHeight(ArrayLengths.imageOf(imageFor))) {
                                height = imageHeight(ArrayLengths.imageOf(imageFor)) - srcY;
                            }
                            // Positions of type 1 pass transform 2, others 0; anchor is always 0.
                            drawRegion(graphicsHelper, ArrayLengths.imageOf(imageFor), srcX, srcY, width, height, (SafeAccess.typeOf(position) == 1) ? 2 : 0, offsetX + x, y + SafeAccess.yOf(position), 0);
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            ArrayLengths.logException(ex);
            final PrintStream stream = ListOps.errorStream();
            final short[] codes = encodedCodes();
            final int key = SpriteAnimator.intOf(ListOps.keyC());
        	ArrayLengths.printLine(stream, ArrayLengths.toText(SafeAccess.appendKey(new StringBuffer(SpriteAnimator.decodeName(codes, 0x1ab62c ^ SpriteAnimator.intOf(GuardedAccess.keyG()), 0x1ab267 ^ SpriteAnimator.intOf(ArrayLengths.keyD()), 0x1ab99a ^ key)), GuardedAccess.keyOf(this))));
        }
    }
    
    /**
     * Works like paint, with the same clipping, but draws the position list that Clock.othersOf
     * returns for the current frame group.
     */
    public final void paintFlipped(final GraphicsHelper graphicsHelper, final int x, final int y) {
        try {
            if (ensureLoadedOf(this) && !loopingOf(this)) {
                if (frameOf(this) < SafeAccess.size(ListOps.framesOf(this))) {
                    final SyncVector expandFrames = Clock.othersOf((FrameGroup)GuardedAccess.itemAt(ListOps.framesOf(this), frameOf(this)));
                    for (int i = 0; i < SafeAccess.size(expandFrames); ++i) {
                        final Position position = (Position)GuardedAccess.itemAt(expandFrames, i);
                        final SpriteAtlas cell = ArrayLengths.cellsOf(this)[ArrayLengths.cellIndex(position)];
                        final CachedImage imageFor = SafeAccess.imageFor(GuardedAccess.keyOf(this));
                        if (imageFor != null && ArrayLengths.imageOf(imageFor) != null) {
                            final short offsetX = ListOps.xOf(position);
                            final short cellWidth = SafeAccess.cellWidth(cell);
                            final short cellHeight = SafeAccess.cellHeight(cell);
                            final short cellX = ListOps.cellX(cell);
                            final short cellY = Clock.cellY(cell);
                            short srcX = cellX;
                            if (cellX > imageWidth(ArrayLengths.imageOf(imageFor))) {
                                srcX = 0;
                            }
                            short srcY = cellY;
                            if (cellY > imageHeight(ArrayLengths.imageOf(imageFor))) {
                                srcY = 0;
                            }
                            int width = cellWidth;
                            if (srcX + cellWidth > imageWidth(ArrayLengths.imageOf(imageFor))) {
                                width = imageWidth(ArrayLengths.imageOf(imageFor)) - srcX;
                            }
                            int height = cellHeight;
                            if (srcY + cellHeight > imageHeight(ArrayLengths.imageOf(imageFor))) {
                                height = imageHeight(ArrayLengths.imageOf(imageFor)) - srcY;
                            }
                            drawRegion(graphicsHelper, ArrayLengths.imageOf(imageFor), srcX, srcY, width, height, (SafeAccess.typeOf(position) == 1) ? 2 : 0, offsetX + x, y + SafeAccess.yOf(position), 0);
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            // Logs and prints the same kind of line as paint, using decode and different key
            // values.
            ArrayLengths.logException(ex);
            final PrintStream stream = ListOps.errorStream();
            final short[] codes = encodedCodes();
            final int key = SpriteAnimator.intOf(ArrayLengths.keyE());
        	ArrayLengths.printLine(stream, ArrayLengths.toText(SafeAccess.appendKey(new StringBuffer(SpriteAnimator.decode(codes, 0x1ab2d4 ^ SpriteAnimator.intOf(Clock.keyG()), 0x1aba9f ^ SpriteAnimator.intOf(ArrayLengths.keyF()), 0x1aa49e ^ key)), GuardedAccess.keyOf(this))));
        }
    }
    
    /**
     * Reads, in order: a byte cell count with five ints per cell, a short frame count with
     * per-frame position records, the sequence, a skipped byte, three byte-length region tables
     * and three header bytes; null input is ignored.
     */
    public final void parse(final byte[] array) {
        if (array != null) {
            DataInputStream dataInputStream = null;
            try {
                SafeAccess.clear(ListOps.framesOf(this));
                // Cleared first so that a failure before the new array is built leaves no old
                // cells behind.
                cells = null;
                dataInputStream = new DataInputStream(new ByteArrayInputStream(array));
                // Counts are signed bytes, so a count byte above 127 reads as negative and the
                // allocation throws into the catch.
                final byte cellCount = ListOps.readByte(dataInputStream);
                cells = new SpriteAtlas[cellCount];
                for (int i = 0; i < cellCount; ++i) {
                    final SpriteAtlas[] cellArray = ArrayLengths.cellsOf(this);
                    // the first value of each cell record is skipped
                    GuardedAccess.readInt(dataInputStream);
                    cellArray[i] = new SpriteAtlas(GuardedAccess.readInt(dataInputStream), GuardedAccess.readInt(dataInputStream), GuardedAccess.readInt(dataInputStream), GuardedAccess.readInt(dataInputStream));
                }
                final short frameCount = ListOps.readShort(dataInputStream);
                int max = 0;
                for (int j = 0; j < frameCount; ++j) {
                    final byte positionCount = ListOps.readByte(dataInputStream);
                    final SyncVector parts = new SyncVector();
                    final SyncVector others = new SyncVector();
                    for (int k = 0; k < positionCount; ++k) {
                        // Each position record is two shorts and a byte for the constructor, then
                        // a type byte and a flags byte.
                        final Position e = new Position(ListOps.readShort(dataInputStream), ListOps.readShort(dataInputStream), ListOps.readByte(dataInputStream));
                        e.type = ListOps.readByte(dataInputStream);
                        e.flags = ListOps.readByte(dataInputStream);
                        // Group 0 positions go to the first list of the FrameGroup, all others to
                        // the second.
                        if (Graphics2.groupOf(e) == 0) {
                            ListOps.addItem(parts, e);
                        }
                        else {
                            ListOps.addItem(others, e);
                        }
                        if (max < Graphics2.absInt(SafeAccess.yOf(e))) {
                            max = Graphics2.absInt(SafeAccess.yOf(e));
                        }
                    }
                    ListOps.addItem(ListOps.framesOf(this), new FrameGroup(parts, others));
                }
                // Throws when there are no cells, which ends parsing with loaded still false.
                startCell = SafeAccess.cellWidth(ArrayLengths.cellsOf(this)[0]);
                maxIndex = (short)max;
                // The length is read as an int and narrowed to a short.
                final short sequenceLength = (short)GuardedAccess.readInt(dataInputStream);
                sequence = new byte[sequenceLength];
                for (int l = 0; l < sequenceLength; ++l) {
                    ListOps.sequenceOf(this)[l] = (byte)ListOps.readShort(dataInputStream);
                }
                ListOps.readByte(dataInputStream);
                final byte byte3 = ListOps.readByte(dataInputStream);
                // Region tables fill slots 0, 1 and 3 in that order, each preceded by its byte
                // length.
                Clock.regionsOf(this)[0] = new byte[byte3];
                for (int n = 0; n < byte3; ++n) {
                    Clock.regionsOf(this)[0][n] = ListOps.readByte(dataInputStream);
                }
                final byte byte4 = ListOps.readByte(dataInputStream);
                Clock.regionsOf(this)[1] = new byte[byte4];
                for (int n2 = 0; n2 < byte4; ++n2) {
                    Clock.regionsOf(this)[1][n2] = ListOps.readByte(dataInputStream);
                }
                final byte byte5 = ListOps.readByte(dataInputStream);
                Clock.regionsOf(this)[3] = new byte[byte5];
                for (int n3 = 0; n3 < byte5; ++n3) {
                    Clock.regionsOf(this)[3][n3] = ListOps.readByte(dataInputStream);
                }
                // Set before the header bytes are read, so a stream ending early still counts as
                // loaded, with the defaults below.
                this.loaded = true;
                // header defaults come from the region lengths, then the stream overrides them
                try {
                    // Each default is the table length minus 7; a table of 10 bytes gives 3. Slots
                    // 2 and 3 both use table 3.
                    Graphics2.headerOf(this)[0] = (byte)(Clock.regionsOf(this)[0].length - 7);
                    Graphics2.headerOf(this)[1] = (byte)(Clock.regionsOf(this)[1].length - 7);
                    Graphics2.headerOf(this)[2] = (byte)(Clock.regionsOf(this)[3].length - 7);
                    Graphics2.headerOf(this)[3] = (byte)(Clock.regionsOf(this)[3].length - 7);
                }
                catch (Exception ex) {}
                Graphics2.headerOf(this)[0] = ListOps.readByte(dataInputStream);
                Graphics2.headerOf(this)[1] = ListOps.readByte(dataInputStream);
                Graphics2.headerOf(this)[2] = ListOps.readByte(dataInputStream);
                // The stream carries three header bytes; slot 3 copies slot 2.
                Graphics2.headerOf(this)[3] = Graphics2.headerOf(this)[2];
            }
            catch (Exception ex) {}
            finally {
                // The stream is closed whether parsing succeeded or failed.
                try {
                    SafeAccess.closeQuietly(dataInputStream);
                }
                catch (Exception ex) {}
            }
        }
    }
    
    /**
     * Returns false unless GuardedAccess.guardLevel() is at least zero.
     */
    public static boolean loadedOf(final Object o) {
        boolean loaded = false;
        if (GuardedAccess.guardLevel() >= 0) {
            loaded = ((SpriteAnimator)o).loaded;
        }
        return loaded;
    }
    
    public static short[] encodedCodes() {
        short[] encodedCodes = null;
        if (GuardedAccess.guardLevel() > 0) {
            encodedCodes = SpriteAnimator.encodedCodes;
        }
        return encodedCodes;
    }
    
    /**
     * Returns true only when already loaded; otherwise it starts loadData and returns false even
     * if that load succeeds, so the caller skips this draw.
     */
    private boolean ensureLoaded() {
        boolean b = false;
        if (loadedOf(this)) {
            b = true;
        }
        else {
            loadDataIfReady(this);
        }
        return b;
    }
    
    /**
     * Returns 0 unless the guard level is above zero.
     */
    public static int intOf(final Object o) {
        int intValue = 0;
        if (GuardedAccess.guardLevel() > 0) {
            intValue = GuardedAccess.intValueOf(o);
        }
        return intValue;
    }
    
    /**
     * Fills this animator first from a cached record under its key; without one it reads a
     * length-prefixed byte stream and hands the bytes to ListOps.parseInto, and when no stream
     * opens it asks ArrayLengths.loadRecord for the key.
     */
    private void loadData() {
        try {
            final StreamBuffer cachedRecord = (StreamBuffer)Clock.fetchRecord(GuardedAccess.cacheStore(), ArrayLengths.toText(SafeAccess.appendKey(new StringBuffer(), GuardedAccess.keyOf(this))));
            if (cachedRecord == null) {
                final short[] codes = encodedCodes();
                final int key = SpriteAnimator.intOf(Graphics2.keyH());
            	// The stream name is decoded text followed by this animator's key.
            	DataInputStream openStream = SafeAccess.openStream(ArrayLengths.toText(SafeAccess.appendKey(new StringBuffer(SpriteAnimator.decode(codes, 0x1aa7dd ^ SpriteAnimator.intOf(ListOps.keyA()), 0x1abacd ^ SpriteAnimator.intOf(ArrayLengths.keyB()), 0x1aa80d ^ key)), GuardedAccess.keyOf(this))));
                if (openStream != null) {
                    try {
                        // The length is narrowed to a short; a length above 32767 becomes
                        // negative, the allocation throws and the catch requests the record
                        // instead.
                        final byte[] array = new byte[(short)GuardedAccess.readLength(openStream)];
                        GuardedAccess.readFully(openStream, array, 0, array.length);
                        ListOps.parseInto(this, array);
                    }
                    finally {
                        SafeAccess.closeQuietly(openStream);
                    }
                }
                else {
                	ArrayLengths.loadRecord(GuardedAccess.keyOf(this));
                }
            }
            else {
            	Clock.now();
                // Only a record that reports itself loaded is copied; otherwise loaded stays false
                // and the next ensureLoaded tries again.
                if (cachedRecord != null && Clock.isLoaded(cachedRecord)) {
                    this.frames = Clock.framesFrom(cachedRecord);
                    this.cells = Graphics2.cellsFrom(cachedRecord);
                    this.startCell = GuardedAccess.startCellFrom(cachedRecord);
                    this.maxIndex = Graphics2.maxIndexFrom(cachedRecord);
                    this.sequence = Graphics2.sequenceFrom(cachedRecord);
                    this.header = ArrayLengths.headerFrom(cachedRecord);
                    this.regions = GuardedAccess.regionsFrom(cachedRecord);
                    this.loaded = Clock.isLoaded(cachedRecord);
                }
            }
        }
        catch (Exception ex) {
        	ArrayLengths.logException(ex);
        	ArrayLengths.loadRecord(GuardedAccess.keyOf(this));
        }
    }
    
    /**
     * Returns 0 when SafeAccess.guardLevel() is negative.
     */
    public static int imageWidth(final Object o) {
        int width = 0;
        if (SafeAccess.guardLevel() >= 0) {
            width = ((Image)o).getWidth();
        }
        return width;
    }
    
    /**
     * Returns false when SafeAccess.guardLevel() is negative, which lets advanceFrame and paint
     * run as if not paused.
     */
    public static boolean loopingOf(final Object o) {
        boolean looping = false;
        if (SafeAccess.guardLevel() >= 0) {
            looping = ((SpriteAnimator)o).looping;
        }
        return looping;
    }
    
    /**
     * Forwards to GraphicsHelper.drawRegion only when the guard level is at least zero.
     */
    public static void drawRegion(final Object g, final Object image, final int srcX, final int srcY, final int width, final int height, final int transform, final int x, final int y, final int anchor) {
        if (ArrayLengths.guardLevel() >= 0) {
            ((GraphicsHelper)g).drawRegion((Image)image, srcX, srcY, width, height, transform, x, y, anchor);
        }
    }
    
    /**
     * Runs loadData only when GuardedAccess.guardLevel() is at least zero.
     */
    public static void loadDataIfReady(final Object o) {
        if (GuardedAccess.guardLevel() >= 0) {
            ((SpriteAnimator)o).loadData();
        }
    }
    
    /**
     * Returns frame when Decryptor.getKey() is at least zero, else 0.
     */
    public static byte frameOf(final Object o) {
        byte frame = 0;
        if (Decryptor.getKey() >= 0) {
            frame = ((SpriteAnimator)o).frame;
        }
        return frame;
    }
    
    /**
     * Unlike imageWidth, requires a guard level above zero and returns 0 otherwise.
     */
    public static int imageHeight(final Object o) {
        int height = 0;
        if (GuardedAccess.guardLevel() > 0) {
            height = ((Image)o).getHeight();
        }
        return height;
    }
    
    /**
     * Forwards to Clock.decodeName when the guard level is at least zero, else returns null.
     */
    public static String decodeName(final Object o, final int n, final int n2, final int n3) {
        String decodeName = null;
        if (ArrayLengths.guardLevel() >= 0) {
            decodeName = Clock.decodeName((short[])o, n, n2, n3);
        }
        return decodeName;
    }
    
    public static long deadlineOf(final Object o) {
        long deadline = 0L;
        if (GuardedAccess.guardLevel() >= 0) {
            deadline = ((SpriteAnimator)o).deadline;
        }
        return deadline;
    }
    
    /**
     * Forwards to GuardedAccess.decodeChars only when ListOps.guardLevel() is above zero, else
     * returns null.
     */
    public static String decode(final Object o, final int n, final int n2, final int n3) {
        String decodeChars = null;
        if (ListOps.guardLevel() > 0) {
            decodeChars = GuardedAccess.decodeChars((short[])o, n, n2, n3);
        }
        return decodeChars;
    }
    
    /**
     * Returns 0 unless ListOps.guardLevel() is above zero.
     */
    public static short counterOf(final Object o) {
        short counter = 0;
        if (ListOps.guardLevel() > 0) {
            counter = ((SpriteAnimator)o).counter;
        }
        return counter;
    }
    
    /**
     * Calls setLooping only when the guard level is at least zero.
     */
    public static void setLoopingOf(final Object o, final boolean b) {
        if (ArrayLengths.guardLevel() >= 0) {
            ((SpriteAnimator)o).setLooping(b);
        }
    }
    
    /**
     * Returns false unless the guard level is above zero, and then neither paint method draws.
     */
    public static boolean ensureLoadedOf(final Object o) {
        boolean ensureLoaded = false;
        if (GuardedAccess.guardLevel() > 0) {
            ensureLoaded = ((SpriteAnimator)o).ensureLoaded();
        }
        return ensureLoaded;
    }
    
    /**
     * Returns 0 unless Decryptor.getKey() is above zero, in which case advanceFrame takes the
     * state 0 branch.
     */
    public static byte stateOf(final Object o) {
        byte state = 0;
        if (Decryptor.getKey() > 0) {
            state = ((SpriteAnimator)o).state;
        }
        return state;
    }
}
