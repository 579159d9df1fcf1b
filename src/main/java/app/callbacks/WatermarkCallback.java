package app.callbacks;

/**
 * Marker interface.
 */
public interface WatermarkCallback {
}
