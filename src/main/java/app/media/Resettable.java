/*
 * Hook a pool calls to clear an object before storing it.
 */
package app.media;

public interface Resettable {
    void reset(final Object o);
}
