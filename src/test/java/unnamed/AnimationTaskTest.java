package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** An effect on a character, from its start to its end, stepped as the map steps its scene. */
public class AnimationTaskTest {

    @Test
    public void effectOnACharacterPlaysItsFramesRepeatTimesThenLeavesTheScene() {
        // The scene is emptied so that the scheduled task is element 0.
        Layer.scene.removeAllElements();
        Effect.all[83].frames = new Position[] {new Position(0, 0, 1), new Position(0, -4, 2), new Position(0, -8, 3)};
        MapCharacter target = new MapCharacter();
        MapCharacter.actors.addElement(target);
        // Three frames played twice make six updates: the task stays through five and is gone
        // after the sixth.
        AnimationTask.scheduleOn(83, target, 2);
        Object task = Layer.scene.elementAt(0);
        for (int frame = 0; frame < 5; frame++) {
            Layer.updateScene();
            assertTrue(Layer.scene.contains(task));
        }
        Layer.updateScene();
        assertFalse(Layer.scene.contains(task));
        // The target is taken off the shared list so that other tests do not see it.
        MapCharacter.actors.removeElement(target);
    }
}
