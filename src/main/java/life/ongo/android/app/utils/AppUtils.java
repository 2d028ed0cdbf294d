package life.ongo.android.app.utils;

/**
 * A final class with no members, so it carries no state or behavior.
 */
public final class AppUtils {
}
