/*
 * Abstract class whose only member is a static Companion holding one SessionSummaryNotesCompanion.
 */
package life.ongo.android.app.fragments.session.summary;

import org.jetbrains.annotations.NotNull;

public abstract class SessionSummaryNotes {
    @NotNull
    public static final SessionSummaryNotesCompanion Companion = new SessionSummaryNotesCompanion();
}
