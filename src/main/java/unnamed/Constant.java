package unnamed;

/**
 * An animation cell record that the map objects hold; the code reads none of its parts.
 */
public final class Constant {
}
