/*
 * A single no-argument callback; what onRefresh does is left to implementers.
 */
package app.callbacks;

public interface RefreshListener {
    void onRefresh();
}
