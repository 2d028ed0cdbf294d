/*
 * Declares an empty final view-holder class with no fields or methods.
 */
package life.ongo.android.app.adapters.session_preview.holder;

public final class SessionPreviewViewHolder {}
