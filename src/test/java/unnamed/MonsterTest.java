/*
 * Sets up one monster kind in a fresh animation table and aims a monster at a character standing
 * at height 50, then checks what each update does. The checks cover how the monster closes on the
 * target, which way it faces, and which effects or missiles it adds to the shared scene list. They
 * also cover its phase and step counters. Because the tests count scene elements, setUp empties
 * the scene before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** A monster's update step against the character it attacks. */
public class MonsterTest {

    /**
     * The table index that setUp fills; some tests copy the same entry to other indexes to reuse
     * these resources.
     */
    private static final int KIND = 175;

    private MapCharacter player;

    @Before
    public void setUp() {
        Resources kind = new Resources();
        kind.type = 1;
        kind.mode = 1;
        kind.width = 60;
        kind.tiles = new byte[][] {{4, 5, 6}};
        // A new 256-entry table, so entries placed by earlier tests do not carry over.
        Monster.animations = new Resources[256];
        Monster.animations[KIND] = kind;
        // Layer.scene is static and the assertions count its elements, so it must start empty.
        Layer.scene.removeAllElements();
        player = new MapCharacter();
        player.posY = 50;
    }

    private Monster monster(boolean approaches) {
        return monster(KIND, approaches);
    }

    /** A live, shown monster of the kind; one that does not approach is static. */
    private Monster monster(int kind, boolean approaches) {
        Monster monster = new Monster((short) 0, true, !approaches, false, false, false, kind, 50, 8, 1, 0,
                (short) 100, (short) 50, (byte) 0, (byte) 0, false, false);
        monster.timer = 100;
        monster.attack(player);
        return monster;
    }

    @Test
    public void closesOnItsTargetAThirdOfTheGapAStepFacingIt() {
        player.posX = 160;
        Monster monster = monster(true);
        // From 100 toward 160: gap 60 closes by 20 to 120, gap 40 by 13 to 133, gap 27 by 9 to
        // 142, using integer division.
        int[] steps = {120, 133, 142};
        for (int i = 0; i < steps.length; i++) {
            monster.update();
            assertEquals(steps[i], monster.posX);
            assertEquals(1, monster.facing);
            assertEquals(7, Monster.getSubIndex(monster));
        }
        // The target jumps behind the monster: the gap is -102, a third is -34, so it moves to 108
        // and its facing flips to -1.
        player.posX = 40;
        monster.update();
        assertEquals(142 + (40 - 142) / 3, monster.posX);
        assertEquals(-1, monster.facing);
    }

    @Test
    public void monsterWhoseFramesCycleWithTheMapClosesOnItsTargetOnceDrawn() {
        // Kind 205 reuses KIND's resources; per the test name, its frames cycle with the map, and
        // it moves only after render has run once.
        Monster.animations[205] = Monster.animations[KIND];
        player.posX = 160;
        Monster monster = monster(205, true);
        try {
            monster.render(null);
        } catch (RuntimeException e) {
            // Its images are missing, so it is not drawn; its frame has cycled all the same.
        }
        monster.update();
        assertEquals(120, monster.posX);
    }

    @Test
    public void kinds166And167EmitTheirOwnEffectsOnTheTarget() {
        // Kind 166 should add effect 103 and kind 167 effect 105; each writeOpcode adds one task
        // to the scene, so its size grows by one per pass.
        int[] effects = {103, 105};
        for (int i = 0; i < effects.length; i++) {
            Monster.animations[166 + i] = Monster.animations[KIND];
            monster(166 + i, true).writeOpcode();
            assertEquals(i + 1, Layer.scene.size());
            Object task = Layer.scene.elementAt(i);
            assertEquals(Effect.all[effects[i]], AnimationTask.getEffect(task));
            assertEquals(player, AnimationTask.getTarget(task));
        }
    }

    @Test
    public void shootsAtATargetOutOfReachOnceItsCounterPassesTwelveThenGoesBackToWalking() {
        player.posX = 160;
        Monster monster = monster(false);
        // A static monster facing a target 60 away adds nothing over twelve updates while its
        // counter reaches 12. The thirteenth update fires a Missile and sets step index 1 without
        // moving. The next update moves it to phase 2 and resets the step index to 0.
        for (int i = 0; i < 12; i++)
            monster.update();
        assertEquals(0, Layer.scene.size());
        assertEquals(12, Monster.velocity(monster));
        monster.update();
        assertEquals(1, Layer.scene.size());
        assertTrue(Layer.scene.elementAt(0) instanceof Missile);
        assertEquals(1, Monster.stepIndex(monster));
        assertEquals(100, monster.posX);
        monster.update();
        assertEquals(2, monster.phase);
        assertEquals(0, Monster.stepIndex(monster));
    }
}
