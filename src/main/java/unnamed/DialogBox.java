package unnamed;

import main.Graphics2;
import main.ListOps;

public final class DialogBox extends BaseScreen {

   private int height;
   private String[] lines;
   private int margin = 30;
   public int countdown;
   public boolean pressed;

   public DialogBox() {
      // Screens up to 176 pixels wide use a 10-pixel margin instead of 30.
      if (SafeAccess.getScreenWidth() <= 176) {
         this.margin = 10;
      }
   }

   public final void setContent(String newText, CommandButton primaryCommand, CommandButton secondaryCommand, CommandButton tertiaryCommand) {
      // Wrap width leaves the margin on both sides plus 40 pixels; a 240-pixel screen with margin
      // 30 wraps at 240 - 100 = 140.
      this.lines = ListOps.wrapText(ArrayLengths.defaultFont(), newText, SafeAccess.getScreenWidth() - (marginOf(this) * 2 + 40));

      this.primaryCommand = primaryCommand;
      this.secondaryCommand = secondaryCommand;
      this.tertiaryCommand = tertiaryCommand;
      // With a middle command, the buttons sit at centre - 115, - 35 and + 45. Without it, the
      // other two close in to centre - 80 and + 10. All sit 26 pixels above the bottom.
      if (secondaryCommand != null) {
         GuardedAccess.secondaryOf(this).offsetX = SafeAccess.getScreenWidth() / 2 - 35;
         GuardedAccess.secondaryOf(this).offsetY = Graphics2.getHeight() - 26;
         if (primaryCommand != null) {
            ArrayLengths.primaryOf(this).offsetX = SafeAccess.getScreenWidth() / 2 - 115;
            ArrayLengths.primaryOf(this).offsetY = Graphics2.getHeight() - 26;
         }

         if (tertiaryCommand != null) {
            SafeAccess.tertiaryOf(this).offsetX = SafeAccess.getScreenWidth() / 2 + 45;
            SafeAccess.tertiaryOf(this).offsetY = Graphics2.getHeight() - 26;
         }
      } else {
         if (primaryCommand != null) {
            ArrayLengths.primaryOf(this).offsetX = SafeAccess.getScreenWidth() / 2 - 80;
            ArrayLengths.primaryOf(this).offsetY = Graphics2.getHeight() - 26;
         }

         if (tertiaryCommand != null) {
            SafeAccess.tertiaryOf(this).offsetX = SafeAccess.getScreenWidth() / 2 + 10;
            SafeAccess.tertiaryOf(this).offsetY = Graphics2.getHeight() - 26;
         }
      }

      // A new text clears any earlier press.
      this.pressed = false;
      // Fewer than five lines always get a fixed 80-pixel box; from five lines up the box grows
      // with the text, plus 20 pixels of padding.
      if (linesOf(this).length >= 5) {
         this.height = (linesOf(this).length * Clock.lineHeight(ArrayLengths.defaultFont())) + 20;
      } else {
         this.height = 80;
      }
   }

   @Override
   public final void paint(GraphicsHelper graphics) {
      // Draw dialog background panel
      int dialogX = marginOf(this); // Dialog X position
      // The box bottom sits 38 pixels above the screen bottom, leaving room for the softkey row.
      int dialogY = (Graphics2.getHeight() - heightOf(this)) - 38; // Dialog Y position
      int dialogW = SafeAccess.getScreenWidth() - (dialogX * 2); // Dialog width
      int dialogH = heightOf(this); // Dialog height
      SafeAccess.drawPanel(dialogX, dialogY, dialogW, dialogH, graphics); // Draw main panel with background and border

      // Draw dialog text
      int lineYPosition = dialogY + ((dialogH - (linesOf(this).length * Clock.lineHeight(ArrayLengths.defaultFont()))) / 2) - 2; // Vertically center text block
      if (GuardedAccess.isPressed(this)) {
         lineYPosition += 8; // Shift text down when expanded
         Graphics2.drawCursor(ArrayLengths.halfWidth(), lineYPosition - 12, graphics);
      }
      for (int i = 0; i < linesOf(this).length ; ++i) {
         // Draw each line of text
         Clock.drawString(ArrayLengths.defaultFont(), graphics, linesOf(this)[i], ArrayLengths.halfWidth(), lineYPosition, 2);
         lineYPosition += Clock.lineHeight(ArrayLengths.defaultFont()); // Move to next line position
      }

      super.paint(graphics);
   }

   public final void activate() {
      // Show dialog box
      Clock.openDialog(this, Graphics2.nextDialogId(), null, null, null);
      // This stays set until something clears it; LanguageScreen clears it when command 1000
      // arrives.
      main.GameCanvas.activeDialog = this; // Set this dialog as the active one globally
   }

   @Override
   public final void handleKeys() {
      // The timer only runs while the count is positive. When it reads 1, onTimerEnd() fires and
      // the count is pinned to 0, so the end action does not fire again until the countdown is set
      // anew.
      if (Graphics2.getCountdown(this) > 0) {
         countdown = Graphics2.getCountdown(this) - 1; // Decrement dialog timer
         if (Graphics2.getCountdown(this) == 1) {
            // Timer expired
            SafeAccess.onTimerEnd();
            countdown = 0;
         }
      }
      super.handleKeys();
   }

   // Field accessors; each returns a default value when its guard check fails
   public static String[] linesOf(Object o) {
      return GuardedAccess.guardValue() > 0 ? ((DialogBox)o).lines : null;
   }

   public static int heightOf(Object o) {
      return GuardedAccess.guardValue() >= 0 ? ((DialogBox)o).height : 0;
   }

   public static int marginOf(Object o) {
      return Clock.guardValue() <= 0 ? ((DialogBox)o).margin : 0;
   }
}
