package unnamed;

/**
 * A kind of auto-play that GameUnit tells apart: it always turns to another ready skill while the
 * default one cools down. Nothing in the program makes one.
 */
public abstract class SkillUser extends GameUnit {
}
