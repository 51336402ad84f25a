/*
 * Holds one item's state as public fields and derives copies, labels and yes/no checks from it.
 * Most methods read the fields back through static accessors on other classes, passing this item
 * in, rather than reading them directly. copy and copyWithLevel build new items, the second
 * shifting each entry's value by the level change. formatAge and formatDuration turn createdAt
 * into text, pulling separators and unit words out of the scrambled table through the guarded
 * decode helpers. The remaining methods test the skill's type or the mana value against fixed sets
 * of numbers.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Image;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class InventoryItem
{
   // Encoded text, read back through the decode helpers below
   private static final short[] scrambled={1444,1454,1463,1480,1492,823,411,1699,2160,3235,1663,1574,1414,1558,1095};

    public int stage;
    /**
     * Read as milliseconds: formatAge turns it into a calendar date, and formatDuration divides it
     * by 1000 to get seconds. Zero or below makes both methods return the no-time label.
     */
    public long createdAt;
    public Effect effect;
    public Skill skill;
    /**
     * May be null, and every loop over it checks for that first; the counting and lookup loops
     * also skip null elements.
     */
    public SyncVector entries;
    public Image image;
    public boolean modified;
    public int count;
    public long storedTime;
    public boolean active;
    public int rank;
    public long updateTime;
    public boolean stateFlag = false;
    public int score;
    public long extraTime;
    public boolean extraFlag;
    /**
     * Serves as the base for the delta in copyWithLevel and is compared with capacity in
     * hasFullLevel.
     */
    public int level;
    public boolean holdFlag;
    public int power;
    public int defense;
    public int speed;
    public int health;
    /**
     * Several checks below test this value against fixed sets, and one value can match more than
     * one of them: 34 makes both isCombatant and isDeluxe true.
     */
    public int mana;
    public int extraValue;
    public int counter;

   /**
    * Fields not set here keep Java defaults, so skill and entries start as null.
    */
   public InventoryItem()
  {
     this.storedTime = 0L;
     this.updateTime = 0L;
     this.extraFlag = false;
     this.holdFlag = false;
     this.counter = 0;
     this.extraTime = 0L;
  }

      /**
       * Each decode helper casts its first argument to short[] and delegates only while its guard
       * value passes; otherwise it returns null, which would then reach the caller's text
       * building.
       */
      public static String decodeA(Object A,int B,int C,int D){
     if (Clock.guardA()<0) return GuardedAccess.decodeChars((short[])A,B,C,D); return null;
      }

      public static String decodeB(Object A,int B,int C,int D){
     if (GuardedAccess.guardD()>=0) return ListOps.decodeD((short[])A,B,C,D); return null;
      }

      /**
       * Returns 0 instead of the length when the guard fails, which changes the index arguments
       * that callers derive from it.
       */
      public static int lengthOf(Object A){
     if (ListOps.guardB()>=0) return GuardedAccess.arrayLength(A); return 0;
      }

      /**
       * Returns null rather than the table when the guard is not negative.
       */
      public static short[] loadScrambled(){
     if (Clock.guardA()<0) return InventoryItem.scrambled; return null;
      }

      public static String decodeC(Object A,int B,int C,int D){
     if (ListOps.guardB()>0) return Graphics2.decodeF((short[])A,B,C,D); return null;
      }

      public static String decodeD(Object A,int B,int C,int D){
     if (Decryptor.getKey()>0) return Clock.decodeB((short[])A,B,C,D); return null;
      }

      public static String decodeE(Object A,int B,int C,int D){
     if (ArrayLengths.guardC()>0) return SafeAccess.decodeE((short[])A,B,C,D); return null;
      }

   /**
    * Picks the count by skill level: 1–19 gives 4, 20–39 gives 8, 40–49 gives 12 and 50–59 gives
    * 14. Any level of 0 or below, or of 60 and up, keeps the default of 16, so a level of 45
    * yields 12 while 60 yields 16.
    */
   public final int getSlotCount() {
     int i = 16;

     if ((Clock.levelOf(Clock.getSkill(this)) > 0) && (Clock.levelOf(Clock.getSkill(this)) < 20))
       i = 4;
     else if ((Clock.levelOf(Clock.getSkill(this)) >= 20) && (Clock.levelOf(Clock.getSkill(this)) < 40))
       i = 8;
     else if ((Clock.levelOf(Clock.getSkill(this)) >= 40) && (Clock.levelOf(Clock.getSkill(this)) < 50))
       i = 12;
     else if ((Clock.levelOf(Clock.getSkill(this)) >= 50) && (Clock.levelOf(Clock.getSkill(this)) < 60))
       i = 14;
     return i;
  }

   /**
    * Matches on kindOf of the category, not on normalizeCategory as hasEntryOfType does, so the
    * two can disagree for the same type number. Returns 0 when entries is null.
    */
   public final int countEntriesOfType(int type) {
     int i = 0;

     if (Graphics2.getEntries(this) != null) {
       for (int j = 0; j < SafeAccess.sizeOf(Graphics2.getEntries(this)); j++) {
         ItemOption option = (ItemOption)GuardedAccess.getItem(Graphics2.getEntries(this), j);

         if ((option != null) && 
           (Clock.kindOf(Clock.categoryOf(option)) == type)) {
           i++;
         }
       }
    }
     return i;
  }

   /**
    * Entries are copied as new ItemOption objects holding only category and value, so later
    * length changes on the copy leave this unit untouched. The skill object is shared, not copied.
    */
   public final InventoryItem copy() {
     InventoryItem copy = new InventoryItem();
     // Both items hold the same skill reference, so changing that object affects both.
     copy.skill = Clock.getSkill(this);
     if (Graphics2.getEntries(this) != null) {
       copy.entries = new SyncVector();
       for (int i = 0; i < SafeAccess.sizeOf(Graphics2.getEntries(this)); i++) {
         ItemOption option = new ItemOption();
         option.category = Clock.categoryOf((ItemOption)GuardedAccess.getItem(Graphics2.getEntries(this), i));
         option.value = Clock.getLength((ItemOption)GuardedAccess.getItem(Graphics2.getEntries(this), i));
         ListOps.addItem(Graphics2.getEntries(copy), option);
      }
     }
     // Only the fields listed here are carried over. effect, image, the stored, update and extra
     // times, the flags and extraValue and counter keep their constructor defaults in the copy.
     copy.stage = GuardedAccess.getStage(this);
     copy.count = Graphics2.getCount(this);
     copy.rank = ListOps.getRank(this);
     copy.createdAt = ArrayLengths.getCreatedAt(this);
     copy.modified = Graphics2.isModified(this);
     copy.score = GuardedAccess.getScore(this);
     copy.level = ArrayLengths.getLevel(this);
     copy.power = Clock.getPower(this);
     copy.defense = GuardedAccess.getDefense(this);
     copy.speed = Graphics2.getSpeed(this);
     copy.health = SafeAccess.getHealth(this);
     copy.mana = ListOps.getMana(this);
     copy.active = Clock.isActive(this);
     return copy;
  }

   public final InventoryItem copyWithLevel(int level) {
     // Level changes are applied to entries of the copy returned by copyBase; this item's own
     // entries are not touched here.
     InventoryItem copy = GuardedAccess.copyBase(this);
     // Set before the early return, so the copy is marked modified even when the level is
     // unchanged.
     copy.modified = true;
     // The delta can be negative, which lowers the entry values. For example, raising level 3 to 5
     // gives a delta of 2, so a category-8 entry worth 40 becomes 40 + 10 × 2 = 60.
     int i = level - ArrayLengths.getLevel(copy);
     if (i == 0) return copy;
     copy.level = level;
     if (Graphics2.getEntries(copy) != null)
       for (int j = 0; j < SafeAccess.sizeOf(Graphics2.getEntries(copy)); j++) {
         ItemOption option = (ItemOption)GuardedAccess.getItem(Graphics2.getEntries(copy), j);
         // Step per level by normalized category: 15 for 6–7; 10 for 8, 9 and 19; 5 for 10–15, 17,
         // 18 and 20; 150 for 21–26; and 3 for 16. Entries in any other category keep their value.
         if ((GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 6) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 7)) { option.value = (Clock.getLength(option) + 15 * i);
         } else if ((GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 8) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 9) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 19)) { option.value = (Clock.getLength(option) + 10 * i);
         } else if ((GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 10) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 11) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 12) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 13) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 14) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 15) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 17) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 18) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 20)) { option.value = (Clock.getLength(option) + 5 * i);
         } else if ((GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 21) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 22) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 23) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 24) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 25) || (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 26)) { option.value = (Clock.getLength(option) + 150 * i);
         } else if (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 16) option.value = (Clock.getLength(option) + 3 * i);
      }
     return copy;
  }

   public final String formatAge() {
     // createdAt is checked before any decoding, so an item without a time never touches the
     // scrambled table.
     if (ArrayLengths.getCreatedAt(this) <= 0L) return GuardedAccess.noTimeLabel();
     Calendar calendar = Clock.getCalendar();
     // The time zone's ID is decoded text. Each of the three index arguments is a constant XORed
     // with the length of another class's table, so it depends on what those tables hold.
     ListOps.applyTime(calendar, ListOps.timeZone(decodeA(loadScrambled(),0x1abdc5^lengthOf(SafeAccess.tableH()),0x1ab9e6^lengthOf(SafeAccess.tableI()),0x1aa263^lengthOf(ListOps.tableA()))));
     ArrayLengths.setTime(calendar, new Date(ArrayLengths.getCreatedAt(this)));
     // Calendar fields 11, 12, 5, 2 and 1 are HOUR_OF_DAY, MINUTE, DAY_OF_MONTH, MONTH and YEAR.
     int hour = GuardedAccess.getCalendarField(calendar, 11);
     int minute = GuardedAccess.getCalendarField(calendar, 12);
     int day = GuardedAccess.getCalendarField(calendar, 5);
     int month = GuardedAccess.getCalendarField(calendar, 2);
     int year = GuardedAccess.getCalendarField(calendar, 1);
     // Calendar months start at 0, hence month+1.
     StringBuffer text = SafeAccess.appendNumber(SafeAccess.appendText(new StringBuffer(ListOps.intToText(day)), decodeA(loadScrambled(),0x1ab603^lengthOf(Graphics2.tableA()),0x1aab3e^lengthOf(ArrayLengths.tableA()),0x1aada7^lengthOf(Clock.tableA()))),month+1);
     text = SafeAccess.appendNumber(SafeAccess.appendText(text, decodeC(loadScrambled(),0x1aaed9^lengthOf(ListOps.tableE()),0x1aba07^lengthOf(ListOps.tableG()),0x1ab3fd^lengthOf(SafeAccess.tableG()))),year);
     text = SafeAccess.appendNumber(SafeAccess.appendText(text, decodeC(loadScrambled(),0x1ab645^lengthOf(Clock.tableB()),0x1aaee0^lengthOf(ListOps.tableB()),0x1abb0a^lengthOf(Graphics2.tableB()))),hour);
     text = SafeAccess.appendNumber(SafeAccess.appendText(text, decodeD(loadScrambled(),0x1ab260^lengthOf(GuardedAccess.tableF()),0x1ac220^lengthOf(Clock.tableC()),0x1ab270^lengthOf(GuardedAccess.minuteKeys()))),minute);
     // Produces the day, month, year, hour and minute in that order, each joined by a decoded
     // separator and followed by decoded trailing text. Minutes are not zero-padded by this code.
     return ArrayLengths.bufferToString(SafeAccess.appendText(text, decodeE(loadScrambled(),0x1abe48^lengthOf(GuardedAccess.tableE()),0xdcfa^lengthOf(ArrayLengths.tableB()),0x1aab64^lengthOf(ListOps.tableD()))));
  }

   public final void resetTimestamp()
  {
    // Clearing createdAt makes both formatting methods return the no-time label from then on.
    if (!ArrayLengths.isFresh(this)) this.createdAt = 0L;
  }

   public final boolean isBasicType()
  {
     boolean bool = false;
     // Types 0 to 15 inclusive count as basic.
     if ((ListOps.typeOf(Clock.getSkill(this)) >= 0) && (ListOps.typeOf(Clock.getSkill(this)) <= 15)) bool = true;
     return bool;
  }

   public final boolean hasEntryOfType(int type)
  {
     boolean bool = false;
     if ((Graphics2.getEntries(this) != null)) {
       for (int i = 0; i < SafeAccess.sizeOf(Graphics2.getEntries(this)); i++) {
         ItemOption option = (ItemOption)GuardedAccess.getItem(Graphics2.getEntries(this), i);
         // Returns on the first match; the flag only supplies the false result when nothing
         // matches or entries is null.
         if ((option != null) && (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == type)) return true;
      }
    }
     return bool;
  }

   public final int getBonusValue()
  {
     if ((Graphics2.getEntries(this) != null)) {
       for (int i = 0; i < SafeAccess.sizeOf(Graphics2.getEntries(this)); i++) {
         ItemOption option = (ItemOption)GuardedAccess.getItem(Graphics2.getEntries(this), i);
         // Only the first entry whose normalized category is 85 is used.
         if ((option != null) && (GuardedAccess.normalizeCategory(Clock.categoryOf(option)) == 85))
        {
           return Clock.getLength(option);
        }
      }
    }
     // Also returned when entries is null.
     return -1;
  }

   public final String formatDuration() {
     if (ArrayLengths.getCreatedAt(this) <= 0L) return GuardedAccess.noTimeLabel();
     // Picks the largest unit that fits, in seconds: 2,592,000 (30 days), 604,800 (a week),
     // 86,400, 3,600 and 60. Division truncates, so 90,000,000 ms is 90,000 s, which falls below a
     // week and shows as 1 followed by the day words.
     if (ArrayLengths.getCreatedAt(this) / 1000L >= 2592000L)
       return ArrayLengths.bufferToString(SafeAccess.appendText(SafeAccess.appendText(new StringBuffer(Clock.toText(ArrayLengths.getCreatedAt(this) / 1000L / 2592000L)), decodeB(loadScrambled(),0x1ac920^lengthOf(SafeAccess.tableB()),0x1ac94a^lengthOf(ListOps.tableF()),0x1abce3^lengthOf(SafeAccess.monthKeys()))),ArrayLengths.monthSuffix()));
     if (ArrayLengths.getCreatedAt(this) / 1000L >= 604800L) {
       return ArrayLengths.bufferToString(SafeAccess.appendText(SafeAccess.appendText(new StringBuffer(Clock.toText(ArrayLengths.getCreatedAt(this) / 1000L / 604800L)), decodeC(loadScrambled(),0x1ab648^lengthOf(SafeAccess.tableE()),0x1ac187^lengthOf(Graphics2.tableD()),0x1aa165^lengthOf(Clock.weekKeys()))),ListOps.weekSuffix()));
    }
     if (ArrayLengths.getCreatedAt(this) / 1000L >= 86400L) {
       return ArrayLengths.bufferToString(SafeAccess.appendText(SafeAccess.appendText(new StringBuffer(Clock.toText(ArrayLengths.getCreatedAt(this) / 1000L / 86400L)), decodeB(loadScrambled(),0x1ac9eb^lengthOf(SafeAccess.tableC()),0x1aaf41^lengthOf(GuardedAccess.tableA()),0x1ab379^lengthOf(GuardedAccess.dayKeys()))),ArrayLengths.daySuffix()));
    }
     if (ArrayLengths.getCreatedAt(this) / 1000L >= 3600L) {
       return ArrayLengths.bufferToString(SafeAccess.appendText(SafeAccess.appendText(new StringBuffer(Clock.toText(ArrayLengths.getCreatedAt(this) / 1000L / 3600L)), decodeA(loadScrambled(),0x1ab6ad^lengthOf(SafeAccess.tableD()),0x1aab7f^lengthOf(ListOps.tableC()),0x1abce8^lengthOf(Graphics2.hourKeys()))),SafeAccess.hourSuffix()));
    }
     if (ArrayLengths.getCreatedAt(this) / 1000L >= 60L) {
       return ArrayLengths.bufferToString(SafeAccess.appendText(SafeAccess.appendText(new StringBuffer(Clock.toText(ArrayLengths.getCreatedAt(this) / 1000L / 60L)), decodeC(loadScrambled(),0x1ab2b1^lengthOf(SafeAccess.tableF()),0x1ab2de^lengthOf(Clock.tableE()),0x1abe6e^lengthOf(GuardedAccess.tableD()))),ArrayLengths.minuteSuffix()));
    }
     // Reached for spans under 60 seconds that are still positive.
     return Clock.expiredText();
  }

   public final boolean isSpecialRange() {
     boolean bool = false;
     // Both bounds are inclusive, so types 29 through 33 match.
     if ((29 <= ListOps.typeOf(Clock.getSkill(this))) && (ListOps.typeOf(Clock.getSkill(this)) <= 33)) bool = true;
     return bool;
  }

   public final boolean isLegendary() {
     boolean bool = false;
     if (ListOps.typeOf(Clock.getSkill(this)) == 34) bool = true;
     return bool;
  }

   public final boolean isCivic() {
     boolean bool = false;
     // Mana values 3, 4, 5 and 39 match.
     if ((ListOps.getMana(this) == 5) || (ListOps.getMana(this) == 3) || (ListOps.getMana(this) == 4) || (ListOps.getMana(this) == 39)) bool = true;
     return bool;
  }

   public final boolean isAnyFlagged() {
     boolean bool = true;
     // True if any one of the five checks holds; false only when all five fail.
     if ((!ListOps.isFlagged(this)) && (!SafeAccess.isSelected(this)) && (!GuardedAccess.isHeld(this)) && (!GuardedAccess.isQueued(this)) && (!Clock.hasFlag(this))) bool = false;
     return bool;
  }

   public final boolean isCombatant() {
     boolean bool = false;
     // Eighteen values match: 2, 6, 8, 16 to 29 and 34.
     if ((ListOps.getMana(this) == 20) || (ListOps.getMana(this) == 21) || (ListOps.getMana(this) == 22) || (ListOps.getMana(this) == 23) || (ListOps.getMana(this) == 24) || (ListOps.getMana(this) == 25) || (ListOps.getMana(this) == 26) || (ListOps.getMana(this) == 27) || (ListOps.getMana(this) == 28) || (ListOps.getMana(this) == 29) || (ListOps.getMana(this) == 16) || (ListOps.getMana(this) == 17) || (ListOps.getMana(this) == 18) || (ListOps.getMana(this) == 19) || (ListOps.getMana(this) == 2) || (ListOps.getMana(this) == 6) || (ListOps.getMana(this) == 8) || (ListOps.getMana(this) == 34)) bool = true;
     return bool;
  }

   public final boolean isEngaged() {
     boolean bool = false;
     if ((ListOps.getMana(this) == 7) || (ListOps.getMana(this) == 9)) bool = true;
     return bool;
  }

   public final boolean isMarked() {
     boolean bool = false;
     if (ListOps.getMana(this) == 14) bool = true;
     return bool;
  }

   public final boolean isAlerted() {
     boolean bool = false;
     if (ListOps.getMana(this) == 15) bool = true;
     return bool;
  }

   public final boolean isReady() {
     boolean bool = false;
     if (ListOps.getMana(this) == 32) bool = true;
     return bool;
  }

   public final boolean isDeluxe() {
     boolean bool = false;
     if (ListOps.getMana(this) == 34) bool = true;
     return bool;
  }

   public final boolean hasFullLevel() {
     boolean bool = false;
     // Compares capacity with the level accessor for exact equality.
     if (SafeAccess.getCapacity(this) == ArrayLengths.getLevel(this)) bool = true;
     return bool;
  }

   public final boolean isEvenCategory() {
     boolean bool = false;
     if ((ListOps.typeOf(Clock.getSkill(this)) == 0) || (ListOps.typeOf(Clock.getSkill(this)) == 2) || (ListOps.typeOf(Clock.getSkill(this)) == 4) || (ListOps.typeOf(Clock.getSkill(this)) == 6) || (ListOps.typeOf(Clock.getSkill(this)) == 8)) bool = true;
     return bool;
  }

   public final boolean isOddCategory() {
     boolean bool = false;
     // Type 1 is not included here; isFirstType tests it on its own.
     if ((ListOps.typeOf(Clock.getSkill(this)) == 3) || (ListOps.typeOf(Clock.getSkill(this)) == 5) || (ListOps.typeOf(Clock.getSkill(this)) == 7) || (ListOps.typeOf(Clock.getSkill(this)) == 9)) bool = true;
     return bool;
  }

   public final boolean isFirstType() {
     boolean bool = true;
     // Any type other than exactly 1 returns false.
     if (ListOps.typeOf(Clock.getSkill(this)) != 1) bool = false;
     return bool;
  }
}
