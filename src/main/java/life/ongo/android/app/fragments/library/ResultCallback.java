/*
 * Single no-argument onComplete callback that carries no result value.
 */
package life.ongo.android.app.fragments.library;

public interface ResultCallback {
    void onComplete();
}
