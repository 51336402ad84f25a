/*
 * Holds one skill definition exactly as passed to the constructor and classifies it by the type
 * value read through ListOps.getType.
 */
package unnamed;

import main.ListOps;

public final class  Skill  {
    public byte range;
    public short power;
    public byte type;
    public String name;
    public String iconName; 
    public byte level;
    public short duration;
    public short cooldown;
    public boolean passive;

    public Skill(short power, byte range, byte type, String name, String iconName, byte level, short duration, short cooldown, boolean passive)
    {
        this.power = power;
        this.type = type;
        this.range = range;
        this.name = name;
        this.iconName = iconName;
        this.level = level;
        this.duration = duration;
        this.cooldown = cooldown;
       this.passive = passive;
		
    }
    /**
     * True for type values 0 to 15 inclusive; for example 15 counts as general and 16 does not.
     */
    public final boolean isGeneral() {
        return ListOps.getType(this) >= 0 &&  ListOps.getType(this) <= 15;
     }

    /**
     * True only for type values 23, 24 and 25.
     */
    public final boolean isSpecial() {
        return  ListOps.getType(this) >= 23 &&  ListOps.getType(this) <= 25;
    }
}
