/*
 * Listener interface reporting an error with a message, a cancellation, or a completion.
 */
package life.ongo.android.app.managers;

public interface ManagerListener {
   void onError(String message);

   void onCancel();

   void onComplete();
}
