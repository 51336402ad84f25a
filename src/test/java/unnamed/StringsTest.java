/*
 * Builds the localized lists under language 0 and then language 1, and checks that each of the
 * four lists is a new array of the same length in both.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class StringsTest {

    private static String[][] lists() {
        return new String[][] {Strings.treasureTabs, Strings.menuItems, Strings.ninjaRanks, Strings.clanActions};
    }

    /** Screens index these lists alike in either language, so the English set fills each entry anew. */
    @Test
    public void theEnglishListsHaveEveryEntryOfTheOtherSet() {
        int language = Strings.languageId;
        Strings.languageId = 0;
        Strings.initLocalizedStrings();
        String[][] first = lists();
        Strings.languageId = 1;
        Strings.initLocalizedStrings();
        String[][] english = lists();
        // The language in force before the test is restored and the strings rebuilt, so later
        // tests see the strings they started with.
        Strings.languageId = language;
        Strings.initLocalizedStrings();
        for (int i = 0; i < first.length; i++) {
            assertNotSame(first[i], english[i]);
            assertEquals(first[i].length, english[i].length);
        }
    }
}
