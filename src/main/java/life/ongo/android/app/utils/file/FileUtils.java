/*
 * Declares an empty final class with no members.
 */
package life.ongo.android.app.utils.file;

public final class FileUtils {
}
