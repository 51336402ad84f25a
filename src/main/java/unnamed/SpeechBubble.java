package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class SpeechBubble extends Layer implements CommandHandler {
  private static final short[] encodedData = {1654};
  private String[] tracks;
  private String[] lines;
  private int trackIndex;
  private int position;
  private int state;
  private int width = 100;
  private int height;
  private int offsetX;
  private int offsetY;
  public CommandButton output;
  public static SpeechBubble current;
  private MapCharacter station;

  public static SpeechBubble create(String title, int t, MapCharacter startTime) {
    SpeechBubble player =
        new SpeechBubble();
    // Titles shorter than 10 units use a narrower box; a maximum width of 128 then overrides both
    // widths.
    if (Graphics2.length(title) < 10) {
      player.width = 64;
    }
    if (SafeAccess.getMaxWidth() == 128) {
      player.width = 128;
    }
    // Ten pixels are reserved from the box width, so a 100-wide box wraps text at 90.
    player.lines = ListOps.buildLines(SafeAccess.getSource(), title, getWidth(player) - 10);
    player.position = t;
    player.station = startTime;
    player.offsetX = Graphics2.getX(startTime);
    player.offsetY = SafeAccess.getY(startTime);
    // Links the station back to this player so that the next track can clear the station's track
    // when the sequence ends.
    startTime.track = player;
    player.state = 7;
    ListOps.append(Graphics2.getTrackList(), player);
    return player;
  }

  public static void load(String title, MapCharacter startTime) {
    short[] data = getEncodedData();
    int seed = asInt(GuardedAccess.seed());
    String[] tracks =
        GuardedAccess
            .split(
                title,
                decodeString(
                    data,
                    0x1AAAC0 ^ asInt(ListOps.keyA()),
                    0xDC62 ^ asInt(ListOps.keyB()),
                    0x1AB480 ^ seed),
                0);
    // A single segment plays once, while several segments become a sequence advanced by event
    // 8000.
    if (tracks.length == 1) {
      GuardedAccess.openTrack(tracks[0], 1000, startTime);
    } else {
      SpeechBubble player = GuardedAccess.openTrack(tracks[0], 1000, startTime);
      current = player;
      player.trackIndex = 0;
      ListOps.getCurrent().tracks = tracks;
      ListOps.getCurrent().output = new CommandButton(Clock.nextLabel(), ListOps.getCurrent(), 8000, null);
    }
  }

  public static String[] getTracks(Object obj) {
    return ArrayLengths.guardCount() > 0 ? ((SpeechBubble) obj).tracks : null;
  }

  public static int getPosition(Object obj) {
    return GuardedAccess.guardState() > 0 ? ((SpeechBubble) obj).position : 0;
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

  public static int getState(Object obj) {
    return (SafeAccess.guardFlag() >= 0) ? ((SpeechBubble) obj).state : 0;
  }

  public static int getHeight(Object obj) {
    return (Decryptor.getKey() >= 0) ? ((SpeechBubble) obj).height : 0;
  }

  public static int getWidth(Object obj) {
    return (GuardedAccess.guardState() >= 0) ? ((SpeechBubble) obj).width : 0;
  }

  public static int getTrackIndex(Object obj) {
    return (GuardedAccess.guardState() > 0) ? ((SpeechBubble) obj).trackIndex : 0;
  }

  public static MapCharacter getStation(Object obj) {
    return (Clock.guardIndex() < 0) ? ((SpeechBubble) obj).station : null;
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

  @Override
  public final void update() {
    if (getStation(this) != null) {
      this.offsetX = Graphics2.getX(getStation(this));
      this.offsetY = SafeAccess.getY(getStation(this));
      this.height = Graphics2.getHeight(getStation(this)) + 10;
    }

    // The position counts down by one per update and stops at zero, which then triggers the
    // re-registration below.
    if (getPosition(this) > 0) {
      position = getPosition(this) - 1;
    }

    // The state counts down from 7 to a floor of 1 and is added to the vertical offset, so the
    // bubble slides up by one pixel per update.
    if (getState(this) > 1) {
      state = getState(this) - 1;
    }

    // Re-registers when another player owns the station, when the station has no owner, or when
    // the position countdown has reached zero.
    if ((getStation(this) != null && GuardedAccess.getOwner(getStation(this)) != null && GuardedAccess.getOwner(getStation(this)) != this)
        || (getStation(this) != null
            && GuardedAccess.getOwner(getStation(this)) == null)
        || getPosition(this) == 0) {
      Clock.register(GuardedAccess.listenerKey(), this);
      Clock.register(Graphics2.getTrackList(), this);
    }
  }

  @Override
  public final void handleEvent(int type, Object info) {
    if (type == 8000) {
      // When the next index passes the last segment, the station is unlinked and no sequence stays
      // current.
      int index = getTrackIndex(ListOps.getCurrent()) + 1;
      if (index >= getTracks(ListOps.getCurrent()).length) {
        getStation(ListOps.getCurrent()).track = null;

        current = null;
      } else {
        // The next segment reuses the current player's position and station, and it carries the
        // shared track array forward.
        SpeechBubble card = GuardedAccess.openTrack(getTracks(ListOps.getCurrent())[index], getPosition(ListOps.getCurrent()), getStation(ListOps.getCurrent()));

        card.trackIndex = index;
        card.tracks = getTracks(ListOps.getCurrent());
        card.output = Graphics2.createOutput(ListOps.getCurrent());

        current = card;
      }
    }
  }

  @Override
  public final void paint(GraphicsHelper g) {
    int xPosition = getOffsetX(this);
    int yPosition = getOffsetY(this);

    Graphics2.setColor(g, 16777215);
    // Box height is (lines + 1) * 12 + 1; for example, two lines give a 37-pixel outline.
    SafeAccess.drawRoundRect(g, xPosition - getWidth(this) / 2 - 1, (yPosition - getHeight(this) - 15) + getState(this) - getLines(this).length * 12 - 10, getWidth(this) + 2, (getLines(this).length + 1) * 12 + 1, 12, 12);

    Graphics2.setColor(g, 0);
    // The fill is one pixel narrower and shorter than the outline drawn just before it, so the
    // white edge stays visible.
    ArrayLengths.fillRoundRect(g, xPosition - getWidth(this) / 2 - 1, (yPosition - getHeight(this) - 15) + getState(this) - getLines(this).length * 12 - 10, getWidth(this) + 1, (getLines(this).length + 1) * 12, 12, 12);

    ListOps.drawIcon(g, 941, xPosition - 3, yPosition - getHeight(this) - 15 + getState(this) + 2, 0, 17);

    for (int i = 0; i < getLines(this).length; i++) {
      // Lines are spaced 12 pixels apart and stacked above the icon anchor.
      Clock.drawText(Graphics2.getFont(), g, getLines(this)[i], xPosition, yPosition - getHeight(this) - 15 + getState(this) + i * 12 - getLines(this).length * 12 - 4, 2);
    }
  }
}
