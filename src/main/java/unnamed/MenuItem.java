/*
 * Holds a menu entry's name and size, with a selected flag starting false.
 */
package unnamed;

public final class MenuItem {
	public String name;
	public short width;
	public short height;
	public boolean selected = false;

	public MenuItem(String name,short width, short height) 
	{
		this.width= width; 
		this.height= height; 
		this.name=name;
	}
}
