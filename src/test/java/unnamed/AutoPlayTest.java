/*
 * Runs auto-play units on the emulator's live game and checks the requests they queue for the
 * connection. Those requests are read back from the dispatcher's private queue, decoding each
 * packet's bytes in the order they were written. Each test starts with no actors, monsters, drops
 * or queued requests, and one player at (100,100) with 100 hit points. After each test the active
 * unit is cleared and the queue emptied again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import main.Emulator;
import main.GameCanvas;

/** The auto-play on the running MIDlet: what it aims at, casts and picks up, and how long it runs. */
public class AutoPlayTest {

    /**
     * Rebuilt before each test; the skill helper adds to its skill list.
     */
    private MapCharacter me;

    @Before
    public void world() throws Exception {
        // The connection and canvas loop must exist first; start only launches the MIDlet once per
        // run.
        Emulator.start();
        GameUnit.active = null;
        GameCanvas.activeDialog = null;
        GameState.timeLimit = 0;
        MapCharacter.actors.removeAllElements();
        Monster.all.removeAllElements();
        GuardedAccess.getDrops().removeAllElements();
        // A fresh 256-entry table with only entry 1 filled, so nothing from an earlier test
        // remains.
        Monster.animations = new Resources[256];
        Monster.animations[1] = new Resources();
        me = new MapCharacter();
        me.hp = me.maxHp = 100;
        me.posX = 100;
        me.posY = 100;
        MapCharacter.player = me;
        queue().removeAllElements();
    }

    /** Nothing of the run is left for the connection that the other tests open. */
    @After
    public void stop() throws Exception {
        GameUnit.active = null;
        // Gives a unit still running on another thread time to see the null before the queue is
        // emptied.
        Thread.sleep(100);
        queue().removeAllElements();
    }

    /** The requests waiting for the connection. */
    private static SyncVector queue() throws Exception {
        // The field is private, so it is read by reflection from the dispatcher held by the
        // connection manager's instance.
        Field f = MessageDispatcher.class.getDeclaredField("queue");
        f.setAccessible(true);
        return (SyncVector) f.get(ConnectionManager.getQueueOf(ConnectionManager.getInstance()));
    }

    private static DataInputStream request(int index, byte command) throws Exception {
        // Fails if the packet at that position carries another command, then returns its bytes to
        // read in order.
        Packet m = (Packet) queue().elementAt(index);
        assertEquals(command, m.command);
        return new DataInputStream(new ByteArrayInputStream(m.toByteArray()));
    }

    private static Monster monster(int tag, int x, int y) {
        // All other constructor values are fixed; the new monster is added to the shared list that
        // units search.
        Monster m = new Monster((short) 0, true, false, false, false, false, 1, y, 8, tag, 50,
                (short) x, (short) y, (byte) 2, (byte) 0, false, false);
        Monster.all.addElement(m);
        return m;
    }

    /**
     * The cooldown argument goes into the definition's level field, and every skill gets the same
     * 100 by 50 size.
     */
    private Entity skill(int kind, int code, int cooldown) {
        Entity skill = new Entity();
        skill.info = new EntityDef();
        skill.info.kind = (byte) kind;
        skill.info.serial = code;
        skill.info.level = cooldown;
        skill.info.count = 3;
        skill.width = 100;
        skill.height = 50;
        me.skills.addElement(skill);
        return skill;
    }

    @Test
    public void fightingWhereItStandsAimsTheDefaultSkillAtTheNearestMonster() throws Exception {
        // Monster 8 at (130,95) is about 30 from the player and monster 7 at (180,100) is 80 away,
        // so 8 is expected before 7 in the attack.
        skill(1, 3, 1000);
        monster(7, 180, 100);
        monster(8, 130, 95);
        FightInPlace unit = new FightInPlace();
        unit.reset();
        unit.onUpdate();
        assertEquals(3, request(0, PacketWriter.SELECT_SKILL).readShort());
        DataInputStream attack = request(1, PacketWriter.ATTACK);
        assertEquals(1, attack.readByte());
        assertEquals(2, attack.readByte());
        assertEquals(8, attack.readInt());
        assertEquals(7, attack.readInt());
    }

    @Test
    public void travelToAMapTakesTheFirstStepOfItsRouteAndEndsThere() throws Exception {
        GameDisplay.currentLevel = 9;
        MapTravel unit = new MapTravel(18);
        unit.onUpdate();
        // node 9 to gate 10 by its exit 1: the server does not answer, so the walk stops there
        assertEquals(1, request(0, PacketWriter.MAP_EXIT).readByte());
        // Once on map 18, the next update ends the unit, clearing the active slot and queuing
        // nothing more.
        GameDisplay.currentLevel = 18;
        Streams.post(unit);
        unit.onUpdate();
        assertNull(GameUnit.active);
        assertEquals(1, queue().size());
    }

    @Test
    public void whileTheDefaultSkillCoolsDownABuffThatIsNotOnIsCastOnThePlayer() throws Exception {
        // A 60-second cooldown started just now keeps the default skill unusable during this
        // update.
        Entity cooling = skill(1, 3, 60000);
        cooling.lastHitTime = System.currentTimeMillis();
        skill(2, 20, 1000);
        // Switched on only here, and set back in the finally block so later tests see it off.
        GameState.autoSettings[3] = 1;
        try {
            FightInPlace unit = new FightInPlace();
            unit.reset();
            unit.onUpdate();
        } finally {
            GameState.autoSettings[3] = 0;
        }
        assertEquals(20, request(0, PacketWriter.SELECT_SKILL).readShort());
        request(1, PacketWriter.CAST_SELF);
        // Only the select and the cast are queued, with no attack.
        assertEquals(2, queue().size());
    }

    @Test
    public void aSpecialItemNearIsWalkedToAndPickedUpOnce() throws Exception {
        // Registering id 900 lets the drop below refer to this template.
        Skill template = new Skill((short) 900, (byte) 0, (byte) 23, "", "", (byte) 0, (short) 0, (short) 0, false);
        SkillRegistry.storeSkill(template);
        final DroppedItem drop = new DroppedItem((short) 41, (short) 900, 160, 100);
        GuardedAccess.getDrops().addElement(drop);
        // the server's reply to the pick-up: the item flies to the player
        new Thread() {
            public void run() {
                try {
                    // Waits for the move and the pick-up requests before moving the drop onto the
                    // player.
                    while (queue().size() < 2)
                        Thread.sleep(10);
                } catch (Exception e) {
                    return;
                }
                drop.moveTo(me.posX, me.posY);
            }
        }.start();
        FightInPlace unit = new FightInPlace();
        unit.reset();
        assertTrue(unit.canMove());
        unit.selectTarget(-1);
        DataInputStream move = request(0, PacketWriter.MOVE);
        assertEquals(160, move.readShort());
        // The y sent is the ground height under x 160, not the drop's own y.
        assertEquals(GameDisplay.findGroundY(160, 100), move.readShort());
        assertEquals(41, request(1, PacketWriter.PICK_UP).readInt());
        request(2, PacketWriter.MOVE);
        assertTrue(GuardedAccess.isExpired(drop));
        // Walking is open before the pick-up and closed once the drop has expired.
        assertFalse(unit.canMove());
    }

    @Test
    public void waypointsWithNothingToUseEndTheirPassAtTheEndOfTheList() throws Exception {
        // Both lists are shared, so they are emptied again before the assertion.
        GuardedAccess.getDescriptors().addElement(new Integer(100));
        main.ListOps.getWaypointsY().addElement(new Integer(100));
        final FightInPlace unit = new FightInPlace();
        Thread pass = new Thread() {
            public void run() {
                unit.searchPath(0, false);
            }
        };
        pass.start();
        // A pass that has not ended within one second counts as not ending.
        pass.join(1000);
        boolean ended = !pass.isAlive();
        GuardedAccess.getDescriptors().removeAllElements();
        main.ListOps.getWaypointsY().removeAllElements();
        assertTrue(ended);
    }

    @Test
    public void theLinesJoiningTheTargetsLeaveOutEveryFarTarget() throws Exception {
        SyncVector points = new SyncVector();
        points.addElement(new Point(300, 100));
        points.addElement(new Point(400, 100));
        points.addElement(new Point(150, 100));
        // Only (150,100), 50 from the start, is expected to remain; the points 200 and 300 away
        // are removed from the list passed in.
        TargetLines.start(points, new Point(100, 100), 0xff0000);
        // Takes what start added off the scene so it does not stay for later tests.
        Layer.scene.removeElement(Layer.scene.lastElement());
        assertEquals(1, points.size());
        assertEquals(150, ((Point) points.elementAt(0)).x);
    }

    @Test
    public void thePostedAutoPlayRunsUntilTheTimeLimitSetOnTheForm() throws Exception {
        GameState.timeLimit = 400;
        FightInPlace unit = new FightInPlace();
        unit.reset();
        Streams.post(unit);
        skill(1, 3, 1000);
        // The skill and monster are added after posting, so the running unit finds them on a later
        // frame.
        GameUnit.hitTarget = (Entity) me.skills.firstElement();
        monster(8, 130, 95);
        // Waits up to about a second for the first request.
        for (int i = 0; i < 100 && queue().isEmpty(); i++)
            Thread.sleep(10);
        request(0, PacketWriter.SELECT_SKILL);
        assertSame(unit, GameUnit.active);
        // With the limit at 400, the unit is expected to have cleared the active slot by itself
        // within 600 ms.
        Thread.sleep(600);
        assertNull(GameUnit.active);
    }
}
