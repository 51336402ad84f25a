package unnamed;

/**
 * An item option type. An ItemOption is one option of an item and points at its type; the table
 * of types, indexed by kind, is {@link #table}.
 */
public final class OptionType {

    /** The option types by kind, as the server sends them. */
    public static OptionType[] table;

    /**
     * Fields keep Java defaults (0 or null) until filled in; table itself starts null.
     */
    public int kind;
    /** Sets how the option's value is shown and how it grows with the item's level. */
    public int type;
    public String name;
}
