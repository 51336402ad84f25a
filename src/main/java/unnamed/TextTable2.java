/*
 * Holds a table whose names and titles are decoded with ListOps.decodeList from two encoded
 * strings, using Graphics2.namesKey and titlesKey and the value 155. Tags, codes and flags are
 * kept as given, and the byte kind is widened to int.
 */
package unnamed;

import main.Graphics2;
import main.ListOps;

public final class TextTable2 {
	public int kind;
	public short flags;
	public String[] names;
	public short[] codes;
	public String[] titles;
	public String[] tags;

	public TextTable2(byte kind, String encodedNames, String encodedTitles,
			String[] tags, short[] codes, short flags) {
		this.kind = kind;
		this.names = ListOps.decodeList(Graphics2.namesKey(), encodedNames, 155);
		this.titles = ListOps.decodeList(Graphics2.titlesKey(), encodedTitles, 155);
		this.tags = tags;
		this.codes = codes;
		this.flags = flags;
	}
}
