/*
 * Plain task record; label starts as Clock.placeholder(), all other fields default.
 */
package unnamed;

public final class Task {
    public int count;
    public int id;
    public String label= Clock.placeholder();
    public int level;
    public InventoryItem target;
}
