/*
 * Shows three character slots in a row, lets the user pick one by keys or pointer, draws each
 * filled slot as a layered sprite with text, and applies the choice. The constructor sets cell
 * size and offsets from screen width and layout mode, and builds commands that raise events 1000
 * and 1001. handleKeys updates selectedSlot and can arm a countdown, and onResume counts it down
 * and calls applyPending when it reaches zero. handleEvent applies the choice or returns to a new
 * main menu. One instance is created lazily by getInstance and reused.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.GameCanvas;
import main.Graphics2;

/**
 * The layout fields are set once in the constructor and read again by handleKeys and paint, so hit
 * testing and drawing use the same cell rectangles.
 */
public final class CharacterChoiceScreen extends BaseScreen implements CommandHandler {

    /**
     * Index of the highlighted cell, 0 to 2, or -1 after a press outside the cells. It starts at
     * the first cell.
     */
    public int         selectedSlot        = 0;

    /**
     * Created on the first getInstance call that sees no instance, and reused after that.
     */
    private static CharacterChoiceScreen instance;

    /**
     * Cell metrics come in three tiers. Screens under 160 wide get 32-pixel cells. The default is
     * 48 by 85 with a 7-pixel gap. A wide layout on screens over 200 gets 74 by 110.
     */
    public CharacterChoiceScreen() {
        cellWidth = 48;
        cellHeight = 85;
        if (CacheControl.screenWidth() < 160) {
            cellWidth = 32;
        }
        cellGap = 7;
        // Centres three cells of width cellWidth across the screen, then shifts left 5. At width
        // 176 this gives ((176 - 144) >> 1) - 5 = 11.
        offsetX = (((CacheControl.screenWidth() - (cellWidthOf(this) * 3)) >> 1) - 5);
        // Centres the cell height on the half height and moves it down 10. With half height 104
        // and cell height 85, this gives 104 - 42 + 10 = 72.
        offsetY = (((Streams.halfHeight() - (cellHeightOf(this) >> 1))) + 10);
        if ((Clock.isWideLayout()) && (CacheControl.screenWidth() > 200)) {
            cellWidth = 74;
            cellGap = 25;
            cellHeight = 110;
            // Wide cells are centred again with a left shift of 20. At width 320 this gives ((320
            // - 222) >> 1) - 20 = 29.
            offsetX = (((CacheControl.screenWidth() - (cellWidthOf(this) * 3)) >> 1) - 20);
            offsetY = (((Streams.halfHeight() - (cellHeightOf(this) >> 1))));
            // Between widths 201 and 319 the gap shrinks to 6 so the three 74-pixel cells still
            // fit. At 240 this gives ((240 - 222) >> 1) - 6 = 3.
            if (CacheControl.screenWidth() < 320) {
                cellGap = 6;
                offsetX = (((CacheControl.screenWidth() - (cellWidthOf(this) * 3)) >> 1) - 6);
            }
        }
        super.primaryCommand = null;
        // Events 1000 and 1001 are routed to handleEvent. The play command and the second command
        // both raise 1000, so either one applies the pending choice while a cell is selected.
        playCommand = new CommandButton(Streams.timerKind(), this, 1000, null);
        super.secondaryCommand = new CommandButton(Clock.tickName(), this, 1000, null);
        super.tertiaryCommand = new CommandButton(CacheControl.cancelText(), this, 1001, null);
        // playCommandOf returns null when its guard fails, so the primary command can be left null
        // here.
        super.primaryCommand = playCommandOf(this);
        // In wide layout both soft-key commands are removed and only the cancel command stays
        // attached, so a choice is made through the pointer countdown.
        if (Clock.isWideLayout()) {
            super.secondaryCommand = null;
            super.primaryCommand = null;
        }
        if ((Clock.isWideLayout()) && (CacheControl.screenWidth() >= 320)) {
            // On wide screens 320 or more across, the board from Clock.boardOf is placed 88 right
            // of centre and 26 above the bottom edge.
            Clock.boardOf(this).offsetX = ((CacheControl.screenWidth() / 2) + 88);
            Clock.boardOf(this).offsetY = (Graphics2.screenBottom() - 26);
        }
    }

    /**
     * Both the null check and the return go through currentInstance, which gives null when its
     * guard fails, so the result depends on that guard as well.
     */
    public static CharacterChoiceScreen getInstance() {
        if(currentInstance() == null)
            instance = new CharacterChoiceScreen();
        return currentInstance();
    }

    /**
     * Reached only through applyPendingIfReady, from event 1000 and from the onResume countdown.
     */
    private void applyPending() {
        // Indexes the name slots by the current selection, so the selection must be 0 to 2 when
        // this runs. If the slot is empty, the default code is sent instead of storing a name.
        if(Clock.actorsOf(this)[CacheControl.stateOf(this)] != null) {
            // currentName is static, so the chosen name outlives this screen instance.
            currentName=Clock.actorsOf(this)[CacheControl.stateOf(this)];
            CacheControl.selectCharacter(Clock.stringKey(), Clock.actorsOf(this)[CacheControl.stateOf(this)]);
            Streams.showPopup(Graphics2.defaultMessage());
            GameCanvas.characterChosen = true;
        } else {
            CacheControl.requestNewCharacter(Streams.packetWriter());
        }
    }

    private int              offsetX, offsetY;
    private int              cellWidth, cellHeight;
    private int              cellGap;
    /**
     * Number of onResume calls left before a pointer choice is applied. Zero means nothing is
     * pending.
     */
    private int              countdown;

    /**  Encoded text table read through shortTableOf()  */
    private static final short[] shortTable = { 2567, 2589, 3139, 3161, 1055,
                                              1029 };

    /**
     * These static accessors return the field only when their guard call passes, and 0 or null
     * otherwise. The layout reads in handleKeys and paint all use them, so a failing guard
     * collapses positions and sizes to 0.
     */
    public static int offsetXOf(Object o) {return (GuardedAccess.guardValue() > 0) ? ((CharacterChoiceScreen)o).offsetX : 0;}
    public static int cellWidthOf(Object o) {return (Decryptor.getKey() > 0) ? ((CharacterChoiceScreen)o).cellWidth : 0;}
    public static int cellHeightOf(Object o) {return (Clock.clockTick() < 0) ? ((CharacterChoiceScreen)o).cellHeight : 0;}
    public static short[] shortTableOf() {return (Clock.clockTick() < 0) ? shortTable : null;}
    /**
     * Runs applyPending only while Streams.tick() is zero or more; otherwise the call does
     * nothing.
     */
    public static void applyPendingIfReady(Object o) {if(Streams.tick() >= 0) ((CharacterChoiceScreen)o).applyPending();}
    public static int cellGapOf(Object o) {return (ListOps.checkIndex() >= 0) ? ((CharacterChoiceScreen)o).cellGap : 0;}
    public static int countdownOf(Object o) {return (ListOps.checkIndex() >= 0) ? ((CharacterChoiceScreen)o).countdown : 0;}
    /**
     * Both slice helpers cast their argument to short[] and pass the three keys to their decoder.
     */
    public static String decodeSlice(Object o, int k1,int k2,int k3) {return (GuardedAccess.guardValue() >= 0) ? ListOps.decodeShorts((short[])o,k1,k2,k3) : null;}
    public static int codeOf(Object o) {return (Decryptor.getKey() > 0) ? GuardedAccess.readCode(o) : 0;}
    public static String decryptSlice(Object o, int k1,int k2,int k3) {return (CacheControl.checkValue() >= 0) ? Decryptor.decryptSlice((short[])o,k1,k2,k3) : null;}
    public static CommandButton playCommandOf(Object o) {return (CacheControl.checkValue() > 0) ? ((CharacterChoiceScreen)o).playCommand : null;}
    public static CharacterChoiceScreen currentInstance() {return (Decryptor.getKey() > 0) ? instance : null;}
    public static int offsetYOf(Object o) {return (Clock.clockTick() < 0) ? ((CharacterChoiceScreen)o).offsetY : 0;}

    /**
     * Handle events from keys and pointer.
     */
    @Override
    public final void handleKeys() {

        super.handleKeys();

        // Key index 6 moves one cell right and key index 4 moves one cell left. Past either end
        // the selection wraps, so right from 2 gives 0 and left from 0 gives 2.
        if (Graphics2.pressedKeys()[6]) {
            selectedSlot = CacheControl.stateOf(this) + 1;
            if (CacheControl.stateOf(this) >= 3) {
                selectedSlot = 0;
            }
        }

        if (Graphics2.pressedKeys()[4]) {
            selectedSlot = CacheControl.stateOf(this) - 1;
            if (CacheControl.stateOf(this) < 0) {
                selectedSlot = 2;
            }
        }
        // Hovering over the row moves the highlight without a press. The hit box spans three full
        // pitches, so it includes the gap after the last cell; with 48 and 7 it covers x 11 to
        // 176.
        if (Streams.isHovering()
                && ListOps.inRange(offsetXOf(this),
                        offsetYOf(this),
                        (cellWidthOf(this) + cellGapOf(this)) * 3,
                        cellHeightOf(this))) {
            // Converts the pointer position into a cell index by dividing by the cell pitch,
            // cellWidth + cellGap. With offset 11 and pitch 55, a position of 131 gives (131 -
            // 11) / 55 = 2. The result is clamped to 0 to 2 because the hit box can round past the
            // last cell.
            int newState = ((Graphics2.pointerX() - offsetXOf(this)) / (cellWidthOf(this) + cellGapOf(this)));
            if (newState > 2) {
                newState = 2;
            }
            if (newState < 0) {
                newState = 0;
            }
            selectedSlot = newState;
        }
        // A press inside the cells arms a delay of five onResume calls before the choice is
        // applied. A press outside clears the selection to -1, which blocks the delayed apply
        // and the commands' apply.
        if (ListOps.isPointerPressed()) {
            if (ListOps.inRange(offsetXOf(this),
                    offsetYOf(this),
                    (cellWidthOf(this) + cellGapOf(this)) * 3,
                    cellHeightOf(this))) {
                // A second press before the count runs out resets it to 5.
                countdown = 5;
            } else {
                selectedSlot = -1;
            }
        }
        Clock.tickAll();
        Streams.clearTaps();
    }

    /**
     * Event 1001 plays the default sound and switches the mode to a new main menu.
     */
    @Override
    public final void handleEvent(int eventName, Object eventData) {
        switch (eventName) {
            case 1000: {
                if (CacheControl.stateOf(this) >= 0)
                    applyPendingIfReady(this);
            }
                break;
            case 1001: {
                CacheControl.playSound(CacheControl.defaultSound());
                Clock.setMode(Clock.newMainMenu());
            }
                break;
        }
    }

    /**
     * Drawing is done in two passes. The first draws all three cell frames, the selected one as a
     * panel and the others as boxes, each with its slot decoration. The second draws sprites and
     * text for filled slots, so these sit on top of every frame.
     */
    @Override
    public final void paint(GraphicsHelper g) {
        ListOps.beginPaint(g);

        for (int i = 0; i < 3; i++) {
            if (CacheControl.stateOf(this) == i) {
                // Cell i starts one pitch further right per index. With offset 11 and pitch 55,
                // cell 1 starts at x 66.
                Streams.drawPanel(offsetXOf(this)+(cellWidthOf(this)+cellGapOf(this))*i, offsetYOf(this), cellWidthOf(this), cellHeightOf(this),g);
            } else {
                ListOps.drawBox(offsetXOf(this)+(cellWidthOf(this)+cellGapOf(this))*i, offsetYOf(this), cellWidthOf(this), cellHeightOf(this),g);
            }
            CacheControl.drawSlot(offsetXOf(this)+(cellWidthOf(this)+cellGapOf(this))*i, offsetYOf(this), cellWidthOf(this), cellHeightOf(this),g);
        }
        for (int i = 0; i < 3; i++) {
            if (Clock.actorsOf(this)[i] != null) {
                // Four per-slot layer indices pick the sprite parts from the shared layer list.
                BodyPart image1 = ListOps.layers()[Streams.frameIndicesOf(this)[i]];
                BodyPart image2 = ListOps.layers()[CacheControl.widthIndicesOf(this)[i]];
                BodyPart image3 = ListOps.layers()[ListOps.heightIndicesOf(this)[i]];
                BodyPart image4 = ListOps.layers()[Streams.positionIndicesOf(this)[i]];
                // Only the first layer is checked. If it has no cells, fewer than 8, or any null
                // or invisible cell, the cache is flushed and a replacement is built from the
                // slot's yPositionsOf entry.
                if ((Streams.cellsOf(image1) == null)
                        || (Streams.cellsOf(image1).length < 8)) {
                    Graphics2.flushCache();
                    image1 = ListOps.layerFor(Graphics2.yPositionsOf(this)[i]);
                } else {
                    for (int j = 0; j < Streams.cellsOf(image1).length; j++) {
                        if (Streams.cellsOf(image1)[j] == null
                                || !Graphics2.isVisible(ListOps.toCode(Streams.cellsOf(image1)[j]))) {
                            Graphics2.flushCache();
                            image1 = ListOps.layerFor(Graphics2.yPositionsOf(this)[i]);
                            break;
                        }
                    }
                }
                // xOffset is the centre of cell i. With offset 11, pitch 55 and width 48, cell 2
                // gives 11 + 110 + 24 = 145.
                int xOffset = offsetXOf(this)+(cellWidthOf(this)+cellGapOf(this))*i + (cellWidthOf(this) / 2);
                // The wide layout writes text inside every filled cell. The narrow layout writes
                // it only for the selected slot, centred above the row.
                if (Clock.isWideLayout()) {
                    int yOffset = offsetYOf(this)+(cellHeightOf(this) / 2) - 5;
                    // The fourth layer is drawn first, as part 3, so the other three parts paint
                    // over it.
                    drawChar(g, image4, 3, xOffset, yOffset);
                    drawChar(g, image1, 0, xOffset, yOffset);
                    drawChar(g, image2, 1, xOffset, yOffset);
                    drawChar(g, image3, 2, xOffset, yOffset);
                    Clock.drawFont(Streams.titleFont(), g, Clock.actorsOf(this)[i], xOffset, offsetYOf(this)+(cellHeightOf(this) / 2) + 5, 0x02);
                    BitmapFont font = Graphics2.smallFont();
                    StringBuffer buffer = new StringBuffer(GuardedAccess.newBuffer(Graphics2.statLabels()[1]));
                    short[] table = shortTableOf();
                    int code = codeOf(Graphics2.keyI());
                    // The stat line joins a label buffer, a decoded table slice and the slot's
                    // flagsOf entry, and is drawn 22 below the cell centre.
                    Clock.drawFont(font, g, Streams.toStr(CacheControl.appendTail(CacheControl.appendCodes(buffer, decryptSlice(table, 0x1abe85 ^ codeOf(Streams.keyF()), 0x1ac50e ^ codeOf(Streams.keyG()), 0x1ab33a ^ code)), Graphics2.flagsOf(this)[i])), xOffset, offsetYOf(this)+(cellHeightOf(this) / 2) + 22, 0x02);
                    // The caption line appears only on screens wider than 200, 34 below the
                    // centre.
                    if (CacheControl.screenWidth() > 200)
                        Clock.drawFont(Graphics2.smallFont(), g, ListOps.captionsOf(this)[i], xOffset, offsetYOf(this)+(cellHeightOf(this) / 2) + 34, 0x02);
                } else {
                    // The narrow layout puts the sprite 16 below the cell centre, where the wide
                    // layout uses 5 above.
                    int yOffset = offsetYOf(this)+(cellHeightOf(this) / 2) + 16;
                    drawChar(g, image4, 3, xOffset, yOffset);
                    drawChar(g, image1, 0, xOffset, yOffset);
                    drawChar(g, image2, 1, xOffset, yOffset);
                    drawChar(g, image3, 2, xOffset, yOffset);
                    if (CacheControl.stateOf(this) == i) {
                        BitmapFont titleFont = Streams.titleFont();
                        StringBuffer buffer = new StringBuffer(GuardedAccess.newBuffer(Graphics2.statLabels()[0]));
                        short[] table = shortTableOf();
                        int code = codeOf(Streams.pendingCode());
                        // The title, stat and caption lines stack at 45, 28 and 16 pixels above
                        // the row, centred on the screen's half width.
                        Clock.drawFont(titleFont, g, Streams.toStr(CacheControl.appendCodes(CacheControl.appendCodes(buffer, decryptSlice(table, 0xdc83 ^ codeOf(Graphics2.keyH()), 0x1ac5e4 ^ codeOf(Streams.keyE()), 0x1ac35e ^ code)), Clock.actorsOf(this)[i])), Streams.halfWidth(), offsetYOf(this)-45, 0x02);
                        BitmapFont smallFont = Graphics2.smallFont();
                        StringBuffer buffer1 = new StringBuffer(GuardedAccess.newBuffer(Graphics2.statLabels()[1]));
                        short[] table1 = shortTableOf();
                        int code1 = codeOf(Clock.modeKey());
                        Clock.drawFont2(smallFont, g, Streams.toStr(CacheControl.appendTail(CacheControl.appendCodes(buffer1, decodeSlice(table1, 0xdc23 ^ codeOf(CacheControl.keyC()), 0xdc1d ^ codeOf(CacheControl.keyD()), 0x1acdf3 ^ code1)), Graphics2.flagsOf(this)[i])), Streams.halfWidth(), offsetYOf(this)-28, 0x02, Streams.shadowFont());
                        Clock.drawFont2(Graphics2.smallFont(), g, ListOps.captionsOf(this)[i], Streams.halfWidth(), offsetYOf(this)-16, 0x02, Streams.shadowFont());
                    }
                }
            }
        }
        // The base paint runs last, so what it draws lands over the cells.
        super.paint(g);
    }

    @Override
    public final void onResume() {
        // backdropScroll follows the tick plus one and falls back to 100 once it passes 100 plus
        // three screen widths.
        GameScreen.backdropScroll = Streams.hoverIndex()+1;
        if (GameScreen.backdropScroll > (100+(CacheControl.screenWidth()*3))){
            GameScreen.backdropScroll = 100;
        }
        // The decrement is stored and then read again, so the apply fires on the call that takes
        // the count from 1 to 0. It also needs the state to still be 0 or more.
        if (countdownOf(this) > 0) {
            countdown = countdownOf(this) - 1;
            if (countdownOf(this) == 0
                    && CacheControl.stateOf(this) >= 0) {
                    applyPendingIfReady(this);
            }
        }
    }

    @Override
    public final void show() {
        // Clears input and closes any open dialog before the base show runs.
        Streams.clearInput();
        CacheControl.closeDialog();
        super.show();
        // Any filled slot clears noCharacters. One filled slot is enough, so the loop
        // stops at the first.
        for (int i = 0; i < Clock.actorsOf(this).length; i++) {
            if (Clock.actorsOf(this)[i] != null) {
                noCharacters = false;
                break;
            }
        }
        // With no characters, the default code is sent after showing the view, the same path taken
        // when applyPending finds an empty slot.
        if(Clock.isBusy(this)) {
            CacheControl.requestNewCharacter(Streams.packetWriter());
        }
    }

    /**
     * Starts true. show sets it false when it finds a filled slot and does not set it back to
     * true.
     */
    public boolean noCharacters = true;

    /** Draws one layered part of a character sprite at the given position. */
    private void drawChar(GraphicsHelper g, BodyPart layer, int part, int x, int y) {
        // Row part of layout table 0 holds three values: the cell index within the layer, an x
        // offset added to x, and a y offset taken from y. The cell's slot value then shifts x and
        // its kind value shifts y, so x 145 with dx 2 and shift 1 draws at 148.
        short code = ListOps.toCode(Streams.cellsOf(layer)[GuardedAccess.layoutTable()[0][part][0]]);
        int dx = GuardedAccess.layoutTable()[0][part][1];
        byte shift = Graphics2.slotOf(Streams.cellsOf(layer)[GuardedAccess.layoutTable()[0][part][0]]);
        int dy = GuardedAccess.layoutTable()[0][part][2];
        ListOps.drawCell(g, code, shift + (dx + x),
                ListOps.kindOf(Streams.cellsOf(layer)[GuardedAccess.layoutTable()[0][part][0]]) + (y - dy), 0, 0);
    }

    public int               part3Layers[];
    public int               fallbackHairLayers[];
    public int               part1Layers[];
    public int               part2Layers[];
    public int               hairLayers[];
    public byte              flags[];
    public String            names[];
    public String            captions[];
    private CommandButton            playCommand;
    /**
     * Starts as the same text used for the second command's label, and is replaced when
     * applyPending finds a filled slot.
     */
    public static String     currentName = Clock.tickName();

}
