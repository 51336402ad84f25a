package unnamed;

import main.ListOps;

/**
 * Ties an Effect to a MapCharacter or Monster, and gives an index into that character's bytes.
 */
public final class EffectTarget
{
	 public Effect owner;
	 public MapCharacter character; 
	 public boolean flagged;   
	 public Monster monster;   
	 public int index; 
	
	 
	 
	/**
	 * Reads the byte at this target's index from its character's byte array; an index outside
	 * the array throws.
	 */
	public final int getValue()
    {
          return ArrayLengths.toInt(GuardedAccess.getBytes(ListOps.getCellTarget(this))[ Clock.getIndex(this)]);
    }
}
