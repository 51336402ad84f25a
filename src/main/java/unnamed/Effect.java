package unnamed;

/**
 * An effect animation definition (InventoryItem, AnimationTask and EffectTarget hold one): its key and its
 * frames, each a sprite drawn at an offset (posX, posY) with the sprite id in posZ.
 */
public final class Effect {
    /**
     * The effects by index. Their frames are data of a resource whose name is hidden, so each starts
     * with none.
     */
    public static final Effect[] all = new Effect[256];

    static {
        // Every slot is filled at class load, so entries 0 to 255 are never null and start with an
        // empty frames array.
        for (int i = 0; i < all.length; i++)
            all[i] = new Effect();
    }

    public int key;
    public Position[] frames = new Position[0];
}
