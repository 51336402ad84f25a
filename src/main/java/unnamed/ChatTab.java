/*
 * Holds one named chat channel as a list of text lines, adds plain or sender-tagged messages to it
 * and keeps it at no more than 50 entries. Each append first notes whether this tab is shown and
 * its view sits on the last entry. It then splits the text with ArrayLengths.splitText and the
 * value 160 and adds each piece. It scrolls to the end only if the view was already there, and it
 * ends by calling trimChat.
 */
package unnamed;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

public final class ChatTab {
   public SyncVector entries = new SyncVector();
   public String name;
   public long lastTick = 0L;
   public int kind;
   private static final short[] encodedKeys = new short[]{2488, 2536, 2459, 2851, 2928};

   public ChatTab(String name, int kind) {
      this.name = name;
      this.kind = kind;
   }

   /**
    * Calls Clock.trimEntries with 1 until SafeAccess.size reports 50 or fewer entries, so each
    * call has to shrink the list or the loop never ends.
    */
   private void trimExcess() {
      while(SafeAccess.size(Clock.getEntries(this)) > 50) {
         Clock.trimEntries(Clock.getEntries(this), 1);
      }

   }

   /**
    * Returns null when Decryptor.getKey() is not positive, and passing that null to new
    * StringBuffer, as appendFrom does, throws NullPointerException, so the key must be set first.
    */
   public static String decodeA(Object data, int start, int length, int key) {
      return Decryptor.getKey() > 0?Clock.decode((short[])data, start, length, key):null;
   }

   public static String decodeB(Object data, int start, int length, int key) {
      return Decryptor.getKey() > 0?ListOps.decodeWith((short[])data, start, length, key):null;
   }

   public static short[] keys() {
      return GuardedAccess.probe() >= 0?encodedKeys:null;
   }

   public static int keyOf(Object value) {
      return GuardedAccess.probe() > 0?GuardedAccess.codeOf(value):0;
   }

   /**
    * Both append methods end here, and the trim runs only when Decryptor.getKey() is not negative.
    */
   public static void trimChat(Object tab) {
      if(Decryptor.getKey() >= 0) {
         ((ChatTab)tab).trimExcess();
      }

   }

   public final void append(String text) {
      boolean wasAtEnd = false;
      // This is checked before anything is added so that it compares against the old size: with 10
      // entries the view must be at index 9.
      if(ArrayLengths.isChatShown() && Clock.ownerOf(Graphics2.currentChat()) == this && SafeAccess.currentIndex() == SafeAccess.size(Clock.getEntries(this)) - 1) {
         wasAtEnd = true;
      }

      SyncVector lines = ArrayLengths.splitText(GuardedAccess.defaultLabels(), text, 160);

      for(int i = 0; i < SafeAccess.size(lines); ++i) {
         ListOps.addEntry(Clock.getEntries(this), GuardedAccess.itemAt(lines, i));
      }

      if(wasAtEnd) {
         // Scrolls only when the reader was already on the newest line, so a reader who scrolled
         // back keeps their place.
         ListOps.scrollToEnd(ListOps.defaultTarget());
      }

      trimChat(this);
   }

   public final void appendFrom(String sender, String text) {
      boolean wasAtEnd = false;
      if(ArrayLengths.isChatShown() && Clock.ownerOf(Graphics2.currentChat()) == this && SafeAccess.currentIndex() == SafeAccess.size(Clock.getEntries(this)) - 1) {
         wasAtEnd = true;
      }

      // The header line is the decoded prefix followed by the sender. Its offset, length and
      // key arguments are each XORed with a runtime value.
      String line = ArrayLengths.textOf(SafeAccess.append(new StringBuffer(decodeB(keys(), 0x1aab01 ^ keyOf(ArrayLengths.getSeedA()), 0x1ac8e9 ^ keyOf(ArrayLengths.getSeedB()), 0xd525 ^ keyOf(GuardedAccess.getDefaultKey()))), sender));
      // The header goes in as its own entry before any of the split message lines.
      ListOps.addEntry(Clock.getEntries(this), line);
      SyncVector lines = ArrayLengths.splitText(GuardedAccess.defaultLabels(), text, 160);

      for(int i = 0; i < SafeAccess.size(lines); ++i) {
         // Built anew for each line so that every piece starts from the same decoded prefix.
         StringBuffer prefix = new StringBuffer(decodeA(keys(), 0x1aaf1d ^ keyOf(SafeAccess.getSeedC()), 0x1abea2 ^ keyOf(Graphics2.getSaltKey()), 0x1ab19b ^ keyOf(Graphics2.getUserKey())));
         line = ArrayLengths.textOf(ListOps.append(prefix, GuardedAccess.itemAt(lines, i)));
         ListOps.addEntry(Clock.getEntries(this), line);
      }

      if(wasAtEnd) {
         ListOps.scrollToEnd(ListOps.defaultTarget());
      }

      trimChat(this);
   }
}
