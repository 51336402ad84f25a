package unnamed;

/**
 * Plain holder; dx and dy fit in a byte, code in a short.
 */
public final class PartCell
{
   /**
    * A byte holds only -128 to 127, so larger offsets wrap. The code field holds -32768 to 32767.
    */
   public byte dx;
   public byte dy;
   public short code;
}
