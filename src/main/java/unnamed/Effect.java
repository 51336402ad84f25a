package unnamed;

/**
 * An effect animation definition (Unit2, AnimationTask and Cell3 hold one). Its members come with
 * the classes that read them.
 */
public final class Effect {
}
