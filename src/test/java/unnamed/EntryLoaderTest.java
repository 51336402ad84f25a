package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EntryLoaderTest {

    @Test(timeout = 5000)
    public void hiddenSeparatorsLeaveNoEntry() {
        EntryLoader loader = new EntryLoader();
        // An old value shows that loading replaces it even when no entry is read.
        loader.value = "old";
        // The separators are hidden strings: the text stays one field, which has no kind part,
        // so it is skipped and the list is left empty.
        loader.loadEntries("7;1;a;b|8;2;c;d");
        assertEquals("", loader.value);
        // Blank text also gives an empty value.
        loader.loadEntries("   ");
        assertEquals("", loader.value);
    }
}
