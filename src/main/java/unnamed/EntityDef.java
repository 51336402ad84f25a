/*
 * Holds an entity definition's data in public fields, with no logic.
 */
package unnamed;

public final class EntityDef {
	public String title;
	public byte kind;
	public int serial;
	public int level;
	public String[] aliases;
	public Entity[] entities;
	public int count;
}
