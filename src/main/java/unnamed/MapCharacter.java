package unnamed;

import main.ListOps;

/**
 * A character on the map: the player, the other players and the NPCs (Enemy). Each frame it moves
 * toward the place moveTo gave it, plays its animation and its move marker, and is painted at its
 * position.
 */
public class MapCharacter extends Layer {
    /** The characters on the map, and the player. */
    public static final SyncVector actors = new SyncVector();
    public static MapCharacter player;
    public int posX;
    public int posY;
    public int type;
    public int id;
    public int state;
    public int mode;
    public int direction;
    /** 1 faces right, -1 left. */
    public int facing = 1;
    public int height = 40;
    public int sprite;
    public boolean visible = true;
    /** The animation playing over the actor and its frame; -1 when none plays. */
    public Effect animation;
    public int animIndex = -1;
    /** The move marker, dropped when the move ends. */
    public MoveMarker moveMarker;
    public MapCharacter target;
    public MapCharacter goal;
    /** The monster or object selected to attack. */
    public Monster cell;
    public DroppedItem pickupTarget;
    public EffectTarget[] pendingItem;
    /** Values the bot actions read by index (EffectTarget.getValue). */
    public byte[] values;
    public SyncVector items = new SyncVector();
    /** The quest followed: its step is size, its steps the cells. */
    public TextTable quest;
    public short action;
    /** The speech bubble over the actor, or null. */
    public SpeechBubble track;
    private int moveX;
    private int moveY;
    public boolean moving;
    /** What the auto-play reads of a character: its life, mana and class (job). */
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int job;
    /** The ids of the character it fights and of the one it sides with; -1 for none. */
    public int faction = -1;
    public int ally = -1;
    /** Its skills (Entity), the effects on it (StatusEffect) and its pet, or null. */
    public SyncVector skills = new SyncVector();
    public SyncVector effects = new SyncVector();
    public Object pet;

    /** The "no actor" value. */
    public static MapCharacter none() {
        return null;
    }

    /** Starts a move to (x, y), facing left when flip is set, for the action with the given code. */
    public void moveTo(int x, int y, boolean flip, short code) {
        // moveTo only stores the goal. The easing toward it happens in update().
        moveX = x;
        moveY = y;
        moving = true;
        facing = flip ? -1 : 1;
        action = code;
    }

    /**
     * Each call moves the position first, then steps the animation, then updates the marker.
     */
    public void update() {
        if (moving) {
            // A quarter of the gap a frame; within 5 px of the place the move ends there.
            posX += (moveX - posX) / 4;
            posY += (moveY - posY) / 4;
            // Integer division stalls once a gap is under 4, so the 5 px snap is what ends the
            // move. For example, 0 toward 100 goes 25, 43, 57, 67 and so on.
            if (TrigMath.abs(moveX - posX) < 5 && TrigMath.abs(moveY - posY) < 5) {
                posX = moveX;
                posY = moveY;
                moving = false;
            }
        }
        updateAnimation();
        if (moveMarker != null)
            moveMarker.update();
    }

    /** Steps the animation; it ends after its last frame. */
    public void updateAnimation() {
        // The index advances before the length test, so a one-frame animation started at 0 ends on
        // the next update. A negative index is never advanced.
        if (animation != null && animIndex >= 0 && ++animIndex >= animation.frames.length) {
            animation = null;
            animIndex = -1;
        }
    }

    public void paint(GraphicsHelper g) {
        if (!visible)
            return;
        // A positive facing draws with transform 0, and any other facing draws mirrored with
        // transform 2.
        ListOps.drawSprite(g, sprite, posX, posY, facing > 0 ? 0 : 2, 33);
        // The range test means an out-of-range animIndex draws no overlay instead of throwing.
        if (animation != null && animIndex >= 0 && animIndex < animation.frames.length) {
            Position p = animation.frames[animIndex];
            // Frame offsets are relative to the actor's position, and posZ carries the overlay's
            // sprite id.
            ListOps.drawSprite(g, p.posZ, posX + p.posX, posY + p.posY, 0, 3);
        }
        if (moveMarker != null)
            moveMarker.draw(g);
    }
}
