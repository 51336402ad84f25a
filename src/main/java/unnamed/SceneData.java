package unnamed;

/** The scene of the map shown; the game keeps only a reference to it (GameDisplay.currentScene). */
public final class SceneData {
}
