package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class StageTest {

    @Test
    public void stageTakesItsRuleFromTheRuleTable() {
        LevelRule first = new LevelRule();
        LevelRule second = new LevelRule();
        Stage.levels = new LevelRule[] {first, second};
        Stage s = new Stage((byte) 1, 50, 2500, (short) 7);
        assertSame(second, s.rule);
        assertEquals(2, s.time);
        try {
            new Stage((byte) 2, 50, 2500, (short) 7);
            fail("no rule 2");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
