package unnamed;

import java.io.PrintStream;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * Menu screen with a text editor, a group selector and an item selector,
 * plus a preview of the layers picked by the current selection.
 *
 * <p>Selectable rows:</p>
 * <ul>
 *   <li>Row 0: text editor</li>
 *   <li>Row 1: group</li>
 *   <li>Row 2: item within the group</li>
 * </ul>
 */
public final class CharacterCreationScreen extends BaseScreen implements CommandHandler {

    // --- Static navigation state ---
    /** Currently selected row (0-2). */
    private static int row;
    /** Currently selected group index. */
    private static int gender;
    /** Currently selected item index within group. */
    private static int hairStyle;

    // --- Group data ---
    /** Layer index of the second preview sprite, per group. */
    private static int[] part1Layers = {9, 0};
    /** Layer index of the first preview sprite, per group and item. */
    private static int[][] hairLayers = {{11, 26, 27, 28}, {2, 23, 24, 25}};
    /** Layer index of the third preview sprite, per group. */
    private static int[] part2Layers = {10, 1};

    // --- Text editor ---
    /** The text editor instance. */
    private static TextEditor editor;
    /** Singleton instance. */
    private static CharacterCreationScreen instance;

    // --- Focus state ---
    /** Row last chosen through a button (0=none, 1=group, 2=item). */
    private int focus;

    // --- Navigation buttons ---
    /** Group navigation button. */
    private CommandButton genderButton;
    /** Item navigation button. */
    private CommandButton hairButton;

    // --- Encoded string data ---
    /** Encoded strings for the main menu screen. */
    private static final short[] codeTable = {582, 631, 608, 612, 625, 608, 582, 621, 612, 631, 598, 614, 631, 555, 629, 612, 620, 619, 625, 557, 556, 575, 549, 565};

    /**
     * Creates the main menu screen and initializes all UI state.
     */
    public CharacterCreationScreen() {
        // Adjust background dimensions based on screen width
        // 128px screens use a narrower background
        if (SafeAccess.getScreenWidth() == 128) {
            ListOps.setSize(128, 120);
            // In this branch the background is exactly as wide as the screen, so the horizontal
            // page offset always comes out 0.
            GameScreen.panelX = (SafeAccess.getScreenWidth() - 128) / 2;
            GameScreen.panelY = 0;
        } else {
            // 170px background for wider screens
            ListOps.setSize(170, 190);
            // This centres the 170px background horizontally. For example, a 240px screen gives
            // (240 - 170) / 2 = 35.
            GameScreen.panelX = (SafeAccess.getScreenWidth() - 170) / 2;
            // Center vertically
            GameScreen.panelY = (Graphics2.getHeight() - 220) / 2;
        }

        // Initialize positions and state
        gender = 1;

        // Initialize text editor
        editor = new TextEditor();
        // The editor starts with the current hint text. paint() refreshes the hint every frame.
        editor.label = SafeAccess.getHint();
        // This is the default box width. Screens 128px wide lower it to 60 a few lines below.
        CharacterCreationScreen.getEditor().width = 100;

        // Position the editor
        CharacterCreationScreen.getEditor().left = Graphics2.getOriginX() + 45;
        // This overwrites the +45 set on the previous line. The editor is centred on the panel by
        // its own width, and paint() centres it again every frame.
        CharacterCreationScreen.getEditor().left = Graphics2.getOriginX() + Clock.getWidth() / 2 - ListOps.getTextWidth(CharacterCreationScreen.getEditor()) / 2;
        // The 26-pixel box then ends at content y + 88, above the group button at content y + 100.
        CharacterCreationScreen.getEditor().top = GuardedAccess.getContentY() + 62;
        if (SafeAccess.getScreenWidth() == 128) {
            CharacterCreationScreen.getEditor().width = 60;
        }

        CharacterCreationScreen.getEditor().height = 26;
        CharacterCreationScreen.getEditor().focused = true;

        // Until the group and item indexes are set below, the constructor leaves them at 1 and 0.
        // show() later replaces both with values derived from the frame counter.
        ArrayLengths.setValue(CharacterCreationScreen.getEditor(), 0);
        // row is not reset here. As a static field it keeps the value from any earlier screen.
        gender = 1;
        hairStyle = 0;
        // Action ids 8000 to 8003 must match the cases in handleAction(). Changing an id here
        // without changing it there leaves the command doing nothing.
        super.secondaryCommand = new CommandButton(ListOps.createText(), this, 8000, null);

        super.primaryCommand = new CommandButton(ArrayLengths.getBackLabel(), this, 8001, null);

        // Create navigation buttons
        genderButton = new CommandButton(Clock.getLabel(), this, 8002, Graphics2.getOriginX() + Clock.getWidth() / 2 - ListOps.getButtonWidth() / 2, GuardedAccess.getContentY() + 70 + 30);

        // Both buttons share one x position. They are stacked 40px apart at content y + 100 and
        // content y + 140.
        hairButton = new CommandButton(Clock.getLabel(), this, 8003, Graphics2.getOriginX() + Clock.getWidth() / 2 - ListOps.getButtonWidth() / 2, GuardedAccess.getContentY() + 70 + 70);

        // The third command comes from the editor. handleKeys rebuilds it on row 0 and clears it
        // on row 1.
        super.tertiaryCommand = SafeAccess.createCommand(CharacterCreationScreen.getEditor());
    }

    /**
     * Returns the singleton instance, creating it on first access.
     *
     * @return the main menu screen instance
     */
    public static CharacterCreationScreen getInstance() {
        // peekInstance() returns null while the guard status is not positive. In that state every
        // call builds a new screen and replaces the stored one.
        if (CharacterCreationScreen.peekInstance() == null) {
            instance = new CharacterCreationScreen();
        }
        return CharacterCreationScreen.peekInstance();
    }

    // --- Guarded static accessors ---

    /** Returns the editor, or null if ticks > 0. */
    public static TextEditor getEditor() {
        // The editor is returned only while the tick count is 0 or less. Callers dereference the
        // result directly, so they depend on that condition holding.
        return Clock.getTicks() <= 0 ? editor : null;
    }

    /** Returns genderButton if key > 0, else null. */
    public static CommandButton getGenderButton(Object instance) {
        // This needs a key strictly greater than 0, while getHairButton accepts 0. With a key of
        // 0 the left button reads as null and the right button does not.
        return Decryptor.getKey() > 0 ? ((CharacterCreationScreen) instance).genderButton : null;
    }

    /** Returns part1Layers if key >= 0, else null. */
    public static int[] getPart1Layers() {
        return Decryptor.getKey() >= 0 ? part1Layers : null;
    }

    /** Returns gender if ticks <= 0, else 0. */
    public static int getGender() {
        // With ticks above 0 the group reads as 0, so key moves and the group button start from
        // group 0.
        return Clock.getTicks() <= 0 ? gender : 0;
    }

    /** Returns focus if guard count > 0, else 0. */
    public static int getFocus(Object instance) {
        // When the guard count is not positive this returns 0. The button actions in
        // handleAction() then never see focus equal to the row, so they switch rows without
        // cycling.
        return GuardedAccess.guardCount() > 0 ? ((CharacterCreationScreen) instance).focus : 0;
    }

    /** Returns the code of the object if key flag >= 0, else 0. */
    public static int getCodeOf(Object instance) {
        return ListOps.getKeyFlag() >= 0 ? GuardedAccess.getCode(instance) : 0;
    }

    /** Returns instance if guard status > 0, else null. */
    public static CharacterCreationScreen peekInstance() {
        // Every singleton lookup goes through this guard, including getInstance().
        return SafeAccess.guardStatus() > 0 ? instance : null;
    }

    /** Returns part2Layers if key >= 0, else null. */
    public static int[] getPart2Layers() {
        return Decryptor.getKey() >= 0 ? part2Layers : null;
    }

    /** Decodes a string from the table if guard status >= 0, else null. */
    public static String decodeString(Object data, int key, int keys, int halfWidth) {
        return SafeAccess.guardStatus() >= 0 ? SafeAccess.decodeString((short[]) data, key, keys, halfWidth) : null;
    }

    /** Returns hairButton if key >= 0, else null. */
    public static CommandButton getHairButton(Object instance) {
        return Decryptor.getKey() >= 0 ? ((CharacterCreationScreen) instance).hairButton : null;
    }

    /** Returns row if key >= 0, else 0. */
    public static int getRow() {
        // handleKeys keeps the row within 0 to the menu item count minus 1, and the buttons set
        // only 1 or 2.
        return Decryptor.getKey() >= 0 ? row : 0;
    }

    /** Returns hairLayers if size guard > 0, else null. */
    public static int[][] getHairLayers() {
        // The guard comes from a different source than the other array accessors. A non-positive
        // size guard makes handleAction(8000) and paint() fail on a null array.
        return ArrayLengths.sizeGuard() > 0 ? hairLayers : null;
    }

    /** Returns hairStyle if guard status > 0, else 0. */
    public static int getHairStyle() {
        // With a guard status that is not positive the item reads as 0, so every move starts from
        // item 0.
        return SafeAccess.guardStatus() > 0 ? hairStyle : 0;
    }

    /** Returns codeTable if key flag >= 0, else null. */
    public static short[] getCodeTable() {
        return ListOps.getKeyFlag() >= 0 ? codeTable : null;
    }

    // --- Key handling ---

    /**
     * Handles key input — keys 2/8 change the selected row, keys 4/6 change
     * the value of the selected row, a touch on the editor area selects row 0.
     */
    @Override
    public final void handleKeys() {
        // Key 2: previous row
        if (Graphics2.getKeyStates()[2]) {
            // Row movement wraps at both ends. Moving up from row 0 goes to the last menu item,
            // and moving down from the last item returns to 0.
            int prevMode = CharacterCreationScreen.getRow() - 1;
            row = prevMode;
            if (prevMode < 0) {
                row = SafeAccess.getMenuItems().length - 1;
            }
        }

        // Key 8: next row
        if (Graphics2.getKeyStates()[8]) {
            // Keys 2 and 8 are checked one after the other in the same call. If both are held, the
            // moves cancel out.
            int nextMode = CharacterCreationScreen.getRow() + 1;
            row = nextMode;
            if (nextMode >= SafeAccess.getMenuItems().length) {
                row = 0;
            }
        }

        // Row 0: editor command
        if (CharacterCreationScreen.getRow() == 0) {
            // On row 0 the editor command is rebuilt on every call. Leaving row 1 does not restore
            // it until row 0 is selected again.
            super.tertiaryCommand = SafeAccess.createCommand(CharacterCreationScreen.getEditor());
            // The editor is refreshed only while row 0 is selected.
            SafeAccess.refreshEditor(CharacterCreationScreen.getEditor());
        }

        // Row 1: cycle groups
        if (CharacterCreationScreen.getRow() == 1) {
            // Key 4: previous group
            if (Graphics2.getKeyStates()[4]) {
                // The group count used for wrapping comes from the tab labels. It must not exceed
                // the two entries in part1Layers, part2Layers and hairLayers, or paint() indexes
                // past them.
                int prevGroup = CharacterCreationScreen.getGender() - 1;
                gender = prevGroup;
                if (prevGroup < 0) {
                    gender = Clock.genderNames().length - 1;
                }
            }
            // Key 6: next group
            if (Graphics2.getKeyStates()[6]) {
                int nextGroup = CharacterCreationScreen.getGender() + 1;
                gender = nextGroup;
                if (nextGroup > Clock.genderNames().length - 1) {
                    gender = 0;
                }
            }
            // The group row has no editor command. The item row leaves whatever command was last
            // set.
            super.tertiaryCommand = null;
        }

        // Row 2: cycle items within group
        if (CharacterCreationScreen.getRow() == 2) {
            // Key 4: previous item
            if (Graphics2.getKeyStates()[4]) {
                // Items wrap using the length of the first group's sub-labels for every group.
                // This assumes all groups have the same item count, with four scenes per group in
                // hairLayers.
                int prevItem = CharacterCreationScreen.getHairStyle() - 1;
                hairStyle = prevItem;
                if (prevItem < 0) {
                    hairStyle = ArrayLengths.hairStyleNames()[0].length - 1;
                }
            }
            // Key 6: next item
            if (Graphics2.getKeyStates()[6]) {
                int nextItem = CharacterCreationScreen.getHairStyle() + 1;
                hairStyle = nextItem;
                if (nextItem > ArrayLengths.hairStyleNames()[0].length - 1) {
                    hairStyle = 0;
                }
            }
        }

        // Touch: select row 0 if touching editor area
        if (ListOps.isPointerDown()) {
            // The touch check runs after the key handling, so touching the editor area overrides
            // any row change made by keys in the same call.
            if (ListOps.isInside(Graphics2.getOriginX() + 5, GuardedAccess.getContentY() + 65, Clock.getWidth() - 5, ListOps.getRegionHeight())) {
                row = 0;
            }
        }

        // Local selection changes are applied before the base panel handles its commands. The
        // clock tick and the shared updates then run last.
        super.handleKeys();
        Clock.tick();
        ArrayLengths.clearKeys();
    }

    /**
     * Key press event — forwards key to editor.
     *
     * @param code the key code
     */
    @Override
    public final void onKeyPressed(int code) {
        // Every key code goes to the editor, whichever row is selected.
        SafeAccess.handleKey(CharacterCreationScreen.getEditor(), code);
    }

    /**
     * Handles command actions.
     *
     * @param actionId the command ID
     * @param source the source object
     */
    @Override
    public final void handleEvent(int actionId, Object source) {
        // Unlisted ids are ignored.
        switch (actionId) {
            // Accept passes the scene layer index for the current group and item, not the item
            // index itself.
            case 8000:
                // Accept — pass editor text, group and selected scene on
                GuardedAccess.createCharacter(Clock.getSource(), ListOps.getEditorText(CharacterCreationScreen.getEditor()), CharacterCreationScreen.getGender(), CharacterCreationScreen.getHairLayers()[CharacterCreationScreen.getGender()][CharacterCreationScreen.getHairStyle()]);
                break;
            case 8001:
                // Back
                if (Clock.isValid(ArrayLengths.characterChoice())) {
                    ArrayLengths.setValue(ArrayLengths.newMainMenu());
                } else {
                    ListOps.show(ArrayLengths.characterChoice());
                }
                break;
            case 8002:
                // Left button — switch to group row, cycle previous
                focus = 1;
                row = 1;
                // The focus was set to 1 just above, so the group cycles only when getFocus
                // returns the real focus. See getFocus.
                if (CharacterCreationScreen.getFocus(this) == CharacterCreationScreen.getRow()) {
                    int prevGroup = CharacterCreationScreen.getGender() - 1;
                    gender = prevGroup;
                    if (prevGroup < 0) {
                        gender = Clock.genderNames().length - 1;
                    }
                }
                break;
            case 8003:
                // Right button — switch to item row, cycle next
                focus = 2;
                row = 2;
                if (CharacterCreationScreen.getFocus(this) == CharacterCreationScreen.getRow()) {
                    // The item button always cycles forward, while the group button cycles
                    // backward.
                    int nextItem = CharacterCreationScreen.getHairStyle() + 1;
                    hairStyle = nextItem;
                    // Item wrapping uses the same first-group length rule as the key handling in
                    // handleKeys().
                    if (nextItem > ArrayLengths.hairStyleNames()[0].length - 1) {
                        hairStyle = 0;
                    }
                }
                break;
        }
    }

    /**
     * Paints the main menu screen onto the provided canvas.
     *
     * @param canvas the canvas to draw on
     */
    @Override
    public final void paint(GraphicsHelper canvas) {
        try {
            ListOps.beginFrame(canvas);

            // Draw background panel
            SafeAccess.drawBackground(Graphics2.getOriginX(), GuardedAccess.getContentY(), Clock.getWidth(), Graphics2.getContentHeight(), canvas);

            // Row spacing depends on screen width
            int lineWidth;
            if (SafeAccess.getScreenWidth() == 128) {
                // This is the vertical spacing between menu rows. The group label sits at +66 +
                // spacing and the item label at +66 + 2 × spacing. On wide screens that is +106
                // and +146.
                lineWidth = 20;
            } else {
                lineWidth = 40;
            }

            // Get the layers for the current selection
            int sceneIndex = CharacterCreationScreen.getHairLayers()[CharacterCreationScreen.getGender()][CharacterCreationScreen.getHairStyle()];
            // Unlike the first sprite, these two depend on the group only, not on the item.
            int char1Slot = CharacterCreationScreen.getPart1Layers()[CharacterCreationScreen.getGender()];
            int char2Slot = CharacterCreationScreen.getPart2Layers()[CharacterCreationScreen.getGender()];
            // The layer table must contain each index used in hairLayers, part1Layers and
            // part2Layers. The highest of these is 28.
            BodyPart scene = ListOps.getLayers()[sceneIndex];
            BodyPart char1 = ListOps.getLayers()[char1Slot];
            BodyPart char2 = ListOps.getLayers()[char2Slot];

            // The preview is horizontally anchored at half the screen width. For example, a 240px
            // screen gives an anchor of 120.
            int scaleNormal = SafeAccess.getScreenWidth() / 2;
            // Each sprite's y is baseY minus the layout's dy plus the cell's own offset.
            int baseY = GuardedAccess.getContentY() + 50;

            // Render the three layers
            ListOps.drawSprite(
                canvas,
                ListOps.getSlotId(ArrayLengths.getLayerSlots(scene)[GuardedAccess.getLayout()[0][0][0]]),
                GuardedAccess.getLayout()[0][0][1] + scaleNormal + Graphics2.getByteValue(ArrayLengths.getLayerSlots(scene)[GuardedAccess.getLayout()[0][0][0]]),
                0 + (baseY - GuardedAccess.getLayout()[0][0][2]) + ListOps.getSlotOffset(ArrayLengths.getLayerSlots(scene)[GuardedAccess.getLayout()[0][0][0]]),
                0,
                0
            );

            // With dx 0, a 240-pixel screen and a byte value of 3, this is 0 + 120 + 3 = 123.
            int char1Offset = GuardedAccess.getLayout()[0][1][1] + scaleNormal + Graphics2.getByteValue(ArrayLengths.getLayerSlots(char1)[GuardedAccess.getLayout()[0][1][0]]);
            ListOps.drawSprite(
                canvas,
                ListOps.getSlotId(ArrayLengths.getLayerSlots(char1)[GuardedAccess.getLayout()[0][1][0]]),
                char1Offset,
                ListOps.getSlotOffset(ArrayLengths.getLayerSlots(char1)[GuardedAccess.getLayout()[0][1][0]]) + (baseY - GuardedAccess.getLayout()[0][1][2]),
                0,
                0
            );

            int char2Offset = GuardedAccess.getLayout()[0][2][1] + scaleNormal + Graphics2.getByteValue(ArrayLengths.getLayerSlots(char2)[GuardedAccess.getLayout()[0][2][0]]);
            ListOps.drawSprite(
                canvas,
                ListOps.getSlotId(ArrayLengths.getLayerSlots(char2)[GuardedAccess.getLayout()[0][2][0]]),
                char2Offset,
                ListOps.getSlotOffset(ArrayLengths.getLayerSlots(char2)[GuardedAccess.getLayout()[0][2][0]]) + (baseY - GuardedAccess.getLayout()[0][2][2]),
                0,
                0
            );

            // Draw focus arrows around selected menu row
            if (!Clock.isVisible()) {
                // Runs over every menu row but draws arrows only at the selected one.
                for (int menuIndex = 0; menuIndex < SafeAccess.getMenuItems().length; menuIndex++) {
                    if (CharacterCreationScreen.getRow() == menuIndex) {
                        // Arrow alignment offset
                        int alignmentOffset = (menuIndex > 0) ? -5 : 0;

                        // Left arrow
                        int leftArrowX = Graphics2.getOriginX() + 10 + (Graphics2.getFrameCounter() % 7 > 3 ? 1 : 0);
                        // Rows after the first are raised by 5px. For example, row 2 on a wide
                        // screen gives y = content y + 76 + 80 - 5 = content y + 151.
                        int leftArrowY = GuardedAccess.getContentY() + 76 + menuIndex * lineWidth + alignmentOffset;
                        // The frame counter modulo 7 is greater than 3 on 3 frames out of 7. On
                        // those frames the left arrow moves 1px right and the right arrow 1px
                        // left, which makes them pulse inward.
                        ListOps.drawSprite(canvas, 989, leftArrowX, leftArrowY, 2, ListOps.centerAnchor());

                        // Right arrow
                        int rightArrowX = Graphics2.getOriginX() + Clock.getWidth() - 15 - (Graphics2.getFrameCounter() % 7 > 3 ? 1 : 0);
                        // The right arrow reuses the left arrow's y, so both stay on the selected
                        // row.
                        ListOps.drawSprite(canvas, 989, rightArrowX, leftArrowY, 0, ListOps.centerAnchor());
                    }
                }
            }

            // Draw navigation buttons or text labels
            if (Clock.isVisible()) {
                // Show current group/item on the buttons
                CharacterCreationScreen.getGenderButton(this).label = Clock.genderNames()[CharacterCreationScreen.getGender()];
                // The button label is overwritten every frame from the current group, so any label
                // given at construction is replaced.
                GuardedAccess.drawActor(CharacterCreationScreen.getGenderButton(this), canvas);

                // Item names are indexed by the current group, so hairStyle must stay below that
                // group's count. The wrap takes the count from group 0.
                CharacterCreationScreen.getHairButton(this).label = ArrayLengths.hairStyleNames()[CharacterCreationScreen.getGender()][CharacterCreationScreen.getHairStyle()];
                GuardedAccess.drawActor(CharacterCreationScreen.getHairButton(this), canvas);
            } else {
                // Draw left button (group)
                SafeAccess.drawButton(Clock.getButtonX(CharacterCreationScreen.getGenderButton(this)), GuardedAccess.getButtonY(CharacterCreationScreen.getGenderButton(this)), ArrayLengths.getWidthOf(CharacterCreationScreen.getGenderButton(this)), ArrayLengths.getHeightOf(CharacterCreationScreen.getGenderButton(this)), canvas);

                // The focused button is drawn again after its focus mark, so the button ends up
                // over the mark.
                if (CharacterCreationScreen.getRow() == 1) {
                    // Selection focus with highlight filter
                    Graphics2.applyFilter(canvas, GuardedAccess.getFilterId());
                    // The highlight filter stays applied after drawing this button. It is cleared
                    // only by the final applyFilter(canvas, 0) call.
                    SafeAccess.drawButtonFocus(canvas, Clock.getButtonX(CharacterCreationScreen.getGenderButton(this)), GuardedAccess.getButtonY(CharacterCreationScreen.getGenderButton(this)), ArrayLengths.getWidthOf(CharacterCreationScreen.getGenderButton(this)), ArrayLengths.getHeightOf(CharacterCreationScreen.getGenderButton(this)));
                    SafeAccess.drawButton(Clock.getButtonX(CharacterCreationScreen.getGenderButton(this)), GuardedAccess.getButtonY(CharacterCreationScreen.getGenderButton(this)), ArrayLengths.getWidthOf(CharacterCreationScreen.getGenderButton(this)), ArrayLengths.getHeightOf(CharacterCreationScreen.getGenderButton(this)), canvas);
                }

                // Draw right button (item)
                SafeAccess.drawButton(Clock.getButtonX(CharacterCreationScreen.getHairButton(this)), GuardedAccess.getButtonY(CharacterCreationScreen.getHairButton(this)), ArrayLengths.getWidthOf(CharacterCreationScreen.getHairButton(this)), ArrayLengths.getHeightOf(CharacterCreationScreen.getHairButton(this)), canvas);

                if (CharacterCreationScreen.getRow() == 2) {
                    // Selection focus with highlight filter
                    Graphics2.applyFilter(canvas, GuardedAccess.getFilterId());
                    SafeAccess.drawButtonFocus(canvas, Clock.getButtonX(CharacterCreationScreen.getHairButton(this)), GuardedAccess.getButtonY(CharacterCreationScreen.getHairButton(this)), ArrayLengths.getWidthOf(CharacterCreationScreen.getHairButton(this)), ArrayLengths.getHeightOf(CharacterCreationScreen.getHairButton(this)));
                    SafeAccess.drawButton(Clock.getButtonX(CharacterCreationScreen.getHairButton(this)), GuardedAccess.getButtonY(CharacterCreationScreen.getHairButton(this)), ArrayLengths.getWidthOf(CharacterCreationScreen.getHairButton(this)), ArrayLengths.getHeightOf(CharacterCreationScreen.getHairButton(this)), canvas);
                }

                // Draw text labels for group and item
                Clock.drawText(Graphics2.getFont(), canvas, 
                    Clock.genderNames()[CharacterCreationScreen.getGender()], 
                    Graphics2.getOriginX() + 85, 
                    GuardedAccess.getContentY() + 66 + lineWidth, 
                    2
                );

                // lineWidth << 1 is twice the spacing: 40 on 128-pixel screens and 80 on all
                // others.
                Clock.drawText(Graphics2.getFont(), canvas,
                    ArrayLengths.hairStyleNames()[CharacterCreationScreen.getGender()][CharacterCreationScreen.getHairStyle()],
                    Graphics2.getOriginX() + 85,
                    GuardedAccess.getContentY() + 66 + (lineWidth << 1),
                    2
                );
            }

            // Repositioning editor for current frame
            CharacterCreationScreen.getEditor().left = Graphics2.getOriginX() + Clock.getWidth() / 2 - ListOps.getTextWidth(CharacterCreationScreen.getEditor()) / 2;
            // The editor is re-centred every frame by its box width, as ListOps.getTextWidth gives
            // the box's width.
            CharacterCreationScreen.getEditor().top = GuardedAccess.getContentY() + 62;
            CharacterCreationScreen.getEditor().label = SafeAccess.getHint();

            // Draw editor and menu
            Clock.paintEditor(CharacterCreationScreen.getEditor(), canvas);
            // The base panel is painted after the editor and preview, so its commands are drawn on
            // top.
            super.paint(canvas);

            // Clear filter at end of frame
            Graphics2.applyFilter(canvas, 0);

        } catch (Exception e) {
            // Log the decoded error message and the exception
            PrintStream errorStream = GuardedAccess.getErrorStream();
            // If anything throws, the rest of the frame is skipped, including the filter reset.
            // The error is only logged.
            short[] encodedTable = CharacterCreationScreen.getCodeTable();
            int decodedKey = CharacterCreationScreen.getCodeOf(Clock.getContext());

            String errorMsg = CharacterCreationScreen.decodeString(
                encodedTable,
                0x1ac607 ^ CharacterCreationScreen.getCodeOf(Graphics2.getErrorCode1()),
                0x1ac91e ^ CharacterCreationScreen.getCodeOf(Graphics2.getErrorCode2()),
                0x1ab0fb ^ decodedKey
            );

            // The message is printed first, then the exception.
            ArrayLengths.printError(errorStream, errorMsg);
            ArrayLengths.logException(e);
        }
    }

    /**
     * Advances the backdrop scroll, lays out the commands on wide screens and updates the buttons.
     */
    @Override
    public final void onResume() {
        // Advance the backdrop scroll, wrapping back to 100
        GameScreen.backdropScroll = ArrayLengths.getHoverIndex() + 1;
        // The backdrop scroll is one more than the frame count and drops back to 100 once it passes
        // three screen widths plus 100. For example, on a 240px screen the limit is 820.
        if (GameScreen.backdropScroll > SafeAccess.getScreenWidth() * 3 + 100) {
            GameScreen.backdropScroll = 100;
        }

        // Update command positions for large screens
        if (Clock.isVisible() && SafeAccess.getScreenWidth() >= 320) {
            if (ListOps.getPrimaryCommand(this) != null) {
                // On a 320px screen the commands sit at x = 0, 125 and 248, all 26px above the
                // bottom edge.
                ListOps.getPrimaryCommand(this).offsetX = SafeAccess.getScreenWidth() / 2 - 160;
                ListOps.getPrimaryCommand(this).offsetY = Graphics2.getHeight() - 26;
            }
            if (Clock.getSecondaryCommand(this) != null) {
                Clock.getSecondaryCommand(this).offsetX = SafeAccess.getScreenWidth() / 2 - 35;
                Clock.getSecondaryCommand(this).offsetY = Graphics2.getHeight() - 26;
            }
            if (Clock.getTertiaryCommand(this) != null) {
                Clock.getTertiaryCommand(this).offsetX = SafeAccess.getScreenWidth() / 2 + 88;
                Clock.getTertiaryCommand(this).offsetY = Graphics2.getHeight() - 26;
            }
        }

        // Update button states
        if (CharacterCreationScreen.getHairButton(this) != null) {
            // Each button is updated only if its guarded accessor returns it, so both depend on
            // the same key condition as in paint().
            ArrayLengths.updateActor(CharacterCreationScreen.getHairButton(this));
        }

        // The group button needs a key above 0 and the item button a key of 0 or more. With a key
        // of 0, only the item button is updated.
        if (CharacterCreationScreen.getGenderButton(this) != null) {
            ArrayLengths.updateActor(CharacterCreationScreen.getGenderButton(this));
        }
    }

    /**
     * Picks the initial group and item from the frame counter.
     */
    @Override
    public final void show() {
        // This picks group 0 or 1 and item 0 to 3 from the same counter. These ranges fit the 2 ×
        // 4 hairLayers table as long as the counter is not negative.
        gender = Graphics2.getFrameCounter() % 2;
        hairStyle = Graphics2.getFrameCounter() % 4;
        // The base show runs only after both indexes are set.
        super.show();
    }
}
