/*
 * Static drawing helpers for framed panels, tooltips, soft-key slots and tiled buttons on a
 * GraphicsHelper. Every image goes through drawRegionSafe or drawImageSafe, which draw only while
 * Decryptor.getKey() or ListOps.getCount() is positive. Several methods branch on Clock.isOpen():
 * when it is true they add corner decorations from SafeAccess.getImages() and draw the slot bar
 * with icons and a bold font, and when it is false they draw a plain black bar with text labels.
 * Buttons and frames are built from 29 by 27 strips of Clock.getFrameImage().
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class Painter
{
   public static int brownColor = 0x642200;
   public static int rustColor = 0x923200;
   public static int darkBrownColor = 0x3C1400;
   public static int orangeColor = 0xE84F00;
   public static int whiteColor = 0xFFFFFF;
   public static int defaultSize = 24;

   /**
    * Fills the rectangle with the frame colour, then draws three nested outlines: black from (x-2,
    * y-2) sized w+3 by h+3, light grey one pixel inside it, and dark grey at (x, y) sized w-1 by
    * h-1.
    */
   public static void drawPanel(final int x, final int y, final int w, final int h, final GraphicsHelper gr)
   {
      // 绘制主体框架
      Graphics2.setColor(gr, GuardedAccess.getFrameColor());
      SafeAccess.fillRect(gr, x, y, w, h);
      Graphics2.setColor(gr, 0);
      Graphics2.drawRect(gr, x - 2, y - 2, w + 3, h + 3);
      Graphics2.setColor(gr, 0xD4D4D4);
      Graphics2.drawRect(gr, x - 1, y - 1, w + 1, h + 1);
      Graphics2.setColor(gr, 0x574949);
      Graphics2.drawRect(gr, x, y, w - 1, h - 1);

      // The decorations reuse images 0 and 1; three corners take the same region of image 0 and
      // differ only in transform code (2, 1, 3) and anchor, set 4 px outside the sides and 3 px
      // outside the top and bottom.
      if (Clock.isOpen())
      {
         // 绘制边框装饰
         // 左上角
         drawImageSafe(gr, SafeAccess.getImages()[0], x - 4, y - 3, 20);

         // 右上角
         drawRegionSafe(gr, SafeAccess.getImages()[0], 0, 0, GuardedAccess.getSourceWidth(), SafeAccess.getSourceHeight(), 2, x + w + 4, y - 3, Graphics2.getTextAnchor());

         // 左下角
         drawRegionSafe(gr, SafeAccess.getImages()[0], 0, 0, GuardedAccess.getSourceWidth(), SafeAccess.getSourceHeight(), 1, x - 4, y + h + 3, SafeAccess.bottomLeftAnchor());

         // 右下角
         drawRegionSafe(gr, SafeAccess.getImages()[0], 0, 0, GuardedAccess.getSourceWidth(), SafeAccess.getSourceHeight(), 3, x + w + 4, y + h + 3, Clock.bottomRightAnchor());

         // 绘制顶部中间装饰
         drawImageSafe(gr, SafeAccess.getImages()[1], w / 2 + x, y - 4, ArrayLengths.topCenterAnchor());
      }
   }

   public static void drawStatusBar(final GraphicsHelper gr)
   {
      // With screen height 320 and soft-key height 20, the black bar covers y 300 to 320 (height
      // 21) and the grey line sits at y 301, one row under the bar's top.
      if (!Clock.isOpen())
      {
         Graphics2.setColor(gr, 0);
         SafeAccess.fillRect(gr, 0, Graphics2.getScreenHeight() - ArrayLengths.softKeyHeight(), SafeAccess.getRightX(), ArrayLengths.softKeyHeight() + 1);
         Graphics2.setColor(gr, 0x888888);
         SafeAccess.fillRect(gr, 0, Graphics2.getScreenHeight() - (ArrayLengths.softKeyHeight() - 1), SafeAccess.getRightX(), 1);
      }
   }

   public static void drawTextLines(final GraphicsHelper gr, final int x, final int y, final int w, final int h, final String[] lines)
   {
      SafeAccess.drawPanel(x, y, w, h, gr);

      // The first line sits one line height above y + 20 and each later line moves down by that
      // height, so a 14 px line height gives y+6, y+20, y+34; lines are not checked against h.
      int textY = y + 20 - Clock.lineHeightOf(ArrayLengths.getDefaultFont());

      for (int k = 0; k < lines.length; k++)
      {
         Clock.drawText(ArrayLengths.getDefaultFont(), gr, lines[k], x + w / 2, textY, 1 << 1);
         textY += Clock.lineHeightOf(ArrayLengths.getDefaultFont());
      }
   }

   public static void drawSlots(final GraphicsHelper gr, final CommandButton s1, final CommandButton s2, final CommandButton s3)
   {
      // 字体
      BitmapFont font;

      if (Clock.isOpen())
         font = Clock.getBoldFont();
      else
         font = ArrayLengths.getDefaultFont();

      // Slot text y is screen height - soft-key height + 4 + textY, e.g. 320 - 30 + 4 + 3 = 297 in
      // the open style.
      int textY = 3;

      if (!Clock.isOpen())
         textY = 1;

      if (!Clock.isOpen())
      {
         // 第一项
         if (s1 != null)
            Clock.drawText(font, gr, GuardedAccess.getLabel(s1), 5, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 4 + textY, 0);

         // 第二项
         if (s2 != null)
            Clock.drawText(font, gr, GuardedAccess.getLabel(s2), ArrayLengths.getRightEdge(), Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 4 + textY, 1 << 1);

         // 第三项
         if (s3 != null)
         {
            // In the plain style only the third slot may show an icon in place of its label, 5 px
            // left of getRightX() and 11 px above the bottom.
            if (Graphics2.getIconOf(s3) != null)
               drawImageSafe(gr, Graphics2.getIconOf(s3), SafeAccess.getRightX() - 5, Graphics2.getScreenHeight() - 11, 10);
            else
               Clock.drawText(font, gr, GuardedAccess.getLabel(s3), SafeAccess.getRightX() - 5, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 4 + textY, 1 << 0);
         }
      }
      else
      {
         // 第一项
         if (s1 != null && ListOps.measureText(font, GuardedAccess.getLabel(s1)) > 0)
         {
            // 有图标时直接绘制该项
            if (Clock.offsetXOf(s1) > 0 && GuardedAccess.offsetYOf(s1) > 0)
            {
               // A label of zero measured width skips the slot; when both offsets are positive the
               // command draws itself and the icon-and-label fallback is not used.
               GuardedAccess.drawItem(s1, gr);
            }
            else
            {
               // The icon from Clock.getIcon() marks the slot whose index equals heldSoftKey() (0,
               // 1, 2 for first, second, third); the other slots use GuardedAccess.getIconImage(),
               // 1 px below the soft-key top.
               if (ArrayLengths.heldSoftKey() == 0)
                  drawImageSafe(gr, Clock.getIcon(), 1, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 1, 0x00);
               else
                  drawImageSafe(gr, GuardedAccess.getIconImage(), 1, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 1, 0x00);
               // The label x lies 34, 35 and 36 px right of the icon x for the first, second and
               // third slot.
               Clock.drawText(font, gr, GuardedAccess.getLabel(s1), 35, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 4 + textY, 1 << 1);
            }
         }

         // 第二项
         if (s2 != null && ListOps.measureText(font, GuardedAccess.getLabel(s2)) > 0)
         {
            // 有图标时直接绘制该项
            if (Clock.offsetXOf(s2) > 0 && GuardedAccess.offsetYOf(s2) > 0)
            {
               GuardedAccess.drawItem(s2, gr);
            }
            else
            {
               if (ArrayLengths.heldSoftKey() == 1)
                  drawImageSafe(gr, Clock.getIcon(), ArrayLengths.getRightEdge() - 35, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 1, 0x00);
               else
                  drawImageSafe(gr, GuardedAccess.getIconImage(), ArrayLengths.getRightEdge() - 35, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 1, 0x00);
               Clock.drawText(font, gr, GuardedAccess.getLabel(s2), ArrayLengths.getRightEdge(), Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 4 + textY, 1 << 1);
            }
         }

         // 第三项
         if (s3 != null && ListOps.measureText(font, GuardedAccess.getLabel(s3)) > 0)
         {
            // 有图标时直接绘制该项
            if (Clock.offsetXOf(s3) > 0 && GuardedAccess.offsetYOf(s3) > 0)
            {
               GuardedAccess.drawItem(s3, gr);
            }
            else
            {
               // The third slot is placed from getRightX(), while the second uses getRightEdge().
               if (ArrayLengths.heldSoftKey() == 2)
                  drawImageSafe(gr, Clock.getIcon(), SafeAccess.getRightX() - 71, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 1, 0x00);
               else
                  drawImageSafe(gr, GuardedAccess.getIconImage(), SafeAccess.getRightX() - 71, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 1, 0x00);

               Clock.drawText(font, gr, GuardedAccess.getLabel(s3), SafeAccess.getRightX() - 35, Graphics2.getScreenHeight() - SafeAccess.softKeyHeight() + 4 + textY, 1 << 1);
            }
         }
      }
   }

   /**
    * Draws the strip-built frame, then sets a clip inset 3 px left and 1 px top, with width and
    * height shrunk by 4, and draws txt at (sx, sy); nothing restores the clip before returning. h
    * only affects the clip, since every strip is 27 px tall.
    */
   public static void drawFrame(final GraphicsHelper gr, final boolean isSelected, final int x, final int y, final int w, final int h, final int sx, final int sy, final String txt)
   {
      Graphics2.setColor(gr, 0);

      // The selected look uses the same layout from source rows 81, 108 and 135 instead of 0, 27
      // and 54.
      if (isSelected)
      {
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 81, 29, 27, 0, x, y, 0);
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 135, 29, 27, 0, x + w - 29, y, 0);
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 108, 29, 27, 0, x + w - 58, y, 0);

         // Tiles run from x+29 in steps of 29, (w-58)/29 times, and the middle tile at x+w-58
         // covers any remainder: for w = 150, three tiles end at x+116, that tile spans x+92 to
         // x+121 and the right cap x+121 to x+150. A w under 58 gives no loop tiles.
         for (int k = 0; k < (w - 58) / 29; k++)
            drawRegionSafe(gr, Clock.getFrameImage(), 0, 108, 29, 27, 0, k * 29 + (x + 29), y, 0);
      }
      else
      {
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 0, 29, 27, 0, x, y, 0);
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 54, 29, 27, 0, x + w - 29, y, 0);
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 27, 29, 27, 0, x + w - 58, y, 0);

         for (int k = 0; k < (w - 58) / 29; k++)
            drawRegionSafe(gr, Clock.getFrameImage(), 0, 27, 29, 27, 0, k * 29 + (x + 29), y, 0);
      }

      // 设裁剪区域
      ArrayLengths.setClipArea(gr, x + 3, y + 1, w - 4, h - 4);

      // 绘画内容
      Clock.drawText(ArrayLengths.getDefaultFont(), gr, txt, sx, sy, 0);
   }

   /**
    * 绘制选项按钮
    * 
    * @param gr
    *           图形对象
    * @param isSelected
    *           是否选择
    * @param x
    *           x
    * @param y
    *           y
    * @param w
    *           宽度
    * @param sx
    *           文字x
    * @param sy
    *           文字y
    * @param txt
    *           显示文字
    */
   public static void drawButton(final GraphicsHelper gr, final boolean isSelected, final int x, final int y, final int w, final int sx, final int sy, final String txt)
   {
      // 绘画边框
      Graphics2.setColor(gr, 0);

      // 判断是否选定框体，绘制画面
      if (isSelected)
      {
         // Same strip layout as drawFrame but with no clip area or height, so text at (sx, sy) is
         // not limited to the button.
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 81, 29, 27, 0, x, y, 0);
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 135, 29, 27, 0, x + w - 29, y, 0);
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 108, 29, 27, 0, x + w - 58, y, 0);

         for (int k = 0; k < (w - 58) / 29; k++)
            drawRegionSafe(gr, Clock.getFrameImage(), 0, 108, 29, 27, 0, k * 29 + (x + 29), y, 0);
      }
      else
      {
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 0, 29, 27, 0, x, y, 0);
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 54, 29, 27, 0, x + w - 29, y, 0);
         drawRegionSafe(gr, Clock.getFrameImage(), 0, 27, 29, 27, 0, x + w - 58, y, 0);

         for (int k = 0; k < (w - 58) / 29; k++)
            drawRegionSafe(gr, Clock.getFrameImage(), 0, 27, 29, 27, 0, k * 29 + (x + 29), y, 0);
      }

      // 绘按钮的文字
      Clock.drawText(ArrayLengths.getDefaultFont(), gr, txt, sx, sy, 0);
   }

   /**
    * Same outlines and open-style decorations as drawPanel without the fill, so whatever lies
    * under the rectangle stays visible.
    */
   public static void drawTooltip(final int x, final int y, final int w, final int h, final GraphicsHelper gr)
   {
      Graphics2.setColor(gr, 0);
      Graphics2.drawRect(gr, x - 2, y - 2, w + 3, h + 3);
      Graphics2.setColor(gr, 0xD4D4D4);
      Graphics2.drawRect(gr, x - 1, y - 1, w + 1, h + 1);
      Graphics2.setColor(gr, 0x574949);
      Graphics2.drawRect(gr, x, y, w - 1, h - 1);

      if (Clock.isOpen())
      {
         // 绘制边框装饰
         // 左上角
         drawImageSafe(gr, SafeAccess.getImages()[0], x - 4, y - 3, 20);

         // 右上角
         drawRegionSafe(gr, SafeAccess.getImages()[0], 0, 0, GuardedAccess.getSourceWidth(), SafeAccess.getSourceHeight(), 2, x + w + 4, y - 3, Graphics2.getTextAnchor());

         // 左下角
         drawRegionSafe(gr, SafeAccess.getImages()[0], 0, 0, GuardedAccess.getSourceWidth(), SafeAccess.getSourceHeight(), 1, x - 4, y + h + 3, SafeAccess.bottomLeftAnchor());

         // 右下角
         drawRegionSafe(gr, SafeAccess.getImages()[0], 0, 0, GuardedAccess.getSourceWidth(), SafeAccess.getSourceHeight(), 3, x + w + 4, y + h + 3, Clock.bottomRightAnchor());

         // 绘制顶部中间装饰
         drawImageSafe(gr, SafeAccess.getImages()[1], w / 2 + x, y - 4, ArrayLengths.topCenterAnchor());
      }
   }

   public static void fillPanel(final int x, final int y, final int w, final int h, final GraphicsHelper gr)
   {
      // Only the fill from drawPanel, with no outlines or decorations.
      Graphics2.setColor(gr, GuardedAccess.getFrameColor());
      SafeAccess.fillRect(gr, x, y, w, h);
   }

   public static void fillHighlight(final int x, final int y, final int w, final int h, final GraphicsHelper g)
   {
      // Same fill as fillPanel using the highlight colour.
      Graphics2.setColor(g, GuardedAccess.getHighlightColor());
      SafeAccess.fillRect(g, x, y, w, h);
   }

   /**
    * Draws only while Decryptor.getKey() is positive, stricter than the >= 0 check in
    * Animator.xOf; g and img are cast, so arguments of other types throw ClassCastException.
    */
   public static void drawRegionSafe(final Object g, final Object img, final int xSrc, final int ySrc, final int width, final int height, final int transform, final int x, final int y, final int anchor)
   {
      if (Decryptor.getKey() > 0)
         ((GraphicsHelper) g).drawRegion((Image) img, xSrc, ySrc, width, height, transform, x, y, anchor);
   }

   /**
    * Draws only while ListOps.getCount() is positive; like drawRegionSafe it casts, so g must be a
    * GraphicsHelper and img an Image.
    */
   public static void drawImageSafe(final Object g, final Object img, final int x, final int y, final int anchor)
   {
      if (ListOps.getCount() > 0)
         ((GraphicsHelper) g).drawImage((Image) img, x, y, anchor);
   }

}
