package unnamed;

import main.GameCanvas;

/**
 * Static helpers that Monster calls for the visible extent and an entity's width.
 */
public final class DTranspose {

    private DTranspose() {
    }

    public static int extent() {
        return GameCanvas.screenWidth();
    }

    public static int widthOf(Monster entity) {
        // The width is read from the hits field.
        return entity.hits;
    }
}
