/*
 * Selection state: index starts at -1 and pressed starts false.
 */
package unnamed;

public final class Selection
{
    public int index=-1;
    public boolean hovered;
    public boolean pressed=false;
}
