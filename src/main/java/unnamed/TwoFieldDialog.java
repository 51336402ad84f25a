package unnamed;

import main.GameCanvas;
import main.GameEntity;
import main.SafeArray;

/**
 * A dialog with a message and two labelled text panels.
 */
public final class TwoFieldDialog extends BaseScreen implements CommandHandler {

    /**
     * Both label suffixes in paint read from these four entries, through getShortTable.
     */
    private static final short[] shortTable = {3221, 3215, 2739, 2729};
    /**
     * Text box for the first option.
     */
    public TextEditor firstPanel;
    private int spacing;
    /**
     * Text box for the second option.
     */
    public TextEditor secondPanel;
    /**
     * 0 = first option selected, 1 = second option selected.
     */
    private int selection;
    /**
     * Wrapped dialog message lines.
     */
    private String[] lines;
    /**
     * Number of dialog message lines.
     */
    private int lineCount;
    /**
     * Width of the wider panel label.
     */
    private int labelWidth;

    /**
     * Creates the dialog with two empty text panels.
     */
    public TwoFieldDialog() {
        new CommandButton(String.valueOf(Clock.now()), 1000, null);
        this.firstPanel = new TextEditor();
        this.secondPanel = new TextEditor();
    }

    public static short[] getShortTable() {
        short[] table;

        if (ObfuscatedRand.guardValue() >= 0) {
            table = shortTable;

        } else {
            table = null;
        }
        return table;
    }

    /**
     * The static accessors take a plain Object and cast it, so passing anything other than a
     * TwoFieldDialog throws ClassCastException when the guard passes; when the guard fails they
     * return 0 or null.
     */
    public static int getSelection(Object dialog) {
        int selection;

        if (GameEntity.zero() > 0) {
            selection = ((TwoFieldDialog)dialog).selection;

        } else {
            selection = 0;
        }
        return selection;
    }

    public static int getLineCount(Object dialog) {
        int lineCount;

        if (SafeArray.getRetain() >= 0) {
            lineCount = ((TwoFieldDialog)dialog).lineCount;

        } else {
            lineCount = 0;
        }
        return lineCount;
    }

    public static int getSpacing(Object dialog) {
        int spacing;

        if (ObfuscatedRand.guardValue() >= 0) {
            spacing = ((TwoFieldDialog)dialog).spacing;

        } else {
            spacing = 0;
        }
        return spacing;
    }

    public static String decodeClockChars(Object data, int offset, int count, int key) {
        String s;

        if (GameEntity.zero() > 0) {
            s = Clock.decodeClock((short[])data, offset, count, key);

        } else {
            s = null;
        }
        return s;
    }

    /**
     * Returns 0 when its guard value is not positive, so the XORed arguments in paint fall back to
     * their bare constants.
     */
    public static int keyOf(Object o) {
        int i;

        if (ObfuscatedRand.guardValue() > 0) {
            i = ObfuscatedRand.identitySeedOf(o);

        } else {
            i = 0;
        }
        return i;
    }

    public static int getLabelWidth(Object dialog) {
        int labelWidth;

        if (Cartridge.crc() > 0) {
            labelWidth = ((TwoFieldDialog)dialog).labelWidth;

        } else {
            labelWidth = 0;
        }
        return labelWidth;
    }

    public static String decodeWithGuard(Object data, int offset, int count, int key) {
        String s;

        if (GameEntity.zero() >= 0) {
            s = ObfuscatedRand.decodeGuarded((short[])data, offset, count, key);

        } else {
            s = null;
        }
        return s;
    }

    public static String[] getLines(Object dialog) {
        String[] lines;

        if (GameEntity.zero() > 0) {
            lines = ((TwoFieldDialog)dialog).lines;

        } else {
            lines = null;
        }
        return lines;
    }

    /**
     * Updates the selected panel from key and pointer input and positions the buttons.
     */
    @Override
    public final void handleKeys() {
        // Key state 2 picks the first panel and 8 the second; when both are down in one frame, the
        // second panel wins because its check runs later.
        if (GameCanvas.keyStates()[2]) {
            this.selection = 0;
        }

        if (GameCanvas.keyStates()[8]) {
            this.selection = 1;
        }

        // Exactly one panel is focused, the selected one, and its command becomes this screen's
        // tertiary command before the panel is updated.
        if (getSelection(this) == 0) {
            ObfuscatedRand.getFirstPanel(this).focused = true;
            ObfuscatedRand.getSecondPanel(this).focused = false;
            super.tertiaryCommand = Cartridge.getCommand(ObfuscatedRand.getFirstPanel(this));
            Cartridge.updateCaret(ObfuscatedRand.getFirstPanel(this));

        } else {
            ObfuscatedRand.getFirstPanel(this).focused = false;
            ObfuscatedRand.getSecondPanel(this).focused = true;
            super.tertiaryCommand = Cartridge.getCommand(ObfuscatedRand.getSecondPanel(this));
            Cartridge.updateCaret(ObfuscatedRand.getSecondPanel(this));
        }

        // A pointer hit overrides the key choice made above because it is checked afterwards; when
        // both panels are hit, the second wins.
        if (Clock.isPointerPressed() && SafeArray.isPointerDown() && ObfuscatedRand.isDialogOpen()) {
            if (SafeArray.hitTest(GameCanvas.actorX(ObfuscatedRand.getFirstPanel(this)), Clock.actorY(ObfuscatedRand.getFirstPanel(this)),
                              SafeArray.getActorWidth(ObfuscatedRand.getFirstPanel(this)), Cartridge.getActorHeight(ObfuscatedRand.getFirstPanel(
                                  this)))) {
                this.selection = 0;
            }

            if (SafeArray.hitTest(GameCanvas.actorX(ObfuscatedRand.getSecondPanel(this)), Clock.actorY(ObfuscatedRand.getSecondPanel(this)),
                              SafeArray.getActorWidth(ObfuscatedRand.getSecondPanel(this)), Cartridge.getActorHeight(ObfuscatedRand.getSecondPanel(
                                  this)))) {
                this.selection = 1;
            }
        }


        // The three buttons are placed around the horizontal centre, 26 pixels above the bottom
        // edge; each one is skipped when it is absent.
        if (UiHelper.getLeftButton(this) != null) {
            // On a 320-wide screen the left, centre and right buttons get offsetX 0, 125 and 248.
            UiHelper.getLeftButton(this).offsetX = Cartridge.screenWidth() / 2 - 160;
            UiHelper.getLeftButton(this).offsetY = GameCanvas.screenHeight() - 26;
        }

        if (ObfuscatedRand.getCenterButton(this) != null) {
            ObfuscatedRand.getCenterButton(this).offsetX = Cartridge.screenWidth() / 2 - 35;
            ObfuscatedRand.getCenterButton(this).offsetY = GameCanvas.screenHeight() - 26;
        }

        if (Cartridge.getRightButton(this) != null) {
            Cartridge.getRightButton(this).offsetX = Cartridge.screenWidth() / 2 + 88;
            Cartridge.getRightButton(this).offsetY = GameCanvas.screenHeight() - 26;
        }

        // The base class input step runs last, after selection, commands and button positions
        // have been updated for this frame.
        super.handleKeys();
    }

    /**
     * The panels' delete commands are bound to their own TextEditor, so they do not come through
     * here. This handler ignores every id.
     */
    @Override
    public final void handleEvent(int id, Object value) {
    }

    /**
     * Handles key input for the selected text area.
     *
     * @param key key code
     */
    @Override
    public final void onKeyPressed(int key) {
        // Keys go only to the selected panel, then also to the base screen.
        if (getSelection(this) == 0) {
            Cartridge.sendKey(ObfuscatedRand.getFirstPanel(this), key);

        } else {
            Cartridge.sendKey(ObfuscatedRand.getSecondPanel(this), key);
        }

        super.onKeyPressed(key);
    }

    /**
     * Draws the dialog and its two panels.
     *
     * @param g graphics context
     */
    @Override
    public final void paint(GraphicsHelper g) {
        // The frame is cleared first, so nothing from the previous frame shows behind the box.
        GameCanvas.clearFrame();
        // The box grows upward by 13 pixels per message line: its top is 85 + margin +
        // lineCount*13 above the bottom and its height is lineCount*13 + 80. For example, 3 lines
        // give a height of 119.
        ObfuscatedRand.drawTextLines(g, getSpacing(this),
                           GameCanvas.screenHeight() - 85 - Cartridge.getMargin() - getLineCount(this) * 13,
                           Cartridge.screenWidth() - (getSpacing(this) << 1),
                           (getLineCount(this) * 13 + 80),
                           getLines(this));
        // The string is formatText of the panel's text source with a suffix from shortTable
        // appended. It starts labelWidth + 5 pixels left of the panel and 5 pixels below its top.
        Clock.drawText(UiHelper.getFont(),
                   g,
                   UiHelper.wrapDisplay(Cartridge.appendText(new StringBuffer(ObfuscatedRand.formatText(SafeArray.textOf(
                           ObfuscatedRand.getFirstPanel(this)))),
                           decodeWithGuard(getShortTable(),
                                      (0x6e2 ^ keyOf(UiHelper.getCodeSource())),
                                      (0x1ab6e6 ^ keyOf(ObfuscatedRand.getSeedB())),
                                      (0x1aa4b4 ^ keyOf(Clock.getState()))))),
                   GameCanvas.actorX(ObfuscatedRand.getFirstPanel(this)) - getLabelWidth(this) - 5,
                   Clock.actorY(ObfuscatedRand.getFirstPanel(this)) + 5,
                   0);
        Clock.drawActor(ObfuscatedRand.getFirstPanel(this), g);
        // The full-screen clip is restored between the first panel and the second.
        UiHelper.setClip(g, 0, 0, Cartridge.screenWidth(), GameCanvas.screenHeight());
        Clock.drawText(UiHelper.getFont(),
                   g,
                   UiHelper.wrapDisplay(Cartridge.appendText(
                           new StringBuffer(ObfuscatedRand.formatText(SafeArray.textOf(ObfuscatedRand.getSecondPanel(
                               this)))),
                           decodeClockChars(getShortTable(),
                                     (0x1aafa3 ^ keyOf(SafeArray.getCodeSeed())),
                                     (0x1aa7fc ^ keyOf(GameCanvas.getHintB())),
                                     (0x1ac3a1 ^ keyOf(GameCanvas.getHintA()))))),
                   GameCanvas.actorX(ObfuscatedRand.getSecondPanel(this)) - getLabelWidth(this) - 5,
                   Clock.actorY(ObfuscatedRand.getSecondPanel(this)) + 5,
                   0);
        Clock.drawActor(ObfuscatedRand.getSecondPanel(this), g);
        // The base screen draws last, so its parts appear over the dialog.
        super.paint(g);
    }

    /**
     * Sets up the dialog message and panel limits and makes this the current dialog.
     *
     * @param message         dialog message text
     * @param timerForStart   stored as the primary command
     * @param timerForEnd     stored as the secondary command
     * @param maxFirstChars   max characters for the first panel
     * @param maxSecondChars  max characters for the second panel
     */
    public final void setupDialog(String message,
                                  CommandButton timerForStart,
                                  CommandButton timerForEnd,
                                  int maxFirstChars,
                                  int maxSecondChars) {
        // Each panel's start tick is set to the same moment, just before its character limit is
        // applied.
        Cartridge.setKeyTime(ObfuscatedRand.getFirstPanel(this), Clock.now());
        // applyMaxChars cuts any text already in the panel down to the new limit.
        UiHelper.applyMaxChars(ObfuscatedRand.getFirstPanel(this), maxFirstChars);
        Cartridge.setKeyTime(ObfuscatedRand.getSecondPanel(this), Clock.now());
        UiHelper.applyMaxChars(ObfuscatedRand.getSecondPanel(this), maxSecondChars);
        // Message lines wrap to the screen width minus three margins. The spacing used is whatever
        // setMessages last stored, so setMessages should run first to get the intended width.
        this.lines = SafeArray.splitText(UiHelper.getFont(),
                                          message,
                Cartridge.screenWidth() - getSpacing(this) * 3);
        // The count comes from a second wrap, not from lines. Both wraps must use the same width,
        // or the box height will not match the lines drawn.
        this.lineCount = Cartridge.sizeOf(
                           UiHelper.layoutText(UiHelper.getFont(),
                                           message,
                           Cartridge.screenWidth() - getSpacing(this) * 3));
        // The primary command is the one getLeftButton returns, so it is placed as the left
        // button.
        this.primaryCommand = timerForStart;
        super.secondaryCommand = timerForEnd;
        // This dialog becomes the open one, replacing any earlier dialog.
        GameCanvas.activeDialog = this;
    }

    /**
     * Assigns the two labels for the first and second panels and lays the panels out.
     *
     * @param message1        label for the first panel
     * @param secondMessage   label for the second panel
     */
    public final void setMessages(String message1, String secondMessage) {
        int maxWidth;

        // The label column is as wide as the wider label, so both panels line up at the same x; on
        // equal widths the second label's width is used, which is the same value.
        if (SafeArray.measureWidth(UiHelper.getFont(), message1) > SafeArray.measureWidth(UiHelper.getFont(), secondMessage)) {
            maxWidth = SafeArray.measureWidth(UiHelper.getFont(), message1);

        } else {
            maxWidth = SafeArray.measureWidth(UiHelper.getFont(), secondMessage);
        }

        this.labelWidth = maxWidth;
        this.spacing = 40;
        this.selection = 0;

        // Screens 176 pixels wide or narrower use a 10-pixel margin instead of 40, leaving the
        // panels more room; the check runs after spacing is reset so each call starts from 40.
        if (Cartridge.screenWidth() <= 176) {
            this.spacing = 10;
        }

        // Both panels start spacing + labelWidth + 10 from the left, so the wider of the two labels
        // fits before them with room to spare; paint places each label at panel x - labelWidth - 5.
        ObfuscatedRand.getFirstPanel(this).left = getSpacing(this) + getLabelWidth(this) + 10;
        // The first panel sits two line heights plus 50 above the bottom edge and the second one
        // line height plus 43, so the first is always drawn above the second.
        ObfuscatedRand.getFirstPanel(this).top = GameCanvas.screenHeight() - SafeArray.getLineHeight() * 2 - 50;
        // Panel width fills the rest of the row: screen width minus both margins, the label column
        // and 20 pixels. For example, a 240-wide screen with spacing 40 and labelWidth 50 gives 240
        // - 80 - 50 - 20 = 90.
        ObfuscatedRand.getFirstPanel(this).width = Cartridge.screenWidth() - getSpacing(this) * 2 - getLabelWidth(this) - 20;
        // One line height plus 2 leaves room for the one-pixel border that TextEditor paint draws
        // and clips inside.
        ObfuscatedRand.getFirstPanel(this).height = SafeArray.getLineHeight() + 2;
        ObfuscatedRand.getFirstPanel(this).focused = true;
        ObfuscatedRand.getFirstPanel(this).label = message1;
        ObfuscatedRand.getSecondPanel(this).left = getSpacing(this) + getLabelWidth(this) + 10;
        // The first panel ends at screen height - lineHeight - 48, and the second starts at screen
        // height - lineHeight - 43. This leaves a 5-pixel gap for any line height. For example,
        // with a height of 320 and a line height of 12, the first panel spans 246 to 260 and the
        // second starts at 265.
        ObfuscatedRand.getSecondPanel(this).top = GameCanvas.screenHeight() - SafeArray.getLineHeight() - 43;
        ObfuscatedRand.getSecondPanel(this).width = Cartridge.screenWidth() - getSpacing(this) * 2 - getLabelWidth(this) - 20;
        ObfuscatedRand.getSecondPanel(this).height = SafeArray.getLineHeight() + 2;
        ObfuscatedRand.getSecondPanel(this).label = secondMessage;
        // The tertiary command follows the first panel here because selection was just reset to 0;
        // handleKeys() keeps it in step with whichever panel is selected afterwards.
        super.tertiaryCommand = Cartridge.getCommand(ObfuscatedRand.getFirstPanel(this));
    }
}
