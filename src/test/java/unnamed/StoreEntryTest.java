/*
 * Saves values through StoreEntry and reads them back, then checks that initialize deletes the
 * cache store while other settings are kept.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import main.Emulator;

import org.junit.Test;

public class StoreEntryTest {

    @Test
    public void aSettingIsKeptAndReadBack() throws Exception {
        Emulator.start();
        StoreEntry.saveByte("volume", 200);
        // 200 does not fit in a signed byte, so it is saved and read back as (byte) 200, which is
        // -56.
        assertEquals((byte) 200, StoreEntry.loadByte("volume"));
        StoreEntry.saveBytes("blob", new byte[] {1, 2});
        // A second save under the same name replaces the first one instead of appending to it.
        StoreEntry.saveBytes("blob", new byte[] {3});
        assertArrayEquals(new byte[] {3}, StoreEntry.loadBytes("blob"));
        // A name never saved reads back as null for bytes and as -1 for a single byte.
        assertNull(StoreEntry.loadBytes("never saved"));
        assertEquals(-1, StoreEntry.loadByte("never saved"));
    }

    @Test
    public void clearingTheCacheDeletesItsStores() throws Exception {
        Emulator.start();
        // the cache stores' names are hidden, so they are the empty name here
        StoreEntry.saveBytes("", new byte[] {9});
        StoreEntry.saveByte("kept", 1);
        StoreEntry.initialize();
        assertNull(StoreEntry.loadBytes(""));
        assertEquals(1, StoreEntry.loadByte("kept"));
    }
}
