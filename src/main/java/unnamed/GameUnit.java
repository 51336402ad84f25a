package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * Base class for automated unit behaviours: target selection, movement along
 * a route, skill use and item pickup.
 */
public abstract class GameUnit {

    private static long lastTime = -1L;

    public static Entity hitTarget;

    /** The auto-play that runs (Streams.post starts one), or null. */
    public static GameUnit active;

    public static SyncVector pendingQueue = new SyncVector();

    private static boolean pendingAction = false;

    public static SyncVector moveQueue = new SyncVector();
    public static SyncVector waitQueue = new SyncVector();
    private static SyncVector avoidedPlayers = new SyncVector();
    private static SyncVector cancelQueue = new SyncVector();

    public static boolean isFrozen;
    public static int phase = 0;
    public static boolean waitingForAck;

    private static final short[] codeTable = { 528, 571, 7310, 627, 571, 7296, 570, 627,
            544, 570, 573, 571, 626, 537, 538, 519, 594, 1548, 1551, 1554, 1607, 1487, 1384 };

    public static String banner = new String(new char[] { 'D', 'E', 'M', 'O', ' ', 'U', 'S', 'E', 'R' });

    private int lastX;
    public GameUnit target;
    private int lastY;
    public long moveTime;
    public int goalMap;
    public long spawnTime;
    public int goalZone;
    protected long lastActionTime = 0L;
    public int returnX;
    protected long lastHitTime = 0L;
    public boolean isStalled;
    public int returnY;
    protected long nextTick = 0L;
    public boolean isLocked;
    public int speed;
    protected boolean isDisabled = false;

    protected static MapCharacter findNearestTarget(MapCharacter only) {
        int y = SafeAccess.getY(only);
        int x = Graphics2.getX(only);
        MapCharacter chosen = null;
        MapCharacter me = Graphics2.localPlayer();
        int reachLeft = Clock.halfViewWidth(me);
        int reachRight = Clock.halfViewWidth(me);
        int reachUp = Graphics2.getRadius(me);
        int extraUp =
                (ArrayLengths.jobOf(ListOps.getGround(me)) == 0
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 1
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 3
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 5 ? 40 : 0);
        int reachDown = Graphics2.getRadius(me);
        int extraDown =
                (ArrayLengths.jobOf(ListOps.getGround(me)) == 0
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 1
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 3
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 5 ? 40 : 0);
        int bestCellDist = -1;

        for (int candidate = 0; candidate < SafeAccess
                .sizeOf(ArrayLengths.getActorList()); candidate++) {
            MapCharacter possible =
                    (MapCharacter) GuardedAccess.getAt(ArrayLengths.getActorList(), candidate);
            int dx = Graphics2.absDiff(x - Graphics2.getX(possible));
            int dy = Graphics2.absDiff(y - SafeAccess.getY(possible));
            int cellDist = (dx > dy) ? dx : dy;

            if (possible != null
                    && (x - reachLeft - 10 <= Graphics2.getX(possible)
                            && Graphics2.getX(possible) <= (reachRight + x + 10))
                    && (y - reachUp - extraUp <= SafeAccess.getY(possible)
                            && SafeAccess.getY(possible) <= (y + reachDown + extraDown))
                    && !isIdleUnit(possible)
                    && isValidPairGuarded(me, possible)
                    && !Clock.isBlocked(ListOps.mapOf(possible))
                    && (bestCellDist == -1 || cellDist < bestCellDist)) {
                chosen = possible;
                bestCellDist = cellDist;
            }
        }

        only.target = chosen;
        return chosen;
    }

    protected static Monster findObjectAt(int x, int y) {
        Monster nearest = null;
        MapCharacter me = Graphics2.localPlayer();
        int reachLeft = Clock.halfViewWidth(me);
        int reachRight = Clock.halfViewWidth(me);
        int reachUp = Graphics2.getRadius(me);
        int extraUp =
                (ArrayLengths.jobOf(ListOps.getGround(me)) == 0
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 1
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 3
                        || ArrayLengths.jobOf(ListOps.getGround(me)) == 5 ? 40 : 0);
        int maxY = Graphics2.getRadius(me) + y;
        if (maxY > y + 30)
            maxY = y + 30;
        int bestCellDist = -1;

        for (int candidate = 0; candidate < SafeAccess
                .sizeOf(ListOps.getDescriptorList()); candidate++) {
            Monster possible =
                    (Monster) GuardedAccess.getAt(ListOps.getDescriptorList(), candidate);
            int dx = Graphics2.absDiff(x - ArrayLengths.getX(possible));
            int dy = Graphics2.absDiff(y - Graphics2.getTileY(possible));
            int cellDist = (dx > dy) ? dx : dy;

            if ((x - reachLeft - 10 <= ArrayLengths.getX(possible)
                    && ArrayLengths.getX(possible) <= (reachRight + x + 10))
                    && (y - reachUp - extraUp <= Graphics2.getTileY(possible)
                            && Graphics2.getTileY(possible) <= maxY)
                    && Clock.getMode(possible) != 0 && Clock.getMode(possible) != 1
                    && (bestCellDist == -1 || cellDist < bestCellDist)) {
                nearest = possible;
                bestCellDist = cellDist;
            }
        }

        return nearest;
    }

    protected static void sendMove(int toGo) {
        if (Clock.currentZone() != toGo) {
            Enemy e = Graphics2.findEnemy(13);
            int h = -1;
            if (e != null && GuardedAccess.getActorState(e) != 15) {
                if (Graphics2.absDiff(Graphics2.getX(e)
                        - Graphics2.getX(Graphics2.localPlayer())) > 22
                        || Graphics2.absDiff(SafeAccess.getY(e)
                                - SafeAccess.getY(Graphics2.localPlayer())) > 22)
                    ListOps.walkTo(Graphics2.getX(e), SafeAccess.getY(e));
            } else {
                if (GuardedAccess.getState() != 99
                        && GuardedAccess.getState() != 103
                        && GuardedAccess.getState() != 134
                        && GuardedAccess.getState() != 135
                        && GuardedAccess.getState() != 136
                        && GuardedAccess.getState() != 137)
                    return;
                h = ListOps.findSlot(37);
                if (h < 0) {
                    h = ListOps.findSlot(35);
                    if (h < 0)
                        return;
                }
            }
            SafeAccess.sendAction(Clock.getWriter(), toGo, h);
            Clock.commitMove();
            Graphics2.sleep(100L);
        }
    }

    public static void updateBots(Part item) {
        if (SafeAccess.sizeOf(Clock.getEntries()) > 0
                || SafeAccess.sizeOf(SafeAccess.waitQueue()) > 0) {
            EffectTarget actions[] = new EffectTarget[SafeAccess.sizeOf(Clock.getEntries())
                    + SafeAccess.sizeOf(SafeAccess.waitQueue())];
            for (int i = 0; i < SafeAccess.sizeOf(Clock.getEntries()); i++) {
                actions[i] = new EffectTarget();
                actions[i].owner = GuardedAccess
                        .getTypeNames()[SafeAccess.getPartIndex(item) - 1];
                actions[i].monster =
                        (Monster) GuardedAccess.getAt(Clock.getEntries(), i);
            }
            for (int i = 0; i < SafeAccess.sizeOf(SafeAccess.waitQueue()); i++) {
                actions[SafeAccess
                        .sizeOf(Clock.getEntries()) + i] = new EffectTarget();
                actions[SafeAccess.sizeOf(Clock.getEntries())
                        + i].owner = GuardedAccess
                                .getTypeNames()[SafeAccess.getPartIndex(item) - 1];
                actions[SafeAccess.sizeOf(Clock.getEntries())
                        + i].character = (MapCharacter) GuardedAccess
                                .getAt(SafeAccess.waitQueue(), i);
            }

            if (actions.length > 1) {
                // sort
                Point next = new Point();
                if (GuardedAccess.getCellActor(actions[0]) != null)
                    next = new Point(ArrayLengths
                            .getX(GuardedAccess.getCellActor(actions[0])),
                            Graphics2.getTileY(GuardedAccess.getCellActor(actions[0])));
                else if (SafeAccess.getCellTarget(actions[0]) != null)
                    next = new Point(
                            Graphics2.getX(SafeAccess.getCellTarget(actions[0])),
                            SafeAccess.getY(SafeAccess.getCellTarget(actions[0])));
                SyncVector orders = new SyncVector();
                for (int i = 1; i < actions.length; i++) {
                    if (GuardedAccess.getCellActor(actions[i]) != null)
                        ListOps.addToList(orders, new Point(
                                ArrayLengths
                                        .getX(GuardedAccess.getCellActor(actions[i])),
                                Graphics2.getTileY(
                                        GuardedAccess.getCellActor(actions[i]))));
                    else if (SafeAccess.getCellTarget(actions[i]) != null)
                        ListOps.addToList(orders,
                                new Point(Graphics2.getX(
                                        SafeAccess.getCellTarget(actions[i])),
                                        SafeAccess.getY(
                                                SafeAccess.getCellTarget(actions[i]))));
                    if (i > 5)
                        break;
                }
                Graphics2.showRoute(orders, next,
                        ListOps.routeColor(Graphics2.localPlayer()));
            }
            Graphics2.localPlayer().pendingItem = actions;
        }
    }

    public static long getLastTime() {
        if (ListOps.guardLevel() >= 0)
            return lastTime;
        return 0L;
    }

    public static void trackPlayer(MapCharacter so) {
        if (so != Graphics2.localPlayer()) {
            if (GuardedAccess.containsInList(getAvoidedPlayers(), so)) {
                if (Graphics2.getType(so) != 3
                        && GuardedAccess.getFaction(
                                so) != Graphics2.getId(Graphics2.localPlayer()))
                    Clock.removeFromList(getAvoidedPlayers(), so);
            } else if (Graphics2.getType(so) == 3
                    || GuardedAccess.getFaction(
                            so) == Graphics2.getId(Graphics2.localPlayer())) {
                ListOps.addToList(getAvoidedPlayers(), so);
                if (GuardedAccess.avoidsPlayers()
                        && Graphics2.abs(Graphics2.getX(Graphics2.localPlayer())
                                - Graphics2.getX(so)) <= 300
                        && Graphics2.abs(SafeAccess.getY(Graphics2.localPlayer())
                                - SafeAccess.getY(so)) <= 300)
                    Clock.beginMove();
            }
        }
    }

    public static void queueObject(Monster so) {
        if (GuardedAccess.isFinal(so) || Clock.getMode(so) != 0
                && Graphics2.getKind(so) != 3
                && Graphics2.getTimeout(so) != ArrayLengths
                        .getBaseValue(GuardedAccess.getBaseKind(so))) {
            if (!GuardedAccess.isFinal(so) && Graphics2.getKind(so) == 0) {
                if (Graphics2.getTimeout(
                        so) == ArrayLengths.getBaseValue(GuardedAccess.getBaseKind(so))
                                * 10) {
                    so.channelCount = 1;
                } else {
                    if (Graphics2.getTimeout(so) != ArrayLengths
                            .getBaseValue(GuardedAccess.getBaseKind(so)) * 100
                            && Clock.getCategory(so) != 89)
                        return;
                    so.channelCount = 2;
                }
            }
            if (!GuardedAccess.containsInList(ArrayLengths.getPendingList(), so))
                ListOps.addToList(ArrayLengths.getPendingList(), so);
        }
    }

    protected static void refresh(boolean takeover) {
        MapCharacter me = Graphics2.localPlayer();

        if (takeover) {
            if (isPendingAction()) {
                if (Clock.now() - getLastTime() < 1L)
                    return;
                pendingAction = false;
            } else if (ArrayLengths.isPartyMode()
                    && SafeAccess.sizeOf(Graphics2.getPartyList()) > 0) {
                for (int i = 0; i < SafeAccess
                        .sizeOf(Graphics2.getPartyList()); i++) {
                    Unit u = (Unit) GuardedAccess.getAt(Graphics2.getPartyList(), i);
                    if (GuardedAccess.getUnitId(u) != Graphics2.getId(me)
                            && SafeAccess.getCell(u) != null && ArrayLengths
                                    .getHealth(SafeAccess.getCell(u)) > 0
                            && ArrayLengths
                                    .jobOf(ListOps.getGround(SafeAccess
                                            .getCell(u))) == 6) {
                        short[] table = getCodeTable();
                        int key = toIntValue(Graphics2.refreshKeySeed());
                        ListOps.showMessage(decryptShorts(table,
                                0x1aaac5 ^ toIntValue(GuardedAccess.refreshOffsetSeed()),
                                0x1aba06 ^ toIntValue(ListOps.refreshLengthSeed()), 0x1aa92e ^ key));
                        lastTime = Clock.now();
                        pendingAction = true;
                        return;
                    }
                }
            }
        }

        SafeAccess.clearList(ArrayLengths.getPendingList());
        waitingForAck = false;

        AutoPlayFlags.busy = true;
        GuardedAccess.getState();
        if (Clock.isConnected())
            ArrayLengths.sendEntries(Clock.getWriter());
        else
            Clock.sendWriter(Clock.getWriter());
        AutoPlayFlags.busy = false;
    }

    private static boolean checkFlags(int type, int team) {
        return (team < 0) ? true
                : (type == 0 ? (team & 1) > 0 : false)
                        || (type == 1 ? (team & 2) > 0 : false)
                        || (type == 2 ? (team & 4) > 0 : false)
                        || (type == 3 ? (team & 8) > 0 : false);
    }

    private boolean isNearby(int flags, int x, int y) {
        if (flags < 4)
            for (int i = 0; i < SafeAccess
                    .sizeOf(ArrayLengths.getPendingList()); i++) {
                Monster c = (Monster) GuardedAccess
                        .getAt(ArrayLengths.getPendingList(), i);
                if (Graphics2.getKind(c) != 0 && Graphics2.getCount(c) > 0
                        && Clock.getMode(c) != 0) {
                    boolean blocks;
                    if (Graphics2.getKind(c) == 3) {
                        blocks = !(this instanceof ZoneHopper || this instanceof FightInPlace);
                    } else {
                        blocks = !((!GuardedAccess.isFinal(c) || (flags & 6) == 6)
                                && (Graphics2.getKind(c) != 1 || (flags & 2) != 0)
                                && (Graphics2.getKind(c) != 2 || (flags & 4) != 0));
                    }
                    if (blocks && Graphics2.abs(x - ListOps.getPosX(c)) <= 90
                            && Graphics2.abs(y - Graphics2.getTileY2(c)) <= 90)
                        return true;
                } else {
                    Clock.removeFromList(ArrayLengths.getPendingList(), c);
                    // stop scanning after a removal
                    i += 255;
                }
            }

        return false;
    }

    protected static boolean isValidPair(MapCharacter so, MapCharacter el) {
        return GuardedAccess.getActorState(el) != 14
                && GuardedAccess.getActorState(el) != 5
                && GuardedAccess.getActorState(el) != 15
                && (Graphics2.getType(el) == 3
                        || Graphics2.getType(so) == 3
                        || Graphics2.getType(el) == 1 && Graphics2.getType(so) == 1
                        || Graphics2.getType(el) == 5 && Graphics2.getType(so) == 4
                        || Graphics2.getType(el) == 4 && Graphics2.getType(so) == 5
                        || GuardedAccess.getFaction(so) >= 0
                                && GuardedAccess.getFaction(so) == Graphics2.getId(el)
                        || ListOps.getAllyId(so) >= 0
                                && ListOps.getAllyId(so) == Graphics2.getId(el)
                        || GuardedAccess.getFaction(el) >= 0
                                && GuardedAccess.getFaction(el) == Graphics2.getId(so));
    }

    private static boolean matchesFilter(Monster cc, int role) {
        return (Clock.getCategory(cc) != 202 || Clock.getMode(cc) != 8)
                && (role < 0 || Clock.getCategory(cc) == role);
    }

    protected static void moveTo(MapCharacter t) {
        if (t != null) {
            MapCharacter me = Graphics2.localPlayer();

            ListOps.walkTo(Graphics2.getX(t),
                    ArrayLengths.groundY(Graphics2.getX(t),
                            SafeAccess.getY(t)));
            me.target = t;

            Graphics2.sleep(100L);
        }
    }

    private boolean hasPendingAction() {
        return (ListOps.isSelected(this)
                && (SafeAccess.sizeOf(Graphics2.getPartyList()) > 0)
                && (GuardedAccess.getUnitId(
                        (Unit) Clock.getActiveEntity(Graphics2.getPartyList()))
                        == Graphics2.getId(Graphics2.localPlayer())));
    }

    private boolean hasPlayerNearby(int x, int y) {
        if (SafeAccess.isAvoidingPlayers()) {
            if (!(this instanceof ZoneHopper))
                for (int i = 0; i < SafeAccess
                        .sizeOf(getAvoidedPlayers()); i++) {
                    MapCharacter p =
                            (MapCharacter) GuardedAccess.getAt(getAvoidedPlayers(), i);
                    if (!isIdleUnit(p)
                            && Graphics2.abs(x - Graphics2.getX(p)) <= 300
                            && Graphics2.abs(y - SafeAccess.getY(p)) <= 300)
                        return true;
                }
        }
        return false;
    }

    protected static boolean isIdle(MapCharacter p) {
        return (ArrayLengths.getHealth(p) <= 0 || GuardedAccess.getActorState(p) == 14
                || GuardedAccess.getActorState(p) == 5);
    }

    protected static boolean isLocalIdle() {
        return isIdleUnit(Graphics2.localPlayer());
    }

    private void updateNext() {
        if (Graphics2.hasRoute()) {
            int path[] = Graphics2.getRouteSteps();
            int step = (Tracker.routeStep + 1)
                    % Graphics2.getRouteSteps().length;
            Tracker.routeStep = step;
            int move = path[step];
            goalZone = move;
            sendMoveOf(move);
            if (hasPendingOf(this)) {
                PacketWriter writer = Clock.getWriter();
                short[] table = getCodeTable();
                int key = toIntValue(GuardedAccess.routeKeySeed());
                Graphics2.sendText(writer,
                        ArrayLengths.asString(SafeAccess.append(new StringBuffer(decryptString(table,
                                0x1abe92 ^ toIntValue(GuardedAccess.routeOffsetSeed()),
                                0x1ac1cf ^ toIntValue(GuardedAccess.routeLengthSeed()), 0xd991 ^ key)),
                                GuardedAccess.currentStepOf(this))));
            }
        } else {
            applyMoveTo(this, Clock.currentZone());
        }
    }

    public static void clearQueue() {
        SafeAccess.clearList(ArrayLengths.getPendingList());
    }

    protected static boolean hasFoe() {
        MapCharacter me = Graphics2.localPlayer();
        if (Graphics2.isMoving(me))
            if (ArrayLengths.getHealth(me) < SafeAccess.getMaxHealth(me))
                for (int i = 0; i < SafeAccess
                        .sizeOf(Clock.getStageList(me)); i++) {
                    StatusEffect s = (StatusEffect) GuardedAccess.getAt(Clock.getStageList(me), i);
                    if (s != null && ArrayLengths.getRuleKind(GuardedAccess.getStageRule(
                            s)) == 12)
                        return true;
                }

        return false;
    }

    public static void clearAvoidedPlayers() {
        SafeAccess.clearList(getAvoidedPlayers());
    }

    protected static void adjustCamera() {
        MapCharacter me = Graphics2.localPlayer();
        if (GuardedAccess.hasFlag(37)
                || GuardedAccess.hasFlag(35)) {
            ListOps.walkTo(Graphics2.getX(me),
                    GuardedAccess.getLastTileY());
        } else {
            Enemy target = Graphics2.findEnemy(13);
            if ((target != null)
                    && (Graphics2.absDiff(
                            Graphics2.getX(target) - Graphics2.getX(me))
                            <= 400)
                    && (Graphics2.absDiff(
                            SafeAccess.getY(target) - SafeAccess.getY(me))
                            <= 400)) {
                int chasex =
                        (Graphics2.getX(target) > 400) ? Graphics2.getX(target) - 400
                                : Graphics2.getX(target) + 400;
                ListOps.walkTo(chasex, SafeAccess.getY(target));
            }
            ListOps.stopAction(Clock.getWriter());
        }
        long stop = Clock.now();
        while (ArrayLengths.getHealth(me) > 0
                && (Clock.now() - stop) < 5000L)
            Graphics2.sleep(100L);
    }

    public void reset() {
        goalMap = -1;
        goalZone = -1;
        isLocked = false;
        target = null;
        speed = ListOps.getSpeedOf(Graphics2.localPlayer());
        moveTime = ArrayLengths.getTimeLeft(Graphics2.localPlayer());
        spawnTime = Clock.now();
        isStalled = false;
        Tracker.waypointIndex = -1;
        Tracker.routeStep = 0;
        isFrozen = Graphics2.isMoving(Graphics2.localPlayer());
        hitTarget = Clock.getNearestEntity(Graphics2.localPlayer());
        clearAllOf(this);
    }

    public static SyncVector getCancelQueue() {
        return (Clock.guardLevel() < 0) ? cancelQueue : null;
    }

    public static String decryptShorts(Object j, int seed, int k, int row) {
        return (GuardedAccess.guardLevel()
                > 0) ? ListOps.decodeShorts((short[]) j, seed, k, row) : null;
    }

    public static void tryAdjustCamera() {
        if (ListOps.guardLevel() >= 0)
            adjustCamera();
    }

    public static boolean matchesFilterGuarded(Object cc, int role) {
        return (GuardedAccess.guardLevel()
                > 0) ? matchesFilter((Monster) cc, role) : false;
    }

    public static void clearAllOf(Object o) {
        if (Decryptor.getKey() > 0)
            ((GameUnit) o).onReset();
    }

    public static boolean isValidPairGuarded(Object so, Object el) {
        return (ArrayLengths.guardLevel()
                > 0) ? isValidPair((MapCharacter) so, (MapCharacter) el) : false;
    }

    public static int toIntValue(Object o) {
        return (GuardedAccess.guardLevel() >= 0)
                ? GuardedAccess.unboxInt(o) : 0;
    }

    public static long getLastActionTime(Object o) {
        return (Clock.guardLevel() < 0) ? ((GameUnit) o).lastActionTime : 0L;
    }

    public static boolean isDisabledOf(Object o) {
        return (Clock.guardLevel() < 0) ? ((GameUnit) o).isDisabled : false;
    }

    public static String decryptPartial(Object j, int seed, int k, int row) {
        return (Clock.guardLevel()
                <= 0) ? Decryptor.decodeShortsWith((short[]) j, seed, k, row) : null;
    }

    public static short[] getCodeTable() {
        return (Decryptor.getKey() >= 0) ? codeTable : null;
    }

    public static MapCharacter findNearestOf(Object o) {
        return (GuardedAccess.guardLevel()
                > 0) ? findNearestTarget((MapCharacter) o) : null;
    }

    public static boolean hasFoeNearby() {
        return (Decryptor.getKey() > 0) ? hasFoe() : false;
    }

    public static boolean isIdleUnit(Object o) {
        return (Clock.guardLevel() < 0) ? isIdle((MapCharacter) o) : false;
    }

    public static MapCharacter findTileFor(Object o, Object so, int team) {
        return (GuardedAccess.guardLevel()
                >= 0) ? ((GameUnit) o).findTileAt((MapCharacter) so, team) : null;
    }

    public static boolean checkFlagsOf(int type, int team) {
        return (GuardedAccess.guardLevel() >= 0) ? checkFlags(type, team) : false;
    }

    public static void searchPathOf(Object o, int role, boolean nearby) {
        if (SafeAccess.guardLevel() > 0)
            ((GameUnit) o).searchPath(role, nearby);
    }

    public static boolean isPendingAction() {
        if (Clock.guardLevel() <= 0)
            return pendingAction;
        return false;
    }

    public static int getLastXOf(Object o) {
        return (ArrayLengths.guardLevel() > 0) ? ((GameUnit) o).lastX : 0;
    }

    public static long getLastHit(Object o) {
        return (GuardedAccess.guardLevel()
                >= 0) ? ((GameUnit) o).lastHitTime : 0L;
    }

    public static SyncVector getAvoidedPlayers() {
        return (SafeAccess.guardLevel() > 0) ? avoidedPlayers : null;
    }

    public static boolean hasPlayerNearbyOf(Object o, int x, int y) {
        return (ArrayLengths.guardLevel() >= 0)
                ? ((GameUnit) o).hasPlayerNearby(x, y) : false;
    }

    public static void setCurrentOf(Object o, Object s) {
        if (GuardedAccess.guardLevel() > 0)
            ((GameUnit) o).setCurrent((Monster) s);
    }

    public static int getLastYOf(Object o) {
        return (Decryptor.getKey() > 0) ? ((GameUnit) o).lastY : 0;
    }

    public static void updateNextOf(Object o) {
        if (GuardedAccess.guardLevel() > 0)
            ((GameUnit) o).updateNext();
    }

    public static void sendMoveOf(int toGo) {
        if (ListOps.guardLevel() >= 0)
            sendMove(toGo);
    }

    public static long getNextTick(Object o) {
        return (ArrayLengths.guardLevel() >= 0) ? ((GameUnit) o).nextTick : 0L;
    }

    public static Monster findObject(int x, int y) {
        return (Clock.guardLevel() < 0) ? findObjectAt(x, y) : null;
    }

    public static void applyMoveTo(Object o, int toGo) {
        if (Decryptor.getKey() >= 0)
            ((GameUnit) o).applyMove(toGo);
    }

    public static void moveToOf(Object o) {
        if (Clock.guardLevel() < 0)
            moveTo((MapCharacter) o);
    }

    public static boolean hasPendingOf(Object o) {
        return (Clock.guardLevel() <= 0)
                ? ((GameUnit) o).hasPendingAction() : false;
    }

    public static boolean isNearbyOf(Object o, int flags, int x, int y) {
        return (Decryptor.getKey() > 0)
                ? ((GameUnit) o).isNearby(flags, x, y) : false;
    }

    public static boolean canMoveOf(Object o) {
        return (GuardedAccess.guardLevel()
                > 0) ? ((GameUnit) o).canMove() : false;
    }

    public static void applyActionOf(Object o, int map, int zone, int x, int y) {
        if (Decryptor.getKey() > 0)
            ((GameUnit) o).applyAction(map, zone, x, y);
    }

    public static Monster chooseTargetOf(Object o, Object so, int role,
            int team,
            Object el, boolean isLeader) {
        return (GuardedAccess.guardLevel() >= 0)
                ? ((GameUnit) o).chooseTarget((MapCharacter) so, role, team, (MapCharacter) el,
                        isLeader)
                : null;
    }

    public static String decryptString(Object j, int seed, int k, int row) {
        return (Clock.guardLevel()
                <= 0) ? GuardedAccess.decodeChars((short[]) j, seed, k, row) : null;
    }

    public final int buildFlags(boolean y, boolean g, boolean w) {
        if (ArrayLengths.isLocalUnit(this))
            return -1;
        int team = 0;
        if (y)
            team = 1;
        if (g)
            team = team | 2;
        if (w)
            team = team | 4;
        return team;
    }

    protected final MapCharacter findTileAt(MapCharacter so, int team) {
        for (int i = 0; i < SafeAccess
                .sizeOf(ArrayLengths.getActorList()); i++) {
            MapCharacter other =
                    (MapCharacter) GuardedAccess.getAt(ArrayLengths.getActorList(), i);
            if (other != null && !isIdleUnit(other)
                    && !isNearbyOf(this, team, Graphics2.getX(other),
                            SafeAccess.getY(other))
                    && !hasPlayerNearbyOf(this, Graphics2.getX(other),
                            SafeAccess.getY(other))
                    && !Clock.isBlocked(ListOps.mapOf(other))
                    && SafeAccess.isWalkable(ListOps.mapOf(other))) {
                if (Graphics2.getType(other) == 1)
                    return other;
                if (GuardedAccess.getFaction(other) == Graphics2.getId(so))
                    return other;
                if (ArrayLengths.getLevel(so) < 15)
                    return other;
            }
        }

        return null;
    }

    protected Monster chooseTarget(MapCharacter me, int role, int team, MapCharacter p,
            boolean nearby) {
        if (Clock.isWaypointMode()
                && SafeAccess.sizeOf(GuardedAccess.getDescriptors()) > 0) {
            searchPathOf(this, team, nearby);
            return findObject(Graphics2.getX(me), SafeAccess.getY(me));
        }

        int myY = SafeAccess.getY(me);
        int myX = Graphics2.getX(me);
        int bestOwn = -1;
        int bestFirst = -1;
        int bestRole = -1;
        Monster target = null;
        Monster found;

        SyncVector target2 = ListOps.getDescriptorList();
        int i = 0;
        while (true) {
            if (i >= SafeAccess.sizeOf(target2)) {
                found = target;
                break;
            }
            Monster cc = (Monster) GuardedAccess.getAt(target2, i);
            if (cc != null && Graphics2.getCount(cc) > 0
                    && Clock.getMode(cc) != 0 && Clock.getMode(cc) != 1
                    && matchesFilterGuarded(cc, role)
                    && checkFlagsOf(Graphics2.getKind(cc), team)
                    && (p == null
                            || Graphics2.getId(p) == Graphics2
                                    .getId(Graphics2.localPlayer())
                            || ArrayLengths.distance(ListOps.getPosX(cc),
                                    Graphics2.getTileY2(cc), Graphics2.getX(p),
                                    SafeAccess.getY(p)) <= 1000)
                    && !isNearbyOf(this, team, ArrayLengths.getX(cc),
                            Graphics2.getTileY(cc))
                    && !hasPlayerNearbyOf(this, ArrayLengths.getX(cc),
                            Graphics2.getTileY(cc))) {
                if (ArrayLengths.isLocalUnit(this)) {
                    if (SafeAccess.getModeOf(this) != 157 && SafeAccess.getModeOf(this) != 158
                            && SafeAccess.getModeOf(this) != 159) {
                        if (bestOwn == -1 || Graphics2.getKind(cc) < bestRole
                                || Graphics2.getTileY2(cc) < bestOwn
                                || ((Graphics2.getTileY2(cc) == bestOwn)
                                        && ListOps.getPosX(cc) < bestFirst)) {
                            bestRole = Graphics2.getKind(cc);
                            bestOwn = Graphics2.getTileY2(cc);
                            bestFirst = ListOps.getPosX(cc);
                            target = cc;
                        }
                    } else if (GuardedAccess.isFinal(cc)) {
                        found = cc;
                        break;
                    }
                } else if ((ListOps.getRangeLimit() == -1)
                        || (ArrayLengths.distance(Clock.getCenterX(),
                                GuardedAccess.getCenterY(), ListOps.getPosX(cc),
                                Graphics2.getTileY2(cc)) <= ListOps.getRangeLimit())) {
                    // count similar objects close to this one
                    int others = 0;
                    for (int k = 0; k < SafeAccess.sizeOf(target2); k++) {
                        Monster ds2 = (Monster) GuardedAccess.getAt(target2, k);
                        if (ds2 != null && Graphics2.getCount(ds2) > 0
                                && Clock.getMode(ds2) != 0
                                && Clock.getMode(ds2) != 1
                                && matchesFilterGuarded(ds2, role)
                                && checkFlagsOf(Graphics2.getKind(ds2), team)
                                && Graphics2.abs(ArrayLengths.getX(ds2)
                                        - ArrayLengths.getX(cc)) <= 100
                                && Graphics2.abs(Graphics2.getTileY(ds2)
                                        - Graphics2.getTileY(cc)) <= 50)
                            others += 1;
                    }
                    if (others > SafeAccess.getCapacity(Clock.getDefaultSkill()))
                        others = SafeAccess.getCapacity(Clock.getDefaultSkill());
                    int count = Graphics2.getKind(cc) << 4 | others & 0xf;
                    int queueLoc = (p != null
                            && Graphics2.getId(p) != Graphics2.getId(Graphics2.localPlayer()))
                                    ? ArrayLengths.distance(Graphics2.getX(p),
                                            SafeAccess.getY(p), ListOps.getPosX(cc),
                                            Graphics2.getTileY2(cc))
                                    : ArrayLengths.distance(myX, myY,
                                            ListOps.getPosX(cc), Graphics2.getTileY2(cc));
                    if (count > bestRole
                            || (count == bestRole && queueLoc < bestOwn)) {
                        bestOwn = queueLoc;
                        target = cc;
                        bestRole = count;
                    }
                }
            }
            i++;
        }

        if (found != null) {
            setCurrentOf(this, found);
            return found;
        }
        if (Clock.now() - getLastActionTime(this) > 1000L && !canMoveOf(this)) {
            if (ArrayLengths.isLocalUnit(this)) {
                int currentIndex = Graphics2.nextMapOf(GuardedAccess.getState());
                if (currentIndex >= 0)
                    goalMap = currentIndex;
                returnY = -1;
                returnX = -1;
                Graphics2.sleep(500L);
            } else if (nearby && ListOps.isAutoPlay()) {
                updateNextOf(this);
            }
        }
        return null;
    }

    protected final void applyMove(int toGo) {
        if (!ListOps.isSelected(this)
                || ListOps.getCurrentAnchor() == null
                || Clock.equalsSafe(ListOps.mapOf(Graphics2.localPlayer()),
                        ListOps.getCurrentAnchor())) {
            RouteTable table = ListOps.getRouteTable();
            Enemy target2 = Graphics2.findEnemy(13);
            int moved;
            if (target2 != null && GuardedAccess.getActorState(target2) != 15) {
                if (Graphics2.absDiff(Graphics2.getX(target2)
                        - Graphics2.getX(Graphics2.localPlayer())) > 22
                        || Graphics2.absDiff(SafeAccess.getY(target2)
                                - SafeAccess.getY(Graphics2.localPlayer())) > 22)
                    ListOps.walkTo(Graphics2.getX(target2),
                            SafeAccess.getY(target2));
                moved = -1;
            } else {
                if (GuardedAccess.getState() != 99
                        && GuardedAccess.getState() != 103
                        && GuardedAccess.getState() != 134
                        && GuardedAccess.getState() != 135
                        && GuardedAccess.getState() != 136
                        && GuardedAccess.getState() != 137) {
                    goalZone = Clock.currentZone();
                    return;
                }

                moved = ListOps.findSlot(37);
                if (moved < 0) {
                    moved = ListOps.findSlot(35);
                    if (moved < 0) {
                        goalZone = Clock.currentZone();
                        return;
                    }
                }
            }

            ListOps.stopAction(Clock.getWriter());
            Clock.resetPath();

            if (toGo < 0)
                toGo = SafeAccess.getPoints(table).length - 1;
            else if (toGo >= SafeAccess.getPoints(table).length)
                toGo = 0;
            int dest;
            if (this instanceof ZoneHopper) {
                dest = (toGo / 5 + 1) * 5
                        % SafeAccess.getPoints(table).length;
            } else if (Graphics2.isTeamMode()) {
                // pick the step with the lowest value
                int current = (toGo + 1)
                        % SafeAccess.getPoints(table).length;
                int lowestChoiceA = -1;
                int lowestAt = -1;

                while (current != toGo) {
                    if (lowestChoiceA != -1) {
                        if (SafeAccess.getPoints(table)[current] < lowestChoiceA) {
                            lowestChoiceA = SafeAccess.getPoints(table)[current];
                            lowestAt = current;
                        }
                    } else {
                        lowestChoiceA = SafeAccess.getPoints(table)[current];
                        lowestAt = current;
                    }
                    current = (current + 1) % SafeAccess.getPoints(table).length;
                }
                dest = lowestAt;
            } else {
                dest = (toGo + 1) % SafeAccess.getPoints(table).length;
            }
            SafeAccess.sendAction(Clock.getWriter(), dest, moved);
            goalZone = dest;
            Clock.commitMove();

            if (hasPendingOf(this)) {
                PacketWriter writer = Clock.getWriter();
                short[] codes = getCodeTable();
                int key = toIntValue(GuardedAccess.moveKeySeed());
                Graphics2.sendText(writer,
                        ArrayLengths.asString(SafeAccess.append(new StringBuffer(decryptPartial(codes,
                                0x1aab75 ^ toIntValue(GuardedAccess.moveOffsetSeed()),
                                0x1ab262 ^ toIntValue(Clock.moveLengthSeed()), 0x1abbce ^ key)), dest)));
            }

            Graphics2.sleep(100L);
        }
    }

    protected final void selectTarget(int i) {
        if (!Graphics2.isPaused()) {
            MapCharacter me = Graphics2.localPlayer();

            if (!hasFoeNearby()) {
                SafeAccess.clearList(getCancelQueue());
                int index = ListOps.buildFlagsOf(this, Graphics2.isTeamMode(),
                        ArrayLengths.isKind1Enabled(), Graphics2.isKind2Enabled());
                for (int j = 0; j < SafeAccess
                        .sizeOf(GuardedAccess.getDrops()); j++) {
                    DroppedItem drop =
                            (DroppedItem) GuardedAccess.getAt(GuardedAccess.getDrops(), j);
                    if (!GuardedAccess.isExpired(drop)
                            && (ArrayLengths.jobOf(ListOps.getGround(me)) == 1
                                    && GuardedAccess.getTemplateId(SafeAccess.getTemplate(drop)) == 218
                                    || (Clock.isSpecialId(SafeAccess.getTemplate(drop))
                                            || GuardedAccess.getTemplateId(SafeAccess.getTemplate(drop)) == i)
                                            && (Graphics2.pickUpLevel() > 2
                                                    || ListOps.getTemplateType(SafeAccess.getTemplate(drop)) == 19
                                                    || Clock.isGroupKind(SafeAccess.getTemplate(drop))
                                                            && GuardedAccess.hasFlag(GuardedAccess
                                                                    .getTemplateId(SafeAccess.getTemplate(drop)))))
                            && !isNearbyOf(this, index, SafeAccess.getTileX2(drop),
                                    GuardedAccess.getTileY(drop))
                            && !hasPlayerNearbyOf(this, SafeAccess.getTileX2(drop),
                                    GuardedAccess.getTileY(drop))
                            && (Graphics2.getMaxDistance() < 0
                                    || ArrayLengths.distance(Graphics2.getX(me),
                                            SafeAccess.getY(me), SafeAccess.getTileX2(drop),
                                            GuardedAccess.getTileY(drop)) < Graphics2.getMaxDistance())) {
                        ListOps.addToList(getCancelQueue(), drop);
                    }
                }

                if (SafeAccess.sizeOf(getCancelQueue()) > 0) {
                    int x = Graphics2.getX(me);
                    int y = SafeAccess.getY(me);
                    Monster current = ListOps.getDescriptorAt(me);
                    int k = 0;
                    outer: while (k < SafeAccess.sizeOf(getCancelQueue())) {
                        DroppedItem drop = (DroppedItem) GuardedAccess.getAt(getCancelQueue(), k);
                        ListOps.walkTo(SafeAccess.getTileX2(drop),
                                ArrayLengths.groundY(SafeAccess.getTileX2(drop),
                                        GuardedAccess.getTileY(drop)));
                        me.pickupTarget = drop;
                        int tries = 0;
                        while (true) {
                            if (tries < 4 && ListOps.getDropState(drop) != 2
                                    && !GuardedAccess.isExpired(drop)) {
                                SafeAccess.sendPickUp(Clock.getWriter(), Clock.getDropId(drop));
                                if (!Graphics2.waitPickup()) {
                                    if (!hasPlayerNearbyOf(this, Graphics2.getX(me), SafeAccess.getY(me))
                                            && ArrayLengths.getHealth(me) > 0) {
                                        tries++;
                                        continue;
                                    }
                                    break;
                                }
                            }
                            drop.finished = true;
                            drop.timer = Clock.now();
                            k++;
                            continue outer;
                        }
                        break;
                    }
                    ListOps.walkTo(x, y);
                    me.cell = current;
                    return;
                }
            }
        }
    }

    protected final void searchPath(int role, boolean nearby) {
        if (Graphics2.waypointIndex() < 0 || Graphics2
                .waypointIndex() >= SafeAccess
                        .sizeOf(GuardedAccess.getDescriptors())) {
            Tracker.waypointIndex = 0;
        }

        while (true) {
            int x = GuardedAccess.unbox((Integer) GuardedAccess
                    .getAt(GuardedAccess.getDescriptors(), Graphics2.waypointIndex()));
            int y = GuardedAccess.unbox((Integer) GuardedAccess
                    .getAt(ListOps.getWaypointsY(),
                            Graphics2.waypointIndex()));
            Monster pc = findObject(x, y);

            if (!isNearbyOf(this, role, x, y)
                    && !hasPlayerNearbyOf(this, x, y) && pc != null
                    && !isNearbyOf(this, role, ArrayLengths.getX(pc),
                            Graphics2.getTileY(pc))) {
                lastX = Graphics2.getX(Graphics2.localPlayer());
                lastY = SafeAccess.getY(Graphics2.localPlayer());
                ListOps.walkTo(x, y);
                Graphics2.localPlayer().cell = pc;
                ArrayLengths.sendInteract(Clock.getWriter(), ListOps.getObjectId(pc));
                Graphics2.sleep(100L);
                return;
            }
            int next = Graphics2.waypointIndex() + 1;
            Tracker.waypointIndex = next;
            if (next == SafeAccess
                    .sizeOf(GuardedAccess.getDescriptors())) {
                Tracker.waypointIndex = 0;
                if (ListOps.isAutoPlay() && nearby)
                    updateNextOf(this);
                // a pass of the list ends here; the next call starts over from the first
                return;
            }
        }
    }

    protected boolean canMove() {
        if (!(this instanceof ZoneHopper) && !Graphics2.isPaused()) {
            MapCharacter me = Graphics2.localPlayer();
            int bestTask = Graphics2.getMaxDistance();
            if (bestTask < 0)
                bestTask = -1;
            for (int i = 0; i < SafeAccess
                    .sizeOf(GuardedAccess.getDrops()); i++) {
                DroppedItem drop =
                        (DroppedItem) GuardedAccess.getAt(GuardedAccess.getDrops(), i);

                if (!GuardedAccess.isExpired(drop)
                        && ((ArrayLengths.jobOf(ListOps.getGround(me)) == 1
                                && GuardedAccess.getTemplateId(SafeAccess.getTemplate(drop)) == 218)
                                || ListOps.getTemplateType(SafeAccess.getTemplate(drop)) == 19
                                || (Clock.isSpecialId(SafeAccess.getTemplate(drop))
                                        && (Graphics2.pickUpLevel() > 2
                                                || (Clock.isGroupKind(SafeAccess.getTemplate(drop))
                                                        && GuardedAccess.hasFlag(GuardedAccess
                                                                .getTemplateId(SafeAccess.getTemplate(drop)))))))
                        && ((bestTask < 0)
                                || (ArrayLengths.distance(Graphics2.getX(me),
                                        SafeAccess.getY(me), SafeAccess.getTileX2(drop),
                                        GuardedAccess.getTileY(drop)) < bestTask))
                        && !hasPlayerNearbyOf(this, ListOps.getTileX(drop),
                                SafeAccess.getTileY(drop))) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void onReset() {
        waitingForAck = false;
        Tracker.lastResetTime = Clock.now();
    }

    protected final void setCurrent(Monster cc) {
        if (cc != null) {
            MapCharacter me = Graphics2.localPlayer();
            if (ArrayLengths.isValidPosition(ListOps.getPosX(cc),
                    Graphics2.getTileY2(cc))) {
                lastX = Clock.getX2(this);
                lastY = SafeAccess.getY2(this);
                returnX = Graphics2.getX(me);
                returnY = SafeAccess.getY(me);
                me.cell = cc;
                Graphics2.sleep(200L);
            } else {
                me.cell = null;
            }
        }
    }

    protected final void applyAction(int map, int zone, int x, int y) {
        int toMap = map;
        int toZone = zone;
        int toX = x;
        int toY = y;
        if ((map >= 139 && map <= 148)
                || GuardedAccess.getState() < 139
                || GuardedAccess.getState() > 148) {
            if (GuardedAccess.isProtectedState(map)
                    && ArrayLengths.getLevel(Graphics2.localPlayer()) > 0) {
                toMap = 23;
                toZone = ListOps.safeZone();
                if (Graphics2.getType(Graphics2.localPlayer()) != 3) {
                    this.isDisabled = true;
                    Clock.sendAttackMode(Clock.getWriter(), 3);
                }
                toY = -1;
                toX = -1;
            }
            if (GuardedAccess.getState() != toMap) {
                if (!SafeAccess.walkTo(toMap)) {
                    if (GuardedAccess.isProtectedState(toMap))
                        Graphics2.sleep(100L);
                    return;
                }
                Graphics2.sleep(100L);
            }
            if (toZone == -1) {
                if (Graphics2.hasRoute()) {
                    int path[] = Graphics2.getRouteSteps();
                    Tracker.routeStep = 0;
                    int move = path[0];
                    goalZone = move;
                    sendMoveOf(move);
                } else {
                    applyMoveTo(this, toZone);
                }
            } else if (toZone >= 0) {
                sendMoveOf(toZone);
            }
            if (toX > 0 && toY > 0) {
                if (!(this instanceof FightInPlace) && !(this instanceof MapTravel))
                    setCurrentOf(this, findObject(toX, toY));
                else
                    ListOps.walkTo(toX, toY);
            }
        } else {
            tryAdjustCamera();
        }
    }

    protected final void performTurn(int role, int team) {
        if (!SafeAccess.sameText(Clock.getZoneNames()[36], Graphics2.getZoneName())
                || !Clock.equalsSafe(Clock.getZoneNames()[37], Graphics2.getZoneName())
                || !Clock.equalsSafe(Graphics2.getLastZoneName(), Graphics2.getZoneName())) {
            GuardedAccess.resetZone();
            Graphics2.clearZoneCache();
            Tracker.lastZoneName = null;
        }
        MapCharacter me = Graphics2.localPlayer();
        if (hasFoeNearby())
            return;

        MapCharacter leader;
        if (ListOps.isSelected(this) && SafeAccess.sizeOf(Graphics2.getPartyList()) > 0)
            leader = SafeAccess.getCell((Unit) Clock.getActiveEntity(Graphics2.getPartyList()));
        else
            leader = null;

        boolean free;
        if (ListOps.isSelected(this) && ListOps.getCurrentAnchor() != null
                && (!Clock.equalsSafe(ListOps.mapOf(me), ListOps.getCurrentAnchor())
                        || !ListOps.isAtAnchor()))
            free = false;
        else
            free = true;

        Monster nearestTarget = ListOps.getDescriptorAt(me);
        MapCharacter first = Graphics2.getTarget(me);
        MapCharacter foe;
        if (Clock.isAttackMode()) {
            if (first != null && !Clock.isBlocked(ListOps.mapOf(first))
                    && (SafeAccess.isWalkable(ListOps.mapOf(first))
                            || isValidPairGuarded(me, first))) {
                foe = first;
            } else {
                MapCharacter other2 = findTileFor(this, me, team);
                if (other2 == null)
                    foe = findNearestOf(me);
                else
                    foe = other2;
            }
        } else {
            foe = first;
        }

        boolean walkable = foe != null && SafeAccess.isWalkable(ListOps.mapOf(foe));
        if (foe == null && isDisabledOf(this)) {
            Clock.sendAttackMode(Clock.getWriter(), 0);
            this.isDisabled = false;
        }
        if (Clock.isAttackMode() && ArrayLengths.getLevel(me) >= 5
                && Clock.now() - getNextTick(this) > 5000L) {
            InventoryItem item = ListOps.findItem(257);
            if (item != null && GuardedAccess.getTemplateId(Clock.getItemOf(item)) == 257)
                ArrayLengths.sendItem(Clock.getWriter(), Graphics2.getItemCode(item));
            nextTick = Clock.now();
        }

        if (Clock.isWaypointMode() && SafeAccess.sizeOf(GuardedAccess.getDescriptors()) > 0
                && Graphics2.waypointIndex() < 0) {
            searchPathOf(this, team, free);
            return;
        }

        boolean blocked;
        Monster chosen;
        if (!isNearbyOf(this, team, Graphics2.getX(me), SafeAccess.getY(me))
                && !hasPlayerNearbyOf(this, Graphics2.getX(me), SafeAccess.getY(me))
                && (nearestTarget == null || !isNearbyOf(this, team,
                        ArrayLengths.getX(nearestTarget), Graphics2.getTileY(nearestTarget)))) {
            blocked = false;
            chosen = nearestTarget;
        } else {
            short[] table = getCodeTable();
            int key = toIntValue(Graphics2.attackKeySeed());
            ListOps.showMessage(decryptShorts(table,
                    0x1aaf76 ^ toIntValue(GuardedAccess.attackOffsetSeed()),
                    0x1ac187 ^ toIntValue(ListOps.attackLengthSeed()), 0x1aaa19 ^ key));
            if (ListOps.isAutoPlay() && free) {
                updateNextOf(this);
                return;
            }
            blocked = true;
            chosen = null;
        }
        if (chosen == null || Clock.getMode(chosen) == 0 || !matchesFilterGuarded(chosen, role)
                || !checkFlagsOf(Graphics2.getKind(chosen), team)
                || Clock.now() - getLastActionTime(this) > 5000L) {
            chosen = chooseTargetOf(this, me, role, team, leader, free);
        }
        if (chosen == null && blocked && getLastXOf(this) > 0 && getLastYOf(this) > 0) {
            ListOps.walkTo(getLastXOf(this), getLastYOf(this));
        }

        // revive a fallen party member
        if (ArrayLengths.isPartyMode() && SafeAccess.sizeOf(Graphics2.getPartyList()) > 0
                && ArrayLengths.jobOf(ListOps.getGround(me)) == 6
                && ArrayLengths.getHealth(me) > 0) {
            for (int i = 0; i < SafeAccess.sizeOf(ListOps.getEntityList(me)); i++) {
                Entity jjjj = (Entity) GuardedAccess.getAt(ListOps.getEntityList(me), i);
                if (jjjj != null && Graphics2.getEntityKind(ListOps.getInfo(jjjj)) == 4) {
                    if (!Graphics2.isCoolingDown(jjjj)) {
                        for (int jj = 0; jj < SafeAccess.sizeOf(Graphics2.getPartyList()); jj++) {
                            Unit kk = (Unit) GuardedAccess.getAt(Graphics2.getPartyList(), jj);
                            if (GuardedAccess.getUnitId(kk) != Graphics2.getId(me)
                                    && SafeAccess.getCell(kk) != null
                                    && ArrayLengths.getHealth(SafeAccess.getCell(kk)) <= 0) {
                                MapCharacter cd = SafeAccess.getCell(kk);
                                if (Graphics2.absDiff(Graphics2.getX(me) - Graphics2.getX(cd)) > 50
                                        || Graphics2.absDiff(SafeAccess.getY(me) - SafeAccess.getY(cd)) > 50)
                                    ListOps.walkTo(Graphics2.getX(cd), SafeAccess.getY(cd));
                                Graphics2.sleep(500L);
                                SafeAccess.sendValue(Clock.getWriter(), GuardedAccess.getUnitId(kk));
                                jjjj.lastHitTime = Clock.now();
                                jjjj.drawn = true;
                                Clock.playEffect(me,
                                        Graphics2.getSkillEffects()[SafeAccess.getCode(ListOps.getInfo(jjjj))],
                                        0);
                                Graphics2.sleep(1000L);
                                return;
                            }
                        }
                    }
                    break;
                }
            }
        }

        if (GuardedAccess.isAutoTarget() && !ArrayLengths.isLocalUnit(this)
                && (chosen == null || Graphics2.getKind(chosen) == 0 && (team & 6) != 0)) {
            boolean wantKind1 = (team & 2) != 0;
            boolean wantKind2 = (team & 4) != 0;
            for (int i = 0; i < SafeAccess.sizeOf(ArrayLengths.getPendingList()); i++) {
                Monster c = (Monster) GuardedAccess.getAt(ArrayLengths.getPendingList(), i);
                if (Graphics2.getCount(c) > 0 && Clock.getMode(c) != 0 && Clock.getMode(c) != 1
                        && !isNearbyOf(this, team, ArrayLengths.getX(c), Graphics2.getTileY(c))
                        && !hasPlayerNearbyOf(this, ArrayLengths.getX(c), Graphics2.getTileY(c))
                        && matchesFilterGuarded(c, role)
                        && (wantKind1 && Graphics2.getKind(c) == 1
                                || wantKind2 && Graphics2.getKind(c) == 2)) {
                    setCurrentOf(this, c);
                    chosen = c;
                    break;
                }
            }
        }

        if (Clock.getDefaultSkill() != null) {
            Entity skill = Clock.getDefaultSkill();
            if (Graphics2.isCoolingDown(skill) && (Graphics2.isAutoSkill() || this instanceof SkillUser)) {
                // look for another skill that is ready and fits the situation
                for (int i = 0; i < SafeAccess.sizeOf(ListOps.getEntityList(me)); i++) {
                    Entity candidate = (Entity) GuardedAccess.getAt(ListOps.getEntityList(me), i);
                    if (candidate != null && Clock.now() - ArrayLengths.getLastUsed(candidate)
                            >= SafeAccess.getCooldown(candidate) - 300L) {
                        check: {
                            if (Graphics2.getEntityKind(ListOps.getInfo(candidate)) == 2) {
                                if ((ArrayLengths.petOf(me) == null && GuardedAccess.mayCallPet()
                                        || SafeAccess.getCode(ListOps.getInfo(candidate)) < 67
                                        || SafeAccess.getCode(ListOps.getInfo(candidate)) > 72)
                                        && (ArrayLengths.isBuffEnabled()
                                                || SafeAccess.getCode(ListOps.getInfo(candidate)) != 31)
                                        && (SafeAccess.getCode(ListOps.getInfo(candidate)) != 15
                                                || !Graphics2.useHealthThreshold()
                                                || ArrayLengths.getHealth(me)
                                                        < SafeAccess.getMaxHealth(me)
                                                                * SafeAccess.getHealPercent() / 100
                                                        && Graphics2.isMoving(me))
                                        && (SafeAccess.getCode(ListOps.getInfo(candidate)) != 6
                                                || Graphics2.isMoving(me))) {
                                    int nowSeconds = (int) (Clock.now() / 1000L);
                                    int s = 0;
                                    while (true) {
                                        if (s >= SafeAccess.sizeOf(Clock.getStageList(me))) {
                                            break check;
                                        }
                                        StatusEffect stage = (StatusEffect) GuardedAccess.getAt(Clock.getStageList(me), s);
                                        if (stage != null
                                                && (ListOps.getRuleId(GuardedAccess.getStageRule(stage))
                                                        == GuardedAccess.getEffectId(ListOps.getInfo(candidate))
                                                        || SafeAccess.getCode(ListOps.getInfo(candidate)) == 58
                                                                && ArrayLengths.getRuleKind(
                                                                        GuardedAccess.getStageRule(stage)) == 7)
                                                && ArrayLengths.getDuration(stage)
                                                        - (nowSeconds - SafeAccess.getStartSecond(stage)) >= 2) {
                                            break;
                                        }
                                        s++;
                                    }
                                }
                                continue;
                            }
                            if ((Graphics2.getEntityKind(ListOps.getInfo(candidate)) == 3
                                    && chosen != null && Graphics2.getKind(chosen) == 0
                                    && Graphics2.getCount(chosen) > Graphics2.getTimeout(chosen) / 2)
                                            ? (SafeAccess.getCode(ListOps.getInfo(candidate)) == 4
                                                    && (!Graphics2.useHealthThreshold()
                                                            || ArrayLengths.getHealth(me)
                                                                    >= SafeAccess.getMaxHealth(me)
                                                                            * SafeAccess.getHealPercent() / 100))
                                            : (SafeAccess.getCode(ListOps.getInfo(candidate)) != 7
                                                    && SafeAccess.getCode(ListOps.getInfo(candidate)) != 16
                                                    && SafeAccess.getCode(ListOps.getInfo(candidate)) != 25
                                                    && SafeAccess.getCode(ListOps.getInfo(candidate)) != 34
                                                    && SafeAccess.getCode(ListOps.getInfo(candidate)) != 43
                                                    || chosen == null
                                                    || Graphics2.getKind(chosen) == 0
                                                            && Graphics2.getCount(chosen)
                                                                    < Graphics2.getTimeout(chosen) / 2
                                                    || (SafeAccess.getCode(ListOps.getInfo(candidate)) == 7
                                                            || SafeAccess.getCode(ListOps.getInfo(candidate)) == 16)
                                                            && SafeAccess.isSlowed(chosen)
                                                    || (SafeAccess.getCode(ListOps.getInfo(candidate)) == 25
                                                            || SafeAccess.getCode(ListOps.getInfo(candidate)) == 34)
                                                            && !ListOps.hasDebuff(chosen)
                                                    || SafeAccess.getCode(ListOps.getInfo(candidate)) == 43
                                                            && !Clock.isMarked(chosen))) {
                                continue;
                            }
                        }
                        Graphics2.sleep(500L);
                        skill = candidate;
                        break;
                    }
                }
            }

            SafeAccess.sendSkill(Clock.getWriter(), SafeAccess.getCode(ListOps.getInfo(skill)));
            if (Graphics2.getEntityKind(ListOps.getInfo(skill)) == 2) {
                GuardedAccess.sendSelfCast(Clock.getWriter());
            } else if (Clock.isAttackMode() && foe != null && !isIdleUnit(foe)
                    && (walkable || isValidPairGuarded(me, foe))) {
                if (walkable) {
                    if ((Graphics2.getEntityKind(ListOps.getInfo(skill)) == 1
                            || Graphics2.getEntityKind(ListOps.getInfo(skill)) == 3)
                            && (Graphics2.abs(Graphics2.getX(me) - Graphics2.getX(foe))
                                    > Clock.getRangeX(skill) + 30
                                    || Graphics2.abs(SafeAccess.getY(me) - SafeAccess.getY(foe))
                                            > SafeAccess.getRangeY(skill) + 30)
                            && Clock.now() - getLastHit(this) > 1500L) {
                        moveToOf(foe);
                        lastHitTime = Clock.now();
                    }
                    if (GuardedAccess.getFaction(foe) != Graphics2.getId(me)
                            && Graphics2.getType(foe) != 3) {
                        this.isDisabled = true;
                        Clock.sendAttackMode(Clock.getWriter(), 3);
                    }
                }
                int rangeX = Clock.getRangeX(skill);
                int rangeY = SafeAccess.getRangeY(skill);
                SafeAccess.clearList(Clock.getEntries());
                SafeAccess.clearList(SafeAccess.waitQueue());
                ListOps.addToList(SafeAccess.waitQueue(), foe);
                for (int i = 0; i < SafeAccess.sizeOf(ArrayLengths.getActorList())
                        && SafeAccess.sizeOf(Clock.getEntries())
                                + SafeAccess.sizeOf(SafeAccess.waitQueue())
                                < SafeAccess.getCapacity(skill); i++) {
                    MapCharacter other = (MapCharacter) GuardedAccess.getAt(ArrayLengths.getActorList(), i);
                    if (ArrayLengths.getHealth(other) > 0 && GuardedAccess.getActorState(other) != 14
                            && GuardedAccess.getActorState(other) != 5
                            && GuardedAccess.getActorState(other) != 15
                            && !Graphics2.isSame(other, foe)
                            && (Graphics2.getType(other) == 3 || Graphics2.getType(me) == 3
                                    || Graphics2.getType(other) == 1 && Graphics2.getType(me) == 1
                                    || GuardedAccess.getFaction(me) >= 0
                                            && GuardedAccess.getFaction(me) == Graphics2.getId(other)
                                    || ListOps.getAllyId(me) >= 0
                                            && ListOps.getAllyId(me) == Graphics2.getId(other)
                                    || GuardedAccess.getFaction(other) == Graphics2.getId(me))
                            && !Clock.isBlocked(ListOps.mapOf(other))
                            && Graphics2.getX(foe) - rangeX <= Graphics2.getX(other)
                            && Graphics2.getX(other) <= Graphics2.getX(foe) + rangeX
                            && SafeAccess.getY(foe) - rangeY <= SafeAccess.getY(other)
                            && SafeAccess.getY(other) <= SafeAccess.getY(foe) + rangeY) {
                        ListOps.addToList(SafeAccess.waitQueue(), other);
                    }
                }
                for (int i = 0; i < SafeAccess.sizeOf(ListOps.getDescriptorList())
                        && SafeAccess.sizeOf(Clock.getEntries())
                                + SafeAccess.sizeOf(SafeAccess.waitQueue())
                                < SafeAccess.getCapacity(skill); i++) {
                    Monster obj = (Monster) GuardedAccess.getAt(ListOps.getDescriptorList(), i);
                    if (Clock.getMode(obj) != 0 && Clock.getMode(obj) != 1
                            && Graphics2.getX(foe) - rangeX <= ArrayLengths.getX(obj)
                            && ArrayLengths.getX(obj) <= Graphics2.getX(foe) + rangeX
                            && SafeAccess.getY(foe) - rangeY <= Graphics2.getTileY(obj)
                            && Graphics2.getTileY(obj) <= SafeAccess.getY(foe) + rangeY
                            && checkFlagsOf(Graphics2.getKind(obj), team)
                            && (role == -1 || Clock.getCategory(obj) == role)) {
                        ListOps.addToList(Clock.getEntries(), obj);
                    }
                }
                ArrayLengths.sendTargets(Clock.getWriter(), Clock.getEntries(),
                        SafeAccess.waitQueue(), 2);
            } else {
                if (chosen == null || role != -1 && Clock.getCategory(chosen) != role
                        || !checkFlagsOf(Graphics2.getKind(chosen), team)) {
                    return;
                }
                if ((Graphics2.getEntityKind(ListOps.getInfo(skill)) == 1
                        || Graphics2.getEntityKind(ListOps.getInfo(skill)) == 3)
                        && (Graphics2.abs(Graphics2.getX(me) - ListOps.getPosX(chosen))
                                > Clock.getRangeX(skill) + 30
                                || Graphics2.abs(SafeAccess.getY(me) - Graphics2.getTileY2(chosen))
                                        > SafeAccess.getRangeY(skill) + 30)) {
                    me.cell = null;
                    return;
                }
                int rangeX = Clock.getRangeX(skill);
                int rangeY = SafeAccess.getRangeY(skill);
                SafeAccess.clearList(Clock.getEntries());
                SafeAccess.clearList(SafeAccess.waitQueue());
                ListOps.addToList(Clock.getEntries(), chosen);
                for (int i = 0; i < SafeAccess.sizeOf(ListOps.getDescriptorList())
                        && SafeAccess.sizeOf(Clock.getEntries())
                                + SafeAccess.sizeOf(SafeAccess.waitQueue())
                                < SafeAccess.getCapacity(skill); i++) {
                    Monster obj = (Monster) GuardedAccess.getAt(ListOps.getDescriptorList(), i);
                    if (Clock.getMode(obj) != 0 && Clock.getMode(obj) != 1
                            && !Graphics2.isSame(obj, chosen)
                            && ListOps.getPosX(chosen) - 100 <= ListOps.getPosX(obj)
                            && ListOps.getPosX(obj) <= ListOps.getPosX(chosen) + 100
                            && Graphics2.getTileY2(chosen) - 50 <= Graphics2.getTileY2(obj)
                            && Graphics2.getTileY2(obj) <= Graphics2.getTileY2(chosen) + 50
                            && checkFlagsOf(Graphics2.getKind(obj), team)
                            && (role == -1 || Clock.getCategory(obj) == role)) {
                        ListOps.addToList(Clock.getEntries(), obj);
                    }
                }
                for (int i = 0; i < SafeAccess.sizeOf(ArrayLengths.getActorList())
                        && SafeAccess.sizeOf(Clock.getEntries())
                                + SafeAccess.sizeOf(SafeAccess.waitQueue())
                                < SafeAccess.getCapacity(skill); i++) {
                    MapCharacter other = (MapCharacter) GuardedAccess.getAt(ArrayLengths.getActorList(), i);
                    if (ArrayLengths.getHealth(other) > 0 && GuardedAccess.getActorState(other) != 14
                            && GuardedAccess.getActorState(other) != 5
                            && GuardedAccess.getActorState(other) != 15
                            && (Graphics2.getType(other) == 3 || Graphics2.getType(me) == 3
                                    || Graphics2.getType(other) == 1 && Graphics2.getType(me) == 1
                                    || GuardedAccess.getFaction(me) >= 0
                                            && GuardedAccess.getFaction(me) == Graphics2.getId(other)
                                    || ListOps.getAllyId(me) >= 0
                                            && ListOps.getAllyId(me) == Graphics2.getId(other)
                                    || GuardedAccess.getFaction(other) == Graphics2.getId(me))
                            && !Clock.isBlocked(ListOps.mapOf(other))
                            && ArrayLengths.getX(chosen) - rangeX <= Graphics2.getX(other)
                            && Graphics2.getX(other) <= ArrayLengths.getX(chosen) + rangeX
                            && Graphics2.getTileY(chosen) - rangeY <= SafeAccess.getY(other)
                            && SafeAccess.getY(other) <= Graphics2.getTileY(chosen) + rangeY) {
                        ListOps.addToList(SafeAccess.waitQueue(), other);
                    }
                }
                ArrayLengths.sendTargets(Clock.getWriter(), Clock.getEntries(),
                        SafeAccess.waitQueue(), 1);
            }
            if (Clock.now() - ArrayLengths.getLastUsed(skill) >= SafeAccess.getCooldown(skill)) {
                skill.lastHitTime = Clock.now();
                skill.drawn = true;
                if (!Graphics2.isEffectsDisabled()) {
                    Clock.playEffect(me,
                            Graphics2.getSkillEffects()[SafeAccess.getCode(ListOps.getInfo(skill))],
                            0);
                }
            }
            lastActionTime = Clock.now();
            if (SafeAccess.getCode(ListOps.getInfo(skill)) == 15) {
                Graphics2.sleep(2000L);
            }
        }
    }

    protected abstract void onUpdate();

    /** The thread that runs the active auto-play, or null. */
    private static Thread runner;

    /**
     * Runs the active auto-play on a thread of its own, a step a frame, until it ends. Its steps
     * wait for the server and for the walk, so the game loop does not run them.
     */
    static synchronized void startRunner() {
        if (runner != null)
            return;
        runner = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    synchronized (GameUnit.class) {
                        if (active == null) {
                            runner = null;
                            return;
                        }
                    }
                    tick();
                    Graphics2.pause(50L);
                }
            }
        });
        runner.start();
    }

    /**
     * One step of the running auto-play: its behaviour, then the pick-up of the items near. It
     * ends once the time limit taken at its start (GameState.timeLimit) has passed.
     */
    public static void tick() {
        GameUnit unit = active;
        if (unit == null)
            return;
        if (unit.moveTime > 0 && Clock.now() - unit.spawnTime >= unit.moveTime) {
            active = null;
            return;
        }
        unit.onUpdate();
        if (unit.canMove())
            unit.selectTarget(-1);
    }

    protected final boolean isFollowing() {
        return (ListOps.isSelected(this)
                && (SafeAccess.sizeOf(Graphics2.getPartyList()) > 0)
                && (GuardedAccess.getUnitId(
                        (Unit) Clock.getActiveEntity(Graphics2.getPartyList()))
                        != Graphics2.getId(Graphics2.localPlayer())));
    }

    protected final void handleState() {
        if (GuardedAccess.getState() != 22) {
            applyActionOf(this, 22, -2, -1, -1);
        } else {
            MapCharacter me = Graphics2.localPlayer();
            if (ArrayLengths.petOf(me) == null) {
                for (int i = 0; i < SafeAccess.sizeOf(ListOps.getEntityList(me)); i++) {
                    Entity skill = (Entity) GuardedAccess.getAt(ListOps.getEntityList(me), i);
                    if (skill != null && !Graphics2.isCoolingDown(skill)
                            && SafeAccess.getCode(ListOps.getInfo(skill)) >= 67
                            && SafeAccess.getCode(ListOps.getInfo(skill)) <= 72) {
                        SafeAccess.sendSkill(Clock.getWriter(), SafeAccess.getCode(ListOps.getInfo(skill)));
                        GuardedAccess.sendSelfCast(Clock.getWriter());
                        GuardedAccess.endCast();
                        break;
                    }
                }
                Graphics2.sleep(200L);
                return;
            }
            ListOps.sendCommand(12, 3, 0);
            GuardedAccess.endCast();
        }
    }

    @Override
    public String toString() {
        return Clock.label();
    }
}
