/*
 * Gives a pool access to an object's ReleaseGuard flag.
 */
package app.media;

public interface Poolable {
    ReleaseGuard getState();
}
