/*
 * Holds start and end values; current starts equal to the end value, lives at 3, done false.
 */
package unnamed;

public final class Progress
{
    public int startValue;
    public int endValue;
    public int currentValue;
    public int lives=3;
    public boolean done;

   
    public Progress( int startValue, int endValue )
    {
        this.startValue = startValue;
        this.endValue = endValue;
       this.currentValue = endValue;
       this.done = false;

      }
}
