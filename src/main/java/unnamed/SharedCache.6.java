package unnamed;

import main.Graphics2;
import main.ListOps;

/**
 * Per-entity animation and attack state, stepped by update(). moving, stage and counter mean
 * different things in different states.
 */
public final class SharedCache extends EntityLayer {
    private static Cursor holder;
    /**
     * Indexed by kind.
     */
    public static Resources[] animations;
    public static ItemList buffer = new ItemList();
    /**
     * Rows are indexed by kind - 168.
     */
    private static byte[][] altTables;
    private byte animIndex;
    public int cursorX;
    private MenuItem owner;
    private SharedCache target;
    public short angle;
    public boolean visible;
    private byte bitDepth;
    public short channelCount;
    public boolean flipped;
    public int posX;
    private Actor2 frame;
    public short gainLevel;
    public boolean active;
    public int depth;
    private Actor2 altFrame;
    private short shiftAmount;
    public boolean dead;
    /**
     * Starts at 1. update later stores either +1/-1 or 0/1, depending on the path taken.
     */
    public int facing = 1;
    public boolean hidden;
    public int phase;
    public boolean flipped2;
    public int homeX;
    public boolean attackPending;
    public int homeY;
    public int kind;
    public int cursorX2;
    public int cursorY;
    private int frameIndex;
    private int moving;
    private int counter;
    private int cooldown;
    private int stateTicks;
    private int attackMode;
    private int stage;

    /**
     * Per-tick update driven by Clock.stateOf. It has early exits for missing data, a shared
     * pre-step, one branch per state, and then queue and state bookkeeping.
     */
    public final void update() {
        // Direction passed to the facing effect. It stays -1 unless facing is non-zero.
        int dir = -1;
        int zero = 0;
        // Every later lookup indexes templates by kind and calls tilesOf. A missing template or
        // tile array therefore ends the update before any state changes.
        if (Clock.templates()[Clock.kindOf(this)] == null
                || ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)]) == null) {
            return;
        }
        // Flagged entities skip the band bounds check. Unflagged ones need bandIndex inside the
        // template's tiles and a non-null tile at that index.
        if (!GuardedAccess.hasFlag(this)
                && (bandIndex(this) >= ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)]).length
                || ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)])[bandIndex(this)] == null)) {
            return;
        }
        if (Clock.stateOf(this) == 0) {
            return;
        }
        // Phase is set to 8, but the update continues, and the switch below goes by Clock.stateOf,
        // not by phase.
        if (actor(this) == null && (Clock.kindOf(this) == 168 || Clock.kindOf(this) == 179
                || Clock.kindOf(this) == 175)) {
            phase = 8;
        }
        if (Clock.isSilent() && Graphics2.remainingTime(this) > 0) {
            return;
        }
        // A template with size 0 may update without a link, while any other size needs one.
        if (linked(this) == null && ListOps.sizeOf(Clock.templates()[Clock.kindOf(this)]) != 0) {
            return;
        }
        // Outside state 3, an actor that can act is notified once and frame is dropped.
        // attackPending is cleared even when there is no actor.
        if (Clock.stateOf(this) != 3 && GuardedAccess.canAct(this)) {
            if (actor(this) != null) {
                ArrayLengths.emit(actor(this), Clock.idOf(this), ArrayLengths.height(this),
                        GuardedAccess.hasFlag(this), Clock.codeOf(GuardedAccess.entry(this)));
                frame = null;
            }
            attackPending = false;
        }
        // A spread of -1 keeps the entity out of phase 1 even after its time has run out.
        if (Graphics2.remainingTime(this) <= 0 && ListOps.spread(this) != -1) {
            phase = 1;
        }
        switch (Clock.stateOf(this)) {
            case 1:
                visible = false;
                flipped = false;
                active = false;
                dead = false;
                hidden = false;
                // Kinds 98 and 99 skip the movement setup. They only time out to phase 0 once more
                // than 1200 has passed since startOf.
                if (Clock.kindOf(this) != 98 && Clock.kindOf(this) != 99) {
                    moving = stepIndex(this) + 1;
                    depth = Graphics2.baseY(this) + stepIndex(this);
                    // The current target takes priority. If it exists but has no entry, no
                    // adjustment is made and the player actor is not consulted.
                    if (ListOps.currentTarget() != null) {
                        if (Clock.entryOf(ListOps.currentTarget()) != null) {
                            // With weight above 72, a remainder of 0 from random() % 9 pushes
                            // counter 5 further from zero. Otherwise a remainder of 0 from % 2
                            // pulls it 1 toward zero. A velocity between -1 and 1 leaves counter
                            // untouched. Example: velocity 3 gives 8 or 2, and velocity -4 gives
                            // -9 or -3.
                            if (SafeAccess.weight(ListOps.itemOf(Clock.entryOf(ListOps.currentTarget()))) > 72) {
                                if (Graphics2.random() % 9 == 0) {
                                    if (velocity(this) > 1) {
                                        counter = velocity(this) + 5;
                                    } else if (velocity(this) < -1) {
                                        counter = velocity(this) - 5;
                                    }
                                }
                            } else if (Graphics2.random() % 2 == 0) {
                                if (velocity(this) > 1) {
                                    counter = velocity(this) - 1;
                                } else if (velocity(this) < -1) {
                                    counter = velocity(this) + 1;
                                }
                            }
                        }
                    } else if (Graphics2.playerActor() != null && Clock.entryOf(Graphics2.playerActor()) != null) {
                        // This applies the same adjustment against the player actor when there is
                        // no current target.
                        if (SafeAccess.weight(ListOps.itemOf(Clock.entryOf(Graphics2.playerActor()))) > 72) {
                            if (Graphics2.random() % 9 == 0) {
                                if (velocity(this) > 1) {
                                    counter = velocity(this) + 5;
                                } else if (velocity(this) < -1) {
                                    counter = velocity(this) - 5;
                                }
                            }
                        } else if (Graphics2.random() % 2 == 0) {
                            if (velocity(this) > 1) {
                                counter = velocity(this) - 1;
                            } else if (velocity(this) < -1) {
                                counter = velocity(this) + 1;
                            }
                        }
                    }
                    posX = ArrayLengths.baseX(this) + velocity(this);
                    int pick;
                    // The first matching list wins. hasFlag is consulted only for kinds not
                    // listed, and anything else uses 2.
                    if (Clock.kindOf(this) == 209 || Clock.kindOf(this) == 210) {
                        pick = 6;
                    } else if (Clock.kindOf(this) == 168 || Clock.kindOf(this) == 176 || Clock.kindOf(this) == 177
                            || Clock.kindOf(this) == 179 || Clock.kindOf(this) == 180 || Clock.kindOf(this) == 191) {
                        pick = 7;
                    } else if (Clock.kindOf(this) == 178 || Clock.kindOf(this) == 181 || Clock.kindOf(this) == 183
                            || Clock.kindOf(this) == 185 || Clock.kindOf(this) == 188 || Clock.kindOf(this) == 192
                            || Clock.kindOf(this) == 194) {
                        pick = 4;
                    } else if (Clock.kindOf(this) == 173 || Clock.kindOf(this) == 184) {
                        pick = 6;
                    } else if (Clock.kindOf(this) == 175) {
                        pick = 8;
                    } else if (Clock.kindOf(this) == 170 || Clock.kindOf(this) == 195 || Clock.kindOf(this) == 196
                            || Clock.kindOf(this) == 197 || Clock.kindOf(this) == 186 || Clock.kindOf(this) == 189
                            || Clock.kindOf(this) == 190) {
                        pick = 3;
                    } else if (Clock.kindOf(this) == 187) {
                        pick = 9;
                    } else if (Clock.kindOf(this) == 193) {
                        pick = 5;
                    } else if (Clock.kindOf(this) == 174) {
                        pick = 10;
                    } else if (GuardedAccess.hasFlag(this)) {
                        pick = 10;
                    } else {
                        pick = 2;
                    }
                    frameIndex = pick;
                    // Map bounds are measured in 24-pixel cells, so with maxRow 10, baseY must be
                    // at most 240. Only the upper row limit is tested, while columns are bounded
                    // on both sides.
                    if (Graphics2.baseY(this) <= SafeAccess.maxRow() * 24
                            && ArrayLengths.baseX(this) >= Clock.minColumn() * 24
                            && ArrayLengths.baseX(this) <= ListOps.maxColumn() * 24) {
                        if (delay(this) == 0
                                && (Graphics2.tileFlags(ArrayLengths.baseX(this), Graphics2.baseY(this)) & 2) == 2) {
                            // Standing on a tile with bit 2 set and no delay starts a rise of at
                            // most 4. Example: stepIndex 7 gives -4, and stepIndex 2 gives -2.
                            moving = (stepIndex(this) > 4) ? -4 : -stepIndex(this);
                            cooldown = 16;
                        }
                        // A pending delay is instead counted down by one into cooldown.
                        if (delay(this) > 0) {
                            cooldown = delay(this) - 1;
                        }
                        break;
                    }
                    // Outside the map: reset and skip the end-of-update bookkeeping.
                    moving = 0;
                    counter = 0;
                    depth = 0;
                    posX = 0;
                    cursorX = ArrayLengths.indexOf(GuardedAccess.entry(this));
                    phase = 0;
                    if (Clock.kindOf(this) < 168) {
                        frameIndex = 0;
                    } else {
                        // The first draw is discarded, so roll is the second value. Removing this
                        // call shifts every later random sequence.
                        Graphics2.random();
                        int roll = Graphics2.random();
                        // altTableSet needs a non-empty row for every kind from 168 up, indexed by
                        // kind - 168. An empty row makes the modulo divide by zero. Example: kind
                        // 175 reads row 7, and a roll of 13 with a row of 4 picks element 1.
                        int length = altTableSet()[Clock.kindOf(this) - 168].length;
                        frameIndex = altTableSet()[Clock.kindOf(this) - 168][roll % length];
                    }
                    stateTicks = 0;
                    return;
                }
                if (Clock.now() - startOf(this) > 1200L) {
                    phase = 0;
                }
                break;
            case 2:
                stateTicks = 0;
                switch (SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)])) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        if (Clock.kindOf(this) == 209 || Clock.kindOf(this) == 210) {
                            frameIndex = 1;
                        } else if (Clock.kindOf(this) == 173 || Clock.kindOf(this) == 175 || Clock.kindOf(this) == 176
                                || Clock.kindOf(this) == 177 || Clock.kindOf(this) == 179 || Clock.kindOf(this) == 180
                                || Clock.kindOf(this) == 181 || Clock.kindOf(this) == 183 || Clock.kindOf(this) == 184
                                || Clock.kindOf(this) == 185) {
                            frameIndex = 1;
                        } else if (Clock.kindOf(this) == 168 || Clock.kindOf(this) == 179) {
                            frameIndex = 6;
                        } else if (Clock.kindOf(this) == 174) {
                            frameIndex = 4;
                        } else {
                            frameIndex = 0;
                        }
                        moving = stepIndex(this) + 1;
                        // Example: spread 23 needs stepIndex above 13. The deadline test compares
                        // a difference with zero, a form that stays correct if the clock values
                        // wrap.
                        if (stepIndex(this) > ListOps.spread(this) % 10 + 10
                                && Clock.now() - (deadlineOf(this) + graceWindow()) >= 0L) {
                            phase = 5;
                        }
                        if (GuardedAccess.hasFlag(this)) {
                            // Flagged entities show frame 1 only when the remainder is 0 or 1, and
                            // frame 0 otherwise.
                            frameIndex = Graphics2.random() % 101 > 1 ? 0 : 1;
                        }
                        break;
                    case 4:
                    case 5:
                        if (!GuardedAccess.hasFlag(this)) {
                            if (Clock.kindOf(this) < 168) {
                                // Remainders 2 and 3 give frame 0, and remainders 0 and 1 give
                                // frame 1.
                                frameIndex = Graphics2.random() % 4 > 1 ? zero : 1;
                            } else {
                                frameIndex = pickFrameIndex(this, Graphics2.random());
                            }
                        } else {
                            // frameOffset must be a valid index into the template's frame table.
                            frameIndex = Graphics2.frameTable(Clock.templates()[Clock.kindOf(this)])[frameOffset(this)];
                        }
                        moving = stepIndex(this) + 1;
                        // Example: spread 7 moves to phase 5 once stepIndex exceeds 1.
                        if (stepIndex(this) > ListOps.spread(this) % 3) {
                            phase = 5;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                if (lead(this) == null && trail(this) == null) {
                    if (waitTime(this) < 0) {
                        if (Clock.kindOf(this) == 209 || Clock.kindOf(this) == 210) {
                            frameIndex = 6;
                        } else if (Clock.kindOf(this) == 176 || Clock.kindOf(this) == 177 || Clock.kindOf(this) == 179) {
                            frameIndex = 6;
                        } else if (Clock.kindOf(this) == 175) {
                            frameIndex = 7;
                        } else if (Clock.kindOf(this) == 180 || Clock.kindOf(this) == 181 || Clock.kindOf(this) == 183
                                || Clock.kindOf(this) == 184 || Clock.kindOf(this) == 173 || Clock.kindOf(this) == 188
                                || Clock.kindOf(this) == 192 || Clock.kindOf(this) == 194 || Clock.kindOf(this) == 202) {
                            frameIndex = 3;
                        } else if (Clock.kindOf(this) == 193) {
                            frameIndex = 4;
                        } else if (Clock.kindOf(this) == 187 || Clock.kindOf(this) == 168 || Clock.kindOf(this) == 175
                                || Clock.kindOf(this) == 176 || Clock.kindOf(this) == 179 || Clock.kindOf(this) == 174) {
                            frameIndex = pickIndex(this, Graphics2.random());
                        } else {
                            frameIndex = Graphics2.random() % 4 > 1
                                    ? (SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 5 ? 3 : 0)
                                    : 1;
                        }
                        if (stepIndex(this) == 0) {
                            int tx;
                            int ty;
                            if (branch(this) == 0) {
                                tx = Graphics2.xOf(actor(this));
                                ty = SafeAccess.rowOf(actor(this));
                            } else if (branch(this) == 1) {
                                tx = ArrayLengths.xOf(aimTarget(this));
                                ty = Clock.yOf(aimTarget(this));
                            } else {
                                // Any branch other than 0 or 1 aims at (0, 0).
                                ty = 0;
                                tx = 0;
                            }
                            // Close range means under 24 pixels horizontally, or any target for
                            // templates of type 0. The frame chosen here overrides the one picked
                            // above.
                            if (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 24
                                    || Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 5
                                    || SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 0) {
                                if (Clock.kindOf(this) == 168 || Clock.kindOf(this) == 176 || Clock.kindOf(this) == 177
                                        || Clock.kindOf(this) == 179) {
                                    frameIndex = 6;
                                } else if (Clock.kindOf(this) == 175) {
                                    frameIndex = 7;
                                } else if (Clock.kindOf(this) == 180 || Clock.kindOf(this) == 181
                                        || Clock.kindOf(this) == 183 || Clock.kindOf(this) == 184
                                        || Clock.kindOf(this) == 173 || Clock.kindOf(this) == 202) {
                                    frameIndex = 3;
                                } else if (Clock.kindOf(this) == 187 || Clock.kindOf(this) == 168
                                        || Clock.kindOf(this) == 179 || Clock.kindOf(this) == 174) {
                                    frameIndex = pickIndex(this, Graphics2.random());
                                } else {
                                    frameIndex = ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)]).length == 3 ? 0 : 3;
                                }
                            }
                            // Flagged entities use a wider 48-pixel band instead.
                            if (GuardedAccess.hasFlag(this) && (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 48
                                    || Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 10
                                    || SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 0)) {
                                frameIndex = ListOps.tilesOf(Clock.templates()[Clock.kindOf(this)]).length == 3 ? 0 : 3;
                            }
                            if (GuardedAccess.hasFlag(this)) {
                                // Row 1 of the patterns is used when the target is at least 48
                                // away horizontally and 10 vertically, and row 0 otherwise. Stage
                                // wraps to 0 once the offset reaches the row's length.
                                stage = frameOffset(this) + 1;
                                if (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) >= 48
                                        && Graphics2.magnitude(ty - Graphics2.baseY(this)) >= 10) {
                                    if (frameOffset(this) >= Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[1].length) {
                                        stage = 0;
                                    }
                                    frameIndex = Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[1][frameOffset(this)];
                                } else {
                                    if (frameOffset(this) >= Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[0].length) {
                                        stage = 0;
                                    }
                                    frameIndex = Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[0][frameOffset(this)];
                                }
                            }
                            // Bands 3, 6 and 7 always head home after an attack step.
                            if (bandIndex(this) == 3 || bandIndex(this) == 6 || bandIndex(this) == 7) {
                                moving = 1;
                            }
                            if (SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) != 0
                                    && !GuardedAccess.isStatic(this) && ListOps.isGrounded(this) && Clock.isLocked(this)) {
                                // This moves a third of the way toward the target, truncated
                                // toward zero. Example: baseX 30 and tx 90 give posX 50.
                                posX = ArrayLengths.baseX(this) + (tx - ArrayLengths.baseX(this)) / 3;
                            }
                            // Leaving the template's size around centerX, on either side, sends
                            // the entity home.
                            if (ArrayLengths.baseX(this) > ListOps.centerX(this)
                                    + ListOps.sizeOf(Clock.templates()[Clock.kindOf(this)])) {
                                moving = 1;
                            }
                            if (ArrayLengths.baseX(this) < ListOps.centerX(this)
                                    - ListOps.sizeOf(Clock.templates()[Clock.kindOf(this)])) {
                                moving = 1;
                            }
                            if ((SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 4
                                    || SafeAccess.typeOf(Clock.templates()[Clock.kindOf(this)]) == 5)
                                    && !GuardedAccess.isStatic(this)) {
                                // Depth closes a twentieth of the vertical gap. Example: baseY 100
                                // and ty 160 give 103.
                                depth = Graphics2.baseY(this) + (ty - Graphics2.baseY(this)) / 20;
                            }
                            counter = velocity(this) + 1;
                            // An attack fires in any of these cases: flagged and within 48 by 15,
                            // within 12 by 12, velocity above 12, stepIndex 1, or the
                            // second-to-last pattern frame for codes 166 and 167.
                            if ((GuardedAccess.hasFlag(this) && Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 48
                                    && Graphics2.magnitude(ty - Graphics2.baseY(this)) < 15)
                                    || (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 12
                                    && Graphics2.magnitude(ty - Graphics2.baseY(this)) < 12)
                                    || velocity(this) > 12 || stepIndex(this) == 1
                                    || (Clock.templates() != null
                                    && Clock.patternsOf(Clock.templates()[Clock.kindOf(this)]) != null
                                    && frameOffset(this) == Clock.patternsOf(Clock.templates()[Clock.kindOf(this)])[0].length - 2
                                    && (Clock.codeOf(GuardedAccess.entry(this)) == 166
                                    || Clock.codeOf(GuardedAccess.entry(this)) == 167))) {
                                moving = 1;
                                // Branch 0 aims at the actor. Flagged entities within 48 by 15
                                // strike directly, and targets beyond 24 horizontally or 15
                                // vertically get a ranged attack. Anything in between only moves
                                // the frame.
                                if (branch(this) == 0) {
                                    if (GuardedAccess.hasFlag(this) && Graphics2.magnitude(tx - ArrayLengths.baseX(this)) < 48
                                            && Graphics2.magnitude(ty - Graphics2.baseY(this)) < 15) {
                                        ArrayLengths.emit(actor(this), Clock.idOf(this), ArrayLengths.height(this),
                                                GuardedAccess.hasFlag(this), Clock.codeOf(GuardedAccess.entry(this)));
                                        attackPending = false;
                                        // When the actor is to the right, the effect uses
                                        // scheduleAt. Otherwise it uses emitStep with direction
                                        // -1, including when both x values are equal.
                                        if (Clock.codeOf(GuardedAccess.entry(this)) == 210) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(142, ArrayLengths.baseX(this), Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(142, ArrayLengths.baseX(this), Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 209) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(108, ArrayLengths.baseX(this), Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(108, ArrayLengths.baseX(this), Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 114) {
                                            Clock.scheduleOn(79, actor(this), 3);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 115) {
                                            // For code 115, cursorY is cleared in every case, but
                                            // cursorX is set only when the actor is the player.
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                            }
                                            GameScreen.cursorY = 0;
                                            // Three effects land at the actor's x and 40 pixels to
                                            // either side, at ground level below this entity.
                                            GuardedAccess.scheduleAt(81, Graphics2.xOf(actor(this)),
                                                    Graphics2.yOf(this) + ArrayLengths.groundOffset(), 2);
                                            GuardedAccess.scheduleAt(81, Graphics2.xOf(actor(this)) - 40,
                                                    Graphics2.yOf(this) + ArrayLengths.groundOffset(), 2);
                                            GuardedAccess.scheduleAt(81, Graphics2.xOf(actor(this)) + 40,
                                                    Graphics2.yOf(this) + ArrayLengths.groundOffset(), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 116) {
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                                GameScreen.cursorY = 0;
                                            }
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(86, ArrayLengths.baseX(this),
                                                        Graphics2.baseY(this) - ListOps.height(this) / 2 + 5, 1);
                                            } else {
                                                GuardedAccess.scheduleAt(88, ArrayLengths.baseX(this),
                                                        Graphics2.baseY(this) - ListOps.height(this) / 2 + 5, 1);
                                            }
                                            GuardedAccess.scheduleAt(87, Graphics2.xOf(actor(this)),
                                                    SafeAccess.rowOf(actor(this)) - Graphics2.heightOf(actor(this)) / 2, 2);
                                            GuardedAccess.scheduleAt(87, Graphics2.xOf(actor(this)) - 40,
                                                    SafeAccess.rowOf(actor(this)) - Graphics2.heightOf(actor(this)) / 2, 2);
                                            GuardedAccess.scheduleAt(87, Graphics2.xOf(actor(this)) + 40,
                                                    SafeAccess.rowOf(actor(this)) - Graphics2.heightOf(actor(this)) / 2, 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 138) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                // The effect starts at the front edge, half the body
                                                // size toward the actor.
                                                GuardedAccess.scheduleAt(89, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this) - ListOps.height(this) / 2 - 5, 1);
                                            } else {
                                                ArrayLengths.emitStep(89, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this) - ListOps.height(this) / 2 - 5, 1, (byte) -1);
                                            }
                                            Clock.scheduleOn(90, actor(this), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 139) {
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                                GameScreen.cursorY = 0;
                                            }
                                            Clock.scheduleOn(91, actor(this), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 140
                                                || Clock.codeOf(GuardedAccess.entry(this)) == 161) {
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                                GameScreen.cursorY = 0;
                                            }
                                            Clock.scheduleOn(112, actor(this), 2);
                                            // Four effects are placed: two 40 pixels out and 40
                                            // up, and two 20 pixels out at the actor's row.
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) - 40,
                                                    SafeAccess.rowOf(actor(this)) - 40, 1);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) + 40,
                                                    SafeAccess.rowOf(actor(this)) - 40, 1);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) - 20,
                                                    SafeAccess.rowOf(actor(this)), 2);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) + 20,
                                                    SafeAccess.rowOf(actor(this)), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 141
                                                || Clock.codeOf(GuardedAccess.entry(this)) == 162) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(108, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(108, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                            ArrayLengths.emitStep(122, ArrayLengths.baseX(this), Graphics2.baseY(this), 1,
                                                    (byte) SafeAccess.facingOf(this));
                                            Clock.scheduleOn(91, actor(this), 1);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 144
                                                || Clock.codeOf(GuardedAccess.entry(this)) == 163) {
                                            if (actor(this) == Graphics2.playerActor()) {
                                                GameScreen.cursorX = 1;
                                                GameScreen.cursorY = 0;
                                            }
                                            Clock.scheduleOn(112, actor(this), 2);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) - 40,
                                                    SafeAccess.rowOf(actor(this)) - 40, 1);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) + 40,
                                                    SafeAccess.rowOf(actor(this)) - 40, 1);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) - 20,
                                                    SafeAccess.rowOf(actor(this)), 2);
                                            GuardedAccess.scheduleAt(109, Graphics2.xOf(actor(this)) + 20,
                                                    SafeAccess.rowOf(actor(this)), 2);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 160) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(123, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this) - 5, 1);
                                            } else {
                                                ArrayLengths.emitStep(123, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this) - 5, 1, (byte) -1);
                                            }
                                            Clock.scheduleOn(91, actor(this), 1);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 164
                                                || Clock.codeOf(GuardedAccess.entry(this)) == 165) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(125, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(125, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                            Clock.scheduleOn(90, actor(this), 1);
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 167) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(125, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(125, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 166) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(108, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(108, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 198) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(143, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(143, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 199) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(144, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(144, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 200) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(142, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(142, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 201) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(144, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                            } else {
                                                ArrayLengths.emitStep(144, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 203) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(159, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                                GuardedAccess.scheduleAt(156, Graphics2.xOf(actor(this)), SafeAccess.rowOf(actor(this)), 1);
                                            } else {
                                                ArrayLengths.emitStep(159, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                                GuardedAccess.scheduleAt(156, Graphics2.xOf(actor(this)), SafeAccess.rowOf(actor(this)), -1);
                                            }
                                        } else if (Clock.codeOf(GuardedAccess.entry(this)) == 204) {
                                            if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                GuardedAccess.scheduleAt(159, ArrayLengths.baseX(this) + GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1);
                                                GuardedAccess.scheduleAt(173, Graphics2.xOf(actor(this)), SafeAccess.rowOf(actor(this)), 1);
                                            } else {
                                                ArrayLengths.emitStep(159, ArrayLengths.baseX(this) - GuardedAccess.bodySize(this) / 2,
                                                        Graphics2.baseY(this), 1, (byte) -1);
                                                GuardedAccess.scheduleAt(173, Graphics2.xOf(actor(this)), SafeAccess.rowOf(actor(this)), -1);
                                            }
                                        }
                                    } else if (Graphics2.magnitude(tx - ArrayLengths.baseX(this)) >= 24
                                            || Graphics2.magnitude(ty - Graphics2.baseY(this)) >= 15) {
                                        // Codes 209, 210, 114, 115 and 116 are matched on the
                                        // entry code. From 138 onward, the match is on
                                        // getTemplate().flags instead.
                                        if (GuardedAccess.hasFlag(this)) {
                                            if (Clock.codeOf(GuardedAccess.entry(this)) == 210) {
                                                if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                    GuardedAccess.scheduleAt(178, Graphics2.xOf(actor(this)),
                                                            SafeAccess.rowOf(actor(this)), 1);
                                                } else {
                                                    ArrayLengths.emitStep(178, Graphics2.xOf(actor(this)),
                                                            SafeAccess.rowOf(actor(this)), 1, (byte) -1);
                                                }
                                            } else if (Clock.codeOf(GuardedAccess.entry(this)) == 209) {
                                                if (Graphics2.xOf(actor(this)) > ArrayLengths.baseX(this)) {
                                                    GuardedAccess.scheduleAt(179, Graphics2.xOf(actor(this)),
                                                            SafeAccess.rowOf(actor(this)), 1);
                                                } else {
                                                    ArrayLengths.emitStep(179, Graphics2.xOf(actor(this)),
                                                            SafeAccess.rowOf(actor(this)), 1, (byte) -1);
                                                }
                                            } else if (Clock.codeOf(GuardedAccess.entry(this)) == 114
                                                    || Clock.codeOf(GuardedAccess.entry(this)) == 115) {
                                                // Facing is +1 or -1 here, so (facing - 1) * 15 is 0
                                                // facing right and -30 facing left. The spawn point
                                                // is also 20 higher.
                                                Missile.spawnHoming(posX + (facing - 1) * 15, depth - 20, flipped2, channelCount,
                                                        getTemplate().flags, cursorX2, cursorY, frame);
                                            } else if (Clock.codeOf(GuardedAccess.entry(this)) == 116) {
                                                Clock.scheduleOn(84, actor(this), 2);
                                                attackPending = false;
                                                actor(this).moveTo(Clock.idOf(this), ArrayLengths.height(this),
                                                        GuardedAccess.hasFlag(this), Clock.codeOf(GuardedAccess.entry(this)));
                                            } else if (getTemplate().flags == 138) {
                                                // The cursor reset happens only when frame is the
                                                // none actor.
                                                if (frame == Actor2.none()) {
                                                    GameScreen.cursorX = 1;
                                                    GameScreen.cursorY = 0;
                                                }
                                                AnimationTask.scheduleOn(83, frame, 2);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 139) {
                                                // This is the same offset doubled: 0 facing right
                                                // and -60 facing left, and 30 higher.
                                                Missile.spawnHoming(posX + (facing - 1) * 30, depth - 30, flipped2, channelCount,
                                                        getTemplate().flags, cursorX2, cursorY, frame);
                                            } else if (getTemplate().flags == 140 || getTemplate().flags == 161) {
                                                if (frame == Actor2.none()) {
                                                    GameScreen.cursorX = 1;
                                                    GameScreen.cursorY = 0;
                                                }
                                                AnimationTask.scheduleOn(110, frame, 2);
                                                AnimationTask.schedule(104, frame.positionX - 20, frame.positionY, 2);
                                                AnimationTask.schedule(104, frame.positionX + 20, frame.positionY, 2);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 141 || getTemplate().flags == 162) {
                                                if (frame == Actor2.none()) {
                                                    GameScreen.cursorX = 1;
                                                    GameScreen.cursorY = 0;
                                                }
                                                AnimationTask.scheduleOn(121, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 144 || getTemplate().flags == 163) {
                                                Missile.spawnHoming(posX + (facing - 1) * 15, depth - 20, flipped2, channelCount,
                                                        getTemplate().flags, cursorX2, cursorY, frame);
                                            } else if (getTemplate().flags == 160) {
                                                AnimationTask.scheduleOn(124, frame, 2);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 164 || getTemplate().flags == 165) {
                                                AnimationTask.scheduleOn(126, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 167) {
                                                AnimationTask.schedule(112, frame.positionX + 5, frame.positionY, 1);
                                                AnimationTask.schedule(112, frame.positionX - 5, frame.positionY, 1);
                                                AnimationTask.scheduleOn(112, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 166) {
                                                AnimationTask.schedule(92, frame.positionX + 5, frame.positionY, 1);
                                                AnimationTask.schedule(92, frame.positionX - 5, frame.positionY, 1);
                                                AnimationTask.scheduleOn(92, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 198) {
                                                AnimationTask.schedule(142, frame.positionX + 5, frame.positionY, 1);
                                                AnimationTask.schedule(142, frame.positionX - 5, frame.positionY, 1);
                                                AnimationTask.scheduleOn(142, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 199) {
                                                AnimationTask.schedule(143, frame.positionX + 5, frame.positionY, 1);
                                                AnimationTask.schedule(143, frame.positionX - 5, frame.positionY, 1);
                                                AnimationTask.scheduleOn(143, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 200) {
                                                AnimationTask.schedule(144, frame.positionX + 5, frame.positionY, 1);
                                                AnimationTask.schedule(144, frame.positionX - 5, frame.positionY, 1);
                                                AnimationTask.scheduleOn(144, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 201) {
                                                AnimationTask.schedule(108, frame.positionX + 5, frame.positionY, 1);
                                                AnimationTask.schedule(108, frame.positionX - 5, frame.positionY, 1);
                                                AnimationTask.scheduleOn(108, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 203) {
                                                AnimationTask.schedule(149, frame.positionX + 5, frame.positionY, 1);
                                                AnimationTask.schedule(149, frame.positionX - 5, frame.positionY, 1);
                                                AnimationTask.scheduleOn(149, frame, 1);
                                                AnimationTask.scheduleOn(156, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            } else if (getTemplate().flags == 204) {
                                                AnimationTask.schedule(153, frame.positionX + 5, frame.positionY, 1);
                                                AnimationTask.schedule(153, frame.positionX - 5, frame.positionY, 1);
                                                AnimationTask.scheduleOn(153, frame, 1);
                                                AnimationTask.scheduleOn(173, frame, 1);
                                                attackPending = false;
                                                frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                            }
                                        } else {
                                            // Unflagged entities pass gainLevel where the flagged
                                            // paths pass channelCount.
                                            Missile.spawnHoming(posX - 5, depth + facing * 10, flipped2, gainLevel,
                                                    getTemplate().flags, cursorX2, cursorY, frame);
                                        }
                                        attackPending = false;
                                    } else {
                                        frame.moveTo(cursorX2, cursorY, flipped2, getTemplate().flags);
                                        attackPending = false;
                                    }
                                } else if (attackMode == 1) {
                                    if (MathUtil.abs(tx - posX) < 24 && MathUtil.abs(ty - depth) < 15) {
                                        owner.selected = true;
                                    } else if (flipped2) {
                                        Missile.spawn(posX - 5, depth + facing * 10 - 20, owner);
                                    } else {
                                        Missile.spawn(posX - 5, depth + facing * 10, owner);
                                    }
                                    attackPending = false;
                                }
                            }
                            // Facing is stored here as +1 or -1. The moving == 0 path below stores
                            // 0 or 1 instead, so code reading facing sees whichever path ran last.
                            facing = ArrayLengths.baseX(this) < tx ? 1 : -1;
                            break;
                        }
                        if (moving == 1) {
                            // Each step closes a quarter of the gap using truncating division, so
                            // movement stalls once the gap is 3 pixels or less. The arrival test
                            // below uses 5 so the return still finishes. Example: posX 0 and homeX
                            // 20 go 5, 8, 11, 13, 14, 15, 16, 17 and then stop, and a gap of 3
                            // counts as arrived.
                            if (animations[kind].moveMode != 0 && !flipped && !dead && !hidden) {
                                posX += (homeX - posX) / 4;
                                depth += (homeY - depth) / 4;
                            }
                            // Arrival is checked even when the movement above is gated off. A
                            // gated entity therefore leaves this state only when it is already
                            // within 5 of home on both axes.
                            if (MathUtil.abs(homeX - posX) < 5 && MathUtil.abs(homeY - depth) < 5) {
                                phase = 2;
                                moving = 0;
                                counter = 0;
                            }
                        }
                        break;
                    }
                    if (moving == 0) {
                        // frame is dereferenced without a check, so it must be set whenever this
                        // path runs.
                        int targetX = frame.positionX;
                        int targetY = frame.positionY;
                        attackMode = this.animIndex;
                        // On this path 0 means left and 1 means right. The checks below treat any
                        // non-zero value as right.
                        facing = posX >= targetX ? 0 : 1;
                        if (flipped2) {
                            // Stage advances once per update. Once it passes the last attack frame
                            // it wraps to 0, the entity goes back to phase 2, and its target is
                            // cleared. Example: with four attack frames the stages run 1, 2, 3
                            // (the effect fires), then 4 wraps to 0.
                            stage++;
                            if (stage >= animations[kind].attackFrames[attackMode].length) {
                                stage = 0;
                                phase = 2;
                                target = null;
                                altFrame = null;
                                moving = 0;
                                counter = 0;
                            }
                            // Last frame of the attack triggers its effect.
                            if (stage == animations[kind].attackFrames[attackMode].length - 1) {
                                if (bitDepth == 0) {
                                    short effect = this.shiftAmount;
                                    // dir starts at -1 and becomes 1 only for a non-zero facing.
                                    if (this.facing != 0) {
                                        dir = 1;
                                    }
                                    AnimationTask.scheduleFacing(effect, targetX, targetY, 1, (byte) dir);
                                } else if (bitDepth == 1 && this.shiftAmount >= 0) {
                                    short effect = this.shiftAmount;
                                    int side = this.facing == 0 ? -1 : 1;
                                    Projectile.launch(effect, targetX, targetY, (byte) 1, (short) -1, side);
                                }
                            }
                            frameIndex = animations[kind].attackFrames[this.animIndex][stage];
                        } else {
                            // Without flipped2 the effect is scheduled on every update spent here,
                            // not once per attack.
                            short effect = this.shiftAmount;
                            if (this.facing != 0) {
                                dir = 1;
                            }
                            AnimationTask.scheduleFacing(effect, targetX, targetY, 1, (byte) dir);
                        }
                        if (animations[kind].moveMode != 0 && !flipped && dead && hidden) {
                            posX += (targetX - posX) / 3;
                        }
                        // Straying more than the animation's range from homeX, on either side,
                        // sends the entity home.
                        if (posX > homeX + animations[kind].range) {
                            moving = 1;
                        }
                        if (posX < homeX - animations[kind].range) {
                            moving = 1;
                        }
                        break;
                    }
                    if (moving == 1) {
                        if (animations[kind].moveMode != 0 && !flipped && !dead && !hidden) {
                            posX += (homeX - posX) / 4;
                            depth += (homeY - depth) / 4;
                        }
                        if (MathUtil.abs(homeX - posX) < 5 && MathUtil.abs(homeY - depth) < 5) {
                            phase = 2;
                            stage = 0;
                            moving = 0;
                            counter = 0;
                        }
                    }
                    break;
                }
                // updateAnimation runs only when lead or trail is set. Every path through the
                // lead/trail-free block above leaves the switch through its own break, so those
                // updates never animate here.
                updateAnimation();
                break;
            case 4:
                stateTicks = 0;
                frameIndex = 0;
                moving++;
                // The wait lasts angle % 5 + 40 ticks. Example: angle 13 leaves once moving passes
                // 43, raising depth by 2 and moving to phase 5.
                if (moving > angle % 5 + 40) {
                    depth -= 2;
                    phase = 5;
                    moving = 0;
                }
                break;
            case 5:
                // Idle frames advance every fourth canvas frame and wrap past the last one, so
                // three frames cycle 0, 1, 2, 0.
                if (main.GameCanvas.frameCount % 4 == 0 && flipped2) {
                    stage++;
                    if (stage > animations[kind].idleFrames.length - 1) {
                        stage = 0;
                    }
                }
                stateTicks = 0;
                selectStep();
                break;
            case 6:
                stateTicks = 0;
                // The fall speeds up by one each tick and is clamped at homeY. Example: from depth
                // 0 toward homeY 10 it goes 1, 3, 6, 10.
                moving++;
                depth += moving;
                if (depth >= homeY) {
                    depth = homeY;
                    moving = 0;
                    phase = 5;
                }
                break;
            case 7:
                updateState();
                break;
            case 8:
                frameIndex = 0;
                break;
            case 9: {
                int ticks = main.GameCanvas.frameCount;
                int frameTick = main.GameCanvas.frameCount;
                // kind must be at least 168 and have a non-empty altTables row. The frame follows
                // the global frame count, and frame 1 ends the loop in phase 8.
                int length = altTables[kind - 168].length;
                frameIndex = altTables[kind - 168][frameTick % length];
                if (frameIndex == 1) {
                    phase = 8;
                }
                break;
            }
            default:
                break;
        }
        // Every update that reaches this point runs it. The early returns above skip both the
        // enqueue and markState.
        if (isAnimating(this) && Graphics2.remainingTime(this) <= 0) {
            Clock.enqueue(ListOps.queue(), this);
        }
        ListOps.markState(this, (byte) 1, Clock.stateOf(this));
    }
}
