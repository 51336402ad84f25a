/*
 * Checks that wrapping splits a word too wide for its line into pieces that keep every character.
 * The font is built by reflection and given a single glyph 5 pixels wide.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;

public class BitmapFontTest {

    /** A font whose every character is one glyph 5 pixels wide. */
    private static BitmapFont font() throws Exception {
        Constructor c = BitmapFont.class.getDeclaredConstructor(String.class, String.class, String.class, int.class);
        c.setAccessible(true);
        BitmapFont font = (BitmapFont) c.newInstance("", "", "", new Integer(0));
        Field glyphs = BitmapFont.class.getDeclaredField("glyphs");
        glyphs.setAccessible(true);
        // The single entry has a width of 5 in its third slot. A 12-pixel line fits two characters
        // (10 pixels) but not three (15), so "abcdef" wraps into three pairs.
        glyphs.set(font, new int[][] {{0, 0, 5, 8}});
        return font;
    }

    @Test
    public void aWordWiderThanTheLineIsCutWithoutLosingACharacter() throws Exception {
        SyncVector lines = font().wrapText("abcdef", 12);
        assertEquals(3, lines.size());
        assertEquals("ab", lines.elementAt(0));
        assertEquals("cd", lines.elementAt(1));
        assertEquals("ef", lines.elementAt(2));
    }
}
