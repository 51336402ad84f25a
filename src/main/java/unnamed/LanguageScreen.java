/*
 * Lets the user pick one of two languages on a centred panel and then applies the choice. show
 * sizes and centres the panel, sets up the softkeys and resets the selection; handleKeys moves the
 * selection by key or pointer and sends command 1000; handleEvent applies the chosen language and
 * opens the main menu. paint reads the same origin and size fields to draw the panel, the title
 * box and the option rows. Fields are read through the static guarded accessors, which return 0 or
 * null instead of the field when their guard check fails.
 */
package unnamed;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

public final class LanguageScreen extends BaseScreen implements CommandHandler {

    private static final short[] encoded = {3123, 3124, 3134, 3094, 3131, 3124, 3133, 3119, 3131, 3133, 3135};
    
    /**
     * -1 means nothing is selected, which is the starting state on pointer devices; keyboard
     * devices start at 0 (see show).
     */
    private int selectedIndex = -1;
    private int panelWidth;
    private int panelHeight;

    private int originX;
    private int originY;

    @Override
    public final void handleKeys() {
        // Keyboard navigation
        if (Graphics2.keysDown()[2] || Graphics2.keysDown()[4] || Graphics2.keysDown()[6] || Graphics2.keysDown()[8]) {
            // Direction keys toggle between the two rows; from -1 the first press selects row 0.
            this.selectedIndex = selectedIndexOf(this) == 0 ? 1 : 0;
        }

        // Pointer navigation
        if (ListOps.isPointerDown() && ListOps.pointInRect(
                originXOf(this) + 10,
                originYOf(this) + 45,
                panelWidthOf(this) - 10,
                70
                )) {
            // Rows are 35 pixels apart from originY + 45, so a pointer 0 to 34 pixels below that
            // maps to 0 and 35 to 69 to 1. Command 1000 is sent whether or not wasPressed holds,
            // so a touch inside the rect confirms with the current selection.
            if (GuardedAccess.wasPressed()) this.selectedIndex = (GuardedAccess.pointerY() - (originYOf(this) + 45)) / 35;
            GuardedAccess.sendCommand(this, 1000, null);
        }

        super.handleKeys();
        // Taps are cleared after the base class has handled keys, so the same tap is not read
        // again on the next call.
        ArrayLengths.clearTaps();
    }

    @Override
    public final void handleEvent(int command, Object argument) {
        int n;
        switch (command) {
            case 1000:
                // Clear the active dialog
                main.GameCanvas.activeDialog = null;

                // Any index other than 0, including -1, picks language 1.
                n = (selectedIndexOf(this) == 0) ? 0 : 1;
                Strings.languageId = n;

                short[] text = encodedText();
                int menuType = cmdTypeOf(Graphics2.currentMenu());
                // Each of the three decode keys is a constant XORed with the command type of a
                // current object, so the decoded text depends on those objects' state at this
                // moment.
                Clock.showText(
                    decodeText(
                        text,
                        0x1aab3d ^ cmdTypeOf(GuardedAccess.currentSelection()),
                        0x1aa7d3 ^ cmdTypeOf(SafeAccess.currentLayout()),
                        0xd0db ^ menuType
                    ),
                    n
                );

                // Language data is loaded, the main menu shown, input cleared and the font
                // reloaded, in that order, after the language id is set.
                ArrayLengths.loadLanguage();
                ListOps.showMainMenu();
                SafeAccess.clearInput();
                ArrayLengths.reloadFont(ArrayLengths.getFont());
                break;
        }
    }

    @Override
    public final void paint(GraphicsHelper g) {
        // Clear background
        Graphics2.setColor(g, 0);
        SafeAccess.fillRect(g, 0, 0, SafeAccess.getScreenWidth(), Graphics2.getHeight());
        ListOps.drawBackdrop(g);

        // Draw panel
        SafeAccess.drawPanel(originXOf(this), originYOf(this), panelWidthOf(this), panelHeightOf(this), g);

        // Draw title box
        Graphics2.setColor(g, GuardedAccess.bodyColor());
        // The title box is the title's text width plus 22, starting 12 pixels left of the centred
        // text; the same rectangle is filled and then outlined.
        SafeAccess.drawRoundBox(g,
                ArrayLengths.halfWidth() - ListOps.stringWidth(ArrayLengths.defaultFont(), SafeAccess.languageText()) / 2 - 12,
                originYOf(this) + 7,
                ListOps.stringWidth(ArrayLengths.defaultFont(), SafeAccess.languageText()) + 22,
                24,
                6, 6);
        Graphics2.setColor(g, GuardedAccess.highlightColor());
        ArrayLengths.drawBorderBox(g,
                ArrayLengths.halfWidth() - ListOps.stringWidth(ArrayLengths.defaultFont(), SafeAccess.languageText()) / 2 - 12,
                originYOf(this) + 7,
                ListOps.stringWidth(ArrayLengths.defaultFont(), SafeAccess.languageText()) + 22,
                24,
                6, 6);
        Clock.drawString(ArrayLengths.defaultFont(), g, SafeAccess.languageText(), ArrayLengths.halfWidth(), originYOf(this) + 12, 2);

        // Draw menu options
        String[] loadingLabels = Clock.languageNames();
        // Option rows begin at originY + 50 and are 28 pixels high on a 35-pixel pitch; the first
        // sits inside the pointer band from originY + 45 used in handleKeys.
        int yPos = originYOf(this) + 50;
        for (int i = 0; i < loadingLabels.length; i++) {
            // Draw button background
            Graphics2.setColor(g, GuardedAccess.bodyColor());
            SafeAccess.fillRect(g, originXOf(this) + 10, yPos + i * 35, panelWidthOf(this) - 20, 28);
            Graphics2.setColor(g, 0x574949);
            Graphics2.drawBorder(g, originXOf(this) + 10, yPos + i * 35, panelWidthOf(this) - 20, 28);

            // Highlight selected option
            if (i == selectedIndexOf(this)) {
                Graphics2.setColor(g, GuardedAccess.highlightColor());
                SafeAccess.fillRect(g, originXOf(this) + 10, yPos + i * 35, panelWidthOf(this) - 20, 28);
                Graphics2.setColor(g, 0xA8A8A8);
                Graphics2.drawBorder(g, originXOf(this) + 10, yPos + i * 35, panelWidthOf(this) - 20, 28);
            }

            // Draw option text
            Clock.drawString(Graphics2.getFont(), g, loadingLabels[i], originXOf(this) + panelWidthOf(this) / 2, yPos + i * 35 + 8, 2);
        }

        super.paint(g);
        GuardedAccess.drawHeader(g, ListOps.getPrimaryCommand(this), Clock.secondaryOf(this), Clock.tertiaryOf(this));
    }

    @Override
    public final void onResume() {
        int next = ArrayLengths.currentHoverIndex() + 1;
        GameScreen.backdropScroll = next;
        // The backdrop scroll goes back to 100 once it passes three screen widths plus 100; on a
        // 240-pixel screen that limit is 820.
        if (next > SafeAccess.getScreenWidth() * 3 + 100) GameScreen.backdropScroll = 100;
        super.onResume();
    }

    @Override
    public final void show() {
        GameScreen.backdropHeight = Graphics2.getHeight();
        if (ListOps.getMode() == 0x2) ArrayLengths.clearPending();
        else {
            GuardedAccess.checkGuard();
            ArrayLengths.clearPending();
        }

        super.show();
        if (SafeAccess.pendingImage() != null) GameScreen.instance = null;

        // Pick a random cursor state
        byte roll;
        // randomLong % 9 can be negative for a negative long, so roll spans -8 to 8 before the
        // override to 4.
        GameDisplay.cursorState = (byte)(roll = (byte)(Clock.randomLong() % 9L));
        if (roll == 5 || GuardedAccess.checkGuard() == 6) GameDisplay.cursorState = 4;
        Graphics2.setDirty(true);

        GameScreen.backdropScroll = 100;

        // Dialog dimensions
        panelWidth = 170;
        panelHeight = 175;

        // Handle smaller screen sizes
        if (SafeAccess.getScreenWidth() == 128 || Graphics2.getHeight() <= 208) {
            panelWidth = 126;
            panelHeight = 160;
        }

        // Center the dialog
        originX = SafeAccess.getScreenWidth() / 2 - panelWidthOf(this) / 2;
        originY = Graphics2.getHeight() / 2 - panelHeightOf(this) / 2;
        // Screens up to 250 pixels high move the panel up by a further 10 pixels.
        if (Graphics2.getHeight() <= 250) originY = originYOf(this) - 10;

        // Set up softkeys
        super.secondaryCommand = new CommandButton(Clock.hasPointerEvents() ? Clock.okText() : ArrayLengths.getDefaultName(), this, 1000, null);
        super.tertiaryCommand = new CommandButton(SafeAccess.exitText(), Clock.getHost(), 8885, null);
        selectedIndex = -1;
        if (!Clock.hasPointerEvents()) this.selectedIndex = 0;

        // Layout buttons on wide screens
        if (Clock.hasPointerEvents() && SafeAccess.getScreenWidth() >= 320) {
            Clock.secondaryOf(this).offsetX = SafeAccess.getScreenWidth() / 2 - 35;
            Clock.tertiaryOf(this).offsetX = SafeAccess.getScreenWidth() / 2 + 88;
            Clock.secondaryOf(this).offsetY = Clock.tertiaryOf(this).offsetY = Graphics2.getHeight() - 26;
        }
    }

    // Field accessors; each returns a default value when its guard check fails
    public static int panelWidthOf(Object o) {
        return Clock.guardValue() < 0 ? ((LanguageScreen) o).panelWidth : 0;
    }

    public static int cmdTypeOf(Object o) {
        return ListOps.guardValue() > 0 ? GuardedAccess.cmdTypeOf(o) : 0;
    }

    public static int originXOf(Object o) {
        return ArrayLengths.guardValue() >= 0 ? ((LanguageScreen) o).originX : 0;
    }

    public static short[] encodedText() {
        return Clock.guardValue() <= 0 ? encoded : null;
    }

    public static int panelHeightOf(Object o) {
        return Decryptor.guardValue() > 0 ? ((LanguageScreen) o).panelHeight : 0;
    }

    public static int originYOf(Object o) {
        return Clock.guardValue() <= 0 ? ((LanguageScreen) o).originY : 0;
    }

    public static int selectedIndexOf(Object o) {
        return Clock.guardValue() < 0 ? ((LanguageScreen) o).selectedIndex : 0;
    }

    /**
     * Returns null without decoding when the guard value is negative; otherwise o must be a short
     * array.
     */
    public static String decodeText(Object o, int key1, int key2, int key3) {
        return Decryptor.guardValue() >= 0 ? GuardedAccess.decodeString((short[]) o, key1, key2, key3) : null;
    }
}
