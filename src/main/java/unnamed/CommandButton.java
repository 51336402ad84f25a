package unnamed;

import javax.microedition.lcdui.Image;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

/**
 * A positioned, labelled element that can carry a handler, a payload, text lines and an icon, and
 * tracks whether the pointer is over it.
 */
public final class CommandButton
{
    /**
     * Null unless a constructor is given one; update then dispatches through the ListOps
     * placeholder instead.
     */
    public CommandHandler handler;
    public Object payload;
    private boolean hovered;
    public int commandId;
    /**
     * Each instance records its creation tick; the last constructor sets it again to the same
     * source.
     */
    public int startTick=ListOps.ticks();
    public int endTick=SafeAccess.defaultEndTick();
    public String label;
    public int offsetX=0;
    public int offsetY=0;
    public String[] lines;
    public Image icon;
   
    
    /**
     * Constructors set only what they take, so handler and payload stay null and offsets stay 0
     * unless passed.
     */
    public CommandButton (String label,int commandId)
    {
        this.hovered=false;
        this.label = label;
        this.commandId=commandId;
    }
    public CommandButton (String label, CommandHandler handler, int commandId, Object payload)
    {
        this.hovered=false;
        this.label = label;
        this.commandId=commandId;
        this.handler = handler;
        this.payload = payload;
    }
    public CommandButton (String label, int offsetX, int offsetY)
    {
        this.hovered=false;
        this.label = label;
        this.commandId=0;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
    public CommandButton (String label, int commandId, Object payload)
    {
        this.hovered=false;
        this.label = label;
        this.commandId=commandId;
        this.payload = payload;
    }
    public CommandButton (String label, CommandHandler handler, int commandId, int offsetX, int offsetY)
    {
        this.hovered=false;
        this.label = label;
        this.commandId=commandId;
        this.handler = handler;
        this.payload = null;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.startTick=ListOps.ticks();

        this.endTick=SafeAccess.defaultEndTick();

    }
   
    
    /** Returns true if the pointer is over the button. */
    public static boolean isActive(Object actor) { return Decryptor.getKey()>=0?((CommandButton)actor).hovered:false; }
    /**
     * These static accessors return 0 or do nothing when their guard value falls outside the
     * expected range, so callers must tolerate a zero size.
     */
    public static int imageWidth(Object image) { return GuardedAccess.guardValue()>0?GraphicsHelper.getScaledWidth((Image)image):0;  }
    /**
     * This reads a different guard from imageWidth, so one size can be 0 while the other is not.
     */
    public static int imageHeight(Object image) { return ArrayLengths.guardValue()>0?GraphicsHelper.getScaledHeight((Image)image):0; }
    /**
     * This draws only when the guard is at most 0, the opposite sense from the size accessors.
     */
    public static void drawImage(Object g, Object image, int x, int y, int anchor)
    { if(Clock.guardValue()<=0) ((GraphicsHelper)g).drawImage((Image)image, x, y, anchor);  }
    
    
    public final  void update()
    {
   // Nothing runs when the command id is not positive; without a handler the game controller runs
   // it.
   if(Graphics2.getIndex(this)>0 && SafeAccess.getSkin(this)!=null)
        {
            // With a skin the event goes to it, and both branches pass the same index and Y.
            GuardedAccess.sendEvent(SafeAccess.getSkin(this),Graphics2.getIndex(this) ,SafeAccess.getY(this));
        }else if(Graphics2.getIndex(this)>0) 
        {
        	// Without a skin, the same index and Y go to the ListOps placeholder.
        	Graphics2.dispatchEvent(ListOps.getPlaceholder(),Graphics2.getIndex(this) ,SafeAccess.getY(this));
        }
    }
    
    public final  void paint(GraphicsHelper g)
    {
        if(Graphics2.getIcon(this)!=null)    //Draw a wanted image
        {   
            // The icon is drawn at the position shifted by half its scaled size with anchor 3, so
            // its centre lands where its top-left corner would be.
            drawImage(g,Graphics2.getIcon(this),Clock.getX(this)+ imageWidth(Graphics2.getIcon(this))/2,GuardedAccess.getY(this) + imageHeight(Graphics2.getIcon(this))/2, 3 );
        } else  
        {
            // The placeholder label means no icon; the text is still drawn, 36 pixels right and 6
            // down.
            if(GuardedAccess.getLabelIndex(this)!= Clock.placeholder()  )
            {
                // Both icons use anchor 0 at the button's own x and y, and the hovered flag picks
                // which one is drawn.
                if(!isActive(this))    drawImage(g,GuardedAccess.getDefaultIcon(),Clock.getX(this),GuardedAccess.getY(this), 0 );
                else                                        drawImage(g,Clock.activeIcon(),Clock.getX(this),GuardedAccess.getY(this), 0 );
            }
             Clock.drawLabel(Clock.labelFont(), g,GuardedAccess.getLabelIndex(this) ,Clock.getX(this)+ 36 ,GuardedAccess.getY(this)+ 6 ,2);
     
        }
    }
       
    
    /**
     * Determines whether the pointer touches the button
     * @return True if the pointer is pressed inside the button
     */
    public final boolean collides()
    {
        // Cleared first so a pointer that has left the button leaves the flag false.
        hovered=false;   //recomputed below
         // The hit box is widened by 3 pixels on every side, e.g. a 30x20 button is tested as 36x26
         // starting at (x-3, y-3).
         if(ListOps.intersects(  
            Clock.getX(this) -3,
            GuardedAccess.getY(this) -3,
            ArrayLengths.getWidth(this) + 6,
            ArrayLengths.getHeight(this) + 6 ) )
            {
               // The hovered flag is set only while the pointer is inside the widened box.
               if(ArrayLengths.isTouched())
                {
                    hovered=true;     //we are over the button
                }
                // Hovering alone only sets the flag; a true result also needs the pointer down and
                // inside.
                if( ListOps.isPointerDown())
               if(GuardedAccess.isPointerDown() )
                    return true;

             }
         // False when the pointer is outside the widened box, or inside but not down by both
         // checks.
         return false;    
    }
    //Reset the position of a moving button
    public final void stop()
    {
        // Only a moving button at a strictly positive position is reset; one at x or y 0 keeps its
        // state.
        if (Clock.getX(this) >0 && GuardedAccess.getY(this)>0 && Graphics2.isMoving(this))
            {
                 // The shared GameCanvas press flag is cleared too, which every reader of that
                 // flag sees, not only this button.
                 GuardedAccess.resetPosition(this);
                 main.GameCanvas.pointerPressed = false;
                 hovered=false;    //No longer over button
            }


    }
    


    

}
