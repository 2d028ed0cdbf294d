package life.ongo.android.app.utils;

/**
 * A final class with no members, so it carries no state or behavior.
 */
public final class AppUtils {

    /** Shows message briefly in a snackbar on view. */
    public static void snackbarMessage(android.view.View view, String message, android.content.Context context) {
        com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
    }
}
