/*
 * Shows wrapped text in a box near the bottom of the screen, with an editor panel under it and
 * command buttons along the bottom edge. The constructor sizes the panel once from the screen
 * width and padding. show wraps the text, sets up the commands and then makes this the active
 * dialog on GameCanvas. Key events reach the panel before the base screen, and paint draws the
 * text box, then the panel, then the base screen.
 */
package unnamed;

import main.GameCanvas;
import main.Graphics2;
import main.ListOps;

/**
 * Bottom-of-screen text dialog: wrapped text in a padded panel with an editor field and up to
 * three commands along the bottom edge.
 */
public final class TextDialog extends BaseScreen {
   /**
    * Wrapped text from show, which stays null until show reaches the wrapping step.
    */
   private String[] lines;
   /**
    * Horizontal margin in pixels: 40, or 10 on screens at most 176 pixels wide.
    */
   private int padding = 40;
   public TextEditor panel;

   public TextDialog() {
      if (SafeAccess.getScreenWidth() <= 176) {
         this.padding = 10;
      }

      this.panel = new TextEditor();
      // The panel is inset 10 pixels beyond the padding on each side, so on a 240-pixel screen
      // with padding 40 it starts at 50 and is 140 wide.
      GuardedAccess.getPanel(this).left = getPadding(this) + 10;
      GuardedAccess.getPanel(this).top = Graphics2.getHeight() - ListOps.getLineHeight() - 43;
      GuardedAccess.getPanel(this).width = SafeAccess.getScreenWidth() - (getPadding(this) + 10) * 2;
      GuardedAccess.getPanel(this).height = ListOps.getLineHeight() + 2;
      GuardedAccess.getPanel(this).focused = true;
      this.tertiaryCommand = SafeAccess.commandOf(GuardedAccess.getPanel(this));
   }

   /**
    * Returns the wrapped lines only while ListOps.isReady() is zero or more, and null otherwise.
    */
   public static String[] getLines(Object dialog) {
      String[] lines;
      if (ListOps.isReady() >= 0) {
         lines = ((TextDialog)dialog).lines;
      } else {
         lines = null;
      }

      return lines;
   }

   /**
    * Returns 0 instead of the field while SafeAccess.isActive() is not positive, which drops the
    * margin from every layout that reads it.
    */
   public static int getPadding(Object dialog) {
      int padding;
      if (SafeAccess.isActive() > 0) {
         padding = ((TextDialog)dialog).padding;
      } else {
         padding = 0;
      }

      return padding;
   }

   @Override
   public final void handleKeys() {
      // The panel is reset before the base class runs its key handling.
      SafeAccess.resetPanel(GuardedAccess.getPanel(this));
      super.handleKeys();
   }

   @Override
   public final void onKeyPressed(int key) {
      // The panel gets the key before the base screen does.
      SafeAccess.forwardKey(GuardedAccess.getPanel(this), key);
      super.onKeyPressed(key);
   }

   @Override
   public final void paint(GraphicsHelper g) {
      Graphics2.beginFrame();
      int x = getPadding(this);
      // The text box is 69 pixels tall, so its bottom edge sits 8 pixels above the bottom margin.
      int y = Graphics2.getHeight() - 77 - SafeAccess.getBottomMargin();
      int w = SafeAccess.getScreenWidth() - (getPadding(this) << 1);
      int h = 69;
      GuardedAccess.drawTextLines(g, x, y, w, h, getLines(this));
      Clock.paintPanel(GuardedAccess.getPanel(this), g);
      super.paint(g);
   }

   public final void show(String text, CommandButton sprite, int screen) {
      try {
         SafeAccess.setPanelTime(GuardedAccess.getPanel(this), Clock.now());
         ArrayLengths.setMode(GuardedAccess.getPanel(this), screen);
         // Text wraps to the same inner width the panel is drawn with in paint, so wrapped lines
         // fit the box.
         this.lines = ListOps.wrapLines(ArrayLengths.getFont(), text, SafeAccess.getScreenWidth() - (getPadding(this) << 1));
         this.primaryCommand = new CommandButton(ListOps.getActorSkin(), GuardedAccess.getActorLayer(), 8882, null);
         this.secondaryCommand = sprite;
         if (ArrayLengths.getFirstActor(this) != null) {
            // Commands are placed relative to screen centre at -160, -35 and +88, all 26 pixels
            // above the bottom.
            ArrayLengths.getFirstActor(this).offsetX = SafeAccess.getScreenWidth() / 2 - 160;
            ArrayLengths.getFirstActor(this).offsetY = Graphics2.getHeight() - 26;
         }

         if (GuardedAccess.getSecondActor(this) != null) {
            GuardedAccess.getSecondActor(this).offsetX = SafeAccess.getScreenWidth() / 2 - 35;
            GuardedAccess.getSecondActor(this).offsetY = Graphics2.getHeight() - 26;
         }

         if (SafeAccess.getThirdActor(this) != null) {
            SafeAccess.getThirdActor(this).offsetX = SafeAccess.getScreenWidth() / 2 + 88;
            SafeAccess.getThirdActor(this).offsetY = Graphics2.getHeight() - 26;
         }

         // This is set last, so a failure earlier in show leaves the previous active dialog in
         // place.
         GameCanvas.activeDialog = this;
      } catch (Exception e) {
         // Exceptions are logged and not rethrown, so the caller gets no sign that show failed.
         ArrayLengths.logError(e);
      }

   }
}
