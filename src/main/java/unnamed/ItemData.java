package unnamed;

/**
 * Plain holder; slot and kind fit in a byte, level in a short.
 */
public final class ItemData
{
   public byte slot;
   public byte kind;
   public short level;
}
