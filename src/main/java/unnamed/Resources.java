/*
 * Plain data holder with no behaviour; every field is public and set by outside code, and only
 * mode starts at a set value, 0.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Resources 
{
   public byte  type;
   public String name;
   public byte mode=0;
   
   public FrameLayout[] items;
   public Image[] images;
   public byte[][] tiles;
   public ImageRegion[] entries;
   public short flags;
   public byte width;
   public byte height;
   public byte[] data;
   public int count;
}
