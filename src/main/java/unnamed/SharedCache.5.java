package unnamed;

import main.Graphics2;
import main.ListOps;

public final class SharedCache extends EntityLayer {

    private static byte[][] rowTables;

    private static long lastTick;

    private static byte[][] altTables;

    private byte altTag;

    public int xStart;

    private long startTime;

    private byte valueData;

    private Constant duration;

    private short groupIndex;

    public int xCursor;

    public boolean started;

    private int offsetX;

    private int offsetY;

    private int counter;

    public final void setTags(short group, byte tag, byte value) {
        this.groupIndex = group;
        this.altTag = tag;
        this.valueData = value;
    }

    // True when the entry lies inside the visible area and its slot may be used.
    public final boolean canContinue() {
        if (ArrayLengths.cursor(this) < ArrayLengths.origin()
                || ArrayLengths.cursor(this) > ArrayLengths.origin() + DTranspose.extent()) {
            return false;
        }
        if (Graphics2.xPos(this) < GuardedAccess.base()
                || Graphics2.xPos(this) > GuardedAccess.base() + GuardedAccess.span() + 30) {
            return false;
        }
        if (Clock.buffers()[Clock.opcodeAt(this)] == null) {
            return false;
        }
        // Slot and opcode checks apply only when the entry is not locked; a locked entry skips
        // straight to the flags test.
        if (!GuardedAccess.isLocked(this)) {
            // Bounds test must come before the element read below, or a short entry list would
            // throw instead of returning false.
            if (slotIndex(this) >= ListOps.entries(Clock.buffers()[Clock.opcodeAt(this)]).length) {
                return false;
            }
            if (ListOps.entries(Clock.buffers()[Clock.opcodeAt(this)])[slotIndex(this)] == null) {
                return false;
            }
            if (Clock.opcodeAt(this) == 179 || Clock.opcodeAt(this) == 175 || Clock.opcodeAt(this) == 202) {
                if (Clock.flagsOf(this) == 8) {
                    return false;
                }
            } else if (Clock.opcodeAt(this) == 176) {
                if (slotIndex(this) == 1 || slotIndex(this) == 0) {
                    return false;
                }
            }
        }
        // Even after every range and slot check passes, zero flags still reject the entry.
        return Clock.flagsOf(this) != 0;
    }

    public final void reset() {
        this.xStart = 0;
        this.startTime = Clock.nowTicks();
        if (Clock.current(this) != null) {
            this.started = true;
        } else {
            this.started = true;
            this.xStart = 0;
            this.xCursor = 1;
            this.offsetX = -5;
            // Unary minus binds before the shift, so this is (-width) << 2; a width of 3 gives
            // -12.
            this.offsetY = -DTranspose.widthOf(this) << 2;
            this.counter = 0;
        }
    }

    public final void setHandler(Constant handler) {
        this.duration = handler;
    }

    public final void writeOpcode() {

        if(Clock.opcodeAt(this) == 116) {
            Clock.emit(84, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 115) {
            Clock.emit(81, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 138) {
            Clock.emit(90, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 139) {
            Clock.emit(91, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 140 || Clock.opcodeAt(this) == 161) {
            // This pair is the only mapping emitted with a count of 2.
            Clock.emit(110, Graphics2.defaultArg(), 2);
        } else if(Clock.opcodeAt(this) == 141 || Clock.opcodeAt(this) == 162) {
            Clock.emit(121, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 144 || Clock.opcodeAt(this) == 163) {
            Clock.emit(121, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 160) {
            Clock.emit(124, Graphics2.defaultArg(), 1);
        } else if(Clock.opcodeAt(this) == 164 || Clock.opcodeAt(this) == 165) {
            // Opcodes 164 to 166 pass the entry's own argument rather than the shared default.
            Clock.emit(126, opcodeArgument(this), 1);
        } else if(Clock.opcodeAt(this) == 166) {
            Clock.emit(103, opcodeArgument(this), 1);
        } else if(Clock.opcodeAt(this) == 166) {
            Clock.emit(105, opcodeArgument(this), 1);
        }
    }
}
