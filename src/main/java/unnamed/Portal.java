/*
 * Stores a portal's kind, grid column and row, title, text and size exactly as given, widening the
 * byte kind to int.
 */
package unnamed;

public final class Portal {
	public int kind;
	public String title;
	public int column;
	public String text;
	public int row;
	public int width;
	public int height;

	public Portal(byte kind, int column, int row, String title, String text, int width,
			int height) {
		this.column = column;
		this.row = row;
		this.kind = kind;
		this.title = title;
		this.text = text;
		this.width = width;
		this.height = height;
	}
}
