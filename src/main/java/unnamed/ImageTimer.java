/*
 * Pairs an optional image with a start time stamped at construction and a zero last time.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
* Image timer
*/
public final class ImageTimer {
	public Image image=null;
	public long lastTime;
	
	
	public ImageTimer()
	{
			lastTime=0;
			startTime=Clock.now();
	}
	public long startTime;

}
