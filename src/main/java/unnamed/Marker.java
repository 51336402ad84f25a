package unnamed;

import javax.microedition.lcdui.Image;

import main.ListOps;

/**
 * Class Marker
 */
public final class Marker
{
   private int pixelX;
   private int pixelY;
   public int col;
   
   /**
    * Constructor for Marker.
    * @param col the column at which to position this marker
    * @param row the row at which to position this marker
    */
   public Marker( int col,int row)
   {
      
       // Cells are 24 pixels. x is the cell centre; y is the cell bottom one row lower plus 3,
       // e.g. col 1, row 2 gives (36, 75).
       this.col=col;
       this.pixelX=col * 24 + 12;
       this.pixelY=row * 24 + 24 + 3;
     
          }
   
   /*
   * Loads the marker image. 
   */
   private Object loadImage()
   {
       // Images are looked up by column, so markers in the same column share one image.
       Object result= Clock.lookup(GuardedAccess.getImageTable(),ListOps.toKey(ArrayLengths.getCol(this)));
      
      return result;
   }
   public static Object imageOf(Object x){ return GuardedAccess.guardValue()>0?((Marker)x).loadImage():null; }
   public static int getPixelX(Object x){ return GuardedAccess.guardValue()>=0?((Marker)x).pixelX:0; }
   public static int getPixelY(Object x){ return Clock.guardValue()<=0?((Marker)x).pixelY:0; }
   public static void drawImage(Object g, Object image, int x, int y, int anchor)
   { if(SafeAccess.guardValue()>0) ((GraphicsHelper)g).drawImage((Image)image,x, y, anchor);  }
   
   /**
    * This paints the marker to the canvas g. 
    * @return void 
    */
   public final void paint(GraphicsHelper g)
   {
      // Drawn with anchor 33 at the pixel point; nothing is drawn when hidden or when no image
      // exists for the column.
      if(!ArrayLengths.isHidden() )
          if( imageOf(this)!=null) drawImage(g,imageOf(this), getPixelX(this),  getPixelY(this), 33);
        
        
   }
}
