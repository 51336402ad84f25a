package unnamed;

/**
 * Stores coordinates as shorts, so inputs outside -32768..32767 wrap.
 */
public final class Position {
	public byte flags;
	public short posX;
	public short posY;
	public short posZ;
	public byte type;

	public Position(int x, int y, int z) {
		this.flags = 0;
		this.posX = (short)x;
		this.posY = (short)y;
		this.posZ = (short)z;
	}
}
