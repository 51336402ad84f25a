package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * A bubble of wrapped text drawn above a MapCharacter. It also handles event 8000, which moves a
 * multi-page sequence to its next page.
 */
public final class SpeechBubble extends Layer implements CommandHandler {
  private static final short[] encodedData = {1654};
  private String[] pages;
  private String[] lines;
  private int pageIndex;
  private int ticksLeft;
  private int rise;
  /**
   * Default box width. create narrows it to 64 or widens it to 128 before the text is wrapped.
   */
  private int width = 100;
  private int height;
  private int offsetX;
  private int offsetY;
  public CommandButton nextCommand;
  /**
   * The bubble of the running multi-page sequence, or null when no sequence runs.
   */
  public static SpeechBubble current;
  private MapCharacter speaker;

  /**
   * ticks is the lifetime counted in update calls. The new bubble joins the track list and becomes
   * the speaker's track, replacing any earlier value there.
   */
  public static SpeechBubble create(String text, int ticks, MapCharacter speaker) {
    SpeechBubble bubble =
        new SpeechBubble();
    // Texts shorter than 10 units use a narrower box; a maximum width of 128 then overrides both
    // widths.
    if (Graphics2.length(text) < 10) {
      bubble.width = 64;
    }
    if (SafeAccess.getMaxWidth() == 128) {
      bubble.width = 128;
    }
    // Ten pixels are reserved from the box width, so a 100-wide box wraps text at 90.
    bubble.lines = ListOps.buildLines(SafeAccess.bubbleFont(), text, getWidth(bubble) - 10);
    bubble.ticksLeft = ticks;
    bubble.speaker = speaker;
    bubble.offsetX = Graphics2.getX(speaker);
    bubble.offsetY = SafeAccess.getY(speaker);
    // Links the speaker back to this bubble so that the next page can clear the speaker's bubble
    // when the sequence ends.
    speaker.track = bubble;
    bubble.rise = 7;
    ListOps.append(Graphics2.getTrackList(), bubble);
    return bubble;
  }

  /**
   * Splits text at a separator built by decodeString. Only a multi-page text sets current, pages
   * and nextCommand, so a one-page bubble keeps pages null.
   */
  public static void load(String text, MapCharacter speaker) {
    short[] data = getEncodedData();
    int seed = asInt(GuardedAccess.seed());
    String[] pages =
        GuardedAccess
            .split(
                text,
                decodeString(
                    data,
                    0x1AAAC0 ^ asInt(ListOps.keyA()),
                    0xDC62 ^ asInt(ListOps.keyB()),
                    0x1AB480 ^ seed),
                0);
    // A single segment plays once, while several segments become a sequence advanced by event
    // 8000.
    if (pages.length == 1) {
      GuardedAccess.openTrack(pages[0], 1000, speaker);
    } else {
      SpeechBubble bubble = GuardedAccess.openTrack(pages[0], 1000, speaker);
      current = bubble;
      bubble.pageIndex = 0;
      ListOps.getCurrent().pages = pages;
      ListOps.getCurrent().nextCommand = new CommandButton(Clock.nextLabel(), ListOps.getCurrent(), 8000, null);
    }
  }

  /**
   * Each accessor returns the field only when its guard check holds, and 0 or null otherwise. The
   * thresholds differ from one accessor to the next.
   */
  public static String[] getPages(Object obj) {
    return ArrayLengths.guardCount() > 0 ? ((SpeechBubble) obj).pages : null;
  }

  public static int getTicksLeft(Object obj) {
    return GuardedAccess.guardState() > 0 ? ((SpeechBubble) obj).ticksLeft : 0;
  }

  public static int getOffsetX(Object obj) {
    return (Clock.guardIndex() < 0) ? ((SpeechBubble) obj).offsetX : 0;
  }

  public static int getOffsetY(Object obj) {
    // Unlike the other accessors, this returns the field when the guard value is zero as well as
    // positive.
    return (GuardedAccess.guardState() >= 0) ? ((SpeechBubble) obj).offsetY : 0;
  }

  public static int asInt(Object obj) {
    return (SafeAccess.guardFlag() >= 0) ? GuardedAccess.intValue(obj) : 0;
  }

  public static int getRise(Object obj) {
    return (SafeAccess.guardFlag() >= 0) ? ((SpeechBubble) obj).rise : 0;
  }

  public static int getHeight(Object obj) {
    return (Decryptor.getKey() >= 0) ? ((SpeechBubble) obj).height : 0;
  }

  public static int getWidth(Object obj) {
    return (GuardedAccess.guardState() >= 0) ? ((SpeechBubble) obj).width : 0;
  }

  public static int getPageIndex(Object obj) {
    return (GuardedAccess.guardState() > 0) ? ((SpeechBubble) obj).pageIndex : 0;
  }

  public static MapCharacter getSpeaker(Object obj) {
    return (Clock.guardIndex() < 0) ? ((SpeechBubble) obj).speaker : null;
  }

  public static String[] getLines(Object obj) {
    return (Decryptor.getKey() > 0) ? ((SpeechBubble) obj).lines : null;
  }

  public static short[] getEncodedData() {
    return (ArrayLengths.guardCount() >= 0) ? encodedData : null;
  }

  public static String decodeString(Object encoded, int mask1, int mask2, int key) {
    return (Decryptor.getKey() >= 0)
        ? Clock.decodeString((short[]) encoded, mask1, mask2, key)
        : null;
  }

  /**
   * Position and height follow the speaker on every update, so a moving speaker carries its
   * bubble. Height is the speaker's height plus 10.
   */
  @Override
  public final void update() {
    if (getSpeaker(this) != null) {
      this.offsetX = Graphics2.getX(getSpeaker(this));
      this.offsetY = SafeAccess.getY(getSpeaker(this));
      this.height = Graphics2.getHeight(getSpeaker(this)) + 10;
    }

    // ticksLeft counts down by one per update and stops at zero, which then triggers the
    // re-registration below.
    if (getTicksLeft(this) > 0) {
      ticksLeft = getTicksLeft(this) - 1;
    }

    // rise counts down from 7 to a floor of 1 and is added to the vertical offset, so the
    // bubble slides up by one pixel per update.
    if (getRise(this) > 1) {
      rise = getRise(this) - 1;
    }

    // Re-registers when another bubble hangs over the speaker, when the speaker has none, or when
    // ticksLeft has reached zero.
    if ((getSpeaker(this) != null && GuardedAccess.getOwner(getSpeaker(this)) != null && GuardedAccess.getOwner(getSpeaker(this)) != this)
        || (getSpeaker(this) != null
            && GuardedAccess.getOwner(getSpeaker(this)) == null)
        || getTicksLeft(this) == 0) {
      Clock.unregister(GuardedAccess.scene(), this);
      Clock.unregister(Graphics2.getTrackList(), this);
    }
  }

  @Override
  public final void handleEvent(int type, Object info) {
    // Other event types are ignored.
    if (type == 8000) {
      // When the next index passes the last segment, the speaker is unlinked and no sequence stays
      // current.
      int index = getPageIndex(ListOps.getCurrent()) + 1;
      if (index >= getPages(ListOps.getCurrent()).length) {
        getSpeaker(ListOps.getCurrent()).track = null;

        current = null;
      } else {
        // The next segment reuses the current bubble's ticksLeft and speaker, and it carries the
        // shared page array forward.
        SpeechBubble nextBubble = GuardedAccess.openTrack(getPages(ListOps.getCurrent())[index], getTicksLeft(ListOps.getCurrent()), getSpeaker(ListOps.getCurrent()));

        nextBubble.pageIndex = index;
        nextBubble.pages = getPages(ListOps.getCurrent());
        nextBubble.nextCommand = Graphics2.createOutput(ListOps.getCurrent());

        current = nextBubble;
      }
    }
  }

  /**
   * The box is centred on offsetX, so a 100-wide box spans offsetX - 51 to offsetX + 51. With
   * height 40, rise 7 and two lines, its top edge is at offsetY - 82.
   */
  @Override
  public final void paint(GraphicsHelper g) {
    int xPosition = getOffsetX(this);
    int yPosition = getOffsetY(this);

    Graphics2.setColor(g, 16777215);
    // Box height is (lines + 1) * 12 + 1; for example, two lines give a 37-pixel outline.
    SafeAccess.drawRoundRect(g, xPosition - getWidth(this) / 2 - 1, (yPosition - getHeight(this) - 15) + getRise(this) - getLines(this).length * 12 - 10, getWidth(this) + 2, (getLines(this).length + 1) * 12 + 1, 12, 12);

    Graphics2.setColor(g, 0);
    // The fill is one pixel narrower and shorter than the outline drawn just before it, so the
    // white edge stays visible.
    ArrayLengths.fillRoundRect(g, xPosition - getWidth(this) / 2 - 1, (yPosition - getHeight(this) - 15) + getRise(this) - getLines(this).length * 12 - 10, getWidth(this) + 1, (getLines(this).length + 1) * 12, 12, 12);

    // The icon's y is one pixel above the outline's bottom edge, which is at offsetY - height - 12
    // + rise.
    ListOps.drawIcon(g, 941, xPosition - 3, yPosition - getHeight(this) - 15 + getRise(this) + 2, 0, 17);

    // The first line sits 6 pixels below the box top.
    for (int i = 0; i < getLines(this).length; i++) {
      // Lines are spaced 12 pixels apart and stacked above the icon anchor.
      Clock.drawText(Graphics2.getFont(), g, getLines(this)[i], xPosition, yPosition - getHeight(this) - 15 + getRise(this) + i * 12 - getLines(this).length * 12 - 4, 2);
    }
  }
}
