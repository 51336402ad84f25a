/*
 * Presents a form where the player edits a time span as days, hours and minutes and stores it as a
 * millisecond limit. updateFields splits Clock.elapsedMillis() into those units, fills the fields
 * and shows the form. commandAction parses them back into GameState.timeLimit on OK and, for
 * either command, restores the game canvas in full-screen mode. Labels are decoded from the shared
 * static short table. Every platform call goes through a static wrapper that acts only when some
 * guard() value passes its check, otherwise doing nothing or returning null or zero.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

public final class TimeLimitForm extends Form implements CommandListener {
   private static TimeLimitForm instance;
   private Command okCommand;
   private TextField daysField;
   private TextField hoursField;
   private TextField minutesField;
   /**
    * Encoded label text shared by the constructor's decode calls; each label is the slice picked
    * by an offset and length.
    */
   private static final short[] codeTable;

   public TimeLimitForm() {
      super(decodeString(getCodeTable(), 0x1aa726 ^ resolveInt(GuardedAccess.titleOffset()),
            0x1ab283 ^ resolveInt(Decryptor.titleLength()), 0x1aae8c ^ resolveInt(SafeAccess.titleKey())));
      short[] flavor = getCodeTable();
      int key = resolveInt(ListOps.daysLabelKey());
      // Each time field takes at most three characters with constraint 2, TextField.NUMERIC, so
      // the parser in commandAction mostly sees numbers; the initial text comes from
      // SafeAccess.blank().
      TextField tmp = new TextField(decryptString(flavor, 0xdc39 ^ resolveInt(Clock.daysLabelOffset()),
            0x1ab24c ^ resolveInt(ListOps.daysLabelLength()), 0xd8c2 ^ key), SafeAccess.blank(), 3, 2);
      this.daysField = tmp;
      append(this, tmp);
      flavor = getCodeTable();
      key = resolveInt(Decryptor.hoursLabelKey());
      tmp = new TextField(decodeBuffer(flavor, 0x1aae87 ^ resolveInt(GuardedAccess.hoursLabelOffset()),
            0x1ac5e0 ^ resolveInt(GuardedAccess.hoursLabelLength()), 0x1acfbb ^ key), SafeAccess.blank(), 3, 2);
      this.hoursField = tmp;
      append(this, tmp);
      flavor = getCodeTable();
      key = resolveInt(SafeAccess.minutesLabelKey());
      tmp = new TextField(decodeString(flavor, 0x1ab656 ^ resolveInt(GuardedAccess.minutesLabelOffset()),
            0x1aa701 ^ resolveInt(GuardedAccess.minutesLabelLength()), 0x1abecb ^ key), SafeAccess.blank(), 3, 2);
      this.minutesField = tmp;
      append(this, tmp);
      flavor = getCodeTable();
      key = resolveInt(ListOps.okLabelKey());
      // Type 4 is Command.OK, and the reference is kept so commandAction can tell this command
      // apart from the exit command.
      Command command = new Command(decodeMetrics(flavor, 0x1aaf40 ^ resolveInt(ListOps.okLabelOffset()),
            0x1ab701 ^ resolveInt(ListOps.okLabelLength()), 0x1ac43e ^ key), 4, 0);
      this.okCommand = command;
      addCommand(this, command);
      flavor = getCodeTable();
      key = resolveInt(MenuCommands.exitLabelKey());
      // Type 7 is Command.EXIT; it is not stored, so choosing it skips the parse and only returns
      // to the canvas.
      addCommand(this,
            new Command(decodeCodec(flavor, 0x1aaadd ^ resolveInt(Decryptor.exitLabelOffset()),
            0x1aab07 ^ resolveInt(SafeAccess.exitLabelLength()), 0x1ab8dc ^ key), 7, 0));
      // The form listens to its own commands, so commandAction below handles both of them.
      setCommandListener(this, this);
   }

   /**
    * Builds the form lazily on first call; later calls return the same instance, keeping whatever
    * the fields last held.
    */
   public static TimeLimitForm getInstance() {
      if (readInstance() == null) {
         instance = new TimeLimitForm();
      }

      return readInstance();
   }

   public static void setFullScreen(Object canvas, boolean fullScreen) {
      if (Decryptor.guard() >= 0) {
         ((Canvas)canvas).setFullScreenMode(fullScreen);
      }

   }

   /**
    * The decode helpers differ only in which class decodes the slice and which guard gates it;
    * each returns null instead of a label when its guard check fails.
    */
   public static String decodeString(Object data, int offset, int length, int key) {
      return MenuCommands.guard() > 0 ? Clock.decode((short[])data, offset, length, key) : null;
   }

   public static void setText(Object field, Object text) {
      if (MenuCommands.guard() >= 0) {
         ((TextField)field).setString((String)text);
      }

   }

   public static short[] getCodeTable() {
      return Decryptor.guard() > 0 ? codeTable : null;
   }

   public static String decodeMetrics(Object data, int offset, int length, int key) {
      return Decryptor.guard() >= 0 ? Graphics2.decode((short[])data, offset, length, key) : null;
   }

   /**
    * Produces the int that is XOR-ed with a constant to form an offset, length or key; it yields 0
    * when the guard fails, leaving the bare constant.
    */
   public static int resolveInt(Object data) {
      return MenuCommands.guard() > 0 ? MenuCommands.asInt(data) : 0;
   }

   public static String decodeCodec(Object data, int offset, int length, int key) {
      return Decryptor.guard() >= 0 ? MenuCommands.decode((short[])data, offset, length, key) : null;
   }

   public static String decryptString(Object data, int offset, int length, int key) {
      return GuardedAccess.guard() > 0 ? Decryptor.decode((short[])data, offset, length, key) : null;
   }

   public static int append(Object form, Object item) {
      return MenuCommands.guard() >= 0 ? ((Form)form).append((Item)item) : 0;
   }

   public static TextField getDaysField(Object form) {
      return SafeAccess.guard() > 0 ? ((TimeLimitForm)form).daysField : null;
   }

   public static TextField getHoursField(Object form) {
      return Decryptor.guard() >= 0 ? ((TimeLimitForm)form).hoursField : null;
   }

   /**
    * Unlike most wrappers here, this one acts only when Clock.guard() is negative.
    */
   public static void addCommand(Object displayable, Object command) {
      if (Clock.guard() < 0) {
         ((Displayable)displayable).addCommand((Command)command);
      }

   }

   public static TimeLimitForm readInstance() {
      return SafeAccess.guard() >= 0 ? instance : null;
   }

   public static void setCurrent(Object display, Object displayable) {
      if (Decryptor.guard() >= 0) {
         ((Display)display).setCurrent((Displayable)displayable);
      }

   }

   /**
    * Returns the MIDlet's Display only when Clock.guard() is negative, the same condition
    * addCommand uses.
    */
   public static Display getDisplay(Object midlet) {
      return Clock.guard() < 0 ? Display.getDisplay((MIDlet)midlet) : null;
   }

   public static TextField getMinutesField(Object form) {
      return SafeAccess.guard() > 0 ? ((TimeLimitForm)form).minutesField : null;
   }

   public static Command getOkCommand(Object form) {
      return MenuCommands.guard() >= 0 ? ((TimeLimitForm)form).okCommand : null;
   }

   public static String decodeBuffer(Object data, int offset, int length, int key) {
      return Decryptor.guard() > 0 ? ListOps.decode((short[])data, offset, length, key) : null;
   }

   public static void setCommandListener(Object displayable, Object listener) {
      if (MenuCommands.guard() > 0) {
         ((Displayable)displayable).setCommandListener((CommandListener)listener);
      }

   }

   public static String getText(Object field) {
      return SafeAccess.guard() > 0 ? ((TextField)field).getString() : null;
   }

   /**
    * Example: 93,780,000 ms gives 1563 minutes, shown as 3 minutes; 26 hours, shown as 2; and 1
    * day.
    */
   public final void updateFields() {
      // Whole minutes only; leftover seconds are truncated away.
      long rem = Clock.elapsedMillis() / 60000L;
      setText(getMinutesField(this), SafeAccess.toText(rem % 60L));
      long hours = rem / 60L;
      setText(getHoursField(this), SafeAccess.toText(hours % 24L));
      long days = hours / 24L;
      setText(getDaysField(this), SafeAccess.toText(days));
      setCurrent(getDisplay(ListOps.getMidlet()), this);
   }

   public final void commandAction(Command command, Displayable displayable) {
      // Set here because a failed minutes parse leaves this value untouched, so 0 is its fallback.
      int minutes = 0;
      if (command == getOkCommand(this)) {
         int days;
         int hours;
         // a field that fails to parse zeroes itself and every field after it
         parse: {
            try {
               days = GuardedAccess.parseNumber(getText(getDaysField(this)));
            } catch (Exception e) {
               hours = 0;
               days = 0;
               break parse;
            }
            try {
               hours = GuardedAccess.parseNumber(getText(getHoursField(this)));
            } catch (Exception e) {
               hours = 0;
               break parse;
            }
            try {
               minutes = GuardedAccess.parseNumber(getText(getMinutesField(this)));
            } catch (Exception e) {
            }
         }
         // hours + days * 24 is int arithmetic, then widened by 60L; days 1, hours 2 and minutes 3
         // give 1563 minutes, or 93,780,000 ms, the same span updateFields split above.
         GameState.timeLimit = (minutes + (hours + days * 24) * 60L) * 60L * 1000L;
      }
      // Runs for both commands, so the exit command only dismisses the form; full-screen mode is
      // set again after the canvas becomes current.
      setCurrent(getDisplay(ListOps.getMidlet()), Decryptor.getCanvas());
      setFullScreen(Decryptor.getCanvas(), true);
   }

   static {
      // Read only through getCodeTable, which the constructor calls before decoding each label.
      codeTable = new short[]{1517, 1358, 1479, 1422, 1499, 1502, 1422, 1498, 1479, 1475, 1483, 1422, 1411, 1422, 1517, 1358, 1479, 1422, 1487, 1474, 1474, 1422, 1438, 1422, 1215, 7021, 1422, 1499, 1502, 1422, 1480, 1499, 1474, 1474, 1422, 1498, 1479, 1475, 1483, 1167, 1190, 1057, 1208, 1249, 1204, 1201, 2709, 2747, 5135, 2802, 2727, 2722, 823, 783, 925, 787, 839, 786, 791, 1552, 2028, 1577, 1581, 1553, 1558, 1688, 1549};
   }
}
