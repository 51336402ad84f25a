package unnamed;

/**
 * An animated object of the scene (effects, missiles, bubbles, weather): stepped once a frame,
 * then painted.
 */
public abstract class Layer {

    public abstract void update();

    public abstract void paint(GraphicsHelper g);
}
