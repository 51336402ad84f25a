/*
 * Cuts a vertical strip image into equal-height frames and draws one frame by index. The
 * constructor derives the frame count from the image height and records the top row of each frame.
 * draw checks the index, then copies that band from column 0, frameWidth wide.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.Decryptor;
import main.ListOps;

public final class SpriteSheet {
	private Image image;
	private int frameWidth;
	private int frameHeight;
	private int frameCount;
	private int imageHeight;
    private int[] rowOffsets;
	public SpriteSheet(Image image, int frameWidth, int frameHeight) {
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		imageHeight = heightOf(image);
		// Integer division drops a partial bottom frame, e.g. a 100-pixel-tall image with 32-pixel
		// frames gives 3 frames at rows 0, 32 and 64; a frameHeight of 0 throws
		// ArithmeticException here.
		frameCount = getImageHeight(this) / frameHeight;
		rowOffsets = new int[getFrameCount(this)];
		for (int i = 0; i < getFrameCount(this); i++)
			getRowOffsets(this)[i] = i * frameHeight;
	}
	public static int getFrameWidth(Object x){ return Clock.guardValue()<=0?((SpriteSheet)x).frameWidth:0; }
	public static int getFrameCount(Object x){ return ListOps.guardValue()>0?((SpriteSheet)x).frameCount:0; }
    public static Image getImage(Object x){ return ListOps.guardValue()>=0?((SpriteSheet)x).image:null; }
    public static int getFrameHeight(Object x){ return Decryptor.getKey()>0?((SpriteSheet)x).frameHeight:0; }
    public static int getImageHeight(Object x){ return SafeAccess.guardValue()>=0?((SpriteSheet)x).imageHeight:0; }
    public static int heightOf(Object x){ return ListOps.guardValue()>0?((Image)x).getHeight():0; }
    public static void drawRegion(Object g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor)
    { if(GuardedAccess.guardValue()>0) ((GraphicsHelper)g).drawRegion((Image)image,srcX, srcY, width, height, transform, x, y, anchor);  }
    public static int[] getRowOffsets(Object x){ return SafeAccess.guardValue()>=0?((SpriteSheet)x).rowOffsets:null; }
    
	
	public final void draw(int frame, int x, int y, int transform, int anchor, GraphicsHelper g) {
		// Out-of-range indexes return without drawing, so a sheet with zero frames draws nothing.
		if (frame < 0 || frame >= getFrameCount(this))
			return;
		// The source rectangle starts at x 0 and y rowOffsets[frame], e.g. frame 2 of 32-pixel
		// frames starts at row 64.
		drawRegion(g,getImage(this), 0,getRowOffsets(this)[frame],getFrameWidth(this),
				getFrameHeight(this),transform,x, y, anchor);
	}
}
