/*
 * Volatile flag; checkNotReleased throws IllegalStateException once it is set.
 */
package app.media;

public final class ReleaseGuard {

    public volatile boolean released;

    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
