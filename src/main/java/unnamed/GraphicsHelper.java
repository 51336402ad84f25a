package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;

/**
 * Wraps a Graphics object. The static methods delegate to Graphics behind a
 * guard check; the instance methods multiply coordinates and sizes by
 * GuardedAccess.getScale() before drawing.
 */
public final class GraphicsHelper {

    public static int scaleFactor = 1;

    public GraphicsHelper() {
    }

    /**
     * Integer division back to logical units drops any remainder: a 50-pixel image gives 25 at
     * scale 2 and 16 at scale 3.
     */
    public static int getScaledWidth(Image img) {
        return imageWidth(img) / GuardedAccess.getScale();
    }

    public static int getScaledHeight(Image img) {
        return imageHeight(img) / GuardedAccess.getScale();
    }

    public GraphicsHelper(Graphics g) {
        this.graphics = g;
    }

    /**
     * Draws only when ListOps.level() is positive; a level of zero or below makes the call a
     * no-op.
     */
    public static void drawLineOn(Object g, int x1, int y1, int x2, int y2) {
        if (ListOps.level() <= 0) {
            return;
        }
        ((Graphics) g).drawLine(x1, y1, x2, y2);
    }

    public static void fillRoundRectOn(Object g, int x, int y, int w, int h, int arcW, int arcH) {
        if (Decryptor.getKey() < 0) {
            return;
        }
        ((Graphics) g).fillRoundRect(x, y, w, h, arcW, arcH);
    }

    public static void setClipOn(Object g, int x, int y, int w, int h) {
        if (ListOps.level() < 0) {
            return;
        }
        ((Graphics) g).setClip(x, y, w, h);
    }

    public static void setColorOn(Object g, int rgb) {
        if (ArrayLengths.count() <= 0) {
            return;
        }
        ((Graphics) g).setColor(rgb);
    }

    public static void fillRectOn(Object g, int x, int y, int w, int h) {
        if (GuardedAccess.limit() < 0) {
            return;
        }
        ((Graphics) g).fillRect(x, y, w, h);
    }

    /**
     * Returns 0 instead of the width when SafeAccess.value() is negative, so getScaledWidth then
     * yields 0 as well.
     */
    public static int imageWidth(Object img) {
        if (SafeAccess.value() < 0) {
            return 0;
        }
        return ((Image) img).getWidth();
    }

    public static void drawImageOn(Object g, Object img, int x, int y, int anchor) {
        if (Decryptor.getKey() < 0) {
            return;
        }
        ((Graphics) g).drawImage((Image) img, x, y, anchor);
    }

    public static void drawRoundRectOn(Object g, int x, int y, int w, int h, int arcW, int arcH) {
        if (ListOps.level() < 0) {
            return;
        }
        ((Graphics) g).drawRoundRect(x, y, w, h, arcW, arcH);
    }

    public static int translateXOf(Object g) {
        if (ArrayLengths.count() <= 0) {
            return 0;
        }
        return ((Graphics) g).getTranslateX();
    }

    public static int translateYOf(Object g) {
        if (ListOps.level() <= 0) {
            return 0;
        }
        return ((Graphics) g).getTranslateY();
    }

    public static void drawRegionOn(Object g, Object src, int xSrc, int ySrc, int w, int h, int transform, int xDst, int yDst, int anchor) {
        if (SafeAccess.value() <= 0) {
            return;
        }
        ((Graphics) g).drawRegion((Image) src, xSrc, ySrc, w, h, transform, xDst, yDst, anchor);
    }

    /**
     * Returns the real height only while Clock.sign() is negative; otherwise 0, which
     * getScaledHeight passes on.
     */
    public static int imageHeight(Object img) {
        if (Clock.sign() >= 0) {
            return 0;
        }
        return ((Image) img).getHeight();
    }

    public static void translateOn(Object g, int dx, int dy) {
        if (GuardedAccess.limit() < 0) {
            return;
        }
        ((Graphics) g).translate(dx, dy);
    }

    public static void drawArcOn(Object g, int x, int y, int w, int h, int startAngle, int arcAngle) {
        if (Decryptor.getKey() <= 0) {
            return;
        }
        ((Graphics) g).drawArc(x, y, w, h, startAngle, arcAngle);
    }

    public static void drawRectOn(Object g, int x, int y, int w, int h) {
        if (GuardedAccess.limit() < 0) {
            return;
        }
        ((Graphics) g).drawRect(x, y, w, h);
    }

    /**
     * Set only by the one-argument constructor, so an instance from the no-argument constructor
     * starts with null here; the instance methods reach their target through
     * ArrayLengths.graphicsOf(this).
     */
    public Graphics graphics;

    /**
     * Reverses the scaling done by translate with integer division: a device translation of 7 at
     * scale 2 reads back as 3.
     */
    public final int getTranslateX() {
        return translateXOf(ArrayLengths.graphicsOf(this)) / GuardedAccess.getScale();
    }

    public final void setColor(int rgb) {
        setColorOn(ArrayLengths.graphicsOf(this), rgb);
    }

    /**
     * The offset is scaled like every other coordinate, so translate(5, 0) at scale 2 moves the
     * origin 10 device pixels and getTranslateX then returns 5.
     */
    public final void translate(int dx, int dy) {
        translateOn(ArrayLengths.graphicsOf(this), GuardedAccess.getScale() * dx, GuardedAccess.getScale() * dy);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        drawLineOn(ArrayLengths.graphicsOf(this), GuardedAccess.getScale() * x1, GuardedAccess.getScale() * y1, GuardedAccess.getScale() * x2, GuardedAccess.getScale() * y2);
    }

    public final void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        drawRoundRectOn(ArrayLengths.graphicsOf(this), GuardedAccess.getScale() * x, GuardedAccess.getScale() * y, GuardedAccess.getScale() * w, GuardedAccess.getScale() * h, GuardedAccess.getScale() * arcW, GuardedAccess.getScale() * arcH);
    }

    /**
     * Only the anchor point is scaled; the image is drawn at its own pixel size.
     */
    public final void drawImage(Image img, int x, int y, int anchor) {
        drawImageOn(ArrayLengths.graphicsOf(this), img, GuardedAccess.getScale() * x, GuardedAccess.getScale() * y, anchor);
    }

    /**
     * Source rectangle and destination are both scaled, matching images stored at device
     * resolution as getScaledWidth assumes; transform and anchor pass through unchanged.
     */
    public final void drawRegion(Image img, int xSrc, int ySrc, int w, int h, int transform, int xDst, int yDst, int anchor) {
        drawRegionOn(ArrayLengths.graphicsOf(this), img, GuardedAccess.getScale() * xSrc, GuardedAccess.getScale() * ySrc, GuardedAccess.getScale() * w, GuardedAccess.getScale() * h, transform, GuardedAccess.getScale() * xDst, GuardedAccess.getScale() * yDst, anchor);
    }

    public final int getTranslateY() {
        return translateYOf(ArrayLengths.graphicsOf(this)) / GuardedAccess.getScale();
    }

    public final void drawRect(int x, int y, int w, int h) {
        drawRectOn(ArrayLengths.graphicsOf(this), GuardedAccess.getScale() * x, GuardedAccess.getScale() * y, GuardedAccess.getScale() * w, GuardedAccess.getScale() * h);
    }

    public final void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        fillRoundRectOn(ArrayLengths.graphicsOf(this), GuardedAccess.getScale() * x, GuardedAccess.getScale() * y, GuardedAccess.getScale() * w, GuardedAccess.getScale() * h, GuardedAccess.getScale() * arcW, GuardedAccess.getScale() * arcH);
    }

    public final void fillRect(int x, int y, int w, int h) {
        fillRectOn(ArrayLengths.graphicsOf(this), GuardedAccess.getScale() * x, GuardedAccess.getScale() * y, GuardedAccess.getScale() * w, GuardedAccess.getScale() * h);
    }

    /**
     * The clip is given in device pixels after scaling, so it lines up with shapes drawn through
     * the other scaled methods.
     */
    public final void setClip(int x, int y, int w, int h) {
        setClipOn(ArrayLengths.graphicsOf(this), GuardedAccess.getScale() * x, GuardedAccess.getScale() * y, GuardedAccess.getScale() * w, GuardedAccess.getScale() * h);
    }

    /**
     * Always draws the whole ellipse, start angle 0 and arc 360, inside the scaled w by h box.
     */
    public final void drawArc(int x, int y, int w, int h) {
        drawArcOn(ArrayLengths.graphicsOf(this), x * GuardedAccess.getScale(), y * GuardedAccess.getScale(), w * GuardedAccess.getScale(), h * GuardedAccess.getScale(), 0, 360);
    }
}
