package unnamed;

import java.util.Vector;

/**
 * An animated object of the scene (effects, missiles, bubbles, weather): stepped once a frame,
 * then painted.
 */
public abstract class Layer {

    /** The effects, missiles, markers and target lines on the map now; each leaves it when it ends. */
    public static final SyncVector scene = new SyncVector();

    public abstract void update();

    public abstract void paint(GraphicsHelper g);

    /** One frame of the map's objects: the characters, the monsters, then the scene. */
    public static void updateScene() {
        // Characters are stepped before monsters and the scene, and paintScene draws in the same
        // order.
        updateAll(MapCharacter.actors);
        // The player is stepped separately only when it is not in actors, so it is never stepped
        // twice in one frame.
        if (MapCharacter.player != null && !MapCharacter.actors.contains(MapCharacter.player))
            MapCharacter.player.update();
        // A copy is iterated, so monsters may join or leave Monster.all during update. A
        // RuntimeException skips only that monster.
        Object[] monsters = snapshot(Monster.all);
        for (int i = 0; i < monsters.length; i++)
            try {
                ((Monster) monsters[i]).update();
            } catch (RuntimeException e) {
                // A monster whose kind tables have not come is not stepped.
            }
        updateAll(scene);
    }

    /** Paints the map's objects in the order updateScene steps them; the view is translated already. */
    public static void paintScene(GraphicsHelper g) {
        paintAll(MapCharacter.actors, g);
        if (MapCharacter.player != null && !MapCharacter.actors.contains(MapCharacter.player))
            MapCharacter.player.paint(g);
        Object[] monsters = snapshot(Monster.all);
        for (int i = 0; i < monsters.length; i++)
            try {
                ((Monster) monsters[i]).render(g);
            } catch (RuntimeException e) {
                // A monster whose images or tables are missing is not drawn.
            }
        paintAll(scene, g);
    }

    /** Steps each layer once; a layer may leave the list while it runs. */
    public static void updateAll(Vector layers) {
        Object[] all = snapshot(layers);
        for (int i = 0; i < all.length; i++)
            ((Layer) all[i]).update();
    }

    /** Paints each layer; one whose art or data is missing is not drawn. */
    public static void paintAll(Vector layers, GraphicsHelper g) {
        Object[] all = snapshot(layers);
        for (int i = 0; i < all.length; i++)
            try {
                ((Layer) all[i]).paint(g);
            } catch (RuntimeException e) {
                // Drawn as a missing image: nothing.
            }
    }

    /**
     * The copy is taken under the Vector's own lock, which Vector's methods also hold, so no add
     * or remove can interleave with copyInto. Iterating the copy happens outside the lock.
     */
    private static Object[] snapshot(Vector list) {
        synchronized (list) {
            Object[] all = new Object[list.size()];
            list.copyInto(all);
            return all;
        }
    }
}
