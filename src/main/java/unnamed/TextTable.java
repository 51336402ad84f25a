/*
 * Holds a titled grid of string cells with its size and counts.
 */
package unnamed;

public final class TextTable {
	public int size;
	public int id;
	public int columnCount;
	public int rowCount;
	public String title;
	public String[][] cells;

}
