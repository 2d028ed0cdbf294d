/*
 * Declares an empty final class with no fields or methods.
 */
package life.ongo.android.app.managers;

public final class ManagerDebugHelper {
}
