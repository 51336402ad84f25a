/*
 * Writes an animation in the byte layout the controller's ANIMATION handler reads and delivers it
 * as a server packet under key 12. An animator then created for that key must already be loaded
 * with the parsed cells, frames, sequence and trailing bytes. Finally the animator is stepped to
 * check how its frame index loops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import main.GameController;

/** An animation the server sends, parsed and then loaded by the animators of its key. */
public class SpriteAnimatorTest {

    /** Two cells, three frames (frame 1 has a part in group 1), the sequence 2, 0, 1. */
    private static byte[] animation() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Cell count, then five ints per cell; the second int is cell * 16, which gives cell 1 the
        // x of 16 asserted below.
        out.writeByte(2);
        for (int cell = 0; cell < 2; cell++) {
            out.writeInt(0);
            out.writeInt(cell * 16);
            out.writeInt(0);
            out.writeInt(16);
            out.writeInt(24);
        }
        // Frame count, then per frame a part count and its parts. Frame 1 has two parts, and its
        // second part lands in others rather than in parts.
        out.writeShort(3);
        for (int frame = 0; frame < 3; frame++) {
            out.writeByte(frame == 1 ? 2 : 1);
            for (int part = 0; part <= (frame == 1 ? 1 : 0); part++) {
                out.writeShort(-8);
                out.writeShort(-24 + part);
                out.writeByte(part);
                out.writeByte(0);
                out.writeByte(part);
            }
        }
        // An int 3 followed by three shorts, 2, 0 and 1, which the class comment gives as the
        // sequence; then one byte and three two-byte regions, with the bytes 5, 6 and 7 at the
        // end.
        out.writeInt(3);
        out.writeShort(2);
        out.writeShort(0);
        out.writeShort(1);
        out.writeByte(0);
        for (int region = 0; region < 3; region++) {
            out.writeByte(1);
            out.writeByte(region);
        }
        out.write(new byte[] {5, 6, 7});
        // Wrapped under key 12, the key the animator below is built with.
        return ImageCacheTest.message(12, bytes.toByteArray());
    }

    @Test
    public void animationFromTheServerIsLoadedByItsKeyAndLoopsOverItsSequence() throws Exception {
        new GameController().handleEvent(new Packet(GameController.ANIMATION, animation()));
        SpriteAnimator animator = new SpriteAnimator((short) 12, -1L, 0);
        assertTrue(SpriteAnimator.loadedOf(animator));
        assertEquals(3, animator.frames.size());
        FrameGroup second = (FrameGroup) animator.frames.elementAt(1);
        assertEquals(1, second.parts.size());
        assertEquals(1, second.others.size());
        assertEquals(16, animator.cells[1].x);
        assertEquals(16, animator.startCell);
        assertEquals(7, animator.header[3]);
        // frameOf runs 0, 1, 2 and then wraps back to 0 after the third frame.
        int[] shown = {0, 1, 2, 0, 1};
        for (int i = 0; i < shown.length; i++) {
            animator.advanceFrame();
            assertEquals(shown[i], SpriteAnimator.frameOf(animator));
        }
    }
}
