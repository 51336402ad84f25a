/*
 * Describes a unit with a sprite id chosen from a type code, some text, and either a position or a
 * link to a map character. The id constructor and resolveCells tie a unit to the current actor or
 * to the cell SafeAccess.findCell returns for its id, and clearCell drops that link for one id.
 * Both static methods walk the list from Graphics2.getUnits().
 */
package unnamed;

import main.Graphics2;

/**
 * Class Unit
 */

public final class Unit  
{
	
	public MapCharacter cell;
	        public int posX,
                posY,
                id;
                	
	public String text; 
	public short spriteId;
	public boolean hidden;

    /**
     * Types 0 to 6 pick a sprite id; any other type leaves spriteId at 0. The x and y
     * arguments are stored as posX and posY.
     */
    public Unit( byte type, int x, String text, int y)
    {
    	// Codes 0 to 6 each map to one fixed sprite id, e.g. type 3 gives 643; any other code
    	// leaves spriteId at 0.
    	switch(type)
    	{
            case 0:
                this.spriteId=647;
                break;
            case 1:
                this.spriteId=1182;
    			break;
            case 2:
                this.spriteId=1181;
    			break;
            case 3:
                this.spriteId=643;
    			break;
            case 4:
                this.spriteId=645;
    			break;
            case 5:
                this.spriteId=676;
    			break;
            case 6:
                this.spriteId=1119;
    			break;
				default:
				break;
         }    
      
        this.text = text;
        this.posX = x;
        this.posY = y;
    }
    
    public Unit( int id, byte type, String text, boolean hidden)
    {
        this.id=id;
        this.hidden=hidden;
	    // Same type-to-sprite table as the position constructor, so both constructors must be
	    // changed together.
	    switch(type)
    	{
	    	case 0:
			this.spriteId=647;
			break;
            case 1:
                this.spriteId=1182;
    			break;
            case 2:
                this.spriteId=1181;
    			break;
            case 3:
                this.spriteId=643;
    			break;
            case 4:
                this.spriteId=645;
    			break;
            case 5:
                this.spriteId=676;
    			break;
            case 6:
                this.spriteId=1119;
    			break;
				default:
				break;
         }    
      
        this.text = text;
        // The current actor is linked directly instead of being looked up by id.
        if(id==Graphics2.getActorId(Graphics2.getActor()))
          this.cell=Graphics2.getActor();
        else
          this.cell=SafeAccess.findCell(id);
    }
    
     /** Update cell references after the list changes. */
     public static void resolveCells()
     {
         for(int i=0;i<SafeAccess.size(Graphics2.getUnits());i++)
         {
             Unit u= (Unit) GuardedAccess.get(Graphics2.getUnits(),i);

             // A unit whose id matches the current actor keeps its existing cell, so only the
             // other units are looked up again.
             if(GuardedAccess.getId(u)!=Graphics2.getActorId(Graphics2.getActor()))
                 u.cell=SafeAccess.findCell(GuardedAccess.getId(u));
      
         }
     }
     
    

     /** Clears the cell reference of the first unit with the given id. */
     public static void clearCell(int id) 
     {
          for(int i=0;i<SafeAccess.size(Graphics2.getUnits());i++)
          {
              Unit u= (Unit) GuardedAccess.get(Graphics2.getUnits(),i);
              if(GuardedAccess.getId(u)==id)
              {
                  // Stopping at the first match leaves any later unit with the same id still
                  // linked.
                  u.cell=null;
                  break;
              }
             
         }
     }
     
    
}
