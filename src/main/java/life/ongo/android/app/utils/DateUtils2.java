/*
 * Declares an empty final class with no members.
 */
package life.ongo.android.app.utils;

public final class DateUtils2 {
}
