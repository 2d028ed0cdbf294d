/*
 * Declares an empty final class with no fields or methods.
 */
package life.ongo.android.app.fragments.sessionv2.feedback;

public final class SessionFeedbackItem {
}
