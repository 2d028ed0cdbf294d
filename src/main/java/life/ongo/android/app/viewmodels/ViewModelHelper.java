/*
 * Declares an empty final class with no members.
 */
package life.ongo.android.app.viewmodels;

public final class ViewModelHelper {
}
