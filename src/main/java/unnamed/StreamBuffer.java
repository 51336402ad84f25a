/*
 * Plain data holder with public fields for raw bytes, a header, frame arrays, chunks and a ready
 * flag.
 */
package unnamed;

public final class StreamBuffer {
    public int size;
    public byte[] data;
    public int count;
    public byte[] header;
    public byte[][] frames;
    public SpriteAtlas[] chunks;
    public SyncVector buffer = new SyncVector();
    public boolean ready;

    public StreamBuffer() {
        // Four frame slots are created, each null until assigned.
        frames = new byte[4][];
        ready = false;
    }
}
