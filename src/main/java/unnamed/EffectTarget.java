package unnamed;

import main.ListOps;

public final class EffectTarget
{
	 public Effect owner;
	 public MapCharacter world; 
	 public boolean flagged;   
	 public Monster data;   
	 public int index; 
	
	 
	 
	/**
	 * Reads the byte at this cell's index from its world's byte array; an index outside the array
	 * throws.
	 */
	public final int getValue()
    {
          return ArrayLengths.toInt(GuardedAccess.getBytes(ListOps.getWorld(this))[ Clock.getIndex(this)]);
    }
}
