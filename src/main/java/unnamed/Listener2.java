/*
 * Callback for key and value events and for resets.
 */
package unnamed;

public interface Listener2 {
    void onEvent(String key, String value);

    void onReset();
}
