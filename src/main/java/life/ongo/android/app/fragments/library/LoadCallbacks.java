/*
 * Two no-argument callbacks, one signalling success and one signalling failure.
 */
package life.ongo.android.app.fragments.library;

public interface LoadCallbacks {

    void onSuccess();
    void onFailure();
}
