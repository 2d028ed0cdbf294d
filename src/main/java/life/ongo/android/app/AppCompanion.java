/*
 * Final class with no fields or methods, so instances carry no state.
 */
package life.ongo.android.app;

public final class AppCompanion {
}
