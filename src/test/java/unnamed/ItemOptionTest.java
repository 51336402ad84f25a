/*
 * Builds items with option lists over a small OptionType table that is reset before each test. It
 * then checks option texts, copying an item at a new level, option queries, slot counts by skill
 * level, and the duration and age texts. item takes kinds and values as pairs in one flat array.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

/**
 * Item options (ItemOption) of an item (InventoryItem) and the texts they give, with the hidden strings
 * (the value pattern and the separators) empty.
 */
public class ItemOptionTest {

    @Before
    public void optionTypes() {
        // kind: type (how the value shows and grows), name
        OptionType.table = new OptionType[] {type(0, 6, "Attack +#"), type(1, 21, "HP +#"),
                type(2, 16, "Crit #"), type(3, 10, "Def +#"), type(4, 85, "Bonus #")};
    }

    private static OptionType type(int kind, int type, String name) {
        OptionType s = new OptionType();
        s.kind = kind;
        s.type = type;
        s.name = name;
        return s;
    }

    private static InventoryItem item(int level, int[] kindsAndValues) {
        InventoryItem u = new InventoryItem();
        u.level = level;
        u.entries = new SyncVector();
        for (int i = 0; i < kindsAndValues.length; i += 2)
            u.entries.addElement(new ItemOption((byte) kindsAndValues[i], kindsAndValues[i + 1]));
        return u;
    }

    private static ItemOption option(InventoryItem u, int i) {
        return (ItemOption) u.entries.elementAt(i);
    }

    @Test(timeout = 5000)
    public void optionTextShowsTheRangeOfItsType() {
        InventoryItem u = item(1, new int[] {0, 37, 1, 120, 2, 12, 3, 12, 4, 7});
        // The value pattern is hidden, so the name stays as it is; range start and value follow
        // with the hidden separators empty.
        assertEquals("Attack +#2837", option(u, 0).buildDetail());
        // At level 1, HP 120 has a range start of 71, so the text is the name, 71, then 120.
        assertEquals("HP +#71120", option(u, 1).buildDetail());
        assertEquals("Crit #1012", option(u, 2).buildDetail());
        assertEquals("Def +#812", option(u, 3).buildDetail());
        // Type 85 shows only its name, with no range or value.
        assertEquals("Bonus #", option(u, 4).buildDetail());
        assertEquals("Attack +#", option(u, 0).buildLabel());
    }

    @Test
    public void levelCopyGrowsEachOptionByTheStepOfItsType() {
        InventoryItem u = item(3, new int[] {0, 100, 1, 1000, 2, 10, 3, 20, 4, 7});
        // From level 3 to 5, Attack 100 grows to 130 and HP 1000 to 1300. Crit goes from 10 to 16
        // and Def from 20 to 30, while type 85 stays at 7.
        InventoryItem up = u.copyWithLevel(5);
        assertEquals(5, up.level);
        assertTrue(up.modified);
        int[] grown = {130, 1300, 16, 30, 7};
        for (int i = 0; i < grown.length; i++) {
            assertEquals(grown[i], option(up, i).value);
            // Each option in the copy is a new object, so the source item keeps its values.
            assertNotSame(option(u, i), option(up, i));
        }
        assertEquals(100, option(u, 0).value);
        assertEquals("Attack +#121130", option(up, 0).buildDetail());

        // A copy at the same level keeps its values but is still marked modified.
        InventoryItem same = u.copyWithLevel(3);
        assertEquals(100, option(same, 0).value);
        assertTrue(same.modified);
    }

    @Test
    public void optionQueriesMatchKindOrType() {
        InventoryItem u = item(1, new int[] {0, 5, 0, 6, 4, 9});
        // The null entry shows that the queries below skip empty slots.
        u.entries.addElement(null);
        assertEquals(2, u.countEntriesOfType(0));
        // hasEntryOfType matches an option's type, not its kind: 6 is Attack's type, and no type
        // is 0.
        assertTrue(u.hasEntryOfType(6));
        assertFalse(u.hasEntryOfType(0));
        // getBonusValue gives 9, the value of the kind 4 option (type 85). An item with no options
        // gives -1.
        assertEquals(9, u.getBonusValue());

        InventoryItem bare = new InventoryItem();
        assertEquals(0, bare.countEntriesOfType(0));
        assertEquals(-1, bare.getBonusValue());
    }

    @Test
    public void slotCountFollowsTheSkillLevelBands() {
        // Level 0 gives 16, the same as level 60. From level 1 the count rises 4, 8, 12, 14 across
        // the bands.
        int[] levels = {0, 1, 20, 40, 50, 60};
        int[] slots = {16, 4, 8, 12, 14, 16};
        InventoryItem u = new InventoryItem();
        for (int i = 0; i < levels.length; i++) {
            u.skill = new Skill((short) 0, (byte) 0, (byte) 0, "", "", (byte) levels[i], (short) 0,
                    (short) 0, false);
            assertEquals("level " + levels[i], slots[i], u.getSlotCount());
        }
    }

    @Test
    public void timeTextsUseTheLargestWholeUnit() {
        // Language 1 loads the unit words compared below.
        Strings.languageId = 1;
        Strings.initLocalizedStrings();
        InventoryItem u = new InventoryItem();
        // With createdAt left at 0, both texts are the forever word.
        assertEquals(Strings.forever, u.formatDuration());
        assertEquals(Strings.forever, u.formatAge());
        // 90,000,000 ms is just over one day (86,400,000), so the text is 1 day. 2,592,000,000 ms
        // is exactly 30 days and reads as 1 month, and 30,000 ms reads as expired.
        u.createdAt = 90000000L;
        assertEquals("1" + Strings.day, u.formatDuration());
        u.createdAt = 2592000000L;
        assertEquals("1" + Strings.month, u.formatDuration());
        u.createdAt = 30000L;
        assertEquals(Strings.expired, u.formatDuration());

        // The hidden time zone id gives GMT; the hidden separators leave the numbers side by side.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.set(2020, Calendar.MAY, 1, 13, 7);
        u.createdAt = c.getTime().getTime();
        // The age text is day 1, month 5, year 2020, hour 13 and minute 7, run together.
        assertEquals("152020137", u.formatAge());
    }
}
