/*
 * Runs one tick of an automation loop for the selected map character, and holds a short table that
 * toString turns into text through Decryptor. Each onUpdate call reads the selected character. At
 * zero health it refreshes. Outside level id 33 it applies action 33. On level 33, with action 17
 * and path steps left, it walks back toward a far target, picks a usable entity, acts on itself,
 * on a nearby ally or on a nearby item, and then checks mana and health thresholds. The public
 * static helpers each check a value from another class before delegating, and return null or 0
 * when the check fails.
 */
package unnamed;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

/**
 * Extends GameUnit, whose reset, refresh, setCurrent and applyAction are reached through the
 * constructor and the helpers below.
 */
public final class TileUpdater extends GameUnit {


    /**
     * reset() runs before goalZone is assigned, so the instance keeps GameUnit's reset state with
     * goalZone taken from Clock.nextMove().
     */
    public TileUpdater() {
        super.reset();
        goalZone = Clock.nextMove();
    }



    /**
     * Does nothing for a null target. Otherwise it walks toward the target's coordinates (x from
     * Graphics2, y from SafeAccess), records the target as the selected character's goal and
     * blocks the calling thread for 100 ms.
     */
    private static void recycle(MapCharacter target) {
        if (target != null) {
            MapCharacter selected = Graphics2.selectedTarget();
            ListOps.walkTo( Graphics2.getX(target), SafeAccess.getY(target));
            selected.goal = target;
            Graphics2.sleep(100L);
        }
    }



    /**
     * Read only through getTable. toString hands it to decodeString with bounds and a key computed
     * at run time.
     */
    private static final short[] encodedChars = {528, 7423, 570, 628, 544, 550, 7407};

    /**
     * Casts o to short[] and returns Decryptor's result for the start and end bounds and the key.
     * It returns null when ListOps.getCount() is negative.
     */
    public static String decodeString(Object o, int start, int end, int key) {
        return ListOps.getCount() >= 0 ? Decryptor.decrypt((short[]) o, start, end, key) : null;
    }

    public static void setCurrentObject(Object o, Object o1) {
        if (SafeAccess.getFlag() >= 0) ((GameUnit) o).setCurrent((Monster) o1);
    }

    /**
     * Returns GuardedAccess.toIndex(o) when Decryptor.getKey() is zero or more, otherwise 0.
     * toString uses it to turn three objects into ints.
     */
    public static int readInt(Object o) {
        return Decryptor.getKey() >= 0 ? GuardedAccess.toIndex(o) : 0;
    }

    /**
     * Needs Decryptor.getKey() strictly above 0, a tighter check than readInt's, before calling
     * GameUnit.refresh.
     */
    public static void refresh(boolean b) {
        if (Decryptor.getKey() > 0) GameUnit.refresh(b);
    }

    /**
     * Casts o to GameUnit and forwards the four ints when SafeAccess.getFlag() is non-negative.
     * onUpdate passes this, 33, the owner slot and -1 twice.
     */
    public static void applyAction(Object o, int a, int b, int c, int d) {
        if (SafeAccess.getFlag() >= 0) ((GameUnit) o).applyAction(a, b, c, d);
    }

    /**
     * Uses the same positive-key check as refresh. The cast fails for a non-MapCharacter, while
     * null passes through and recycle ignores it.
     */
    public static void recycleTarget(Object o) {
        if (Decryptor.getKey() > 0) recycle((MapCharacter) o);
    }

    public static short[] getTable() {
        return ArrayLengths.status() >= 0 ? encodedChars : null;
    }

    /**
     * Returns early in two places: when there is no target, after reopening the NPC menu, and when
     * a type-21 status stage still has at least 2 left, which skips action 16.
     */
    @Override
    protected final void onUpdate() {
        // At health 0 or below, the only work this tick is refresh(true).
        if (ArrayLengths.healthOf(Graphics2.selectedTarget()) <= 0) {
            refresh(true);
        } else if (GuardedAccess.currentLevelId() == 33) {
            MapCharacter unit = Graphics2.selectedTarget();
            // Both conditions must hold. The path index must be below the last index, so a path of
            // length 5 allows indexes 0 to 3. Otherwise the else branch resets the clock and idle
            // state.
            if (SafeAccess.currentAction(unit) == 17 && ListOps.currentIndex(SafeAccess.getPathId(unit)) < ListOps.getPath(SafeAccess.getPathId(unit)).length - 1) {
                // With no target, it reopens the NPC menu with 17, 0, 0, waits 2000 ms and
                // returns, so the mana and health checks are skipped this tick.
                if (ListOps.getTarget(unit) == null) {
                    ListOps.reopenNpcMenu(17, 0, 0);
                    Graphics2.sleep(2000L);
                    return;
                }
                int distance = ArrayLengths.distance(
                        Graphics2.getX(unit),
                        SafeAccess.getY(unit),
                        Graphics2.getX(ListOps.getTarget(unit)),
                        SafeAccess.getY(ListOps.getTarget(unit))
                );
                // Farther than 200 means walking back toward the target through recycleTarget,
                // which acts only when Decryptor.getKey() is positive. The tick then goes on to
                // entity selection either way.
                if (distance > 200) {
                    recycleTarget(ListOps.getTarget(unit));
                }
                MapCharacter self = Graphics2.selectedTarget();
                // stays the default entity unless a usable one is found below
                Entity mapEntry = Clock.firstEntity();
                // Picks the first of self's entities that is non-null, off cooldown, of kind 2 and
                // passes the type-47 health rule, and whose descriptor kind none of self's status
                // slots already holds. It then waits 500 ms. If the canvas is hidden or nothing
                // qualifies, mapEntry keeps Clock.firstEntity().
                label_a: {
                    if (Graphics2.isCanvasShown()) {
                        for (int i1 = 0; i1 < SafeAccess.lengthOf(ListOps.getEntities(self)); i1++) {
                            Entity entry = (Entity) GuardedAccess.getAt(ListOps.getEntities(self), i1);
                            if (entry != null && !Graphics2.isOnCooldown(entry) && Graphics2.kindOf(ListOps.entityIndex(entry)) == 2) {
                                // Type 47 qualifies only below the health threshold. Multiplying
                                // before dividing keeps precision: maxHealth 500 at 30 percent
                                // gives 15000 / 100 = 150, so health 149 passes and 150 does not.
                                if (SafeAccess.getType(ListOps.entityIndex(entry)) != 47 || ArrayLengths.healthOf(self) < SafeAccess.maxHealth(self) * SafeAccess.thresholdPercent() / 100) {
                                    int j1;
                                    boolean kindHeld;
                                    j1 = 0;
                                    while (true) {
                                        // Running past every slot means no slot matched, so kindHeld
                                        // is false.
                                        if (j1 >= SafeAccess.lengthOf(Clock.slotsOf(self))) {
                                            kindHeld = false;
                                            break;
                                        }
                                        StatusEffect slot = (StatusEffect) GuardedAccess.getAt(Clock.slotsOf(self), j1);
                                        if (slot != null && ListOps.stageKind(GuardedAccess.stageId(slot)) == GuardedAccess.kindOfDescriptor(ListOps.entityIndex(entry))) {
                                            kindHeld = true;
                                            break;
                                        }
                                        j1++;
                                    }
                                    if (!kindHeld) {
                                        mapEntry = entry;
                                        Graphics2.sleep(500L);
                                        break label_a;
                                    }
                                }
                            }
                        }
                    }
                }
                label_c: {
                    // Kind 2 means a self-cast. Otherwise it tries an ally, then an item. With
                    // neither, it breaks out of label_c and skips the cooldown block at its end.
                    if (Graphics2.kindOf(ListOps.entityIndex(mapEntry)) == 2) {
                        GuardedAccess.castSelf(Clock.selfUnit());
                    } else {
                        MapCharacter unit2 = Graphics2.selectedTarget();
                        MapCharacter ally;
                        // ally is set for every qualifying candidate, but it stays non-null only
                        // if one lies within 200 of the target. Otherwise "ally = null" clears it.
                        label_b: {
                            if (ListOps.getTarget(unit2) != null) {
                                SyncVector units = ArrayLengths.unitsList();
                                for (int j1 = 0; j1 < SafeAccess.lengthOf(units); j1++) {
                                    MapCharacter candidate = (MapCharacter) GuardedAccess.getAt(units, j1);
                                    // Excludes types 14, 5 and 15. Because && binds tighter than
                                    // ||, a candidate qualifies when either side is team 3, when
                                    // both are team 1, or when a non-negative group or seed key of
                                    // unit2 equals the candidate's group id.
                                    if (candidate != null && GuardedAccess.typeOf(candidate) != 14 && GuardedAccess.typeOf(candidate) != 5 && GuardedAccess.typeOf(candidate) != 15 && (Graphics2.getTeam(candidate) == 3 || Graphics2.getTeam(unit2) == 3 || Graphics2.getTeam(candidate) == 1 && Graphics2.getTeam(unit2) == 1 || GuardedAccess.getGroup(unit2) >= 0 && GuardedAccess.getGroup(unit2) == Graphics2.getGroupId(candidate) || ListOps.getSeedKeyOf(unit2) >= 0 && ListOps.getSeedKeyOf(unit2) == Graphics2.getGroupId(candidate))) {
                                        ally = candidate;
                                        if (ArrayLengths.distance(Graphics2.getX(candidate), SafeAccess.getY(candidate), Graphics2.getX(ListOps.getTarget(unit2)), SafeAccess.getY(ListOps.getTarget(unit2))) < 200)
                                            break label_b;
                                    }
                                }
                            }
                            ally = null;
                        }
                        if (ally != null) {
                            // Measured to self's target rather than unit2's, although both come
                            // from Graphics2.selectedTarget().
                            int allyDistance = ArrayLengths.distance(Graphics2.getX(ally), SafeAccess.getY(ally), Graphics2.getX(ListOps.getTarget(self)), SafeAccess.getY(ListOps.getTarget(self)));
                            // Walks toward the ally only when it is within 200 of the target and
                            // off by more than threshold(mapEntry) on x or getStep(mapEntry) on y.
                            // For example, threshold 50 with self at x 100 and ally at x 160 gives
                            // 60, so it walks.
                            if (allyDistance < 200 && (Graphics2.absOf(Graphics2.getX(self) - Graphics2.getX(ally)) > Clock.threshold(mapEntry) || Graphics2.absOf(SafeAccess.getY(self) - SafeAccess.getY(ally)) > SafeAccess.getStep(mapEntry)))
                                recycleTarget(ally);
                            // Both queues are cleared before adding, so the ally is the only entry
                            // in selfTarget when logEvent is called with 2.
                            SafeAccess.setAnimation(Clock.selfUnit(), SafeAccess.getType(ListOps.entityIndex(mapEntry)));
                            SafeAccess.clearUnits(Clock.moveQueue());
                            SafeAccess.clearUnits(SafeAccess.selfTarget());
                            ListOps.addTarget(SafeAccess.selfTarget(), ally);
                            ArrayLengths.logEvent(Clock.selfUnit(), Clock.moveQueue(), SafeAccess.selfTarget(), 2);
                        } else {
                            MapCharacter unit3 = Graphics2.selectedTarget();
                            Monster item;
                            label_d: {
                                if (ListOps.getTarget(unit3) != null) {
                                    SyncVector items = ListOps.getUnits();
                                    for (int j1 = 0; j1 < SafeAccess.lengthOf(items); j1++) {
                                        Monster candidateItem = (Monster) GuardedAccess.getAt(items, j1);
                                        if (candidateItem != null && Graphics2.getCount(candidateItem) > 0 && Clock.kindOf(candidateItem) != 0 && Clock.kindOf(candidateItem) != 1) {
                                            item = candidateItem;
                                            // Uses the same early break as the ally search, with
                                            // the item's description coordinates. An item seen
                                            // earlier but out of range is replaced by null once
                                            // the loop ends.
                                            if (ArrayLengths.distance(ArrayLengths.getDescX(candidateItem), Graphics2.getDescY(candidateItem), Graphics2.getX(ListOps.getTarget(unit3)), SafeAccess.getY(ListOps.getTarget(unit3))) < 200)
                                                break label_d;
                                        }
                                    }
                                }
                                item = null;
                            }
                            if (item == null) {
                                break label_c;
                            }
                            int itemDistance = ArrayLengths.distance(ArrayLengths.getDescX(item), Graphics2.getDescY(item), Graphics2.getX(ListOps.getTarget(self)), SafeAccess.getY(ListOps.getTarget(self)));
                            // Sets the item as current instead of walking toward it, under the
                            // same range and offset rule used for allies.
                            if (itemDistance < 200 && (Graphics2.absOf(Graphics2.getX(self) - ArrayLengths.getDescX(item)) > Clock.threshold(mapEntry) || Graphics2.absOf(SafeAccess.getY(self) - Graphics2.getDescY(item)) > SafeAccess.getStep(mapEntry)))
                                setCurrentObject(this, item);
                            SafeAccess.setAnimation(Clock.selfUnit(), SafeAccess.getType(ListOps.entityIndex(mapEntry)));
                            SafeAccess.clearUnits(Clock.moveQueue());
                            SafeAccess.clearUnits(SafeAccess.selfTarget());
                            // Unlike the ally branch, the item goes into the move queue, and
                            // logEvent gets 1.
                            ListOps.addTarget(Clock.moveQueue(), item);
                            ArrayLengths.logEvent(Clock.selfUnit(), Clock.moveQueue(), SafeAccess.selfTarget(), 1);
                        }
                    }
                    // With lastHit 1000, delay 500 and now 1400, the gap is 400, which is under
                    // 500, so nothing fires. The time stamp and drawn flag are set even while
                    // paused; only queueing the effect waits for unpause.
                    if (Clock.now() - ArrayLengths.lastHit(mapEntry) >= SafeAccess.getAnimDelay(mapEntry)) {
                        mapEntry.lastHitTime = Clock.now();
                        mapEntry.drawn = true;
                        if (!Graphics2.isPaused()) {
                            Clock.queueAction(self, Graphics2.allEffects()[SafeAccess.getType(ListOps.entityIndex(mapEntry))], 0);
                        }
                    }
                }

                // Action 17 is set when mana falls below maxMpOf × multiplier / 100.
                if (ArrayLengths.manaOf(Graphics2.selectedTarget()) < GuardedAccess.maxMpOf(Graphics2.selectedTarget()) * ArrayLengths.getMultiplier() / 100) {
                    ArrayLengths.setAction(Graphics2.selectedTarget(), 17);
                }
                if (ArrayLengths.healthOf(Graphics2.selectedTarget()) < SafeAccess.maxHealth(Graphics2.selectedTarget()) * SafeAccess.thresholdPercent() / 100) {
                    // Clock.now() divided by 1000 and truncated to int, matching the arithmetic
                    // against stageOffset below.
                    int nowSeconds = (int) (Clock.now() / 1000L);
                    for (int j = 0; j < SafeAccess.lengthOf(Clock.slotsOf(Graphics2.selectedTarget())); j++) {
                        StatusEffect stage = (StatusEffect) GuardedAccess.getAt(Clock.slotsOf(Graphics2.selectedTarget()), j);
                        if (SafeAccess.getTypeKey(GuardedAccess.stageId(stage)) == 21
                                && ArrayLengths.getStageTime(stage) - (nowSeconds - SafeAccess.stageOffset(stage)) >= 2) {
                            return;
                        }
                    }
                    ArrayLengths.setAction(Graphics2.selectedTarget(), 16);
                }
            } else {
                Clock.resetAll();
                ListOps.resetIdle();
            }
        } else {
            // Off level 33, every tick asks GameUnit to apply action 33 with this unit's owner
            // slot.
            applyAction(this, 33, GuardedAccess.ownerSlot(this), -1, -1);
        }
    }

    @Override
    public final String toString() {
        // Each bound is a constant XORed with readInt of a run-time object, so the range and key
        // given to decodeString follow those objects. A null from getTable is passed on unchanged.
        short[] chars = getTable();
        int key = readInt(ArrayLengths.currentPlayer());
        int start = 0x1ab685 ^ readInt(Clock.getSeed());
        int end = 0x1ab60b ^ readInt(ListOps.getPlayerId());
        int seed = key ^ 0x4b3;
        return decodeString(chars, start, end, seed);
    }
}
