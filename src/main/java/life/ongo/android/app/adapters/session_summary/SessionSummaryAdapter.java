/*
 * Declares an empty final adapter class with no fields or methods.
 */
package life.ongo.android.app.adapters.session_summary;

public final class SessionSummaryAdapter {}
