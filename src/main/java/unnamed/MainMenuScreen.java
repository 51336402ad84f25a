/*
 * Runs the main menu: a centred panel of three or four labelled rows, a selected index moved by
 * keys or touch, and a CommandButton for each row taken from menuItems. show() sizes the panel,
 * creates the shared buttons once, builds menuLabels and restores the stored server choice.
 * onResume() then makes the selected row's button the secondary command, and handleEvent() acts on
 * button, confirm and server-list ids. Picking a server writes its label, version and payload into
 * GameMidlet statics and saves its id. Keys, messages and labels are decoded from encodedTable
 * through the decodeA–decodeF helpers.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.Decryptor;
import main.GameCanvas;
import main.GameMidlet;
import main.Graphics2;
import main.ListOps;

/**
 * Panel geometry and selectedIndex belong to each instance. Buttons, labels, menuItems, title and
 * hint are static, so they are shared by every instance and kept across instances.
 */
public final class MainMenuScreen
        extends BaseScreen implements CommandHandler {

    /**
     * Set in show() and read by the handleKeys() hit test and by paint(). They stay 0 until show()
     * runs.
     */
    private int panelWidth;
    private int panelHeight;
    private int panelX;
    private int panelY;
    /**
     * A value of -1 means no row is highlighted, and onResume() then leaves the secondary command
     * as it is. Pressing up from -1 gives -2, which wraps to the last label.
     */
    private int selectedIndex = -1;
    /**
     * Decoded when the class loads, blanked by the checks below, and overwritten with the new
     * account name by events 1003 and 10001.
     */
    public static String title;
    public static String hint;
    public static String blankText = Clock.emptyString();
    public static String nullText = Clock.emptyString();
    /**
     * These stay null until the first show() creates them. Their handler is the instance that
     * created them.
     */
    private static CommandButton playButton = null;
    private static CommandButton settingsButton = null;
    private static CommandButton exitButton = null;
    private static CommandButton serverButton = null;
    /**
     * Rebuilt on each show(). It has four labels when an account exists and three otherwise. The
     * row index picks both a label and a button, so its length must match the menuItems row that
     * is used.
     */
    private static String[] menuLabels;
    /**
     * Row 0 is the short layout (play, settings, server list). Row 1 is the long layout with the
     * exit button first. Each row's length must equal the matching menuLabels length, because a
     * row index selects both a label and an item.
     */
    private static CommandButton[][] menuItems = null;
    /**
     * Every decode call reads this shared table. Only the three masks passed with each call
     * differ.
     */
    private static final short[] encodedTable = new short[] {1455, 1453, 1453, 1359, 1374, 1356, 1356, 766, 761, 755, 708, 754, 741, 737, 754, 741, 926, 903, 922, 927, 921, 920, 695, 683, 2406, 2405, 2404, 2403, 2402, 865, 894, 870, 894, 871, 543, 540, 528, 530, 543, 627, 615, 615, 2999, 2992, 3002, 2957, 3003, 2988, 2984, 3003, 2988, 1951, 1944, 1938, 1957, 1939, 1924, 1920, 1939, 1924, 2039, 2036, 2040, 2042, 2039, 1947, 1935, 1933, 1588, 1590, 1590, 1934, 1951, 1933, 1933, 3169, 3198, 3174, 3198, 3175, 689, 685, 2984, 2987, 2986, 2989, 2988, 1294, 1297, 1289, 1297, 1288, 1054, 1052, 1052, 3041, 3056, 3042, 3042, 956, 955, 945, 902, 944, 935, 931, 944, 935, 2037, 2034, 2040, 1999, 2041, 2030, 2026, 2041, 2030, 2113, 2118, 2124, 2171, 2125, 2138, 2142, 2125, 2138, 2498, 2501, 2511, 2552, 2510, 2521, 2525, 2510, 2521, 2449, 2454, 2460, 2475, 2461, 2442, 2446, 2461, 2442, 666, 669, 663, 672, 662, 641, 645, 662, 641, 698, 701, 695, 640, 694, 673, 677, 694, 673, 1393, 1398, 1404, 1355, 1405, 1386, 1390, 1405, 1386, 1764, 1763, 1769, 1758, 1768, 1791, 1787, 1768, 1791, 3002, 2976, 3303, 3326, 3299, 3302, 3296, 3297, 2664, 2674, 2402, 2417, 2430, 2420, 2431, 2429, 3038, 3021, 3010, 3016, 3011, 3009, 1477, 1474, 1480, 1535, 1481, 1502, 1498, 1481, 1502};

    static { 
	short[] e = getEncodedTable(); 
	title = ListOps.decodeText(decodeC(e, (int)(56385 ^ asInt(GuardedAccess.keyA())), (int)(1752489 ^ asInt(Graphics2.keyA())), (int)(1752851 ^ asInt(Clock.keyA())))); 
	e = getEncodedTable();
	hint = ListOps.decodeText(decodeB(e, (int)(1750759 ^ asInt(GuardedAccess.keyB())), (int)(1749830 ^ asInt(Clock.keyC())), (int)(1749824 ^ asInt(Clock.keyB()))));

	// The two blanking checks are independent. title depends on keyE() and hint on
	// savedPassword().
	if (GuardedAccess.keyE() == null) {
	    title = Clock.emptyString();
	}
	if (ArrayLengths.savedPassword() == null) {
	    hint = Clock.emptyString();
	}
    }

    public MainMenuScreen() {
	// Defaults to entry 6 of serverIds(). The loop replaces it with the first entry that equals
	// the stored byte. For example, a stored byte equal to serverIds()[2] gives selectedIndex =
	// serverIds()[2] and cver = getLabels()[2]. With no match, entry 6 stays.
	Graphics2.getMenu().selectedIndex = Clock.serverIds()[6];
	GameMidlet.cver = Graphics2.getLabels()[6];
	for (int i = 0; i < Clock.serverIds().length; i++) {
	    short[] e = getEncodedTable();
	    if (Clock.storedByte(decodeD(e, (int)(1752523 ^ asInt(Clock.keyD())), (int)(1746898 ^ asInt(ArrayLengths.keyB())), (int)(1750025 ^ asInt(GuardedAccess.keyD())))) == Clock.serverIds()[i]) {
		Graphics2.getMenu().selectedIndex = Clock.serverIds()[i];
		GameMidlet.cver = Graphics2.getLabels()[i];
		break;
	    }
	}
    }

    /**
     * Runs refreshState() only when ListOps.isReady() is not negative.
     */
    public static void refreshStateIfReady() {
	if (ListOps.isReady() >= 0) {
	    refreshState();
	}
    }

    /**
     * Disconnects first only when lastHost() is not blank, then connects in either case.
     */
    private static void refreshState() {
	if (!Clock.isBlank(SafeAccess.lastHost())) {
	    ArrayLengths.disconnect();
	}
	GuardedAccess.connect();
    }

    /**
     * Appends twelve pieces, each from Clock.digitString(ListOps.randomInt(0, 9)). Each step
     * copies the text so far into a new StringBuffer.
     */
    public static String randomToken() {
	String token = Clock.emptyString();
	for (int i = 0; i < 12; i++) {
	    String digit = Clock.digitString(ListOps.randomInt(0, 9));
	    token = ArrayLengths.concat(SafeAccess.newBuilder(new StringBuffer(GuardedAccess.copy(token)), digit));
	}
	return token;
    }

    /**
     * Returns true only when keyE() is non-null and either matches the decoded text or equals the
     * empty string.
     */
    public static boolean hasSavedSession() {
	if (GuardedAccess.keyE() != null) {
	    String value = GuardedAccess.keyE();
	    short[] e = getEncodedTable();
	    if (ArrayLengths.matchesText(value, decodeF(e, (int)(1755422 ^ asInt(Graphics2.keyB())), (int)(1755599 ^ asInt(ArrayLengths.keyD())), (int)(1747115 ^ asInt(ArrayLengths.keyA())))) || Clock.equalsText(GuardedAccess.keyE(), Clock.emptyString())) {
		return true;
	    }
	}
	return false;
    }

    @Override
    public final void handleKeys() {
	// The else-if means up (2/4) wins when both directions are pressed. With three labels, index 0
	// goes to -1 and wraps to 2, and index 2 goes to 3 and wraps to 0.
	if (Graphics2.getKeyStates()[2] || Graphics2.getKeyStates()[4]) {
	    this.selectedIndex = getSelectedIndex(this) - 1;
	    if (getSelectedIndex(this) < 0) {
		this.selectedIndex = getMenuLabels().length - 1;
	    }
	} else if (Graphics2.getKeyStates()[8] || Graphics2.getKeyStates()[6]) {
	    this.selectedIndex = getSelectedIndex(this) + 1;
	    if (getSelectedIndex(this) > getMenuLabels().length - 1) {
		this.selectedIndex = 0;
	    }
	}

	// The hit area starts 10 px in from the panel's left edge and 45 px below its top. It is
	// panelWidth - 10 wide and 140 high, which covers four 35 px rows.
	if (ListOps.isPointerDown() && ListOps.inRect(getPanelX(this) + 10, getPanelY(this) + 45, getPanelWidth(this) - 10, 140)) {
	    // The row comes from the pointer's offset below panelY + 45. For example, an offset of 70
	    // gives 70 / 35 = row 2. The result can exceed the label count, so the bounds checks below
	    // guard selectItem.
	    if (GuardedAccess.hasPointer()) {
		// rows are 35 pixels apart, starting 45 pixels below the panel top
		this.selectedIndex = (GuardedAccess.getPointerY() - (getPanelY(this) + 45)) / 35;
	    }
	    // With no saved or new account name, row 0 of menuItems (three buttons) is used, matching
	    // the three-label layout. Otherwise row 1 (four buttons, exit first) is used.
	    if (Clock.equalsText(GuardedAccess.keyE(), Clock.emptyString()) && Clock.equalsText(Graphics2.newAccountName(), Clock.emptyString())) {
		if (getSelectedIndex(this) >= 0 && getSelectedIndex(this) < getMenuItems()[0].length) {
		    GuardedAccess.selectItem(getMenuItems()[0][getSelectedIndex(this)]);
		}
	    } else if (getSelectedIndex(this) >= 0 && getSelectedIndex(this) < getMenuItems()[1].length) {
		GuardedAccess.selectItem(getMenuItems()[1][getSelectedIndex(this)]);
	    }
	}
	// The base class handles its commands before the input is flushed.
	super.handleKeys();
	ArrayLengths.flushInput();
    }

    @Override
    public final void show() {
	GameScreen.backdropHeight = Graphics2.getScreenHeight();
	// Phase 2 only resets the phase. Any other phase calls keyBB() first.
	if (ListOps.getPhase() == 2) {
	    ArrayLengths.resetPhase();
	} else {
	    GuardedAccess.keyBB();
	    ArrayLengths.resetPhase();
	}
	super.show();
	if (SafeAccess.keyT() != null) {
	    GameScreen.instance = null;
	}
	// The result is 0–8 when nowTicks() is not negative. A value of 5 becomes 4, and so does any
	// value when keyBB() returns 6; keyBB() is called again here.
	byte mod = (byte)((int)(Clock.nowTicks() % 9L));
	GameDisplay.cursorState = mod;
	if (mod == 5 || GuardedAccess.keyBB() == 6) {
	    GameDisplay.cursorState = 4;
	}
	Graphics2.setDirty(true);
	GameScreen.backdropScroll = 100;
	// Screens 128 px wide or at most 208 px tall get the smaller 126 x 160 panel.
	this.panelWidth = 170;
	this.panelHeight = 175;
	if (SafeAccess.getScreenWidth() == 128 || Graphics2.getScreenHeight() <= 208) {
	    this.panelWidth = 126;
	    this.panelHeight = 160;
	}
	// Centres the panel. For a 240 px screen and a 170 px panel, x = 120 - 85 = 35. For a 128 px
	// screen and a 126 px panel, x = 64 - 63 = 1.
	this.panelX = SafeAccess.getScreenWidth() / 2 - getPanelWidth(this) / 2;
	this.panelY = Graphics2.getScreenHeight() / 2 - getPanelHeight(this) / 2;
	// Short screens raise the panel 10 px. For example, at 208 px tall and 160 px high, y = 104 -
	// 80 = 24, then becomes 14.
	if (Graphics2.getScreenHeight() <= 250) {
	    this.panelY = getPanelY(this) - 10;
	}
	// Recreated on every show(). Its handler is Clock.getHandler(), not this screen, so id 8885 is
	// not handled by handleEvent here.
	super.tertiaryCommand = new CommandButton(SafeAccess.keyU(), Clock.getHandler(), 8885, null);
	// When the active flag is set, no row starts selected, so onResume() sets no secondary command
	// until a row is chosen.
	this.selectedIndex = -1;
	if (!Clock.isActiveFlag()) {
	    this.selectedIndex = 0;
	}
	// For a 320 px screen the offset is 160 + 88 = 248.
	if (Clock.isActiveFlag() && SafeAccess.getScreenWidth() >= 320) {
	    Clock.getTertiaryCommand(this).offsetX = SafeAccess.getScreenWidth() / 2 + 88;
	}
	// A null getPlayButton() (including when its guard fails) recreates all four buttons. Each
	// label is empty under the active flag and selectText() otherwise. Ids 1000–1003 route to
	// handleEvent.
	if (getPlayButton() == null) {
	    playButton = new CommandButton(Clock.isActiveFlag() ? Clock.emptyString() : ArrayLengths.selectText(), this, 1000, null);
	    settingsButton = new CommandButton(Clock.isActiveFlag() ? Clock.emptyString() : ArrayLengths.selectText(), this, 1001, null);
	    serverButton = new CommandButton(Clock.isActiveFlag() ? Clock.emptyString() : ArrayLengths.selectText(), this, 1002, null);
	    exitButton = new CommandButton(Clock.isActiveFlag() ? Clock.emptyString() : ArrayLengths.selectText(), this, 1003, null);
	    // The row lengths are 3 and 4, matching the two menuLabels layouts built below.
	    MainMenuScreen.menuItems = new CommandButton[][]{{getPlayButton(), getSettingsButton(), getServerButton()},
		    {getExitButton(), getPlayButton(), getSettingsButton(), getServerButton()}};
	}

	// The four-label layout requires a non-empty keyE() or a non-empty new account name.
	if ((GuardedAccess.keyE() != null && !Clock.equalsText(GuardedAccess.keyE(), Clock.emptyString())) || !Clock.equalsText(Graphics2.newAccountName(), Clock.emptyString())) {
	    MainMenuScreen.menuLabels = new String[]{ListOps.continuePlayText(), SafeAccess.newPlayText(), SafeAccess.changeAccountText(), ListOps.serverLabel()};
	} else {
	    MainMenuScreen.menuLabels = new String[]{SafeAccess.newPlayText(), SafeAccess.changeAccountText(), ListOps.serverLabel()};
	}

	// Repeats the constructor's server lookup so the stored choice is restored on every show().
	Graphics2.getMenu().selectedIndex = Clock.serverIds()[6];
	GameMidlet.cver = Graphics2.getLabels()[6];
	for (int i = 0; i < Clock.serverIds().length; i++) {
	    short[] e = getEncodedTable();
	    if (Clock.storedByte(decodeA(e, (int)(1754447 ^ asInt(GuardedAccess.keyBA())), (int)(1747828 ^ asInt(Graphics2.keyAA())), (int)(1749962 ^ asInt(ArrayLengths.keyQ())))) == Clock.serverIds()[i]) {
		Graphics2.getMenu().selectedIndex = Clock.serverIds()[i];
		GameMidlet.cver = Graphics2.getLabels()[i];
		break;
	    }
	}

	// When the decoded key has no stored text, a value from Clock.randomToken() is stored under
	// another decoded name.
	short[] e = getEncodedTable();
	if (ListOps.decodeText(decodeD(e, (int)(1746909 ^ asInt(Clock.keyS())), (int)(1754467 ^ asInt(ArrayLengths.keyS())), (int)(54732 ^ asInt(ArrayLengths.keyR())))) == null) {
	    e = getEncodedTable();
	    Graphics2.setTextPair(decodeB(e, (int)(1755398 ^ asInt(ArrayLengths.keyT())), (int)(1749784 ^ asInt(GuardedAccess.keyCC())), (int)(1751377 ^ asInt(ListOps.keyL()))), Clock.randomToken());
	}
    }

    @Override
    public final void handleEvent(int commandId, Object menu) {
	switch (commandId) {
	case 1000: {
	    // With support on and a saved name, a confirm dialog is shown instead. Its continue button
	    // (10001) comes back here, and back (8882) goes to Clock's handler. Otherwise the
	    // connection is refreshed and three decoded strings are sent.
	    if (Clock.isSupported() && !Clock.equalsText(GuardedAccess.keyE(), Clock.emptyString())) {
		SafeAccess.showConfirm(ListOps.unverifiedWarning(), new CommandButton(ListOps.continuePlayText(), this, 10001, null), new CommandButton(Graphics2.getBackLabel(), Clock.getHandler(), 8882, null));
	    } else {
		refreshStateIfReady();
		PacketWriter writer = Clock.getWriter();
		short[] e = getEncodedTable();
		String message = decodeD(e, (int)(1748759 ^ asInt(Clock.keyE())), (int)(1748682 ^ asInt(SafeAccess.keyD())), (int)(1747205 ^ asInt(SafeAccess.keyC())));
		e = getEncodedTable();
		String param = decodeD(e, (int)(56357 ^ asInt(Graphics2.keyI())), (int)(1749633 ^ asInt(Clock.keyF())), (int)(1755953 ^ asInt(Graphics2.keyH())));
		e = getEncodedTable();
		Clock.sendMessageTo(writer, message, param, decodeB(e, (int)(1749824 ^ asInt(ListOps.keyB())), (int)(1752462 ^ asInt(GuardedAccess.keyG())), (int)(1754654 ^ asInt(ListOps.keyA()))));
	    }
	    break;
	}
	case 1001: {
	    // Asks for confirmation (10004) only when a saved name exists and no new account name is
	    // set. Otherwise the URL is opened directly.
	    if (Clock.isSupported() && !Clock.equalsText(GuardedAccess.keyE(), Clock.emptyString()) && Clock.equalsText(Graphics2.newAccountName(), Clock.emptyString())) {
		SafeAccess.showConfirm(ListOps.unverifiedWarning(), new CommandButton(Graphics2.continueText(), this, 10004, null), new CommandButton(Graphics2.getBackLabel(), Clock.getHandler(), 8882, null));
	    } else {
		Clock.launch(GuardedAccess.getUrl());
	    }
	    break;
	}
	case 1002: {
	    SyncVector list = new SyncVector();
	    // Mode 1 or 2 adds one extra entry first (200041 or 200042), so the list holds six or
	    // seven items. The six fixed entries use ids 20000–20005, labelled by
	    // getStrings()[serverIds()[k]].
	    if (Graphics2.getMode() == 1) {
		short[] e = getEncodedTable();
		ListOps.addItem(list, new CommandButton(decodeD(e, (int)(1750840 ^ asInt(Clock.keyG())), (int)(1748849 ^ asInt(SafeAccess.keyE())), (int)(1748334 ^ asInt(ArrayLengths.keyF()))), this, 200041, null));
	    } else if (Graphics2.getMode() == 2) {
		short[] e = getEncodedTable();
		ListOps.addItem(list, new CommandButton(decodeA(e, (int)(1747901 ^ asInt(Graphics2.keyJ())), (int)(1747880 ^ asInt(Clock.keyH())), (int)(1756728 ^ asInt(ArrayLengths.keyG()))), this, 200042, null));
	    }
	    ListOps.addItem(list, new CommandButton(Graphics2.getStrings()[Clock.serverIds()[0]], this, 20000, null));
	    ListOps.addItem(list, new CommandButton(Graphics2.getStrings()[Clock.serverIds()[1]], this, 20001, null));
	    ListOps.addItem(list, new CommandButton(Graphics2.getStrings()[Clock.serverIds()[2]], this, 20002, null));
	    ListOps.addItem(list, new CommandButton(Graphics2.getStrings()[Clock.serverIds()[3]], this, 20003, null));
	    ListOps.addItem(list, new CommandButton(Graphics2.getStrings()[Clock.serverIds()[4]], this, 20004, null));
	    ListOps.addItem(list, new CommandButton(Graphics2.getStrings()[Clock.serverIds()[5]], this, 20005, null));
	    SafeAccess.setList(Graphics2.getMenu(), list);
	    short[] e = getEncodedTable();
	    // Preselects the stored server only when its stored byte is not -1 and the active flag is
	    // clear.
	    if (Clock.storedByte(decodeE(e, (int)(1752559 ^ asInt(SafeAccess.keyF())), (int)(1746931 ^ asInt(Clock.keyI())), (int)(1746268 ^ asInt(Graphics2.keyK())))) != -1 && !Clock.isActiveFlag()) {
		e = getEncodedTable();
		Graphics2.getMenu().selectedIndex = Clock.storedByte(decodeF(e, (int)(1753681 ^ asInt(Graphics2.keyM())), (int)(1746732 ^ asInt(ArrayLengths.keyH())), (int)(1751446 ^ asInt(Graphics2.keyL()))));
	    }
	    break;
	}
	case 1003: {
	    refreshStateIfReady();
	    // The new account name becomes title and hint is replaced. Both are persisted before
	    // keyE() and savedPassword() are read for the message below.
	    if (!Clock.equalsText(Graphics2.newAccountName(), Clock.emptyString())) {
		MainMenuScreen.title = Graphics2.newAccountName();
		MainMenuScreen.hint = ListOps.keyC();
		MainMenuScreen.blankText = Clock.emptyString();
		MainMenuScreen.nullText = Clock.emptyString();
		short[] e = getEncodedTable();
		Graphics2.setTextPair(decodeA(e, (int)(1755498 ^ asInt(ArrayLengths.keyI())), (int)(1748704 ^ asInt(Graphics2.keyO())), (int)(1747156 ^ asInt(Graphics2.keyN()))), GuardedAccess.keyE());
		e = getEncodedTable();
		Graphics2.setTextPair(decodeD(e, (int)(1753377 ^ asInt(ListOps.keyD())), (int)(1748772 ^ asInt(GuardedAccess.keyP())), (int)(1752573 ^ asInt(SafeAccess.keyG()))), ArrayLengths.savedPassword());
	    }
	    PacketWriter writer2 = Clock.getWriter();
	    String message2 = GuardedAccess.keyE();
	    String param2 = ArrayLengths.savedPassword();
	    short[] e = getEncodedTable();
	    Clock.sendMessageTo(writer2, message2, param2, decodeC(e, (int)(1747637 ^ asInt(GuardedAccess.keyQ())), (int)(1750779 ^ asInt(Graphics2.keyP())), (int)(1756787 ^ asInt(Clock.keyJ()))));
	    break;
	}
	case 10004: {
	    // The dialog is cleared before the URL opens.
	    GameCanvas.activeDialog = null;
	    Clock.launch(GuardedAccess.getUrl());
	    break;
	}
	case 10001: {
	    refreshStateIfReady();
	    PacketWriter writer3 = Clock.getWriter();
	    short[] e = getEncodedTable();
	    String message3 = decodeD(e, (int)(1755575 ^ asInt(SafeAccess.keyH())), (int)(1754380 ^ asInt(GuardedAccess.keyR())), (int)(1750265 ^ asInt(ListOps.keyE())));
	    e = getEncodedTable();
	    String param3 = decodeC(e, (int)(1746701 ^ asInt(Graphics2.keyQ())), (int)(1754413 ^ asInt(GuardedAccess.keyS())), (int)(1746266 ^ asInt(ArrayLengths.keyJ())));
	    e = getEncodedTable();
	    Clock.sendMessageTo(writer3, message3, param3, decodeC(e, (int)(1747734 ^ asInt(ArrayLengths.keyA())), (int)(1746820 ^ asInt(SafeAccess.keyJ())), (int)(1745533 ^ asInt(SafeAccess.keyI()))));
	    // Same account copy as 1003, but done after the message has been sent.
	    if (!Clock.equalsText(Graphics2.newAccountName(), Clock.emptyString())) {
		MainMenuScreen.title = Graphics2.newAccountName();
		MainMenuScreen.hint = ListOps.keyC();
		MainMenuScreen.blankText = Clock.emptyString();
		MainMenuScreen.nullText = Clock.emptyString();
		e = getEncodedTable();
		Graphics2.setTextPair(decodeA(e, (int)(1747801 ^ asInt(SafeAccess.keyK())), (int)(1753660 ^ asInt(Graphics2.keyR())), (int)(1748633 ^ asInt(Clock.keyK()))), GuardedAccess.keyE());
		e = getEncodedTable();
		Graphics2.setTextPair(decodeD(e, (int)(1752562 ^ asInt(Graphics2.keyS())), (int)(1751489 ^ asInt(SafeAccess.keyM())), (int)(1756699 ^ asInt(SafeAccess.keyL()))), ArrayLengths.savedPassword());
	    }
	    break;
	}
	case 200041: {
	    // Uses entry 6's label, flags and id like 20006, but with a fixed version, 14444 here and
	    // 14446 for 200042.
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[6];
	    GameMidlet.version = 14444;
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[6];
	    int screenId = Clock.serverIds()[6];
	    short[] e = getEncodedTable();
	    String item = decodeC(e, (int)(1750667 ^ asInt(SafeAccess.keyO())), (int)(1755534 ^ asInt(GuardedAccess.keyAA())), (int)(1753308 ^ asInt(Graphics2.keyY())));
	    Clock.saveByte(item, screenId);
	    break;
	}
	case 200042: {
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[6];
	    GameMidlet.version = 14446;
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[6];
	    int screenId = Clock.serverIds()[6];
	    short[] e = getEncodedTable();
	    String item = decodeF(e, (int)(1752384 ^ asInt(Clock.keyU())), (int)(1748673 ^ asInt(SafeAccess.keyD())), (int)(1750508 ^ asInt(Clock.keyV())));
	    Clock.saveByte(item, screenId);
	    break;
	}
	// Each server id k sets cver = getLabels()[k], version = getSeeds()[k] and payload = (byte)
	// getFlags()[k], and saves serverIds()[k]. The byte cast keeps the low 8 bits, so 300 becomes
	// 44.
	case 20000:
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[0];
	    GameMidlet.version = ArrayLengths.getSeeds()[0];
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[0];
	    int screenId0 = Clock.serverIds()[0];
	    short[] e0 = getEncodedTable();
	    String item0 = decodeF(e0, (int)(1747743 ^ asInt(GuardedAccess.keyT())), (int)(1750825 ^ asInt(Graphics2.keyT())), (int)(1749128 ^ asInt(ListOps.keyB())));
	    Clock.saveByte(item0, screenId0);
	    break;
	case 20001:
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[1];
	    GameMidlet.version = ArrayLengths.getSeeds()[1];
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[1];
	    int screenId1 = Clock.serverIds()[1];
	    short[] e1 = getEncodedTable();
	    String item1 = decodeE(e1, (int)(1753541 ^ asInt(GuardedAccess.keyU())), (int)(1747860 ^ asInt(ArrayLengths.keyK())), (int)(1748120 ^ asInt(Clock.keyL())));
	    Clock.saveByte(item1, screenId1);
	    break;
	case 20002:
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[2];
	    GameMidlet.version = ArrayLengths.getSeeds()[2];
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[2];
	    int screenId2 = Clock.serverIds()[2];
	    short[] e2 = getEncodedTable();
	    String item2 = decodeC(e2, (int)(1751796 ^ asInt(Clock.keyM())), (int)(1753576 ^ asInt(Graphics2.keyU())), (int)(1750499 ^ asInt(ArrayLengths.keyL())));
	    Clock.saveByte(item2, screenId2);
	    break;
	case 20003:
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[3];
	    GameMidlet.version = ArrayLengths.getSeeds()[3];
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[3];
	    int screenId3 = Clock.serverIds()[3];
	    short[] e3 = getEncodedTable();
	    String item3 = decodeC(e3, (int)(1754720 ^ asInt(Clock.keyN())), (int)(56296 ^ asInt(Graphics2.keyV())), (int)(1751915 ^ asInt(ArrayLengths.keyM())));
	    Clock.saveByte(item3, screenId3);
	    break;
	case 20004:
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[4];
	    GameMidlet.version = ArrayLengths.getSeeds()[4];
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[4];
	    int screenId4 = Clock.serverIds()[4];
	    short[] e4 = getEncodedTable();
	    String item4 = decodeC(e4, (int)(1751682 ^ asInt(Clock.keyO())), (int)(1749802 ^ asInt(Graphics2.keyW())), (int)(1753053 ^ asInt(GuardedAccess.keyV())));
	    Clock.saveByte(item4, screenId4);
	    break;
	case 20005:
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[5];
	    GameMidlet.version = ArrayLengths.getSeeds()[5];
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[5];
	    int screenId5 = Clock.serverIds()[5];
	    short[] e5 = getEncodedTable();
	    String item5 = decodeE(e5, (int)(1748941 ^ asInt(SafeAccess.keyN())), (int)(1755489 ^ asInt(Graphics2.keyX())), (int)(1750039 ^ asInt(GuardedAccess.keyB())));
	    Clock.saveByte(item5, screenId5);
	    break;
	case 20006:
	    Graphics2.getMenu().animating = false;
	    GameMidlet.cver = Graphics2.getLabels()[6];
	    GameMidlet.version = ArrayLengths.getSeeds()[6];
	    GameMidlet.payload = (byte)GuardedAccess.getFlags()[6];
	    int screenId6 = Clock.serverIds()[6];
	    short[] e6 = getEncodedTable();
	    String item6 = decodeF(e6, (int)(1747738 ^ asInt(GuardedAccess.keyY())), (int)(1749674 ^ asInt(GuardedAccess.keyZ())), (int)(1752183 ^ asInt(GuardedAccess.keyX())));
	    Clock.saveByte(item6, screenId6);
	    break;
	default:
	}
    }

    @Override
    public final void paint(GraphicsHelper g) {
	// Clears the whole screen to colour 0, then draws the background and the icon. The icon is
	// centred horizontally and centred vertically on panelY + 10.
	Graphics2.setColor(g, 0);
	SafeAccess.fillRectAt(g, 0, 0, SafeAccess.getScreenWidth(), Graphics2.getScreenHeight());
	ListOps.paintBackground(g);
	drawImageAt(g, SafeAccess.getIcon(), ArrayLengths.halfWidth() - imageWidth(SafeAccess.getIcon()) / 2, getPanelY(this) + 10 - imageHeight(SafeAccess.getIcon()) / 2, 0);

	// Resets the menu to 0 when indexOfMode reports -1. The server rows below index getStrings()
	// with indexOfMode.
	if (ListOps.indexOfMode(Graphics2.getMenu()) == -1) {
	    Graphics2.getMenu().selectedIndex = 0;
	}

	int i = 0;
	// Rows are 28 px high and 35 px apart, starting 50 px below the panel top. With panelY 22 they
	// sit at 72, 107, 142 and 177. Once every label has been drawn, the overlay (if there is none
	// yet) and the base paint finish the frame.
	int y = getPanelY(this) + 50;
	while (true) {
	    if (i >= getMenuLabels().length) {
		if (Clock.getOverlay() == null) {
		    GuardedAccess.drawOverlay(g, ListOps.getPrimaryCommand(this), Clock.getX(this), Clock.getTertiaryCommand(this));
		}
		super.paint(g);
		return;
	    }
	    Graphics2.setColor(g, GuardedAccess.keyI());
	    SafeAccess.fillRectAt(g, getPanelX(this) + 10, y, getPanelWidth(this) - 20, 28);
	    SafeAccess.drawFrame(getPanelX(this) + 10, y, getPanelWidth(this) - 20, 28, g);

	    // The selected row is filled again in the highlight colour over the normal fill.
	    if (i == getSelectedIndex(this)) {
		Graphics2.setColor(g, GuardedAccess.keyJ());
		SafeAccess.fillRectAt(g, getPanelX(this) + 10, y, getPanelWidth(this) - 20, 28);
		SafeAccess.drawFrame(getPanelX(this) + 10, y, getPanelWidth(this) - 20, 28, g);
	    }

	    if (i < getMenuLabels().length) {
		// In the three-label layout, row 2 is the server row and gets the server name appended. In
		// the four-label layout, row 0 gets the account text and row 3 gets the server name.
		if (Clock.equalsText(GuardedAccess.keyE(), Clock.emptyString()) && Clock.equalsText(Graphics2.newAccountName(), Clock.emptyString())) {
		    if (i == 2) {
			Clock.drawText(Graphics2.getFont(), g, ArrayLengths.concat(SafeAccess.newBuilder(new StringBuffer(GuardedAccess.copy(getMenuLabels()[i])), Graphics2.getStrings()[ListOps.indexOfMode(Graphics2.getMenu())])), getPanelX(this) + getPanelWidth(this) / 2, y + 8, 2);
		    } else {
			Clock.drawText(Graphics2.getFont(), g, getMenuLabels()[i], getPanelX(this) + getPanelWidth(this) / 2, y + 8, 2);
		    }
		} else if (i == 0) {
		    StringBuffer line = new StringBuffer(GuardedAccess.copy(getMenuLabels()[i]));
		    // A new account name wins, shown after a decoded prefix. Otherwise the text is empty
		    // if keyE() matches the decoded text, or a decoded prefix followed by keyE().
		    String playerLine = !Clock.equalsText(Graphics2.newAccountName(), Clock.emptyString()) ? ArrayLengths.concat(SafeAccess.newBuilder(new StringBuffer(decodeA(getEncodedTable(), (int)(1749564 ^ asInt(SafeAccess.keyR())), (int)(1748619 ^ asInt(Graphics2.keyZ())), (int)(1752513 ^ asInt(SafeAccess.keyQ())))), Graphics2.newAccountName())) : ArrayLengths.matchesText(GuardedAccess.keyE(), decodeA(getEncodedTable(), (int)(56466 ^ asInt(ListOps.keyH())), (int)(1749635 ^ asInt(Clock.keyR())), (int)(1751799 ^ asInt(ListOps.keyG())))) ? Clock.emptyString() : ArrayLengths.concat(SafeAccess.newBuilder(new StringBuffer(decodeA(getEncodedTable(), (int)(1746880 ^ asInt(ListOps.keyI())), (int)(56353 ^ asInt(SafeAccess.keyS())), (int)(1757051 ^ asInt(ArrayLengths.keyN())))), GuardedAccess.keyE()));
		    Clock.drawText(Graphics2.getFont(), g, ArrayLengths.concat(SafeAccess.newBuilder(line, playerLine)), getPanelX(this) + getPanelWidth(this) / 2, y + 8, 2);
		} else if (i == 3) {
		    Clock.drawText(Graphics2.getFont(), g, ArrayLengths.concat(SafeAccess.newBuilder(new StringBuffer(GuardedAccess.copy(getMenuLabels()[i])), Graphics2.getStrings()[ListOps.indexOfMode(Graphics2.getMenu())])), getPanelX(this) + getPanelWidth(this) / 2, y + 8, 2);
		} else {
		    Clock.drawText(Graphics2.getFont(), g, getMenuLabels()[i], getPanelX(this) + getPanelWidth(this) / 2, y + 8, 2);
		}
	    }
	    y += 35;
	    i++;
	}
    }

    @Override
    public final void onResume() {
	// Uses the same layout test as handleKeys(). An out-of-range index, including -1, keeps the
	// previous secondary command.
	if (Clock.equalsText(GuardedAccess.keyE(), Clock.emptyString()) && Clock.equalsText(Graphics2.newAccountName(), Clock.emptyString())) {
	    if (getSelectedIndex(this) >= 0 && getSelectedIndex(this) < getMenuItems()[0].length) {
		super.secondaryCommand = getMenuItems()[0][getSelectedIndex(this)];
	    }
	} else if (getSelectedIndex(this) >= 0 && getSelectedIndex(this) < getMenuItems()[1].length) {
	    super.secondaryCommand = getMenuItems()[1][getSelectedIndex(this)];
	}
	// Wraps to 100 past three screen widths plus 100. For example, a 176 px screen gives a limit
	// of 628.
	int next = ArrayLengths.keyO() + 1;
	GameScreen.backdropScroll = next;
	if (next > SafeAccess.getScreenWidth() * 3 + 100) {
	    GameScreen.backdropScroll = 100;
	}
	super.onResume();
    }

    /**
     * Returns 0 when keyE() is not positive, so each caller's mask is then used as it stands.
     */
    public static int asInt(Object value) {
	if (ArrayLengths.keyE() > 0) {
	    return GuardedAccess.intValue(value);
	}
	return 0;
    }

    /**
     * Each decodeA–decodeF helper forwards to a decoder in another class under its own guard and
     * returns null when the guard fails.
     */
    public static String decodeA(Object data, int lengthMask, int keyMask, int offsetMask) {
	if (ArrayLengths.keyE() > 0) {
	    return Clock.decodeChars((short[])data, lengthMask, keyMask, offsetMask);
	}
	return null;
    }

    public static String decodeB(Object data, int lengthMask, int keyMask, int offsetMask) {
	if (GuardedAccess.keyF() >= 0) {
	    return Decryptor.decodeChars((short[])data, lengthMask, keyMask, offsetMask);
	}
	return null;
    }

    public static String decodeC(Object data, int lengthMask, int keyMask, int offsetMask) {
	if (ArrayLengths.keyE() >= 0) {
	    return GuardedAccess.decodeD((short[])data, lengthMask, keyMask, offsetMask);
	}
	return null;
    }

    public static String decodeD(Object data, int lengthMask, int keyMask, int offsetMask) {
	if (SafeAccess.keyB() > 0) {
	    return SafeAccess.decodeE((short[])data, lengthMask, keyMask, offsetMask);
	}
	return null;
    }

    public static String decodeE(Object data, int lengthMask, int keyMask, int offsetMask) {
	if (ArrayLengths.keyE() >= 0) {
	    return Graphics2.decodeF((short[])data, lengthMask, keyMask, offsetMask);
	}
	return null;
    }

    public static String decodeF(Object data, int lengthMask, int keyMask, int offsetMask) {
	if (SafeAccess.keyB() > 0) {
	    return ListOps.decodeG((short[])data, lengthMask, keyMask, offsetMask);
	}
	return null;
    }

    /**
     * These accessors return 0 when their guards fail. Note that panelY uses keyF() >= 0 while
     * panelX uses keyE() > 0.
     */
    public static int getPanelWidth(Object menu) {
	if (ArrayLengths.keyE() >= 0) {
	    return ((MainMenuScreen)menu).panelWidth;
	}
	return 0;
    }

    public static int getPanelHeight(Object menu) {
	if (ArrayLengths.keyE() > 0) {
	    return ((MainMenuScreen)menu).panelHeight;
	}
	return 0;
    }

    public static int getPanelX(Object menu) {
	if (ArrayLengths.keyE() > 0) {
	    return ((MainMenuScreen)menu).panelX;
	}
	return 0;
    }

    public static int getPanelY(Object menu) {
	if (GuardedAccess.keyF() >= 0) {
	    return ((MainMenuScreen)menu).panelY;
	}
	return 0;
    }

    /**
     * Returns 0 when isReady() is not positive, which paint() treats as row 0 being selected.
     */
    public static int getSelectedIndex(Object menu) {
	if (ListOps.isReady() > 0) {
	    return ((MainMenuScreen)menu).selectedIndex;
	}
	return 0;
    }

    public static int imageWidth(Object image) {
	if (ListOps.isReady() >= 0) {
	    return ((Image)image).getWidth();
	}
	return 0;
    }

    public static int imageHeight(Object image) {
	if (ArrayLengths.keyE() >= 0) {
	    return ((Image)image).getHeight();
	}
	return 0;
    }

    public static CommandButton getServerButton() {
	if (ListOps.isReady() >= 0) {
	    return serverButton;
	}
	return null;
    }

    public static CommandButton getExitButton() {
	if (ListOps.isReady() >= 0) {
	    return exitButton;
	}
	return null;
    }

    /**
     * Needs getKey() strictly positive, unlike getSettingsButton(). When this returns null, show()
     * rebuilds all four buttons.
     */
    public static CommandButton getPlayButton() {
	if (Decryptor.getKey() > 0) {
	    return playButton;
	}
	return null;
    }

    public static CommandButton getSettingsButton() {
	if (Decryptor.getKey() >= 0) {
	    return settingsButton;
	}
	return null;
    }

    public static CommandButton[][] getMenuItems() {
	if (SafeAccess.keyB() > 0) {
	    return menuItems;
	}
	return null;
    }

    /**
     * Draws nothing unless keyF() is positive.
     */
    public static void drawImageAt(Object graphicsHelper, Object image, int x, int y, int anchor) {
	if (GuardedAccess.keyF() > 0) {
	    ((GraphicsHelper)graphicsHelper).drawImage((Image)image, x, y, anchor);
	}
    }

    /**
     * Returns null when keyF() is not positive.
     */
    public static String[] getMenuLabels() {
	if (GuardedAccess.keyF() > 0) {
	    return menuLabels;
	}
	return null;
    }

    public static short[] getEncodedTable() {
	if (ListOps.isReady() >= 0) {
	    return encodedTable;
	}
	return null;
    }
}
