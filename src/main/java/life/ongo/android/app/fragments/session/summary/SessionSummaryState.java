/*
 * Declares an empty final class with no fields or methods.
 */
package life.ongo.android.app.fragments.session.summary;

public final class SessionSummaryState {
}
