package unnamed;

/**
 * A kind of auto-play that GameUnit tells apart: it pays no heed to other players, hops five
 * zones at a time and picks nothing up. Nothing in the program makes one.
 */
public abstract class ZoneHopper extends GameUnit {
}
