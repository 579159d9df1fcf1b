package app.callbacks;

/**
 * Marker interface.
 */
public interface BaseCallback {
}
